package digital.neobank.features.splash;

import CallbackTypes.NoArgCallback;

/** Dispatches a no-argument action to the {@link SplashUpdateAppFragment} handler selected by {@code callbackIndex}. */
public final class SplashFragmentAction implements NoArgCallback {

    public final int callbackIndex;
    public final SplashUpdateAppFragment fragment;

    public SplashFragmentAction(SplashUpdateAppFragment fragment, int callbackIndex) {
        this.callbackIndex = callbackIndex;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // Indexes 0 to 2 are fixed, and every other index runs the exit-on-dismiss handler.
        switch (this.callbackIndex) {
            case 0: return SplashUpdateAppFragment.finishAppFromDialog(fragment);
            case 1: return SplashUpdateAppFragment.finishAppFromOptional(fragment);
            // Order matters because each caller chooses its handler by number alone.
            case 2: return SplashUpdateAppFragment.exitAppOnMandatory(fragment);
            default: return SplashUpdateAppFragment.exitAppOnDismiss(fragment);
        }
    }
}
