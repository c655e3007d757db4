/*
 * Wraps a BrokerAsCollateralSuccessDigitalSignatureFragment as a no-argument callback that returns
 * the result of one of two static fragment methods, chosen by the selector given at construction.
 */
package digital.neobank.features.collatral.brokersAsCollatral.digitalSigniture;

import CallbackTypes.NoArgCallback;

public final class SuccessDigitalSignatureSupplier
implements NoArgCallback {
    public final int switching_field;
    public final BrokerAsCollateralSuccessDigitalSignatureFragment fragment;

    public SuccessDigitalSignatureSupplier(BrokerAsCollateralSuccessDigitalSignatureFragment brokerAsCollateralSuccessDigitalSignatureFragment, int n) {
        this.switching_field = n;
        this.fragment = brokerAsCollateralSuccessDigitalSignatureFragment;
    }

    @Override
    public final Object invoke() {
        // Selector 0 leaves the switch and returns c5; every other value goes to e5 through the
        // default branch.
        switch (this.switching_field) {
            default: {
                return BrokerAsCollateralSuccessDigitalSignatureFragment.e5(this.fragment);
            }
            case 0: 
        }
        return BrokerAsCollateralSuccessDigitalSignatureFragment.c5(this.fragment);
    }
}
