/*
 * Static helpers that drive the system Vibrator: a single pulse, a timed pattern parsed from text,
 * or a stop. On API 26 and above they build a VibrationEffect. Below that they fall back to the
 * older vibrate overloads, which take no amplitude, so the amplitude argument is ignored there.
 */
package lanvoVio;

import android.content.Context;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;

/**
 * 震动
 */
public class Vibration {

    /**
     * 震动一次, amplitude 1-255, 其他值用默认强度
     */
    public static void oneShot(Context context, long milliseconds, int amplitude) {
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // An out-of-range amplitude, for example 0 or 300, falls back to DEFAULT_AMPLITUDE
                // instead of being rejected.
                boolean valid = amplitude > 0 && amplitude <= 255;
                vibrator.vibrate(VibrationEffect.createOneShot(milliseconds, valid ? amplitude : VibrationEffect.DEFAULT_AMPLITUDE));
            } else {
                vibrator.vibrate(milliseconds);
            }
        } catch (IllegalArgumentException e) {
            // not a positive duration: no vibration
            e.printStackTrace();
        }
    }

    /**
     * 按 pattern ("0,100,50,100": 等待/震动交替的毫秒数) 震动, repeat 为重复起点, -1 不重复
     */
    public static void waveform(Context context, String pattern, int repeat) {
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        try {
            // "0,100,50,100" parses to {0, 100, 50, 100}: wait 0, vibrate 100, wait 50, vibrate
            // 100. Spaces around each number are trimmed. Any non-numeric part throws
            // NumberFormatException, which is an IllegalArgumentException and is caught below.
            String[] parts = pattern.split(",");
            long[] timings = new long[parts.length];
            for (int i = 0; i < parts.length; i++) {
                timings[i] = Long.parseLong(parts[i].trim());
            }
            // repeat is passed unchanged to both overloads: -1 plays once, and an index restarts
            // the pattern from that entry.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                vibrator.vibrate(VibrationEffect.createWaveform(timings, repeat));
            } else {
                vibrator.vibrate(timings, repeat);
            }
        } catch (IllegalArgumentException | IndexOutOfBoundsException | NullPointerException e) {
            // no pattern, or not one of numbers: no vibration
            e.printStackTrace();
        }
    }

    /**
     * 停止震动
     */
    public static void cancel(Context context) {
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.cancel();
    }
}
