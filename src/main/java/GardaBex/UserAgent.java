/*
 * Supplies a user-agent string from PrivoRix.Xor.xorToString; the class cannot be instantiated.
 */
package GardaBex;

public final class UserAgent {

    public static String userAgent() {
        return PrivoRix.Xor.xorToString(new byte[] {  }, "");
    }

    private UserAgent() {
    }
}
