/*
 * Packs two untyped values b and c plus an int key a into one object usable as any of the callback
 * interfaces it implements. Each method casts b and c to the types its target expects and forwards
 * them, with the call's own argument, to one static method. Methods with a switch choose that
 * target by a; the others ignore a. The key must match what was stored, because a mismatch
 * surfaces only as a ClassCastException when a method runs.
 */
package com.google.android.exoplayer2.analytics;

import android.content.Intent;

import com.google.android.exoplayer2.source.i0_2;

import digital.neobank.features.broker.termDeposit.history.TermDepositTransactionsFragment;

import io.sentry.D0_2;
import io.sentry.F0_2;
import io.sentry.F1_2;
import io.sentry.G0_2;
import io.sentry.N1_2;
import io.sentry.P1_2;
import io.sentry.S1_2;
import io.sentry.U2_2;
import io.sentry.android.core.ActivityLifecycleIntegration;
import io.sentry.android.core.AnrV2Integration;
import io.sentry.android.core.SentryAndroidOptions;
import io.sentry.e3_2;
import io.sentry.g0_2;
import io.sentry.s0_2;
import io.sentry.util.J_2;
import io.sentry.w1_2;

import java.io.File;
import java.util.List;
import java.util.UUID;

/**
 * Shared callback holding two captured values; {@code a} selects which target is called.
 */
public final class z_2 implements
        com.google.android.exoplayer2.util.w_2,
        com.google.android.exoplayer2.trackselection.f_2,
        j2.a_2,
        com.google.android.gms.tasks.d_2,
        com.google.android.gms.tasks.b_2,
        io.sentry.util.l_2,
        D0_2,
        P1_2,
        S1_2,
        io.sentry.util.t_2,
        N1_2,
        androidx.swiperefreshlayout.widget.d_2 {
    public final Object b;
    public final Object c;
    public final int a;

    /**
     * The key is the last parameter but decides the target. b and c are stored without any type
     * check.
     */
    public z_2(Object first, Object second, int key) {
        this.a = key;
        this.b = first;
        this.c = second;
    }

    @Override
    public Object d(com.google.android.gms.tasks.i_2 task) {
        return com.google.firebase.messaging.A_2.a((com.google.firebase.messaging.A_2) this.b, (String) this.c, task);
    }

    @Override
    public void a(F1_2 iScope) {
        J_2.d((g0_2) this.b, (U2_2) this.c, iScope);
    }

    @Override
    public void i(s0_2 iSpan) {
        // Any key other than 9 or 10 reaches the gestures call. That call takes the span before
        // the gestures object.
        switch (this.a) {
            case 9:
                e3_2.W((e3_2) this.b, (g0_2) this.c, iSpan);
                return;
            case 10:
                ActivityLifecycleIntegration.l((s0_2) this.b, (g0_2) this.c, iSpan);
                return;
            default:
                io.sentry.android.core.internal.gestures.d_2 gestures = (io.sentry.android.core.internal.gestures.d_2) this.b;
                io.sentry.android.core.internal.gestures.d_2.d((g0_2) this.c, iSpan, gestures);
                return;
        }
    }

    @Override
    public Object j() {
        // Key 14 reads c as a UUID; any other key reads it as a String. This lets the same q_2
        // value in b be paired with either.
        switch (this.a) {
            case 14:
                return io.sentry.protocol.q_2.a((io.sentry.protocol.q_2) this.b, (UUID) this.c);
            default:
                return io.sentry.protocol.q_2.c((io.sentry.protocol.q_2) this.b, (String) this.c);
        }
    }

    @Override
    public Object k() {
        return F0_2.c((F0_2) this.b, (G0_2) this.c);
    }

    @Override // com.google.android.gms.tasks.b_2
    public void f(com.google.android.gms.tasks.i_2 iTask) {
        com.google.firebase.messaging.f_2.c((com.google.firebase.messaging.f_2) this.b, (Intent) this.c, iTask);
    }

    @Override // com.google.android.exoplayer2.trackselection.f_2
    public List b(int iHashCode, i0_2 trackGroupA, int[] iArr) {
        // Key 1 expects c to be an int[], and any other key a String. The three call arguments
        // pass through unchanged, and the List comes straight from e_2.
        switch (this.a) {
            case 1:
                return com.google.android.exoplayer2.trackselection.e_2.t(
                        (com.google.android.exoplayer2.trackselection.e_2.c_2) this.b,
                        (int[]) this.c, iHashCode, trackGroupA, iArr);
            default:
                return com.google.android.exoplayer2.trackselection.e_2.w(
                        (com.google.android.exoplayer2.trackselection.e_2.c_2) this.b,
                        (String) this.c, iHashCode, trackGroupA, iArr);
        }
    }

    @Override
    public void l(g0_2 target) {
        // For key 13 the call's argument goes first, then c as a span, then b. Other keys go to
        // J_2.a.
        switch (this.a) {
            case 13:
                io.sentry.android.core.internal.gestures.d_2 gestures = (io.sentry.android.core.internal.gestures.d_2) this.b;
                io.sentry.android.core.internal.gestures.d_2.a(target, (s0_2) this.c, gestures);
                return;
            default:
                J_2.a((J_2.a_2) this.b, (U2_2) this.c, target);
                return;
        }
    }

    @Override // j2.a_2
    public void h(j2.c_2 value) {
        // Both stored values must be j2.a_2 instances.
        com.google.firebase.components.x_2.c((j2.a_2) this.b, (j2.a_2) this.c, value);
    }

    @Override // io.sentry.D0_2
    public void accept(Object hint) {
        // Keys 6 and 8 use the same casts, a File in c and a k_2 hint, and differ only in target.
        // Key 11 needs an AnrV2Integration.b_2 hint and any other key an o_2 hint, so the hint's
        // runtime type must fit the key.
        switch (this.a) {
            case 6:
                File file = (File) this.c;
                io.sentry.hints.k_2 hintValue = (io.sentry.hints.k_2) hint;
                io.sentry.F_2.h((io.sentry.F_2) this.b, file, hintValue);
                return;
            case 8:
                File file2 = (File) this.c;
                io.sentry.hints.k_2 hintValue2 = (io.sentry.hints.k_2) hint;
                w1_2.g((w1_2) this.b, file2, hintValue2);
                return;
            case 11:
                AnrV2Integration.b_2 anrHint = (AnrV2Integration.b_2) hint;
                io.sentry.android.core.cache.a_2.Q((io.sentry.android.core.cache.a_2) this.b,
                        (SentryAndroidOptions) this.c, anrHint);
                return;
            default:
                io.sentry.hints.o_2 transportHint = (io.sentry.hints.o_2) hint;
                io.sentry.transport.d_2.b_2.a((io.sentry.transport.d_2.b_2) this.b,
                        (io.sentry.transport.w_2) this.c, transportHint);
                return;
        }
    }

    @Override // com.google.android.exoplayer2.util.w_2
    public void invoke(Object obj) {
        // Ignores key a, and c must be a video.u_2.
        f_2 listener = (f_2) obj;
        A_2.b1((d_2) this.b, (com.google.android.exoplayer2.video.u_2) this.c, listener);
    }

    @Override
    public void g() {
        TermDepositTransactionsFragment.onRefreshLoadedCallback((TermDepositTransactionsFragment) this.b, (Long) this.c);
    }
}
