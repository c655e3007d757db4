/*
 * Each of the five methods ignores its listener and any error or value argument, so calling them
 * has no effect.
 */
package com.google.android.exoplayer2.audio;

/**
 * Empty static handlers for {@link B_2} events.
 */
public abstract class A_2 {
    public static void a(B_2 listener) {
    }

    public static void b(B_2 listener, Exception error) {
    }

    public static void c(B_2 listener) {
    }

    public static void d(B_2 listener) {
    }

    public static void e(B_2 listener, long value) {
    }
}
