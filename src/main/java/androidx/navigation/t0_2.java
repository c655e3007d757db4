/*
 * Annotation holding one required String, retained at run time so reflection can read it.
 */
package androidx.navigation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface t0_2 {
    String value();
}
