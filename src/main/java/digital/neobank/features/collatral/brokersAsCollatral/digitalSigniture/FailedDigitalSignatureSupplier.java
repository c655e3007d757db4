/*
 * Wraps a BrokerAsCollateralFailedDigitalSignatureFragment as a no-argument callback whose invoke
 * forwards to one of three static fragment methods, picked by the integer fixed at construction.
 */
package digital.neobank.features.collatral.brokersAsCollatral.digitalSigniture;

import CallbackTypes.NoArgCallback;

public final class FailedDigitalSignatureSupplier
implements NoArgCallback {
    /**
     * Selector set once in the constructor; it decides which fragment method invoke calls.
     */
    public final int switching_field;
    public final BrokerAsCollateralFailedDigitalSignatureFragment fragment;

    public FailedDigitalSignatureSupplier(BrokerAsCollateralFailedDigitalSignatureFragment brokerAsCollateralFailedDigitalSignatureFragment, int n) {
        this.switching_field = n;
        this.fragment = brokerAsCollateralFailedDigitalSignatureFragment;
    }

    @Override
    public final Object invoke() {
        // Value 0 leaves the switch and reaches d5 below, 1 returns c5, and every other value,
        // such as 2 or -1, takes the default branch to b5.
        switch (this.switching_field) {
            default: {
                return BrokerAsCollateralFailedDigitalSignatureFragment.b5(this.fragment);
            }
            case 1: {
                return BrokerAsCollateralFailedDigitalSignatureFragment.c5(this.fragment);
            }
            case 0: 
        }
        return BrokerAsCollateralFailedDigitalSignatureFragment.d5(this.fragment);
    }
}
