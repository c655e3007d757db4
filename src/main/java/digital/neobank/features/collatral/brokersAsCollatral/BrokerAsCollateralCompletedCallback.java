/*
 * Wraps two static callbacks of BrokerAsCollateralCompletedFragment as Kotlin no-argument
 * functions, each bound to one fragment instance. The index fixed at construction decides which
 * callback invoke runs.
 */
package digital.neobank.features.collatral.brokersAsCollatral;

import kotlin.jvm.functions.Function0;

public final class BrokerAsCollateralCompletedCallback implements Function0 {
    public final BrokerAsCollateralCompletedFragment fragment;
    public final int index;

    public BrokerAsCollateralCompletedCallback(BrokerAsCollateralCompletedFragment fragment, int i) {
        this.index = i;
        this.fragment = fragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Index 0 runs finishOnBack. Every other value runs finishOnContinue. Both receive the
        // stored fragment.
        switch (this.index) {
            case 0:
                return BrokerAsCollateralCompletedFragment.finishOnBack(this.fragment);
            default:
                return BrokerAsCollateralCompletedFragment.finishOnContinue(this.fragment);
        }
    }
}
