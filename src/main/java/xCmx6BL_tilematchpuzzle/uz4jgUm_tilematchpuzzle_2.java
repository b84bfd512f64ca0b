package xCmx6BL_tilematchpuzzle;

/** The echo request, which the server answers before the login too. */
public class uz4jgUm_tilematchpuzzle_2 extends MelneRex.Message<Object> {
    public uz4jgUm_tilematchpuzzle_2() {
        type = MelneRex.ClientMessageTypes.C2S_ECHO;
    }
}
