/*
 * Routes one invoke(Object) call to one of two VaminoConfirmedInquiryFragment handlers and passes
 * along the destination id captured at construction. Case index 0 treats the argument as a wage
 * response, and every other index treats it as the selected bank account.
 */
package digital.neobank.features.loans.vamino;

import digital.neobank.core.util.BankAccount;
import digital.neobank.features.advanceMoney.GetRequestedProductWageResponse;

public final class VaminoConfirmedInquiryFunction implements Z3.l_2 {
    public final int caseIndex;
    public final VaminoConfirmedInquiryFragment fragment;
    /**
     * Kept boxed and forwarded unchanged, so a null id reaches the fragment as null.
     */
    public final Long destinationId;

    public VaminoConfirmedInquiryFunction(VaminoConfirmedInquiryFragment fragment, Long destinationId, int caseIndex) {
        this.caseIndex = caseIndex;
        this.fragment = fragment;
        this.destinationId = destinationId;
    }

    @Override
    public final Object invoke(Object p) {
        switch (this.caseIndex) {
            case 0:
                // A value of any other type fails here with ClassCastException.
                GetRequestedProductWageResponse getRequestedProductWageResponse = (GetRequestedProductWageResponse)p;
                return VaminoConfirmedInquiryFragment.onWageResponse(this.fragment, this.destinationId, getRequestedProductWageResponse);
            default: {
                Long destinationId = this.destinationId;
                BankAccount bankAccount = (BankAccount)p;
                return VaminoConfirmedInquiryFragment.onAccountSelected(this.fragment, destinationId, bankAccount);
            }
        }
    }
}
