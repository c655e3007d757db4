/*
 * Adapts two handlers of BrokerSejamOtpFragment to NoArgCallback. A text captured at construction
 * is passed to the chosen handler together with the fragment. Id 0 calls onConfirmAction, and
 * every other id calls onResendAction.
 */
package digital.neobank.features.broker;

import callbacks.NoArgCallback;

/**
 * Class with a lambda expression body.
 */
public final class BrokerSejamOtpSupplier implements NoArgCallback {
    public final int id;
    public final BrokerSejamOtpFragment fragment;
    public final String text;

    public BrokerSejamOtpSupplier(BrokerSejamOtpFragment fragment, String text, int id) {
        this.id = id;
        this.fragment = fragment;
        this.text = text;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                return BrokerSejamOtpFragment.onConfirmAction(this.fragment, this.text);
            default:
                return BrokerSejamOtpFragment.onResendAction(this.fragment, this.text);
        }
    }
}
