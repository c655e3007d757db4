/*
 * Static facade that forwards each call unchanged to the same-named method of U_2 and returns the
 * P_2 it builds.
 */
package androidx.navigation;

import java.util.Map;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.KClass;
import kotlin.reflect.KType;

public abstract class T_2 {
    public static final P_2 a(Function1 builder) {
        return U_2.a(builder);
    }

    public static final <T> P_2 b(KClass type, String str, Function1 builder) {
        return U_2.b(type, str, builder);
    }

    /**
     * c takes a KClass plus a type map; d takes the same without the KClass.
     */
    public static final <T> P_2 c(KClass type, String str, Map<KType, j0_2> typeMap, Function1 builder) {
        return U_2.c(type, str, typeMap, builder);
    }

    public static final <T> P_2 d(String str, Map<KType, j0_2> typeMap, Function1 builder) {
        return U_2.d(str, typeMap, builder);
    }

    /**
     * e mirrors c and f mirrors d, each adding an int and an Object that are passed through to U_2
     * untouched.
     */
    public static P_2 e(KClass type, String str, Map typeMap, Function1 builder, int mask, Object obj) {
        return U_2.e(type, str, typeMap, builder, mask, obj);
    }

    public static P_2 f(String str, Map typeMap, Function1 builder, int mask, Object obj) {
        return U_2.f(str, typeMap, builder, mask, obj);
    }
}
