/*
 * Adapts a stored S_2 to Function1: invoke passes that S_2 and its argument to one of three static
 * helpers, picked by the integer fixed at construction, and returns that helper's result.
 */
package androidx.lifecycle;

import kotlin.jvm.functions.Function1;

public final class h_2 implements Function1 {

    /**
     * Only 0 and 1 pick named helpers; every other value, negatives included, reaches the default
     * branch.
     */
    public final int a_5;
    public final S_2 b;

    public h_2(S_2 delegateTarget, int i) {
        this.a_5 = i;
        this.b = delegateTarget;
    }

    @Override
    public final Object invoke(Object initializer) {
        // The index given at construction selects which helper receives the call.
        switch (this.a_5) {
            case 0:
                return i_2$a.I(this.b, initializer);
            case 1:
                return u0_2.c(this.b, initializer);
            default:
                return u0_2$a.b(this.b, initializer);
        }
    }
}
