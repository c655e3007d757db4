/*
 * Adapts two no-argument handlers of BrokerChangeSejamAccountNumberOtpFragment to NoArgCallback,
 * picking one by the id fixed at construction. Id 0 runs onConfirmAction, and every other id runs
 * onResendAction, each with the stored fragment.
 */
package digital.neobank.features.broker;

import callbacks.NoArgCallback;

/**
 * Class with a lambda expression body.
 */
public final class BrokerChangeSejamAccountNumberOtpSupplier implements NoArgCallback {
    public final int id;
    public final BrokerChangeSejamAccountNumberOtpFragment fragment;

    public BrokerChangeSejamAccountNumberOtpSupplier(BrokerChangeSejamAccountNumberOtpFragment fragment, int id) {
        this.id = id;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                return BrokerChangeSejamAccountNumberOtpFragment.onConfirmAction(this.fragment);
            default:
                return BrokerChangeSejamAccountNumberOtpFragment.onResendAction(this.fragment);
        }
    }
}
