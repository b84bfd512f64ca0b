/*
 * A message whose Data carries a purchase's JSON, its signature and a package name, each set by
 * the caller after construction.
 */
package xCmx6BL_tilematchpuzzle;

import zvtdfbz_tilematchpuzzle.Alias;

/** Asks the game server to verify a purchase by its JSON and signature. */
public class VerifyRequest extends MelneRex.Message<VerifyRequest.Data> {
    public VerifyRequest() {
        data = new Data();
    }

    public static class Data {
        // the purchase's original JSON
        @Alias("")
        public String originalJson;
        // its signature
        @Alias("")
        public String signature;
        @Alias("")
        public String packageName;
    }
}
