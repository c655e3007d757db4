/*
 * Wraps a BrokerAsCollateralOtpFragment as a no-argument callback that returns the result of one
 * of five static fragment methods, chosen by the selector stored at construction.
 */
package digital.neobank.features.collatral.brokersAsCollatral.otp;

import CallbackTypes.NoArgCallback;

public final class OtpFragmentSupplier
implements NoArgCallback {
    public final int switching_field;
    public final BrokerAsCollateralOtpFragment fragment;

    public OtpFragmentSupplier(BrokerAsCollateralOtpFragment brokerAsCollateralOtpFragment, int n) {
        this.switching_field = n;
        this.fragment = brokerAsCollateralOtpFragment;
    }

    @Override
    public final Object invoke() {
        // 0 exits the switch and returns d5, 1 returns h5, 2 returns c5, 3 returns i5, and any
        // other value, such as 4, returns l5.
        switch (this.switching_field) {
            default: {
                return BrokerAsCollateralOtpFragment.l5(this.fragment);
            }
            case 3: {
                return BrokerAsCollateralOtpFragment.i5(this.fragment);
            }
            case 2: {
                return BrokerAsCollateralOtpFragment.c5(this.fragment);
            }
            case 1: {
                return BrokerAsCollateralOtpFragment.h5(this.fragment);
            }
            case 0: 
        }
        return BrokerAsCollateralOtpFragment.d5(this.fragment);
    }
}
