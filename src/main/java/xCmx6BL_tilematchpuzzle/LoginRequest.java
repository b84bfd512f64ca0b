/*
 * A login message whose Data fills in the device id and the package name itself when it is
 * constructed.
 */
package xCmx6BL_tilematchpuzzle;

import com.appsflyer.ContextHolder;

/** The login: this device and app; the first request on a new socket. */
public class LoginRequest extends MelneRex.Message<LoginRequest.Data> {
    public LoginRequest() {
        data = new Data();
    }

    public static class Data {
        @zvtdfbz_tilematchpuzzle.Alias("")
        public String deviceId = lanvoVio.DeviceUtils.getDeviceId();
        @zvtdfbz_tilematchpuzzle.Alias("")
        public String packageName = ContextHolder.getApplication().getPackageName();
    }
}
