package alsaLix;

/**
 * The user id AnalyticsManager.onLoginSuccess stored.
 */
public class IxsaTia_2 {

    public static String DN9BmjV_tilematchpuzzle() {
        return TordeTor.AppUtils.getPref(AppContext.getContext(), PrefKeys.UID, "");
    }
}
