/*
 * Adapts seven static handlers of BrokerSejamOtpFragment to ValueCallback, choosing one by the id
 * fixed at construction and passing the stored fragment first. Ids 2 and 4 both expect a Failure
 * but go to different handlers, onVerifyFailure and onOtpFailure. The value must match the cast
 * for its id, or a ClassCastException is thrown.
 */
package digital.neobank.features.broker;

import callbacks.ValueCallback;
import digital.neobank.core.exception.Failure;
import digital.neobank.core.util.GeneralServerError;

/**
 * Class with a lambda expression body.
 */
public final class BrokerSejamOtpCallback implements ValueCallback {
    public final int id;
    public final BrokerSejamOtpFragment fragment;

    public BrokerSejamOtpCallback(BrokerSejamOtpFragment fragment, int id) {
        this.id = id;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.id) {
            case 0:
                return BrokerSejamOtpFragment.onServerError(this.fragment, (GeneralServerError) obj);
            case 1:
                return BrokerSejamOtpFragment.onTimerTick(this.fragment, (Long) obj);
            case 2:
                return BrokerSejamOtpFragment.onVerifyFailure(this.fragment, (Failure) obj);
            case 3:
                return BrokerSejamOtpFragment.onVerifySuccess(this.fragment, (Void) obj);
            case 4:
                return BrokerSejamOtpFragment.onOtpFailure(this.fragment, (Failure) obj);
            case 5:
                return BrokerSejamOtpFragment.onOtpReceived(this.fragment, (BrokerSejamOtpResponse) obj);
            // Ids outside 0 to 5 fall through to onLoadingChanged, with the value cast to Boolean.
            default:
                return BrokerSejamOtpFragment.onLoadingChanged(this.fragment, (Boolean) obj);
        }
    }
}
