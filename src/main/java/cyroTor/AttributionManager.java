/*
 * Keeps one process-wide attribution state: a stored session holder and the current Cart.Update,
 * with each later update merged into them. setAttribution passes the update's enabled flag to
 * PendingCallbackRouter and to preferences when the flag changes, and logs a MobclickAgent event
 * while isOrganicInstall holds. Once an update exists, or the feature flag is off,
 * isOrganicInstall answers from lastAttributed; otherwise it reads a stored preference.
 * refreshAttribution uses that answer only before the first update arrives.
 */
package cyroTor;

import PrivoRix.Xor;
import TordeTor.AppUtils;

import GalreNix.LifecycleTracker;

import android.text.TextUtils;
import android.util.Log;

import com.appsflyer.ContextHolder;
import com.umeng.analytics.MobclickAgent;

import torleNix.Cart;

import org.json.JSONException;
import org.json.JSONObject;

public class AttributionManager {
    private static String TAG = "";

    /**
     * Set after the first setAttribution call writes its one-time preference, so that write
     * happens once per process.
     */
    private boolean reportedInstall;
    private Cart.Holder sessionHolder;
    public Cart.Update attribution;
    /**
     * Enabled flag of the last applied update; it starts false, so a first update with enabled
     * true counts as a change.
     */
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
        TAG = Xor.xorToString(new byte[]{}, "");
    }

    public static AttributionManager getInstance() {
        return INSTANCE;
    }

    public void updateSession(Cart.Holder holder, JSONObject result) {
        // The first holder passed in is kept for good; later holders only merge into it.
        if (sessionHolder == null) {
            sessionHolder = holder;
        }

        // The first holder is already stored by now, even when either update is null and no merge
        // happens.
        if (sessionHolder.update == null
                || holder.update == null) {
            return;
        }

        JSONObject installAttribution = null;
        // If the JSON lookup fails, installAttribution stays null and the merge below still runs
        // with it.
        try {
            installAttribution = result.getJSONObject(Xor.xorToString(new byte[]{}, ""));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // merge the new attribution into the stored session's attribution
        sessionHolder.update.merge(holder.update, installAttribution);
    }

    public Cart.Holder getSession() {
        return sessionHolder;
    }

    public void setAttribution(Cart.Update attr, JSONObject result) {

        // The first update is stored as passed in; each later one is merged into it and then into
        // the session's update.
        if (attribution == null) {
            attribution = attr;
        } else {
            attribution.merge(attr, result);
            if (sessionHolder != null
                    && sessionHolder.update != null
                    && attribution != null) {
                sessionHolder.update.merge(attribution, result);
            }
        }

        // Example: with lastAttributed false and enabled true, the router is enabled and the
        // preference is written; a second call with true again skips both.
        if (attribution.enabled != lastAttributed) {
            GalreNix.PendingCallbackRouter.getInstance().setEnabled(attribution.enabled);

            AppUtils.putPref(ContextHolder.getApplication(), Xor.xorToString(new byte[]{}, ""), attribution.enabled);
        }

        lastAttributed = attribution.enabled;

        // Written on the first call whether or not the flag changed.
        if (!reportedInstall) {
            AppUtils.putPref(ContextHolder.getApplication(), Xor.xorToString(new byte[]{}, ""), attribution.enabled);
            reportedInstall = true;
        }

        // attribution is non-null here, so this returns the enabled flag just applied.
        if (isOrganicInstall()) {
            MobclickAgent.onEvent(ContextHolder.getApplication(), Xor.xorToString(new byte[]{}, ""), Xor.xorToString(new byte[]{}, ""));
        }
    }

    public void setMediaSource(String media) {
        // A null or empty value leaves the previous mediaSource and router user id in place.
        if (TextUtils.isEmpty(media)) {
            return;
        }

        mediaSource = media;

        Log.v(TAG, Xor.xorToString(new byte[]{}, "") + media);

        GalreNix.PendingCallbackRouter.getInstance().setUserId(media);
    }

    public float getRatio() {
        if (attribution != null) {
            return attribution.weight;
        }

        // Fallback used before any update has arrived.
        return 100.0f;
    }

    public void refreshAttribution() {
        if (attribution == null) {
            // If the tracker is not ready, nothing is sent and a later call must retry.
            if (LifecycleTracker.getInstance().ready) {
                GalreNix.PendingCallbackRouter.getInstance().setEnabled(isOrganicInstall());
            }
        }
    }

    public boolean hasAppsFlyerId() {
        String uid = com.appsflyer.AdjustWrapper.getStoredValue();
        Log.v(TAG, Xor.xorToString(new byte[]{}, "") + uid);

        return !TextUtils.isEmpty(uid);
    }

    public boolean isOrganicInstall() {
        if (attribution != null) {
            return lastAttributed;
        }

        if (!IxsaTia.FeatureFlags.getInstance().isEnabled()) {
            return lastAttributed;
        }

        boolean hasAF = hasAppsFlyerId();

        // stored flag, defaulting to whether an AppsFlyer id is present
        return AppUtils.getPref(ContextHolder.getApplication(), Xor.xorToString(new byte[]{}, ""), Boolean.valueOf(hasAF));
    }
}
