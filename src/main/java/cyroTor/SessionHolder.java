package cyroTor;

import android.text.TextUtils;

import com.appsflyer.ContextHolder;

import TordeTor.AppUtils;
import PrivoRix.Xor;
import torleNix.uz4jgUm_tilematchpuzzle_2;

public class SessionHolder {
    private uz4jgUm_tilematchpuzzle_2.LorroZa_2 info;
    private static SessionHolder INSTANCE = new SessionHolder();

    public static SessionHolder getInstance() {
        return INSTANCE;
    }

    public void setInfo(uz4jgUm_tilematchpuzzle_2.LorroZa_2 info) {
        this.info = info;

        // store the value only if nothing has been saved yet
        if (TextUtils.isEmpty(AppUtils.getPref(ContextHolder.getApplication(), Xor.xorToString(new byte[]{}, ""), ""))) {
            AppUtils.putPref(ContextHolder.getApplication(), Xor.xorToString(new byte[]{}, ""), this.info.k2xcz1n_tilematchpuzzle);
        }
    }

    public uz4jgUm_tilematchpuzzle_2.LorroZa_2 getInfo() {
        return info;
    }

    public String getUid() {
        if (info != null) {
            return getInfo().uid;
        }
        return "";
    }

    // the country of the session's IP, "" before the login
    public String OWDwBip_tilematchpuzzle() {
        if (info != null && info.country != null) {
            return info.country;
        }
        return "";
    }

    public String getMediaSource() {
        if (info != null) {
            return info.k2xcz1n_tilematchpuzzle;
        }

        String source = AppUtils.getPref(ContextHolder.getApplication(), Xor.xorToString(new byte[]{}, ""), "");
        return source;
    }
}
