/*
 * A message without data; its constructor only sets the type to the client echo type.
 */
package xCmx6BL_tilematchpuzzle;

/** The echo request, which the server answers before the login too. */
public class EchoRequest extends MelneRex.Message<Object> {
    public EchoRequest() {
        type = MelneRex.ClientMessageTypes.C2S_ECHO;
    }
}
