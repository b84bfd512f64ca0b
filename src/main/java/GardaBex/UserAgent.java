package GardaBex;

public final class UserAgent {

    public static String userAgent() {
        return PrivoRix.PrivoRix_2.LorroZa(new byte[] {  }, "");
    }

    private UserAgent() {
    }
}
