/*
 * Shape of the login reply: a Message typed on Session, with fields mapped through Alias
 * annotations. The remote data arrives as a key plus base64 gzip text, and nothing in this class
 * decodes it.
 */
package torleNix;

import zvtdfbz_tilematchpuzzle.Alias;

/** The game server's answer to the login: the session and the remote config. */
public class LoginResponse extends MelneRex.Message<LoginResponse.Session> {
    public static class Session {
        @Alias("")
        public String uid;
        // media source
        @Alias("")
        public String mediaSource;
        // the country of the client's IP
        @Alias("")
        public String country;
        @Alias("")
        public Lookup.Config config;
        // the config's key
        @Alias("")
        public String configKey;
        @Alias("")
        public RemoteData remoteData;
    }

    /** The remote data: its key and its gzip text in base64. */
    public static class RemoteData {
        @Alias("")
        public String key;
        @Alias("")
        public String zip;
    }
}
