/*
 * Provides a single Runnable class that runs a static method on an object held as an untyped
 * payload. The case index set at construction chooses both the type the payload is cast to and the
 * method called on it. Each case has exactly one effect and returns right away.
 */
package digital.neobank.features.widget;

import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource;

import io.sentry.ShutdownHookIntegration;
import io.sentry.android.core.AppLifecycleIntegration;
import io.sentry.android.core.NetworkBreadcrumbsIntegration;
import io.sentry.android.core.t_2;
import io.sentry.android.replay.ReplayIntegration;
import io.sentry.android.replay.s_2;

public final class IntegrationCleanupRunnable implements Runnable {
    /**
     * The payload is stored as Object, so nothing checks at construction that it matches the type
     * its index will cast it to.
     */
    public IntegrationCleanupRunnable(Object obj, int caseIndex) {
        this.caseIndex = caseIndex;
        this.payload = obj;
    }

    @Override
    public final void run() {
        // Each case casts the payload to its own class, so the caller must keep index and payload
        // matched. For example, a TrustedDeviceFragment paired with index 1 throws
        // ClassCastException when run. Every index above 10 or below 0 reaches the default
        // SsMediaSource call.
        switch (this.caseIndex) {
            case 0:
                TrustedDeviceFragment.startBiometricAuthBridge((TrustedDeviceFragment) this.payload);
                return;
            case 1:
                ShutdownHookIntegration.b((ShutdownHookIntegration) this.payload);
                return;
            case 2:
                io.sentry.android.core.e_2.a((io.sentry.android.core.e_2) this.payload);
                return;
            case 3:
                io.sentry.android.core.k_2.a((io.sentry.android.core.k_2) this.payload);
                return;
            case 4:
                t_2.a((t_2) this.payload);
                return;
            case 5:
                AppLifecycleIntegration.b((AppLifecycleIntegration) this.payload);
                return;
            case 6:
                NetworkBreadcrumbsIntegration.a((NetworkBreadcrumbsIntegration) this.payload);
                return;
            case 7:
                ReplayIntegration.o((ReplayIntegration) this.payload);
                return;
            case 8:
                io.sentry.android.replay.m_2.a_2.a((io.sentry.android.replay.m_2) this.payload);
                return;
            case 9:
                s_2.b((s_2) this.payload);
                return;
            case 10:
                io.sentry.cache.i_2.s((io.sentry.cache.i_2) this.payload);
                return;
            default:
                SsMediaSource.H((SsMediaSource) this.payload);
                return;
        }
    }

    public final Object payload;

    public final int caseIndex;
}
