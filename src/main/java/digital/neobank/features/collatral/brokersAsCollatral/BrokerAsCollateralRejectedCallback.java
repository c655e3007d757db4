/*
 * Wraps two static navigation callbacks of BrokerAsCollateralRejectedFragment as Kotlin
 * no-argument functions bound to one fragment. The index chosen at construction selects which one
 * invoke calls.
 */
package digital.neobank.features.collatral.brokersAsCollatral;

import kotlin.jvm.functions.Function0;

public final class BrokerAsCollateralRejectedCallback implements Function0 {
    public final BrokerAsCollateralRejectedFragment fragment;
    public final int index;

    public BrokerAsCollateralRejectedCallback(BrokerAsCollateralRejectedFragment fragment, int i) {
        this.index = i;
        this.fragment = fragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Index 0 calls navigateToMain. Any other value calls navigateToMainOnConfirm. Both
        // receive the stored fragment.
        switch (this.index) {
            case 0:
                return BrokerAsCollateralRejectedFragment.navigateToMain(this.fragment);
            default:
                return BrokerAsCollateralRejectedFragment.navigateToMainOnConfirm(this.fragment);
        }
    }
}
