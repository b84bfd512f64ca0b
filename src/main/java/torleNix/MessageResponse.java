/*
 * Message whose payload holds one text message string.
 */
package torleNix;

import zvtdfbz_tilematchpuzzle.Alias;

public class MessageResponse extends MelneRex.Message<MessageResponse.Message> {
    public static class Message {
        @Alias("")
        public String message;
    }
}
