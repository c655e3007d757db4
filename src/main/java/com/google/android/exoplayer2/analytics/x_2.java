/*
 * Forwards a d_2 target, an int and two F0_2 values, with the argument cast to f_2 last, to
 * A_2.I1. There is no type code and only one target.
 */
package com.google.android.exoplayer2.analytics;

import com.google.android.exoplayer2.F0_2;

public final class x_2 implements com.google.android.exoplayer2.util.w_2 {
    public final int b;
    public final F0_2 c;
    public final F0_2 d;
    public final d_2 a;

    public x_2(d_2 target, F0_2 first, F0_2 second, int index) {
        this.a = target;
        this.b = index;
        this.c = first;
        this.d = second;
    }

    @Override // com.google.android.exoplayer2.util.w_2
    public final void invoke(Object obj) {
        f_2 listener = (f_2) obj;
        int index = this.b;
        F0_2 first = this.c;
        A_2.I1(this.a, index, first, this.d, listener);
    }
}
