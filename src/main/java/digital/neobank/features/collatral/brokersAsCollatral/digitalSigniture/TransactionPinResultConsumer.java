/*
 * Adapts a BrokerAsCollateralTransactionPinFragment to a one-argument callback: the selector fixed
 * at construction decides both which static fragment method receives the value and what type the
 * value is cast to.
 */
package digital.neobank.features.collatral.brokersAsCollatral.digitalSigniture;

import CallbackTypes.ValueCallback;

import digital.neobank.core.util.GeneralServerError;
import digital.neobank.features.collatral.brokersAsCollatral.SignFoundCollateralResponse;

public final class TransactionPinResultConsumer
implements ValueCallback {
    public final int switching_field;
    public final BrokerAsCollateralTransactionPinFragment fragment;

    public TransactionPinResultConsumer(BrokerAsCollateralTransactionPinFragment brokerAsCollateralTransactionPinFragment, int n) {
        this.switching_field = n;
        this.fragment = brokerAsCollateralTransactionPinFragment;
    }

    @Override
    public final Object invoke(Object object) {
        // 0 reaches j5 with a GeneralServerError, 1 sends a Boolean to f5, 2 a String to c5, 3 a
        // SignFoundCollateralResponse to k5, and anything else a Boolean to g5; a value of another
        // type throws ClassCastException.
        switch (this.switching_field) {
            default: {
                return BrokerAsCollateralTransactionPinFragment.g5(this.fragment, (Boolean)object);
            }
            case 3: {
                return BrokerAsCollateralTransactionPinFragment.k5(this.fragment, (SignFoundCollateralResponse)object);
            }
            case 2: {
                return BrokerAsCollateralTransactionPinFragment.c5(this.fragment, (String)object);
            }
            case 1: {
                return BrokerAsCollateralTransactionPinFragment.f5(this.fragment, (Boolean)object);
            }
            case 0: 
        }
        return BrokerAsCollateralTransactionPinFragment.j5(this.fragment, (GeneralServerError)object);
    }
}
