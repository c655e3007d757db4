/*
 * Implements the androidx lifecycle Observer so one class can watch three kinds of value for
 * BankCardOtpFragment. The case index from construction routes each change to the list, progress
 * or signal handler.
 */
package digital.neobank.features.widget;

import androidx.lifecycle.Observer;

import java.util.List;

public final class WidgetStateObserver implements Observer {
    public WidgetStateObserver(BankCardOtpFragment bankCardOtpFragment, int caseIndex) {
        this.caseIndex = caseIndex;
        this.target = bankCardOtpFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        // The List is raw, so its elements are not checked here. The Integer and Boolean stay
        // boxed, so null values reach the handlers unchanged.
        switch (this.caseIndex) {
            case 0:
                BankCardOtpFragment.finishIfEmpty(this.target, (List) obj);
                return;
            case 1:
                BankCardOtpFragment.updateProgress(this.target, (Integer) obj);
                return;
            default:
                BankCardOtpFragment.finishOnSignal(this.target, (Boolean) obj);
                return;
        }
    }

    public final BankCardOtpFragment target;

    public final int caseIndex;
}
