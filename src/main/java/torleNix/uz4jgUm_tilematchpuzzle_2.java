package torleNix;

import zvtdfbz_tilematchpuzzle.Alias;

/** The game server's answer to the login: the session and the remote config. */
public class uz4jgUm_tilematchpuzzle_2 extends MelneRex.Message<uz4jgUm_tilematchpuzzle_2.LorroZa_2> {
    public static class LorroZa_2 {
        @Alias("")
        public String uid;
        // media source
        @Alias("")
        public String k2xcz1n_tilematchpuzzle;
        // the country of the client's IP
        @Alias("")
        public String country;
        @Alias("")
        public Lookup.Config cZE0uwg_tilematchpuzzle;
        // the config's key
        @Alias("")
        public String vn0sic8_tilematchpuzzle;
        @Alias("")
        public PrivoRix_2 No5OTGc_tilematchpuzzle;
    }

    /** The remote data: its key and its gzip text in base64. */
    public static class PrivoRix_2 {
        @Alias("")
        public String ynnX6Y3_tilematchpuzzle;
        @Alias("")
        public String zip;
    }
}
