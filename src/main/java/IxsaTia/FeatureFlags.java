/*
 * Singleton that builds a fixed list of nine strings from PrivoRix.Xor.xorToString once, in its
 * static block, and answers four yes/no queries. The queries return constants (isFlagOff false,
 * the other three true), so their answers never change at run time.
 */
package IxsaTia;

import java.util.ArrayList;
import java.util.List;

public class FeatureFlags {

    private static final String TAG = PrivoRix.Xor.xorToString(new byte[]{}, "");

    private static final List<String> entries;

    private static final FeatureFlags INSTANCE;

    static {
        entries = new ArrayList<String>();
        entries.add(PrivoRix.Xor.xorToString(new byte[]{}, ""));
        entries.add(PrivoRix.Xor.xorToString(new byte[]{}, ""));
        entries.add(PrivoRix.Xor.xorToString(new byte[]{}, ""));
        entries.add(PrivoRix.Xor.xorToString(new byte[]{}, ""));
        entries.add(PrivoRix.Xor.xorToString(new byte[]{}, ""));
        entries.add(PrivoRix.Xor.xorToString(new byte[]{}, ""));
        entries.add(PrivoRix.Xor.xorToString(new byte[]{}, ""));
        entries.add(PrivoRix.Xor.xorToString(new byte[]{}, ""));
        entries.add(PrivoRix.Xor.xorToString(new byte[]{}, ""));
        // INSTANCE is created after entries is filled because static initialisation runs this
        // block top to bottom.
        INSTANCE = new FeatureFlags();
    }

    public static FeatureFlags getInstance(){
        return INSTANCE;
    }


    private FeatureFlags(){}

    /**
     * Walks entries in list order and stops at the first one that occurs inside value as a
     * substring; with no match it returns false.
     */
    private boolean matchesAny() {
        boolean matches = false;
        String value = PrivoRix.Xor.xorToString(new byte[]{}, "");
        for (String cmp : entries) {
            if (value.contains(cmp)) {
                matches = true;
                break;
            }
        }
        return matches;
    }

    public boolean isFlagOff() {
        return false;
    }

    public boolean isFlagOn() {
        return true;
    }

    public boolean isReady() {
        return true;
    }

    public boolean isEnabled() {
        return true;
    }
}
