package xCmx6BL_tilematchpuzzle;

import com.appsflyer.ContextHolder;

/** The login: this device and app; the first request on a new socket. */
public class NorbeMex_2 extends MelneRex.Message<NorbeMex_2.Data> {
    public NorbeMex_2() {
        data = new Data();
    }

    public static class Data {
        @zvtdfbz_tilematchpuzzle.Alias("")
        public String deviceId = lanvoVio.DeviceUtils.getDeviceId();
        @zvtdfbz_tilematchpuzzle.Alias("")
        public String packageName = ContextHolder.getApplication().getPackageName();
    }
}
