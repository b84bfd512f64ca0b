/*
 * A plain holder that pairs a type string with a payload string.
 */
package MelneRex;

public class Envelope {
    public String type;
    public String payload;
}
