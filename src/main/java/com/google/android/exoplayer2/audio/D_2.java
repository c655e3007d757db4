/*
 * Drives a five-state poller over an AudioTrack timestamp. f must get times on the scale of
 * System.nanoTime()/1000, because it compares them with c. f polls through the a_2 helper once the
 * current state's interval has passed, then moves between states. When f0_2.a is below 19 there is
 * no helper: the state stays j, f returns false, and b and c return fixed fallbacks.
 */
package com.google.android.exoplayer2.audio;

import android.annotation.TargetApi;
import android.media.AudioTimestamp;
import android.media.AudioTrack;

import com.google.android.exoplayer2.util.f0_2;

/**
 * Polls the timestamp of an {@link AudioTrack} and tracks whether it is available and advancing.
 */
public final class D_2 {
    private static final int g = 0;
    private static final int h = 1;
    private static final int i = 2;
    private static final int j = 3;
    private static final int k = 4;
    private static final int l = 10000;
    private static final int m = 10000000;
    private static final int n = 500000;
    private static final int o = 500000;

    /**
     * d is the poll interval, e the time of the last poll, c the time of the last reset into g, b
     * the state, and f the frame position seen when h was entered.
     */
    private long d;
    private long e;
    private long c;
    private int b;
    private long f;
    private final a_2 a;

    public D_2(AudioTrack audioTrack) {
        if (f0_2.a >= 19) {
            a = new a_2(audioTrack);
            h();
        } else {
            a = null;
            i(j);
        }
    }

    /**
     * Sets the state and its interval: l for g and h, m for i and j, n for k. Entering g also
     * zeroes e, so the next f call polls at once. An unknown code throws IllegalStateException.
     */
    private void i(int state) {
        this.b = state;
        switch (this.b) {
            case g: {
                e = 0;
                f = -1;
                c = System.nanoTime() / 1000;
                d = l;
                break;
            }
            case h: {
                d = l;
                break;
            }
            case i:
            case j: {
                d = m;
                break;
            }
            case k: {
                d = n;
                break;
            }
            default: {
                throw new IllegalStateException();
            }
        }
    }

    /**
     * Only k is left this way; in other states the call does nothing.
     */
    public void a() {
        if (this.b == k) {
            h();
        }
    }

    @TargetApi(19)
    public long b() {
        return a != null ? a.a() : -1;
    }

    @TargetApi(19)
    public long c() {
        return a != null ? a.b() : -9223372036854775807L;
    }

    public boolean d() {
        return this.b == i;
    }

    public boolean e() {
        return this.b == h || this.b == i;
    }

    /**
     * Polls the timestamp once the current state's interval has passed and advances the state.
     */
    @TargetApi(19)
    public boolean f(long now) {
        // Example with c = 1000000 after a reset: f(1010000) polls because 1010000 - 0 >= 10000. A
        // timestamp at 1005000 >= c then moves the state to h. A later poll with a larger frame
        // position moves it to i, where the interval becomes m.
        if (a != null && now - e >= d) {
            e = now;
            boolean updated = a.c();
            switch (b) {
                case g: {
                    if (updated) {
                        // A timestamp older than the reset is stale, so the state is kept and
                        // false is returned even though the poll succeeded.
                        if (a.b() >= c) {
                            f = a.a();
                            i(h);
                        } else {
                            return false;
                        }
                    } else if (now - c > n) {
                        i(j);
                    }
                    break;
                }
                case h: {
                    // In h and i a failed poll restarts from g. h reaches i only after the
                    // position passes f.
                    if (!updated) {
                        h();
                    } else if (a.a() > f) {
                        i(i);
                    }
                    break;
                }
                case i: {
                    if (!updated) {
                        h();
                        break;
                    }
                    break;
                }
                case j: {
                    if (updated) {
                        h();
                    }
                    break;
                }
                case k: {
                    break;
                }
                default: {
                    throw new IllegalStateException();
                }
            }
            return updated;
        } else {
            return false;
        }
    }

    public void g() {
        i(k);
    }

    public void h() {
        if (a != null) {
            i(g);
        }
    }

    public static final class a_2 {
        /**
         * d is the last raw frame position, c the wrap count, and e the extended position, which
         * stays 0 until a poll succeeds.
         */
        private long d;
        private long c;
        private long e;
        private final AudioTimestamp b;
        private final AudioTrack a;

        public a_2(AudioTrack audioTrack) {
            this.a = audioTrack;
            b = new AudioTimestamp();
        }

        public long a() {
            return e;
        }

        public long b() {
            return b.nanoTime / 1000;
        }

        // Counts wrap-arounds of the 32-bit frame position to extend it.
        public boolean c() {
            boolean ts = a.getTimestamp(b);
            if (ts) {
                long framePosition = b.framePosition;
                // Any drop counts as a wrap. Example: a raw position of 4294967290 followed by 5
                // raises c to 1 and e to 5 + 4294967296 = 4294967301.
                if (d > framePosition) {
                    c = c + 1;
                }
                d = framePosition;
                e = framePosition + (c << 32);
            }
            return ts;
        }
    }
}
