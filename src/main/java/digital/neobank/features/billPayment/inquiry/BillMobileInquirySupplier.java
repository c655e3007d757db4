/*
 * Wraps one of two BillMobileInquiryFragment actions behind NoArgCallback, chosen by the id given
 * at construction. Id 0 calls onBackPressedAction with the stored fragment, any other id calls
 * InquiryErrorSetup.apply with it, and invoke returns whatever that call returns.
 */
package digital.neobank.features.billPayment.inquiry;

import callbacks.NoArgCallback;

public final /* synthetic */ class BillMobileInquirySupplier implements NoArgCallback {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ BillMobileInquiryFragment f$0;

    public /* synthetic */ BillMobileInquirySupplier(BillMobileInquiryFragment billMobileInquiryFragment, int i) {
        this.$r8$classId = i;
        this.f$0 = billMobileInquiryFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.$r8$classId) {
            case 0:
                return BillMobileInquiryFragment.onBackPressedAction(this.f$0);
            default:
                return BillMobileInquiryFragment.InquiryErrorSetup.apply(this.f$0);
        }
    }
}
