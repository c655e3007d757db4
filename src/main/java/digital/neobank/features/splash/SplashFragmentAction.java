/*
 * Parameterless callback that runs one of four SplashUpdateAppFragment handlers, chosen by the
 * index fixed at construction. It always returns Unit.INSTANCE to fit the Function0 contract.
 */
package digital.neobank.features.splash;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Dispatches a no-argument action to the {@link SplashUpdateAppFragment} handler selected by {@code callbackIndex}. */
public final class SplashFragmentAction implements Function0<Unit> {

    public final int callbackIndex;
    public final SplashUpdateAppFragment fragment;

    public SplashFragmentAction(SplashUpdateAppFragment fragment, int callbackIndex) {
        this.callbackIndex = callbackIndex;
        this.fragment = fragment;
    }

    @Override
    public final Unit invoke() {
        // Indices 0, 1 and 2 map to finishAppAffinityA, B and C. Index 3 and every other value,
        // for example 5, reach finishAppAffinityD.
        switch (this.callbackIndex) {
            case 0: SplashUpdateAppFragment.finishAppAffinityA(fragment); return Unit.INSTANCE;
            case 1: SplashUpdateAppFragment.finishAppAffinityB(fragment); return Unit.INSTANCE;
            case 2: SplashUpdateAppFragment.finishAppAffinityC(fragment); return Unit.INSTANCE;
            default: SplashUpdateAppFragment.finishAppAffinityD(fragment); return Unit.INSTANCE;
        }
    }
}
