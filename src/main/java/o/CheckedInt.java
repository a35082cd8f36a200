/*
 * Marker annotation with no members, kept at runtime, documented, and itself marked with
 * actionFormatChanged.
 */
package o;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
@Documented
@actionFormatChanged
public @interface CheckedInt {
}
