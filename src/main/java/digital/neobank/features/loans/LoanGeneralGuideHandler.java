/*
 * Single-argument callback that casts its value to GetUserProductsGeneralInfoByLoanTypeResponse
 * and passes it, with the fragment captured at construction, to a static LoanGeneralGuideFragment
 * method.
 */
package digital.neobank.features.loans;

import callbacks.ValueCallback;

import digital.neobank.features.advanceMoney.GetUserProductsGeneralInfoByLoanTypeResponse;

// Dispatches the general-info response to one of the guide fragment's callbacks, chosen by id.
public final class LoanGeneralGuideHandler implements ValueCallback {
    /**
     * 0 selects handleAlert$lambda$1; any other value selects submitResponse$lambda$2. Both routes
     * apply the same cast, so the expected value type does not depend on id.
     */
    public final int id;
    public final LoanGeneralGuideFragment fragment;

    public LoanGeneralGuideHandler(LoanGeneralGuideFragment loanGeneralGuideFragment, int id) {
        this.id = id;
        this.fragment = loanGeneralGuideFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        int id = this.id;
        LoanGeneralGuideFragment loanGeneralGuideFragment = this.fragment;
        switch (id) {
            case 0:
                return LoanGeneralGuideFragment.handleAlert$lambda$1(loanGeneralGuideFragment, (GetUserProductsGeneralInfoByLoanTypeResponse) obj);
            default:
                return LoanGeneralGuideFragment.submitResponse$lambda$2(loanGeneralGuideFragment, (GetUserProductsGeneralInfoByLoanTypeResponse) obj);
        }
    }
}
