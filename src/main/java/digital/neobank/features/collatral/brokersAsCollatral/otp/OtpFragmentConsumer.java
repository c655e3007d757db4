/*
 * Adapts a BrokerAsCollateralOtpFragment to a one-argument callback, casting the received value to
 * the type the selected method takes; the selector fixed at construction picks among five targets,
 * one of them the onTick method of the fragment's nested CountdownJob.
 */
package digital.neobank.features.collatral.brokersAsCollatral.otp;

import CallbackTypes.ValueCallback;

import digital.neobank.core.exception.Failure;
import digital.neobank.core.util.GeneralServerError;
import digital.neobank.features.collatral.brokersAsCollatral.BrokerCollateralConfirmResponse;
import digital.neobank.features.collatral.brokersAsCollatral.FundCollateralSubmitResponse;

public final class OtpFragmentConsumer
implements ValueCallback {
    public final int switching_field;
    public final BrokerAsCollateralOtpFragment fragment;

    public OtpFragmentConsumer(BrokerAsCollateralOtpFragment brokerAsCollateralOtpFragment, int n) {
        this.switching_field = n;
        this.fragment = brokerAsCollateralOtpFragment;
    }

    @Override
    public final Object invoke(Object object) {
        // 0 reaches k5 with a Failure, 1 sends a GeneralServerError to b5, 2 a
        // FundCollateralSubmitResponse to f5, 3 a BrokerCollateralConfirmResponse to e5, and any
        // other selector a Long to CountdownJob.onTick.
        switch (this.switching_field) {
            default: {
                return BrokerAsCollateralOtpFragment.CountdownJob.onTick(this.fragment, (Long)object);
            }
            case 3: {
                return BrokerAsCollateralOtpFragment.e5(this.fragment, (BrokerCollateralConfirmResponse)object);
            }
            case 2: {
                return BrokerAsCollateralOtpFragment.f5(this.fragment, (FundCollateralSubmitResponse)object);
            }
            case 1: {
                return BrokerAsCollateralOtpFragment.b5(this.fragment, (GeneralServerError)object);
            }
            case 0: 
        }
        return BrokerAsCollateralOtpFragment.k5(this.fragment, (Failure)object);
    }
}
