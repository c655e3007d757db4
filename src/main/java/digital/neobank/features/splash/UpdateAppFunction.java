package digital.neobank.features.splash;

import CallbackTypes.ValueCallback;

/** Dispatches a boolean result with the version info to the {@link SplashUpdateAppFragment} handler. */
public final class UpdateAppFunction implements ValueCallback {

    public final int callbackIndex;
    public final SplashUpdateAppFragment fragment;
    /**
     * The dto is captured at construction and passed to every call, whatever the callback's
     * argument is.
     */
    public final CheckVersionDto dto;

    public UpdateAppFunction(SplashUpdateAppFragment fragment, CheckVersionDto dto, int callbackIndex) {
        this.callbackIndex = callbackIndex;
        this.fragment = fragment;
        this.dto = dto;
    }

    @Override
    public final Object invoke(Object p1) {
        switch (this.callbackIndex) {
            // Unboxing with booleanValue throws NullPointerException if a null Boolean arrives.
            case 0: return SplashUpdateAppFragment.saveVersionFromOptional(fragment, dto, ((Boolean) p1).booleanValue());
            default: return SplashUpdateAppFragment.saveVersionFromObserver(fragment, dto, ((Boolean) p1).booleanValue());
        }
    }
}
