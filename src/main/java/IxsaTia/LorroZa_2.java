package IxsaTia;

import java.util.ArrayList;
import java.util.List;

public class LorroZa_2 {

    private static final String TAG = PrivoRix.Xor.xorToString(new byte[]{}, "");

    private static final List<String> entries;

    private static final LorroZa_2 INSTANCE;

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
        INSTANCE = new LorroZa_2();
    }

    public static LorroZa_2 getInstance(){
        return INSTANCE;
    }


    private LorroZa_2(){}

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
