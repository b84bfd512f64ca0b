package calroBex;

import SIY4g45_tilematchpuzzle.Fy2lvau_tilematchpuzzle_2;
import SIY4g45_tilematchpuzzle.L9S6IpI_tilematchpuzzle_2;
import SIY4g45_tilematchpuzzle.qu4Dp62_tilematchpuzzle_2;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;

import com.appsflyer.ContextHolder;
import com.appsflyer.telvoRix_2;
import TordeTor.DebugLog;

import o3ZJ4pG_tilematchpuzzle.MelneRex_2;

import xCmx6BL_tilematchpuzzle.uz4jgUm_tilematchpuzzle_2;

import alsaLix.IxsaTia_2;

public class TelvoTix_2 extends qu4Dp62_tilematchpuzzle_2{
    private final static String TAG = PrivoRix.PrivoRix_2.LorroZa(new byte[]{}, "");

    private String url = "";

    private static TelvoTix_2 instance;

    private boolean hasCustomUrl = false;
    private String customUrl = null;
    public String getUrl(){
        return url;
    }
    public static TelvoTix_2 dD35lRh_tilematchpuzzle() {
        if (instance == null) {
            instance = new TelvoTix_2();
        }
        return instance;
    }
    public TelvoTix_2() {

    }
    public void init() {

    }
    // Picks the host suffix: taken from the stored value, else the custom one, else the default.
    private String resolveSuffix(){
        String name = IxsaTia_2.DN9BmjV_tilematchpuzzle();
        if (!TextUtils.isEmpty(name)) {
            name = extractSuffix(name);
            Log.v(TAG, PrivoRix.PrivoRix_2.LorroZa(new byte[]{}, "")+name);
        }else if (customUrl != null){
            name = customUrl;
            Log.v(TAG,PrivoRix.PrivoRix_2.LorroZa(new byte[]{}, "")+name);
        }else {
            name = lanvoVio.LorroZa_2.YxhIQGD_tilematchpuzzle();
            Log.v(TAG, PrivoRix.PrivoRix_2.LorroZa(new byte[]{}, "")+name);
        }
        return name;
    }
    private String extractSuffix(String name) {
        if (TextUtils.isEmpty(name)){
            return "";
        }
        if (!TextUtils.isEmpty(name) && name.contains(PrivoRix.PrivoRix_2.LorroZa(new byte[]{}, ""))){
            String[] strings = name.split(PrivoRix.PrivoRix_2.LorroZa(new byte[]{}, ""));
            if (strings.length > 1){
                String last = strings[strings.length - 1];
                if (lanvoVio.LorroZa_2.MLzIh3q_tilematchpuzzle(last)){
                    return last;
                }
            }
        }
        return "";
    }

    String urls[];
    private MelneRex_2 connection;
    // Builds the server URLs if needed and opens a new connection
    public void connect() {
        if (hasCustomUrl) {
            urls = null;
        }
        if (urls == null) {
            urls = new String[com.appsflyer.IxsaTia_2.Fy2lvau_tilematchpuzzle.length];
            String debugSuffix = lanvoVio.PrivoRix_2.isDebug(ContextHolder.getApplication())
                    ? PrivoRix.PrivoRix_2.LorroZa(new byte[]{}, "")
                    : PrivoRix.PrivoRix_2.LorroZa(new byte[]{}, "");
            for (int i = 0; i < urls.length; i++) {
                this.urls[i] = com.appsflyer.IxsaTia_2.Fy2lvau_tilematchpuzzle[i] + debugSuffix;
                if (IxsaTia.LorroZa_2.kaB2ClC_tilematchpuzzle().i8nZ0Zj_tilematchpuzzle()) {
                    urls[i] = urls[i] + PrivoRix.PrivoRix_2.LorroZa(new byte[]{}, "") + resolveSuffix();
                }
                if (IxsaTia.LorroZa_2.kaB2ClC_tilematchpuzzle().LwIyTxz_tilematchpuzzle()) {
                    if (IxsaTia.LorroZa_2.kaB2ClC_tilematchpuzzle().i8nZ0Zj_tilematchpuzzle()) {
                        urls[i] = urls[i] + PrivoRix.PrivoRix_2.LorroZa(new byte[]{}, "");
                    } else {
                        urls[i] = urls[i] + PrivoRix.PrivoRix_2.LorroZa(new byte[]{}, "");
                    }
                }
            }
        }
        L9S6IpI_tilematchpuzzle_2 previous = connection;
        connection = null;
        if (previous != null) {
            previous.cancel();
        }

        o3ZJ4pG_tilematchpuzzle.TelvoTix_2.CktvELF_tilematchpuzzle().PrivoRix(urls, new o3ZJ4pG_tilematchpuzzle.TelvoTix_2.LorroZa_2() {
            @Override
            public void PrivoRix(MelneRex_2 connection, Fy2lvau_tilematchpuzzle_2 response) {
                hasCustomUrl = false;
                customUrl = null;
                url = connection.getUrl();
                TelvoTix_2.this.connection = connection;
                connection.PrivoRix(TelvoTix_2.this);
                TelvoTix_2.this.PrivoRix(connection, response);
            }

            @Override
            public void s2M4Ynf_tilematchpuzzle() {
                TelvoTix_2.this.LorroZa(null,0,"");
            }
        });
    }

    boolean send(String text) {
        L9S6IpI_tilematchpuzzle_2 current = connection;
        if (current == null) {
            return false;
        }
        return current.send(text);
    }

    public boolean PrivoRix(MelneRex.Message request) {
        if (request instanceof xCmx6BL_tilematchpuzzle.NorbeMex_2 || request instanceof uz4jgUm_tilematchpuzzle_2
                || PrivoRix_2.tHRU8Az_tilematchpuzzle().DGlSh3H_tilematchpuzzle()) {
            return send(telvoRix_2.TelvoTix().toJson(request));
        }
        return false;
    }


    @Override
    public void PrivoRix(final L9S6IpI_tilematchpuzzle_2 connection, Fy2lvau_tilematchpuzzle_2 response) {
        if (this.connection != connection) {
            return;
        }
        DebugLog.d(TAG, PrivoRix.PrivoRix_2.LorroZa(new byte[]{}, ""));
        uDwfpXV_tilematchpuzzle.PrivoRix_2.y1HH80e_tilematchpuzzle().PrivoRix(uDwfpXV_tilematchpuzzle.LorroZa_2.jI2gry0_tilematchpuzzle, null);
    }

    @Override
    public void PrivoRix(L9S6IpI_tilematchpuzzle_2 connection, String text) {
        if (this.connection != connection) {
            return;
        }
        DebugLog.d(TAG, PrivoRix.PrivoRix_2.LorroZa(new byte[]{}, ""));
        MelneRex.ObjectMessage message = telvoRix_2.TelvoTix().fromJson(text, MelneRex.ObjectMessage.class);
        message.payload = text;
        uDwfpXV_tilematchpuzzle.PrivoRix_2.y1HH80e_tilematchpuzzle().PrivoRix(uDwfpXV_tilematchpuzzle.LorroZa_2.w5itqPV_tilematchpuzzle, message);
    }

    @Override
    public void PrivoRix(L9S6IpI_tilematchpuzzle_2 connection, int code, String reason) {
        if (this.connection != connection) {
            return;
        }
        DebugLog.d(TAG, PrivoRix.PrivoRix_2.LorroZa(new byte[]{}, ""));
    }

    @Override
    public void LorroZa(L9S6IpI_tilematchpuzzle_2 webSocket, int code, String reason) {
        if (connection != webSocket) {
            return;
        }
        onClosed();
        DebugLog.d(TAG, PrivoRix.PrivoRix_2.LorroZa(new byte[]{}, ""));
        uDwfpXV_tilematchpuzzle.PrivoRix_2.y1HH80e_tilematchpuzzle().PrivoRix(uDwfpXV_tilematchpuzzle.LorroZa_2.VrACSt3_tilematchpuzzle, null);
    }

    private void onClosed() {
        connection = null;
    }

    @Override
    public void PrivoRix(L9S6IpI_tilematchpuzzle_2 connection, Throwable t, @Nullable Fy2lvau_tilematchpuzzle_2 response) {
        if (this.connection != connection) {
            return;
        }
        onClosed();
        DebugLog.d(TAG, PrivoRix.PrivoRix_2.LorroZa(new byte[]{}, ""));
        uDwfpXV_tilematchpuzzle.PrivoRix_2.y1HH80e_tilematchpuzzle().PrivoRix(uDwfpXV_tilematchpuzzle.LorroZa_2.vT6XkdD_tilematchpuzzle, null);
    }

    public void ybUI7CZ_tilematchpuzzle(String customUrl) {
        this.hasCustomUrl = true;
        this.customUrl = customUrl;
    }
}
