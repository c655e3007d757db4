/*
 * Wraps a captured d_2 target and an int as a util.w_2 callback. invoke casts its argument to f_2
 * and passes target, int and listener, in that order, to the A_2 method chosen by type code a.
 */
package com.google.android.exoplayer2.analytics;

public final class q_2 implements com.google.android.exoplayer2.util.w_2 {
    public final int a;
    public final int c;
    public final d_2 b;

    /**
     * The type code is the last parameter even though it is stored first. Swapping index and type
     * still compiles but calls the wrong method.
     */
    public q_2(d_2 target, int index, int type) {
        this.a = type;
        this.b = target;
        this.c = index;
    }

    @Override // com.google.android.exoplayer2.util.w_2
    public final void invoke(Object obj) {
        int type = this.a;
        f_2 listener = (f_2) obj;
        switch (type) {
            case 0:
                A_2.i1(this.b, this.c, listener);
                return;
            case 1:
                A_2.E0(this.b, this.c, listener);
                return;
            case 2:
                A_2.N0(this.b, this.c, listener);
                return;
            case 3:
                A_2.q1(this.b, this.c, listener);
                return;
            case 4:
                A_2.K0(this.b, this.c, listener);
                return;
            default:
                A_2.W0(this.b, this.c, listener);
                return;
        }
    }
}
