/*
 * Stateless facade of static methods that forward their arguments unchanged to K_2 or J_2 and
 * return the V_2 or Z_2 those produce. Each of b to e has a twin among f to i that takes two extra
 * arguments, an int and an Object, and hands them through to a separate target method.
 */
package androidx.navigation;

import android.content.Intent;

import java.util.Map;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.KClass;
import kotlin.reflect.KType;

public abstract class I_2 {

    public static final V_2 a(Intent intent) {
        return K_2.a(intent);
    }

    /**
     * The int-based variant goes to K_2; the KClass, Object and String variants below all go to
     * J_2.
     */
    public static final Z_2 b(F_2 navController, int startDestination, int id, Function1 builder) {
        return K_2.b(navController, startDestination, id, builder);
    }

    /**
     * c and d differ only in how the start destination is given: as a KClass here, as any Object
     * in d.
     */
    public static final Z_2 c(F_2 navController, KClass startDestination, KClass typeSafeObject, Map<KType, j0_2> typeMap, Function1 builder) {
        return J_2.a(navController, startDestination, typeSafeObject, typeMap, builder);
    }

    public static final Z_2 d(F_2 navController, Object startDestination, KClass typeSafeObject, Map<KType, j0_2> typeMap, Function1 builder) {
        return J_2.b(navController, startDestination, typeSafeObject, typeMap, builder);
    }

    public static final Z_2 e(F_2 navController, String startDestination, String typeSafeObject, Function1 builder) {
        return J_2.c(navController, startDestination, typeSafeObject, builder);
    }

    /**
     * f pairs with b, g with c, h with d and i with e; in each, the int and Object reach the
     * target untouched.
     */
    public static Z_2 f(F_2 navController, int startDestination, int id, Function1 builder, int mask, Object obj) {
        return K_2.c(navController, startDestination, id, builder, mask, obj);
    }

    public static Z_2 g(F_2 navController, KClass startDestination, KClass typeSafeObject, Map typeMap, Function1 builder, int mask, Object obj) {
        return J_2.d(navController, startDestination, typeSafeObject, typeMap, builder, mask, obj);
    }

    public static Z_2 h(F_2 navController, Object startDestination, KClass typeSafeObject, Map typeMap, Function1 builder, int mask, Object obj) {
        return J_2.e(navController, startDestination, typeSafeObject, typeMap, builder, mask, obj);
    }

    public static Z_2 i(F_2 navController, String startDestination, String typeSafeObject, Function1 builder, int mask, Object obj) {
        return J_2.f(navController, startDestination, typeSafeObject, builder, mask, obj);
    }
}
