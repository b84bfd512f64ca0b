/*
 * Single-method callback that EventBus invokes for each event it was registered for.
 */
package uDwfpXV_tilematchpuzzle;

/** A listener of the bus. */
public interface BusListener {
    void onEvent(BusEvent event, Object data);
}
