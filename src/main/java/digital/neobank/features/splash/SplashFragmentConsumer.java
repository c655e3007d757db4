/*
 * Observer that forwards each emitted value to one of six SplashUpdateAppFragment handlers, chosen
 * by the index fixed at construction. Two branches take a CheckVersionDto, two take a Failure and
 * two take a Boolean. The index must therefore match the type the observed source emits, or the
 * cast throws ClassCastException.
 */
package digital.neobank.features.splash;

import androidx.lifecycle.Observer;

import digital.neobank.core.exception.Failure;

/** Forwards observed values to the {@link SplashUpdateAppFragment} handler selected by {@code callbackIndex}. */
public final class SplashFragmentConsumer implements Observer {

    public final int callbackIndex;
    public final SplashUpdateAppFragment fragment;

    public SplashFragmentConsumer(SplashUpdateAppFragment fragment, int callbackIndex) {
        this.callbackIndex = callbackIndex;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object p1) {
        // Indices 0 to 4 are explicit. Index 5 and any other value fall to setLoadingVisibleState.
        switch (this.callbackIndex) {
            case 0: SplashUpdateAppFragment.handleUpdateDtoOptional(fragment, (CheckVersionDto) p1); return;
            case 1: SplashUpdateAppFragment.showFailure(fragment, (Failure) p1); return;
            // The Boolean is cast but not unboxed here, so a null value reaches the handler
            // unchanged.
            case 2: SplashUpdateAppFragment.setLoadingVisible(fragment, (Boolean) p1); return;
            case 3: SplashUpdateAppFragment.handleUpdateDto(fragment, (CheckVersionDto) p1); return;
            case 4: SplashUpdateAppFragment.showFailureDialog(fragment, (Failure) p1); return;
            default: SplashUpdateAppFragment.setLoadingVisibleState(fragment, (Boolean) p1); return;
        }
    }
}
