package GalreNix;

import android.util.Log;

import com.appsflyer.TordeTor_2;
import com.appsflyer.torleNix_2;
import com.appsflyer.uz4jgUm_tilematchpuzzle_2;

import java.util.List;

public class LoggingAdListener implements PrivoRix_2 {

    private static String TAG = PrivoRix.PrivoRix_2.LorroZa(new byte[]{}, "");

    @Override
    public void tJZsL9N_tilematchpuzzle() {
        Log.e(TAG, PrivoRix.PrivoRix_2.LorroZa(new byte[]{}, ""));
    }

    @Override
    public void S2JbxBd_tilematchpuzzle(String error) {
        Log.e(TAG, PrivoRix.PrivoRix_2.LorroZa(new byte[]{}, ""));
    }

    @Override
    public boolean fu709WN_tilematchpuzzle(boolean adConfigError) {
        Log.e(TAG, PrivoRix.PrivoRix_2.LorroZa(new byte[]{}, "") + adConfigError);
        return true;
    }

    @Override
    public boolean lauoqqU_tilematchpuzzle(String message) {
        Log.e(TAG, PrivoRix.PrivoRix_2.LorroZa(new byte[]{}, "") + message);
        return true;
    }

    @Override
    public void BqWsNjz_tilematchpuzzle(String error) {
        Log.e(TAG, PrivoRix.PrivoRix_2.LorroZa(new byte[]{}, "") + error);
    }

    @Override
    public void onRewardedVideoAdClosed(String error) {
        Log.e(TAG, PrivoRix.PrivoRix_2.LorroZa(new byte[]{}, "") + error);
    }

    @Override
    public void Z8jOdrt_tilematchpuzzle(String error) {
        Log.e(TAG, PrivoRix.PrivoRix_2.LorroZa(new byte[]{}, "") + error);
    }

    @Override
    public void aNSpcf4_tilematchpuzzle(String error) {
        Log.e(TAG, PrivoRix.PrivoRix_2.LorroZa(new byte[]{}, "") + error);
    }

    @Override
    public void onInterstitialAdClicked(String id) {
        Log.e(TAG, PrivoRix.PrivoRix_2.LorroZa(new byte[]{}, "") + id);
    }

    @Override
    public void vfZnXF6_tilematchpuzzle(String error) {
        Log.e(TAG, PrivoRix.PrivoRix_2.LorroZa(new byte[]{}, "") + error);
    }

    @Override
    public void NeIIexY_tilematchpuzzle(String error) {
        Log.e(TAG, PrivoRix.PrivoRix_2.LorroZa(new byte[]{}, "") + error);
    }

    @Override
    public void oyNFdci_tilematchpuzzle(String error) {
        Log.e(TAG, PrivoRix.PrivoRix_2.LorroZa(new byte[]{}, ""));
    }

    @Override
    public void WZQdgi8_tilematchpuzzle(String error) {
        Log.e(TAG, PrivoRix.PrivoRix_2.LorroZa(new byte[]{}, ""));
    }

    @Override
    public void DsQDD4T_tilematchpuzzle(String error) {
        Log.e(TAG, PrivoRix.PrivoRix_2.LorroZa(new byte[]{}, ""));
    }

    @Override
    public boolean jalbeLix(List<TordeTor_2> response) {
        Log.e(TAG, PrivoRix.PrivoRix_2.LorroZa(new byte[]{}, ""));
        return true;
    }

    @Override
    public boolean NJTOpbB_tilematchpuzzle(List<torleNix_2> response) {
        Log.e(TAG, PrivoRix.PrivoRix_2.LorroZa(new byte[]{}, ""));
        return true;
    }

    @Override
    public boolean telvoRix(List<TordeTor_2> response) {
        Log.e(TAG, PrivoRix.PrivoRix_2.LorroZa(new byte[]{}, ""));
        return true;
    }

    @Override
    public boolean UisaPtb_tilematchpuzzle(List<uz4jgUm_tilematchpuzzle_2> response) {
        Log.e(TAG, PrivoRix.PrivoRix_2.LorroZa(new byte[]{}, ""));
        return true;
    }

    @Override
    public boolean FKHd9MN_tilematchpuzzle(String message) {
        Log.e(TAG, PrivoRix.PrivoRix_2.LorroZa(new byte[]{}, ""));
        return true;
    }

    @Override
    public boolean IMqKi3B_tilematchpuzzle(String message) {
        Log.e(TAG, PrivoRix.PrivoRix_2.LorroZa(new byte[]{}, ""));
        return true;
    }

    @Override
    public boolean SWPQ8PI_tilematchpuzzle(String message) {
        Log.e(TAG, PrivoRix.PrivoRix_2.LorroZa(new byte[]{}, ""));
        return true;
    }

    @Override
    public boolean Yd5dRye_tilematchpuzzle(String message) {
        Log.e(TAG, PrivoRix.PrivoRix_2.LorroZa(new byte[]{}, ""));
        return true;
    }

}
