/*
 * Adapts six static handlers of BrokerChangeSejamAccountNumberOtpFragment to the single-argument
 * ValueCallback interface. The id fixed at construction chooses the handler, and the stored
 * fragment is passed as the handler's first argument. The incoming value is cast to that handler's
 * parameter type, so callers must pair each id with values of that type or get a
 * ClassCastException.
 */
package digital.neobank.features.broker;

import callbacks.ValueCallback;
import digital.neobank.core.exception.Failure;

/**
 * Class with a lambda expression body.
 */
public final class BrokerChangeSejamAccountNumberOtpCallback implements ValueCallback {
    public final int id;
    public final BrokerChangeSejamAccountNumberOtpFragment fragment;

    public BrokerChangeSejamAccountNumberOtpCallback(BrokerChangeSejamAccountNumberOtpFragment fragment, int id) {
        this.id = id;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.id) {
            case 0:
                return BrokerChangeSejamAccountNumberOtpFragment.onRequestCompleted(this.fragment, (Void) obj);
            case 1:
                return BrokerChangeSejamAccountNumberOtpFragment.onSubmitResponse(this.fragment, (ChangeSejamShebaSubmitResponse) obj);
            case 2:
                return BrokerChangeSejamAccountNumberOtpFragment.onFailure(this.fragment, (Failure) obj);
            case 3:
                return BrokerChangeSejamAccountNumberOtpFragment.onOtpReceived(this.fragment, (ChangeSejamShebaOtpResponse) obj);
            case 4:
                return BrokerChangeSejamAccountNumberOtpFragment.onLoadingChanged(this.fragment, (Boolean) obj);
            // Every id other than 0 to 4, including negative ids, lands here and has its value
            // treated as a Long.
            default:
                return BrokerChangeSejamAccountNumberOtpFragment.onTimerTick(this.fragment, (Long) obj);
        }
    }
}
