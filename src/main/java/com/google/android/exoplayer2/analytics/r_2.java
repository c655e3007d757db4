/*
 * Forwards a captured d_2 target and s_2 source, with the argument cast to f_2, to A_2.M0 when
 * type code a is 0. Any other code goes to A_2.a1.
 */
package com.google.android.exoplayer2.analytics;

import com.google.android.exoplayer2.source.s_2;

public final class r_2 implements com.google.android.exoplayer2.util.w_2 {
    public final int a;
    public final s_2 c;
    public final d_2 b;

    public r_2(d_2 target, s_2 source, int type) {
        this.a = type;
        this.b = target;
        this.c = source;
    }

    @Override // com.google.android.exoplayer2.util.w_2
    public final void invoke(Object obj) {
        int type = this.a;
        f_2 listener = (f_2) obj;
        switch (type) {
            case 0:
                A_2.M0(this.b, this.c, listener);
                return;
            default:
                A_2.a1(this.b, this.c, listener);
                return;
        }
    }
}
