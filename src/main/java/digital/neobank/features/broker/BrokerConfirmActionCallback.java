/*
 * Adapts two handlers of BrokerConfirmActionFragment to ValueCallback. fundDsCode and amount are
 * captured at construction, so each call passes them on together with the incoming
 * BrokerCancellationOtpResponse.
 */
package digital.neobank.features.broker;

import callbacks.ValueCallback;

/**
 * Class with a lambda expression body.
 */
public final class BrokerConfirmActionCallback implements ValueCallback {
    public final int id;
    public final BrokerConfirmActionFragment fragment;
    public final String fundDsCode;
    public final String amount;

    public BrokerConfirmActionCallback(BrokerConfirmActionFragment fragment, String fundDsCode, String amount, int id) {
        this.id = id;
        this.fragment = fragment;
        this.fundDsCode = fundDsCode;
        this.amount = amount;
    }

    @Override
    public final Object invoke(Object obj) {
        // Id 0 selects onOtpReceived and every other id selects onOtpResent. Both cast the value
        // to BrokerCancellationOtpResponse, so a value of any other type throws
        // ClassCastException.
        switch (this.id) {
            case 0:
                return BrokerConfirmActionFragment.onOtpReceived(this.fragment, this.fundDsCode, this.amount, (BrokerCancellationOtpResponse) obj);
            default:
                return BrokerConfirmActionFragment.onOtpResent(this.fragment, this.fundDsCode, this.amount, (BrokerCancellationOtpResponse) obj);
        }
    }
}
