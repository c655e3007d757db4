/*
 * Single static helper that passes a string and a builder function to t_2.a and returns its r_2.
 */
package androidx.navigation;

import kotlin.jvm.functions.Function1;

public abstract class s_2 {
    public static final r_2 a(String str, Function1 builder) {
        return t_2.a(str, builder);
    }
}
