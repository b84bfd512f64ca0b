/*
 * A generic message shape holding a type, a request id and a typed data field.
 */
package MelneRex;

import zvtdfbz_tilematchpuzzle.Alias;

public class Message<T> {
    @Alias("")
    public String type;

    @Alias("")
    public String requestId;

    @Alias("")
    public T data;
}
