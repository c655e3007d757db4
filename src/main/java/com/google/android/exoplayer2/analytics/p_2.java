/*
 * Wraps a captured d_2 target as a util.w_2 callback. invoke casts its argument to f_2 and hands
 * the target and that listener to one static A_2 method, chosen by type code a.
 */
package com.google.android.exoplayer2.analytics;

public final class p_2 implements com.google.android.exoplayer2.util.w_2 {
    public final int a;
    public final d_2 b;

    public p_2(d_2 target, int type) {
        this.a = type;
        this.b = target;
    }

    @Override // com.google.android.exoplayer2.util.w_2
    public final void invoke(Object obj) {
        int type = this.a;
        f_2 listener = (f_2) obj;
        // Codes 0 to 4 each pick a fixed method. Any other code, whether negative or above 4,
        // falls to x1.
        switch (type) {
            case 0:
                A_2.J1(this.b, listener);
                return;
            case 1:
                A_2.e1(this.b, listener);
                return;
            case 2:
                A_2.V0(this.b, listener);
                return;
            case 3:
                A_2.Y0(this.b, listener);
                return;
            case 4:
                A_2.j1(this.b, listener);
                return;
            default:
                A_2.x1(this.b, listener);
                return;
        }
    }
}
