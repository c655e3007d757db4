/*
 * Forwards a d_2 target and a decoder.f_2 counters object to listeners. invoke casts its argument
 * to f_2 and calls one of four A_2 methods by type code a. Codes 0 to 2 map to fixed methods, and
 * every other code reaches w1.
 */
package com.google.android.exoplayer2.analytics;

public final class u_2 implements com.google.android.exoplayer2.util.w_2 {
    public final int a;
    public final com.google.android.exoplayer2.decoder.f_2 c;
    public final d_2 b;

    public u_2(d_2 target, com.google.android.exoplayer2.decoder.f_2 decoderCounters, int type) {
        this.a = type;
        this.b = target;
        this.c = decoderCounters;
    }

    @Override // com.google.android.exoplayer2.util.w_2
    public final void invoke(Object obj) {
        int type = this.a;
        f_2 listener = (f_2) obj;
        switch (type) {
            case 0:
                A_2.H0(this.b, this.c, listener);
                return;
            case 1:
                A_2.z0(this.b, this.c, listener);
                return;
            case 2:
                A_2.L0(this.b, this.c, listener);
                return;
            default:
                A_2.w1(this.b, this.c, listener);
        }
    }
}
