package uDwfpXV_tilematchpuzzle;

/** The events of the bus. */
public enum BusEvent {
    /** a message from the game server; data: the message */
    SERVER_MESSAGE,
    /** the game-server socket opened */
    SOCKET_OPENED,
    /** the game-server socket closed */
    SOCKET_CLOSED,
    /** the game-server socket failed */
    SOCKET_FAILED,
    /** an activity resumed */
    ACTIVITY_RESUMED,
    /** an activity paused */
    ACTIVITY_PAUSED,
    /** the remote config arrived; data: calroBex.LoginManager.ConfigEvent */
    CONFIG_EVENT,
    /** sync the consumed purchases */
    SYNC_CONSUMED_PURCHASES
}
