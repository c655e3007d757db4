/*
 * Observer that hands each emitted value to one of two SplashActivity handlers chosen by the index
 * fixed at construction. Index 0 treats the value as a GeneralServerError and any other index
 * treats it as a Failure. Nothing is returned.
 */
package digital.neobank.features.splash;

import androidx.lifecycle.Observer;

import digital.neobank.core.exception.Failure;
import digital.neobank.core.util.GeneralServerError;

/** Forwards observed server errors and failures to the matching {@link SplashActivity} handler. */
public final class SplashErrorConsumer implements Observer {

    public final int callbackIndex;
    public final SplashActivity activity;

    public SplashErrorConsumer(SplashActivity activity, int callbackIndex) {
        this.callbackIndex = callbackIndex;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object p1) {
        switch (this.callbackIndex) {
            // A value that is not a GeneralServerError throws ClassCastException before the
            // handler runs.
            case 0: SplashActivity.onServerErrorResult(activity, (GeneralServerError) p1); return;
            default: SplashActivity.onFailureResult(activity, (Failure) p1); return;
        }
    }
}
