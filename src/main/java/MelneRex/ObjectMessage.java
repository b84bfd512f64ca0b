/*
 * A Message whose data is an untyped Object, with an extra raw payload string kept beside it.
 */
package MelneRex;

public class ObjectMessage extends Message<Object> {
    public String payload;
}
