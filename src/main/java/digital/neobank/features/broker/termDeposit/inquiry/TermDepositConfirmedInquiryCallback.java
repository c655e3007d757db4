/*
 * Wraps one of two handlers on TermDepositConfirmedInquiryFragment as a no-argument callback. An
 * int fixed at construction picks the handler, which runs on the stored fragment when invoke is
 * called.
 */
package digital.neobank.features.broker.termDeposit.inquiry;

import functions.NoArgCallback;

public final class TermDepositConfirmedInquiryCallback implements NoArgCallback {
    /**
     * 0 routes to onPrimaryAction; any other value, such as 1, routes to onSecondaryAction.
     */
    public final int variant;
    public final TermDepositConfirmedInquiryFragment report;

    public TermDepositConfirmedInquiryCallback(TermDepositConfirmedInquiryFragment termDepositConfirmedInquiryFragment, int i) {
        this.variant = i;
        this.report = termDepositConfirmedInquiryFragment;
    }

    // The variant selects which fragment handler this callback runs.
    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return TermDepositConfirmedInquiryFragment.onPrimaryAction(this.report);
            default:
                return TermDepositConfirmedInquiryFragment.onSecondaryAction(this.report);
        }
    }
}
