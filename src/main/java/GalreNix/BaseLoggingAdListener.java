package GalreNix;

import com.appsflyer.TordeTor_2;
import com.appsflyer.telvoRix_2;
import com.appsflyer.torleNix_2;
import com.appsflyer.uz4jgUm_tilematchpuzzle_2;

import java.util.List;

public abstract class BaseLoggingAdListener implements PrivoRix_2 {

    @Override
    public void tJZsL9N_tilematchpuzzle() {
        logMessage(PrivoRix.PrivoRix_2.LorroZa(new byte[]{}, ""), PrivoRix.PrivoRix_2.LorroZa(new byte[]{}, ""));
    }

    @Override
    public void S2JbxBd_tilematchpuzzle(String error) {
        logMessage(PrivoRix.PrivoRix_2.LorroZa(new byte[]{}, ""), "" + error);
    }

    @Override
    public boolean fu709WN_tilematchpuzzle(boolean adConfigError) {
        return logMessage(PrivoRix.PrivoRix_2.LorroZa(new byte[]{}, ""), "" + adConfigError);
    }

    @Override
    public boolean lauoqqU_tilematchpuzzle(String message) {
        return logMessage(PrivoRix.PrivoRix_2.LorroZa(new byte[]{}, ""), message);
    }

    @Override
    public void BqWsNjz_tilematchpuzzle(String error) {
        logMessage(PrivoRix.PrivoRix_2.LorroZa(new byte[]{}, ""), error);
    }

    @Override
    public void Z8jOdrt_tilematchpuzzle(String error) {
        logMessage(PrivoRix.PrivoRix_2.LorroZa(new byte[]{}, ""), error);
    }

    @Override
    public void aNSpcf4_tilematchpuzzle(String error) {
        logMessage(PrivoRix.PrivoRix_2.LorroZa(new byte[]{}, ""), error);
    }

    @Override
    public void onRewardedVideoAdClosed(String error) {
        logMessage(PrivoRix.PrivoRix_2.LorroZa(new byte[]{}, ""), error);
    }

    @Override
    public void vfZnXF6_tilematchpuzzle(String error) {
        logMessage(PrivoRix.PrivoRix_2.LorroZa(new byte[]{}, ""), error);
    }

    @Override
    public void onInterstitialAdClicked(String error) {
        logMessage(PrivoRix.PrivoRix_2.LorroZa(new byte[]{}, ""), error);
    }

    @Override
    public void NeIIexY_tilematchpuzzle(String error) {
        logMessage(PrivoRix.PrivoRix_2.LorroZa(new byte[]{}, ""), error);
    }

    @Override
    public void WZQdgi8_tilematchpuzzle(String error) {
        logMessage(PrivoRix.PrivoRix_2.LorroZa(new byte[]{}, ""), "");
    }

    @Override
    public void oyNFdci_tilematchpuzzle(String error) {
        logMessage(PrivoRix.PrivoRix_2.LorroZa(new byte[]{}, ""), "");
    }

    @Override
    public void DsQDD4T_tilematchpuzzle(String events) {
        logMessage(PrivoRix.PrivoRix_2.LorroZa(new byte[]{}, ""), "");
    }

    @Override
    public boolean jalbeLix(List<TordeTor_2> response) {
        return logMessage(PrivoRix.PrivoRix_2.LorroZa(new byte[]{}, ""), telvoRix_2.TelvoTix().toJson(response));
    }

    @Override
    public boolean NJTOpbB_tilematchpuzzle(List<torleNix_2> response) {
        return logMessage(PrivoRix.PrivoRix_2.LorroZa(new byte[]{}, ""), telvoRix_2.TelvoTix().toJson(response));
    }

    @Override
    public boolean telvoRix(List<TordeTor_2> response) {
        return logMessage(PrivoRix.PrivoRix_2.LorroZa(new byte[]{}, ""), telvoRix_2.TelvoTix().toJson(response));
    }

    @Override
    public boolean UisaPtb_tilematchpuzzle(List<uz4jgUm_tilematchpuzzle_2> response) {
        return logMessage(PrivoRix.PrivoRix_2.LorroZa(new byte[]{}, ""), telvoRix_2.TelvoTix().toJson(response));
    }

    @Override
    public boolean FKHd9MN_tilematchpuzzle(String message) {
        return logMessage(PrivoRix.PrivoRix_2.LorroZa(new byte[]{}, ""), message);
    }

    @Override
    public boolean SWPQ8PI_tilematchpuzzle(String message) {
        return logMessage(PrivoRix.PrivoRix_2.LorroZa(new byte[]{}, ""), message);
    }

    @Override
    public boolean Yd5dRye_tilematchpuzzle(String message) {
        return logMessage(PrivoRix.PrivoRix_2.LorroZa(new byte[]{}, ""), message);
    }

    @Override
    public boolean IMqKi3B_tilematchpuzzle(String message) {
        return logMessage(PrivoRix.PrivoRix_2.LorroZa(new byte[]{}, ""), message);
    }

    // Every callback is routed here as an event name plus its payload.
    protected abstract boolean logMessage(String tag, String message);

}
