/*
 * Forwards a d_2 target, an int and a long to listeners through one of two A_2 methods. The
 * constructor used picks the method, not a passed code.
 */
package com.google.android.exoplayer2.analytics;

public final class w_2 implements com.google.android.exoplayer2.util.w_2 {
    public final int d;
    public final int a;
    public final long c;
    public final d_2 b;

    public w_2(d_2 target, int index, long value) {
        this.a = 0;
        this.b = target;
        this.d = index;
        this.c = value;
    }

    /**
     * Only the parameter order differs between the constructors. new w_2(t, 3, 5L) sets a to 0 and
     * calls l1(t, 3, 5, listener), while new w_2(t, 5L, 3) sets a to 1 and calls B0(t, 3, 5,
     * listener).
     */
    public w_2(d_2 target, long value, int index) {
        this.a = 1;
        this.b = target;
        this.c = value;
        this.d = index;
    }

    @Override // com.google.android.exoplayer2.util.w_2
    public final void invoke(Object obj) {
        int type = this.a;
        f_2 listener = (f_2) obj;
        switch (type) {
            case 0:
                A_2.l1(this.b, this.d, this.c, listener);
                return;
            default:
                d_2 target = this.b;
                int index = this.d;
                long value = this.c;
                A_2.B0(target, index, value, listener);
        }
    }
}
