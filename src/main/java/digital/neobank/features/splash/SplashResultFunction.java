/*
 * Routes a single-argument result to one of five SplashActivity handlers chosen by the index fixed
 * at construction. It casts the argument to Failure, Boolean, CheckVersionDto or UserDetailDto and
 * returns the handler's value.
 */
package digital.neobank.features.splash;

import digital.neobank.core.exception.Failure;
import digital.neobank.core.util.UserDetailDto;

import CallbackTypes.ValueCallback;

/** Dispatches a result to the {@link SplashActivity} handler selected by {@code callbackIndex}. */
public final class SplashResultFunction implements ValueCallback {

    public final int callbackIndex;
    public final SplashActivity activity;

    public SplashResultFunction(SplashActivity activity, int callbackIndex) {
        this.callbackIndex = callbackIndex;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object p1) {
        // Indices 1 and 2 both take a Boolean, so swapping them still passes the cast but calls
        // the other handler. Index 4 and any unlisted value reach onUserDetailResult.
        switch (this.callbackIndex) {
            case 0: return SplashActivity.onFailureDismissResult(activity, (Failure) p1);
            case 1: return SplashActivity.onConsentResult(activity, (Boolean) p1);
            case 2: return SplashActivity.onRefreshResult(activity, (Boolean) p1);
            case 3: return SplashActivity.onVersionCheckResult(activity, (CheckVersionDto) p1);
            default: return SplashActivity.onUserDetailResult(activity, (UserDetailDto) p1);
        }
    }
}
