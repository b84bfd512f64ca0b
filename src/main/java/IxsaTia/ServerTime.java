/*
 * Keeps the offset between the device clock and the server clock and asks for server time again
 * every six seconds. init registers for server messages, seeds the offset from the device clock
 * and starts the repeating TimeRequest on the main looper. Replies come back through onEvent and
 * reset the offset with setTime.
 */
package IxsaTia;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.appsflyer.GsonHolder;

import xCmx6BL_tilematchpuzzle.TimeRequest;

/**
 * @Description 保持本地时间与服务器时间的偏移,并定时刷新
 */
public class ServerTime implements
        uDwfpXV_tilematchpuzzle.BusListener {

    public static final long DELAY_MS = 6000L;

    private static ServerTime instance;

    public void init() {
        uDwfpXV_tilematchpuzzle.EventBus.getInstance()
            .register(this,
                    uDwfpXV_tilematchpuzzle.BusEvent.SERVER_MESSAGE);
        setTime((int) (System.currentTimeMillis() / 1000));
        mHandler.postDelayed(mRunnable, DELAY_MS);
    }

    public static ServerTime getInstance() {
        if (instance == null) {
            instance = new ServerTime();
        }
        return instance;
    }

    private long offsetMs = 0;
    private Handler mHandler = new Handler(Looper.getMainLooper());

    private long timestampMs;

    private long now() {
        return System.currentTimeMillis();
    }

    /**
     * Stores offset = device time minus server time. For example, a device time of 1,000,000 ms
     * and a timestamp of 990 s give an offset of 10,000 ms, so getServerTimeMs later returns
     * device time minus 10,000. The 1000L keeps the seconds-to-milliseconds product in long
     * arithmetic.
     */
    public void setTime(int timestamp) {
        timestampMs = timestamp * 1000L;
        offsetMs = now() - timestampMs;
    }

    public long getServerTimeMs() {
        return now() - offsetMs;
    }

    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            calroBex.ServerConnection.getInstance().send(new TimeRequest());
            // Reposting from inside run keeps the poll going every DELAY_MS; nothing in this class
            // removes the callback.
            mHandler.postDelayed(mRunnable, DELAY_MS);
        }
    };

    @Override
    public void onEvent(uDwfpXV_tilematchpuzzle.BusEvent event, Object data) {

        switch (event){
            case SERVER_MESSAGE:
                MelneRex.ObjectMessage message =
                        (MelneRex.ObjectMessage) data;
                handleMessage(message);
                break;
            default:break;
        }
    }

    private void handleMessage(MelneRex.ObjectMessage message) {
        String type = message.type;
        if (type.equals(PrivoRix.Xor.xorToString(new byte[]{}, ""))) {
            handleJson(message.payload);
        }

    }

    private void handleJson(String json){
        torleNix.TimeResponse response =
                    GsonHolder.getGson().fromJson(json, torleNix.TimeResponse.class);
        if(!TextUtils.isEmpty(response.error)){
            return;
        }
        setTime(response.data.time);
    }

}
