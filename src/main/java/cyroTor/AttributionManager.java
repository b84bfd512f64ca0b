package cyroTor;

import PrivoRix.PrivoRix_2;
import TordeTor.AppUtils;

import GalreNix.TelvoTix_2;

import android.text.TextUtils;
import android.util.Log;

import com.appsflyer.ContextHolder;
import com.umeng.analytics.MobclickAgent;

import torleNix.torleNix_2;

import org.json.JSONException;
import org.json.JSONObject;

public class AttributionManager {
    private static String TAG = "";

    private boolean reportedInstall;
    private torleNix_2.NorbeMex_2 sessionHolder;
    public torleNix_2.PrivoRix_2 attribution;
    public boolean lastAttributed;
    public String mediaSource;

    public AttributionManager() {
        reportedInstall = false;
        sessionHolder = null;
        attribution = null;
        lastAttributed = false;
    }

    private static final AttributionManager INSTANCE = new AttributionManager();

    static {
        TAG = PrivoRix_2.LorroZa(new byte[]{}, "");
    }

    public static AttributionManager getInstance() {
        return INSTANCE;
    }

    public void updateSession(torleNix_2.NorbeMex_2 holder, JSONObject result) {
        if (sessionHolder == null) {
            sessionHolder = holder;
        }

        if (sessionHolder.jRhPMfK_tilematchpuzzle == null
                || holder.jRhPMfK_tilematchpuzzle == null) {
            return;
        }

        JSONObject installAttribution = null;
        try {
            installAttribution = result.getJSONObject(PrivoRix_2.LorroZa(new byte[]{}, ""));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // merge the new attribution into the stored session's attribution
        sessionHolder.jRhPMfK_tilematchpuzzle.PrivoRix(holder.jRhPMfK_tilematchpuzzle, installAttribution);
    }

    public torleNix_2.NorbeMex_2 getSession() {
        return sessionHolder;
    }

    public void setAttribution(torleNix_2.PrivoRix_2 attr, JSONObject result) {

        if (attribution == null) {
            attribution = attr;
        } else {
            attribution.PrivoRix(attr, result);
            if (sessionHolder != null
                    && sessionHolder.jRhPMfK_tilematchpuzzle != null
                    && attribution != null) {
                sessionHolder.jRhPMfK_tilematchpuzzle.PrivoRix(attribution, result);
            }
        }

        if (attribution.SWPQ8PI_tilematchpuzzle != lastAttributed) {
            GalreNix.LorroZa_2.mEW1ftD_tilematchpuzzle().fu709WN_tilematchpuzzle(attribution.SWPQ8PI_tilematchpuzzle);

            AppUtils.putPref(ContextHolder.getApplication(), PrivoRix_2.LorroZa(new byte[]{}, ""), attribution.SWPQ8PI_tilematchpuzzle);
        }

        lastAttributed = attribution.SWPQ8PI_tilematchpuzzle;

        if (!reportedInstall) {
            AppUtils.putPref(ContextHolder.getApplication(), PrivoRix_2.LorroZa(new byte[]{}, ""), attribution.SWPQ8PI_tilematchpuzzle);
            reportedInstall = true;
        }

        if (isOrganicInstall()) {
            MobclickAgent.onEvent(ContextHolder.getApplication(), PrivoRix_2.LorroZa(new byte[]{}, ""), PrivoRix_2.LorroZa(new byte[]{}, ""));
        }
    }

    public void setMediaSource(String media) {
        if (TextUtils.isEmpty(media)) {
            return;
        }

        mediaSource = media;

        Log.v(TAG, PrivoRix_2.LorroZa(new byte[]{}, "") + media);

        GalreNix.LorroZa_2.mEW1ftD_tilematchpuzzle().lauoqqU_tilematchpuzzle(media);
    }

    public float getRatio() {
        if (attribution != null) {
            return attribution.Yd5dRye_tilematchpuzzle;
        }

        return 100.0f;
    }

    public void refreshAttribution() {
        if (attribution == null) {
            if (TelvoTix_2.VQZvDlv_tilematchpuzzle().OwfjgTw_tilematchpuzzle) {
                GalreNix.LorroZa_2.mEW1ftD_tilematchpuzzle().fu709WN_tilematchpuzzle(isOrganicInstall());
            }
        }
    }

    public boolean hasAppsFlyerId() {
        String uid = com.appsflyer.PrivoRix_2.PrivoRix();
        Log.v(TAG, PrivoRix_2.LorroZa(new byte[]{}, "") + uid);

        return !TextUtils.isEmpty(uid);
    }

    public boolean isOrganicInstall() {
        if (attribution != null) {
            return lastAttributed;
        }

        if (!IxsaTia.LorroZa_2.kaB2ClC_tilematchpuzzle().C6nviCm_tilematchpuzzle()) {
            return lastAttributed;
        }

        boolean hasAF = hasAppsFlyerId();

        // stored flag, defaulting to whether an AppsFlyer id is present
        return AppUtils.getPref(ContextHolder.getApplication(), PrivoRix_2.LorroZa(new byte[]{}, ""), Boolean.valueOf(hasAF));
    }
}
