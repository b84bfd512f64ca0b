/*
 * Reads the UID preference from the app context, passing "" as the default.
 */
package alsaLix;

/**
 * The user id AnalyticsManager.onLoginSuccess stored.
 */
public class UserId {

    public static String get() {
        return TordeTor.AppUtils.getPref(AppContext.getContext(), PrefKeys.UID, "");
    }
}
