/*
 * Wraps two static AdvocacyInquiryFailedFragment calls behind a no-argument invoke, chosen by a
 * case number fixed at construction.
 */
package digital.neobank.features.advocacy;

public final class AdvocacyInquiryFailedSupplier implements Z3.a_2 {
    public final int caseId;
    public final AdvocacyInquiryFailedFragment fragment;

    public AdvocacyInquiryFailedSupplier(AdvocacyInquiryFailedFragment advocacyInquiryFailedFragment, int i) {
        this.caseId = i;
        this.fragment = advocacyInquiryFailedFragment;
    }

    @Override
    public final Object invoke() {
        // Case 0 calls onCloseClick and every other number calls onRetryClick. invoke returns
        // whatever the handler returns.
        switch (this.caseId) {
            case 0:
                return AdvocacyInquiryFailedFragment.onCloseClick(this.fragment);
            default:
                return AdvocacyInquiryFailedFragment.onRetryClick(this.fragment);
        }
    }
}
