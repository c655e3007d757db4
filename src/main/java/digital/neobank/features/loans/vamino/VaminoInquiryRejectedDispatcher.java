/*
 * Routes one no-argument callback to either the primary or the secondary action of the
 * inquiry-rejected screen, chosen by caseId.
 */
package digital.neobank.features.loans.vamino;

public final class VaminoInquiryRejectedDispatcher implements CallbackTypes.NoArgCallback {
    public final int caseId;
    public final VaminoInquiryRejectedFragment fragment;

    public VaminoInquiryRejectedDispatcher(VaminoInquiryRejectedFragment vaminoInquiryRejectedFragment, int i) {
        this.caseId = i;
        this.fragment = vaminoInquiryRejectedFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.caseId) {
            case 0:
                // Only caseId 0 reaches the primary action; every other value, negatives included,
                // falls to the secondary one.
                return VaminoInquiryRejectedFragment.onPrimaryAction(this.fragment);
            default:
                return VaminoInquiryRejectedFragment.onSecondaryAction(this.fragment);
        }
    }
}
