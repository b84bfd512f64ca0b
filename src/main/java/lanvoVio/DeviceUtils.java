package lanvoVio;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.adjust.sdk.Adjust;
import com.appsflyer.ContextHolder;
import com.ut.device.UTDevice;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateEncodingException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 获取设备相关信息
 */
public class DeviceUtils {

    /**
     * 获取AndroidId
     */
    public static String getAndroidId(Context appContext) {
        String result;
        try {
            result = Settings.Secure.getString(appContext.getContentResolver(), PrivoRix.Xor.xorToString(new byte[]{}, ""));
            if (!TextUtils.isEmpty(result)) {
                return result;
            }
        } catch (Exception ignored) {

        }
        return PrivoRix.Xor.xorToString(new byte[]{}, "");
    }

    public static String getManufacturer() {
        return TordeTor.AppUtils.normalizeSpaces(android.os.Build.MANUFACTURER);
    }

    public static String getModel() {
        return TordeTor.AppUtils.normalizeSpaces(android.os.Build.MODEL);
    }

    public static String getDeviceToken(Context context) {
        return TordeTor.AppUtils.getNetworkName(context);
    }

    public static int getNetworkType(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(PrivoRix.Xor.xorToString(new byte[]{}, ""));
        if (cm == null) {
            return -1;
        }
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        if (networkInfo == null) {
            return -1;
        }
        return networkInfo.getType();
    }

    public static boolean isRooted() {
        // get from build info
        String buildTags = android.os.Build.TAGS;
        if (buildTags != null && buildTags.contains(PrivoRix.Xor.xorToString(new byte[]{}, ""))) {
            return true;
        }
        // check if any of the known files is present
        String[] paths = {
                PrivoRix.Xor.xorToString(new byte[]{}, ""),
                PrivoRix.Xor.xorToString(new byte[]{}, ""),
                PrivoRix.Xor.xorToString(new byte[]{}, ""),
                PrivoRix.Xor.xorToString(new byte[]{}, ""),
                PrivoRix.Xor.xorToString(new byte[]{}, ""),
                PrivoRix.Xor.xorToString(new byte[]{}, ""),
                PrivoRix.Xor.xorToString(new byte[]{}, ""),
                PrivoRix.Xor.xorToString(new byte[]{}, ""),
                PrivoRix.Xor.xorToString(new byte[]{}, ""),
                PrivoRix.Xor.xorToString(new byte[]{}, ""),
        };
        try {
            for (String path : paths) {
                if ((new File(path)).exists()) {
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // try executing command
        ArrayList<String> execResult = execAndReadLines(new String[]{PrivoRix.Xor.xorToString(new byte[]{}, ""), PrivoRix.Xor.xorToString(new byte[]{}, "")});
        if (execResult != null && execResult.size() > 0) {
            return true;
        }
        // can not be sure that we are not rooted
        return false;
    }

    /**
     * 执行命令并且输出结果
     */
    private static ArrayList<String> execAndReadLines(String[] cmd) {
        ArrayList<String> resultList = new ArrayList<>();
        Process process;
        try {
            process = Runtime.getRuntime().exec(cmd);
        } catch (Exception e) {
            return null;
        }
        BufferedWriter bw = new BufferedWriter(new OutputStreamWriter(process.getOutputStream()));
        BufferedReader br = new BufferedReader(new InputStreamReader(process.getInputStream()));
        String line;
        try {
            while ((line = br.readLine()) != null) {
                resultList.add(line);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        process.destroy();
        return resultList;
    }

    /**
     * 通过NetworkInfo来判断网络是否可用
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(PrivoRix.Xor.xorToString(new byte[]{}, ""));
        if (cm == null) {
            return false;
        }
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        if (activeNetwork == null) {
            return false;
        }
        if (!activeNetwork.isAvailable()) {
            return false;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Network[] allNetworks = cm.getAllNetworks();
            for (Network network : allNetworks) {
                NetworkInfo networkInfo = cm.getNetworkInfo(network);
                if (networkInfo == null) {
                    continue;
                }
                if (networkInfo.getType() == ConnectivityManager.TYPE_VPN) {
                    continue;
                }
                if (networkInfo.getState().equals(NetworkInfo.State.CONNECTED)) {
                    // exsit network connected
                    return true;
                }
            }
        } else {
            NetworkInfo[] allNetworkInfo = cm.getAllNetworkInfo();
            if (allNetworkInfo == null) {
                return false;
            }
            for (NetworkInfo netWorkInfo : allNetworkInfo) {
                if (netWorkInfo.isConnected()) {
                    return true;
                }
            }
        }
        // or does not exsit network
        return false;
    }

    /**
     * 获取屏幕大小
     */
    public static String getScreenSize(Context context) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) context.getSystemService(PrivoRix.Xor.xorToString(new byte[]{}, ""));
        windowManager.getDefaultDisplay().getRealMetrics(displayMetrics);
        int screenWidth = displayMetrics.widthPixels;
        int screenHeight = displayMetrics.heightPixels;
        return screenWidth + PrivoRix.Xor.xorToString(new byte[]{}, "") + screenHeight;
    }

    public static String getSecureSettingValue() {
        String result;
        try {
            result = Settings.Secure.getString(
                    ContextHolder.getApplication().getContentResolver(),
                    PrivoRix.Xor.xorToString(new byte[]{}, ""));
            if (!TextUtils.isEmpty(result)) {
                return result;
            }
        } catch (Exception ignored) {

        }
        return PrivoRix.Xor.xorToString(new byte[]{}, "");
    }

    /**
     * 获取存储的值
     */
    public static String getStoredValue() {
        return TordeTor.AppUtils.getPref(ContextHolder.getApplication(), PrivoRix.Xor.xorToString(new byte[]{}, ""), "");
    }

    /**
     * 获取跟Adjust集成的参数
     */
    public static Map<String, String> getTrackingParams() {
        try {
            String adid = Adjust.getAdid();
            String androidid = getSecureSettingValue();
            Map<String, String> paramsMap = new HashMap<>();
            paramsMap.put(PrivoRix.Xor.xorToString(new byte[]{}, ""), adid);
            paramsMap.put(PrivoRix.Xor.xorToString(new byte[]{}, ""), androidid);
            return paramsMap;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String getUtdid() {
        return UTDevice.getUtdid(ContextHolder.getApplication());
    }

    public static String getSignatureHash() {
        boolean isDebug = AppUtils.isDebug(ContextHolder.getApplication());
        if (isDebug) {
            return "";
        }
        try {
            Context context = ContextHolder.getApplication();
            if (context == null) {
                return "";
            }
            PackageManager pm = context.getPackageManager();
            String packageName = context.getPackageName();
            int flags = PackageManager.GET_SIGNATURES;

            PackageInfo packageInfo = null;
            try {
                packageInfo = pm.getPackageInfo(packageName, flags);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            Signature[] signatures = packageInfo.signatures;
            byte[] cert = signatures[0].toByteArray();

            InputStream input = new ByteArrayInputStream(cert);

            CertificateFactory cf = null;
            try {
                cf = CertificateFactory.getInstance(PrivoRix.Xor.xorToString(new byte[]{}, ""));
            } catch (CertificateException e) {
                e.printStackTrace();
            }
            X509Certificate c = null;
            try {
                c = (X509Certificate) cf.generateCertificate(input);
            } catch (CertificateException e) {
                e.printStackTrace();
            }
            String hexString = null;
            try {
                MessageDigest md = MessageDigest.getInstance(PrivoRix.Xor.xorToString(new byte[]{}, ""));
                byte[] publicKey = md.digest(c.getEncoded());
                hexString = Base64.encodeToString(publicKey, Base64.NO_WRAP);
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            } catch (CertificateEncodingException e) {
                e.printStackTrace();
            }
            return hexString;
        } catch (Exception e) {
            return "";
        }
    }

    public static String hashString(String toBeHashed) {
        return hashBytes(toBeHashed.getBytes());
    }

    public static String hashBytes(byte[] toBeHashed) {
        return toHexString(digest(toBeHashed));
    }

    private static byte[] digestString(String toBeHashed) {
        return digest(toBeHashed.getBytes());
    }

    private static byte[] digest(byte[] toBeHashed) {
        MessageDigest md;
        try {
            md = MessageDigest.getInstance(PrivoRix.Xor.xorToString(new byte[]{}, ""));
            md.update(toBeHashed);
            return md.digest();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return toBeHashed;
    }

    protected static final char[] HEX_DIGITS = {48, 49, 50, 51, 52, 53, 54, 55,
            56, 57, 97, 98, 99, 100, 101, 102};

    private static String toHexString(byte[] raw) {
        char[] code = HEX_DIGITS;

        int count = raw.length;
        char[] ret = new char[count << 1];

        int i = 0;
        for (int j = 0; i < count; ++i) {
            ret[(j++)] = code[(raw[i] >>> 4 & 0xF)];
            ret[(j++)] = code[(raw[i] & 0xF)];
        }

        return new String(ret);
    }

    /**
     * 获取deviceId
     */
    public static String getDeviceId() {
        String deviceId = TordeTor.AppUtils.getPref(ContextHolder.getApplication(), PrivoRix.Xor.xorToString(new byte[]{}, ""), "");
        if (!TextUtils.isEmpty(deviceId)) {
            return deviceId;
        }
        String id = DeviceUtils.getSecureSettingValue();
        String hash = DeviceUtils.hashString(id);
        if (TextUtils.isEmpty(hash)) {
            return "";
        }
        deviceId = hash.substring((hash.length() - 1)).toLowerCase();
        TordeTor.AppUtils.putPref(ContextHolder.getApplication(), PrivoRix.Xor.xorToString(new byte[]{}, ""), deviceId);
        return deviceId;
    }

    public static boolean isValidHexCode(String id) {
        if (TextUtils.isEmpty(id)) {
            return true;
        }
        if (id.length() > 2) {
            return false;
        }
        String dic = String.valueOf(HEX_DIGITS);
        for (int i = 0; i < id.length(); ++i) {
            if (!dic.contains(String.valueOf(id.charAt(i)))) {
                return false;
            }
        }
        return true;
    }

}
