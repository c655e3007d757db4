/*
 * Carries a d_2 target and a PlaybackException to each listener. invoke casts its argument to f_2
 * and calls A_2.M1 for type 0, or A_2.G0 for any other type, passing the exception through as
 * captured.
 */
package com.google.android.exoplayer2.analytics;

import com.google.android.exoplayer2.PlaybackException;

public final class t_2 implements com.google.android.exoplayer2.util.w_2 {
    public final int a;
    public final PlaybackException c;
    public final d_2 b;

    public t_2(d_2 target, PlaybackException playbackException, int type) {
        this.a = type;
        this.b = target;
        this.c = playbackException;
    }

    @Override // com.google.android.exoplayer2.util.w_2
    public final void invoke(Object obj) {
        int type = this.a;
        f_2 listener = (f_2) obj;
        switch (type) {
            case 0:
                A_2.M1(this.b, this.c, listener);
                return;
            default:
                A_2.G0(this.b, this.c, listener);
                return;
        }
    }
}
