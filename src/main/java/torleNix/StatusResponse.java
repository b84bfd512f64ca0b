package torleNix;

import zvtdfbz_tilematchpuzzle.NorbeMex_2;

public class StatusResponse extends MelneRex.Message<StatusResponse.Detail> {
    public static class Detail {
        @NorbeMex_2("")
        public int status;
        @NorbeMex_2("")
        public int count;
        @NorbeMex_2("")
        public String token;
        @NorbeMex_2("")
        public String type;
    }
}
