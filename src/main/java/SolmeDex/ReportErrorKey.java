/*
 * Holds one constant key string, produced by PrivoRix.Xor.xorToString when the class loads.
 */
package SolmeDex;

public class ReportErrorKey {

    public static final String REPORT_ERROR_KEY = PrivoRix.Xor.xorToString(new byte[] {  }, "");
}
