/*
 * Forwards a d_2 target and a String, with the argument cast to f_2, to A_2.x0 when type code a is
 * 0. Any other code goes to A_2.H1.
 */
package com.google.android.exoplayer2.analytics;

public final class v_2 implements com.google.android.exoplayer2.util.w_2 {
    public final int a;
    public final String c;
    public final d_2 b;

    public v_2(d_2 target, String str, int type) {
        this.a = type;
        this.b = target;
        this.c = str;
    }

    @Override // com.google.android.exoplayer2.util.w_2
    public final void invoke(Object obj) {
        int type = this.a;
        f_2 callback = (f_2) obj;
        switch (type) {
            case 0:
                A_2.x0(this.b, this.c, callback);
                return;
            default:
                A_2.H1(this.b, this.c, callback);
        }
    }
}
