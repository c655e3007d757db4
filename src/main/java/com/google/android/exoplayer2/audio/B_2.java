package com.google.android.exoplayer2.audio;

/**
 * A listener for audio sink events.
 */
public interface B_2 {
    /**
     * All methods return void, so listeners pass nothing back.
     */
    void a(long value);

    void b(boolean enabled);

    void c();

    void d(Exception error);

    void e(int count, long first, long second);

    void f();

    void g();

    void h();
}
