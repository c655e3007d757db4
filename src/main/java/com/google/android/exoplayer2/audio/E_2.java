/*
 * Declares five callbacks whose arguments are all longs, except the int count in b.
 */
package com.google.android.exoplayer2.audio;

public interface E_2 {
    void a(long value);

    void b(int count, long value);

    void c(long value);

    void d(long first, long second, long third, long fourth);

    void e(long first, long second, long third, long fourth);
}
