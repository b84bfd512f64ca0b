/*
 * Static helpers gather device and environment facts: a secure settings id, manufacturer and
 * model, network type and connectivity, screen size, a root check, and a digest of the app's
 * signing certificate. Settings keys, file paths, service names and algorithm names all come from
 * xorToString. The id, root and certificate helpers catch failures and fall back to a default
 * result, while the network and screen helpers let exceptions propagate.
 * getAndroidIdFromAppContext and getSignatureHash use the Context stored by AppContext.init rather
 * than one passed in.
 */
package alsaLix;

import static PrivoRix.Xor.xorToString;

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

class DeviceInfo {

    /**
     * Looks up a Settings.Secure value by a key from xorToString; a null value, an empty value or
     * any exception all give the same fallback string instead of throwing.
     */
    public static String getAndroidId(Context context) {
        try {
            String ANDROID_ID = Settings.Secure.getString(context.getContentResolver(), xorToString(new byte[]{}, ""));
            if (TextUtils.isEmpty(ANDROID_ID)) {
                return xorToString(new byte[]{}, "");
            }
            return ANDROID_ID;
        } catch (Exception e) {
            return xorToString(new byte[]{}, "");
        }
    }

    public static String getManufacturer() {
        String manufacturer = TordeTor.AppUtils.normalizeSpaces(Build.MANUFACTURER);
        return manufacturer;
    }


    public static String getModel() {
        String model = TordeTor.AppUtils.normalizeSpaces(Build.MODEL);
        return model;
    }


    public static String getAppIdentifier(Context context) {
        String appIdentifier = TordeTor.AppUtils.getNetworkName(context);
        return appIdentifier;
    }


    /**
     * Returns -1 when there is no connectivity service or no active network; otherwise it returns
     * the legacy type constant of the active network, such as 1 for TYPE_WIFI.
     */
    public static int getNetworkType(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(xorToString(new byte[]{}, ""));
        if (connectivityManager == null) {
            return -1;
        }
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        if (networkInfo == null) {
            return -1;
        }
        return networkInfo.getType();
    }


    /**
     * Runs three checks in order and stops at the first hit: a marker in Build.TAGS, then any
     * listed path that exists, then any output from a command.
     */
    public static boolean isRooted() {
        String tags = Build.TAGS;
        if (tags != null && tags.contains(xorToString(new byte[]{}, ""))) {
            return true;
        }

        String[] paths = {
                xorToString(new byte[]{}, ""),
                xorToString(new byte[]{}, ""),
                xorToString(new byte[]{}, ""),
                xorToString(new byte[]{}, ""),
                xorToString(new byte[]{}, ""),
                xorToString(new byte[]{}, ""),
                xorToString(new byte[]{}, ""),
                xorToString(new byte[]{}, ""),
                xorToString(new byte[]{}, ""),
                xorToString(new byte[]{}, ""),

        };

        try {
            for (String filePath : paths) {
                File file = new File(filePath);
                if (file.exists()) {
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Output of at least one line counts as rooted. A command that cannot be started makes
        // execForLines return null, which counts as not rooted.
        ArrayList<String> lines = execForLines(new String[]{xorToString(new byte[]{}, ""), xorToString(new byte[]{}, "")});
        if (lines != null && lines.size() > 0) {
            return true;
        }
        return false;
    }


    /**
     * Starts the command, collects standard output line by line until the stream ends, then
     * destroys the process. It returns null only when exec itself fails; if reading fails, it
     * keeps the lines read so far.
     */
    private static ArrayList<String> execForLines(String[] command) {
        ArrayList<String> lines = new ArrayList<>();
        Process process = null;
        try {
            process = Runtime.getRuntime().exec(command);
        } catch (Exception e) {
            return null;
        }
        BufferedWriter os = new BufferedWriter(new OutputStreamWriter(process.getOutputStream()));
        BufferedReader in = new BufferedReader(new InputStreamReader(process.getInputStream()));
        String line = null;
        try {
            while ((line = in.readLine()) != null) {
                lines.add(line);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        process.destroy();
        return lines;
    }


    /**
     * Requires an available active network, then looks for any network in CONNECTED state. From
     * Lollipop on, it walks getAllNetworks and skips VPN entries, so a VPN alone does not count;
     * earlier releases scan getAllNetworkInfo instead.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(xorToString(new byte[]{}, ""));
        if (connectivityManager == null) {
            return false;
        }
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        if (networkInfo == null) {
            return false;
        }
        if (!networkInfo.isAvailable()) {
            return false;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Network[] networks = connectivityManager.getAllNetworks();
            for (Network network : networks) {
                NetworkInfo networkInfo1 = connectivityManager.getNetworkInfo(network);
                if (networkInfo1 != null && networkInfo1.getType() != ConnectivityManager.TYPE_VPN) {
                    if (networkInfo1.getState().equals(NetworkInfo.State.CONNECTED)) {
                        return true;
                    }
                }
            }
        } else {
            NetworkInfo[] networkInfos = connectivityManager.getAllNetworkInfo();
            if (networkInfos == null) {
                return false;
            }
            for (NetworkInfo networkInfo1 : networkInfos) {
                if (networkInfo1.isConnected()) {
                    return true;
                }
            }
        }

        return false;
    }


    /**
     * getRealMetrics gives the full display size, including system bar areas. The result joins
     * width and height with a separator string: for 1080 by 2400 it is 1080, then the separator,
     * then 2400.
     */
    public static String getScreenSize(Context context) {
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager wm = (WindowManager) context.getSystemService(xorToString(new byte[]{}, ""));

        wm.getDefaultDisplay().getRealMetrics(dm);
        int widthPixels = dm.widthPixels;
        int heightPixels = dm.heightPixels;

        return widthPixels + xorToString(new byte[]{}, "") + heightPixels;
    }

    /**
     * Same lookup as getAndroidId but with the stored Context. Before AppContext.init that Context
     * is null; the resulting exception is caught and the fallback string is returned.
     */
    public static String getAndroidIdFromAppContext() {
        try {
            String ANDROID_ID = Settings.Secure.getString(AppContext.getContext().getContentResolver(), xorToString(new byte[]{}, ""));
            if (TextUtils.isEmpty(ANDROID_ID)) {
                return xorToString(new byte[]{}, "");
            }
            return ANDROID_ID;
        } catch (Exception e) {
            return xorToString(new byte[]{}, "");
        }
    }


    /**
     * Hashes the encoded form of the app's first signing certificate with a MessageDigest
     * algorithm named by xorToString, then Base64-encodes the digest without line breaks.
     */
    public static String getSignatureHash() {
        // Debuggable builds get an empty string without any signatures being read.
        if (AppInfo.isDebug(AppContext.getContext())) {
            return "";
        }

        try {
            Context context = AppContext.getContext();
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
            // Only the first signature is used. With no package info or no signatures, the
            // resulting exception reaches the outer catch and an empty string is returned.
            Signature[] signatures = packageInfo.signatures;
            byte[] cert = signatures[0].toByteArray();

            InputStream input = new ByteArrayInputStream(cert);

            // If getting the factory or parsing the certificate fails, the exception is only
            // printed; the null left behind makes a later call throw, and the outer catch then
            // returns an empty string.
            CertificateFactory cf = null;
            try {
                cf = CertificateFactory.getInstance(xorToString(new byte[]{}, ""));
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
                MessageDigest md = MessageDigest.getInstance(xorToString(new byte[]{}, ""));
                byte[] publicKey = md.digest(c.getEncoded());
                hexString = Base64.encodeToString(publicKey, Base64.NO_WRAP);
            } catch (NoSuchAlgorithmException e) {
                // These two exceptions are handled here rather than by the outer catch, so when
                // they occur the method returns null, not an empty string.
                e.printStackTrace();
            } catch (CertificateEncodingException e) {
                e.printStackTrace();
            }

            return hexString;

        } catch (Exception e) {
            return "";
        }
    }

}
