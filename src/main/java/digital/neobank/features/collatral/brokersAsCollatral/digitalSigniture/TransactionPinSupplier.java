/*
 * Wraps a BrokerAsCollateralTransactionPinFragment as a no-argument callback returning the result
 * of one of two static fragment methods, picked by the selector set in the constructor.
 */
package digital.neobank.features.collatral.brokersAsCollatral.digitalSigniture;

import CallbackTypes.NoArgCallback;

public final class TransactionPinSupplier
implements NoArgCallback {
    public final int switching_field;
    public final BrokerAsCollateralTransactionPinFragment fragment;

    public TransactionPinSupplier(BrokerAsCollateralTransactionPinFragment brokerAsCollateralTransactionPinFragment, int n) {
        this.switching_field = n;
        this.fragment = brokerAsCollateralTransactionPinFragment;
    }

    @Override
    public final Object invoke() {
        // Selector 0 leaves the switch and returns i5; any other value returns h5.
        switch (this.switching_field) {
            default: {
                return BrokerAsCollateralTransactionPinFragment.h5(this.fragment);
            }
            case 0: 
        }
        return BrokerAsCollateralTransactionPinFragment.i5(this.fragment);
    }
}
