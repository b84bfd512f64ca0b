package SolmeDex;

public class ReportErrorKey {

    public static final String REPORT_ERROR_KEY = PrivoRix.PrivoRix_2.LorroZa(new byte[] {  }, "");
}
