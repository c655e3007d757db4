/*
 * Declares the contract for an audio output: configure it from a b0_2 input with z, feed buffers
 * to p with a time and count, then control volume, parameters, listener and lifecycle. Only z, p
 * and t declare checked exceptions.
 */
package com.google.android.exoplayer2.audio;

import android.media.AudioDeviceInfo;

import com.google.android.exoplayer2.z0_2;

import java.nio.ByteBuffer;

/**
 * A sink that consumes audio data.
 */
public interface AudioSink {
    int a = 2;
    int b = 1;
    int c = 0;
    /**
     * Equals Long.MIN_VALUE.
     */
    long d = -9223372036854775808L;

    boolean H();

    void L(boolean enabled);

    void a();

    h_2 b();

    boolean c(com.google.android.exoplayer2.b0_2 input);

    z0_2 d();

    void e();

    void f(float volume);

    void flush();

    boolean g();

    void h(z0_2 parameters);

    void i(AudioDeviceInfo audioDeviceInfo);

    boolean j();

    void k();

    void l();

    void m(h_2 attributes);

    void n(int value);

    void o(com.google.android.exoplayer2.analytics.G_2 value);

    boolean p(ByteBuffer buffer, long time, int count) throws AudioSink$InitializationException, AudioSink$WriteException;

    void q(B_2 listener);

    int r(com.google.android.exoplayer2.b0_2 input);

    void reset();

    void s();

    void t() throws AudioSink$WriteException;

    long u(boolean flag);

    void v(long value);

    void w();

    void x();

    void y(G_2 value);

    void z(com.google.android.exoplayer2.b0_2 input, int size, int[] channels) throws AudioSink$ConfigurationException;
}
