/*
 * Wraps two argument-free BankCardOtpFragment actions, clearOtpOnSignal and clearOtpField, chosen
 * by the case index from construction.
 */
package digital.neobank.features.widget;

import CallbackTypes.NoArgCallback;

public final class WidgetRefreshSupplier implements NoArgCallback {
    public WidgetRefreshSupplier(BankCardOtpFragment bankCardOtpFragment, int caseIndex) {
        this.caseIndex = caseIndex;
        this.target = bankCardOtpFragment;
    }

    @Override
    public final Object invoke() {
        // Every index except 0 calls clearOtpField.
        switch (this.caseIndex) {
            case 0:
                return BankCardOtpFragment.clearOtpOnSignal(this.target);
            default:
                return BankCardOtpFragment.clearOtpField(this.target);
        }
    }

    public final BankCardOtpFragment target;

    public final int caseIndex;
}
