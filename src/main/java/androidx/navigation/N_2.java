/*
 * Wraps a P_2 as a Function0 whose invoke returns one of eight P_2 static results, chosen by the
 * index stored at construction.
 */
package androidx.navigation;

import kotlin.jvm.functions.Function0;

public final class N_2 implements Function0 {

    public final int a;
    public final P_2 b;

    public N_2(P_2 navArgumentBuilder, int i) {
        this.a = i;
        this.b = navArgumentBuilder;
    }

    @Override
    public final Object invoke() {
        // The mapping is not alphabetical: 0 gives d, 2 gives a and 3 gives i. Any index outside 0
        // to 6, negatives included, falls to e.
        switch (this.a) {
            case 0:
                return P_2.d(this.b);
            case 1:
                return P_2.c(this.b);
            case 2:
                return P_2.a(this.b);
            case 3:
                return P_2.i(this.b);
            case 4:
                return P_2.g(this.b);
            case 5:
                return P_2.b(this.b);
            case 6:
                return P_2.f(this.b);
            default:
                return P_2.e(this.b);
        }
    }
}
