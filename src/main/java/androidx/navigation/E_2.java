/*
 * Wraps an F_2 as a no-argument Function0 whose invoke returns F_2.b of it for index 0 and F_2.e
 * of it for any other index.
 */
package androidx.navigation;

import kotlin.jvm.functions.Function0;

public final class E_2 implements Function0 {

    public final int a;
    public final F_2 b;

    public E_2(F_2 navController, int i) {
        this.a = i;
        this.b = navController;
    }

    @Override
    public final Object invoke() {
        switch (this.a) {
            case 0:
                return F_2.b(this.b);
            default:
                return F_2.e(this.b);
        }
    }
}
