/*
 * Message whose payload holds status and count integers, along with token and type strings.
 */
package torleNix;

import zvtdfbz_tilematchpuzzle.Alias;

public class StatusResponse extends MelneRex.Message<StatusResponse.Detail> {
    public static class Detail {
        @Alias("")
        public int status;
        @Alias("")
        public int count;
        @Alias("")
        public String token;
        @Alias("")
        public String type;
    }
}
