/*
 * Adapts a BrokerAsCollateralSuccessDigitalSignatureFragment to a one-argument callback, casting
 * the incoming value to the type expected by whichever static fragment method the stored selector
 * picks.
 */
package digital.neobank.features.collatral.brokersAsCollatral.digitalSigniture;

import CallbackTypes.ValueCallback;

import digital.neobank.core.util.BankAccount;
import digital.neobank.features.collatral.brokersAsCollatral.GetFundCollateralWageResponse;

public final class SuccessDigitalSignatureConsumer
implements ValueCallback {
    public final int switching_field;
    public final BrokerAsCollateralSuccessDigitalSignatureFragment fragment;

    public SuccessDigitalSignatureConsumer(BrokerAsCollateralSuccessDigitalSignatureFragment brokerAsCollateralSuccessDigitalSignatureFragment, int n) {
        this.switching_field = n;
        this.fragment = brokerAsCollateralSuccessDigitalSignatureFragment;
    }

    @Override
    public final Object invoke(Object object) {
        // Selector 0 falls out of the switch and passes the value as a BankAccount to b5; any
        // other selector casts it to GetFundCollateralWageResponse for d5, so a value of the wrong
        // type throws ClassCastException.
        switch (this.switching_field) {
            default: {
                return BrokerAsCollateralSuccessDigitalSignatureFragment.d5(this.fragment, (GetFundCollateralWageResponse)object);
            }
            case 0: 
        }
        return BrokerAsCollateralSuccessDigitalSignatureFragment.b5(this.fragment, (BankAccount)object);
    }
}
