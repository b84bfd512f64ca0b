package uDwfpXV_tilematchpuzzle;

/** The events of the bus. */
public enum LorroZa_2 {
    /** a message from the game server; data: the message */
    w5itqPV_tilematchpuzzle,
    /** the game-server socket opened */
    jI2gry0_tilematchpuzzle,
    /** the game-server socket closed */
    VrACSt3_tilematchpuzzle,
    /** the game-server socket failed */
    vT6XkdD_tilematchpuzzle,
    /** an activity resumed */
    WQmp0xt_tilematchpuzzle,
    /** an activity paused */
    ptLXX1X_tilematchpuzzle,
    /** the remote config arrived; data: calroBex.PrivoRix_2.PrivoRix_3 */
    qdTqPFx_tilematchpuzzle,
    /** sync the consumed purchases */
    rjY19Gy_tilematchpuzzle
}
