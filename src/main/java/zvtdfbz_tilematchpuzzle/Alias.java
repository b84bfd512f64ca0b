/*
 * A field annotation kept at run time, so reflection can read each field's wire name.
 */
package zvtdfbz_tilematchpuzzle;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** The wire name of a model field. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Alias {
    /**
     * Has no default, so every use must give a value.
     */
    String value();
}
