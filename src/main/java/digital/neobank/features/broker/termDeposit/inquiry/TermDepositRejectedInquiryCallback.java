/*
 * Adapts the two handlers of TermDepositRejectedInquiryFragment to the NoArgCallback interface.
 * The int given at construction decides which one runs against the stored fragment on invoke.
 */
package digital.neobank.features.broker.termDeposit.inquiry;

import functions.NoArgCallback;

public final class TermDepositRejectedInquiryCallback implements NoArgCallback {
    /**
     * Only 0 picks onPrimaryAction; every other value falls through to onSecondaryAction.
     */
    public final int variant;
    public final TermDepositRejectedInquiryFragment report;

    public TermDepositRejectedInquiryCallback(TermDepositRejectedInquiryFragment termDepositRejectedInquiryFragment, int i) {
        this.variant = i;
        this.report = termDepositRejectedInquiryFragment;
    }

    // The variant selects which fragment handler this callback runs.
    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return TermDepositRejectedInquiryFragment.onPrimaryAction(this.report);
            default:
                return TermDepositRejectedInquiryFragment.onSecondaryAction(this.report);
        }
    }
}
