/*
 * Holds the logged-in session as a process-wide singleton and, before setInfo, answers the media
 * source from a saved preference.
 */
package cyroTor;

import android.text.TextUtils;

import com.appsflyer.ContextHolder;

import TordeTor.AppUtils;
import PrivoRix.Xor;
import torleNix.LoginResponse;

public class SessionHolder {
    private LoginResponse.Session info;
    private static SessionHolder INSTANCE = new SessionHolder();

    public static SessionHolder getInstance() {
        return INSTANCE;
    }

    public void setInfo(LoginResponse.Session info) {
        this.info = info;

        // store the value only if nothing has been saved yet
        if (TextUtils.isEmpty(AppUtils.getPref(ContextHolder.getApplication(), Xor.xorToString(new byte[]{}, ""), ""))) {
            // If the session's media source is null or empty, the preference stays empty and the
            // next setInfo writes it again.
            AppUtils.putPref(ContextHolder.getApplication(), Xor.xorToString(new byte[]{}, ""), this.info.mediaSource);
        }
    }

    public LoginResponse.Session getInfo() {
        return info;
    }

    public String getUid() {
        if (info != null) {
            // Returns "" only when there is no session; a session with a null uid returns null.
            return getInfo().uid;
        }
        return "";
    }

    // the country of the session's IP, "" before the login
    public String getIpCountryCode() {
        if (info != null && info.country != null) {
            return info.country;
        }
        return "";
    }

    public String getMediaSource() {
        if (info != null) {
            return info.mediaSource;
        }

        // Reads the same key setInfo writes, so it returns the first saved media source, or "" if
        // none.
        return AppUtils.getPref(ContextHolder.getApplication(), Xor.xorToString(new byte[]{}, ""), "");
    }
}
