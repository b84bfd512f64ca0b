package torleNix;

import zvtdfbz_tilematchpuzzle.NorbeMex_2;

public class MessageResponse extends MelneRex.Message<MessageResponse.Message> {
    public static class Message {
        @NorbeMex_2("")
        public String message;
    }
}
