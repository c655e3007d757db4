/*
 * Wraps a ChequeInquiryFailedFragment as a no-argument callback that returns the result of one of
 * two static fragment methods, chosen by the constructor's selector.
 */
package digital.neobank.features.collatral.cheque;

import CallbackTypes.NoArgCallback;

public final class ChequeInquiryFailedSupplier
implements NoArgCallback {
    public final int switching_field;
    public final ChequeInquiryFailedFragment fragment;

    public ChequeInquiryFailedSupplier(ChequeInquiryFailedFragment chequeInquiryFailedFragment, int n) {
        this.switching_field = n;
        this.fragment = chequeInquiryFailedFragment;
    }

    @Override
    public final Object invoke() {
        // Selector 0 leaves the switch and returns c5; any other value returns b5.
        switch (this.switching_field) {
            default: {
                return ChequeInquiryFailedFragment.b5(this.fragment);
            }
            case 0: 
        }
        return ChequeInquiryFailedFragment.c5(this.fragment);
    }
}
