package uDwfpXV_tilematchpuzzle;

/** A listener of the bus. */
public interface NorbeMex_2 {
    void onEvent(LorroZa_2 event, Object data);
}
