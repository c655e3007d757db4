/*
 * Wraps one of three handlers of the signing-failed screen as a no-argument Kotlin function. The
 * index given at construction picks cancel, confirm or the mandate-summary retry, and invoke
 * returns that handler's result.
 */
package digital.neobank.features.directDebit;

import kotlin.jvm.functions.Function0;

public final class DirectDebitSignFailedAction implements Function0 {
    public final /* synthetic */ int index;
    public final /* synthetic */ DirectDebitDigitalSignFailedFragment fragment;

    public /* synthetic */ DirectDebitSignFailedAction(DirectDebitDigitalSignFailedFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // Any index other than 0 or 1 runs the retry handler.
        switch (this.index) {
            case 0:
                return DirectDebitDigitalSignFailedFragment.onCancelClicked(this.fragment);
            case 1:
                return DirectDebitDigitalSignFailedFragment.onConfirmClicked(this.fragment);
            default:
                return DirectDebitDigitalSignFailedFragment.onRetryMandateSummary(this.fragment);
        }
    }
}
