/*
 * Adapts one of two VaminoConditionsFragment callbacks to a single invoke(Object) entry point,
 * chosen by the case index given at construction. Index 0 forwards a link index, and any other
 * value forwards a loaded products response.
 */
package digital.neobank.features.loans.vamino;

import digital.neobank.features.advanceMoney.GetUserProductsGeneralInfoByLoanTypeResponse;

public final class VaminoConditionsFunction implements Z3.l_2 {
    public final int caseIndex;
    public final VaminoConditionsFragment fragment;

    public VaminoConditionsFunction(VaminoConditionsFragment fragment, int caseIndex) {
        this.caseIndex = caseIndex;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object p) {
        switch (this.caseIndex) {
            case 0:
                // Unboxes the argument, so a null or non-Integer value throws here before the
                // fragment is called.
                int index = (Integer)p;
                return VaminoConditionsFragment.onHighlightLinkClicked(this.fragment, index);
            default: {
                return VaminoConditionsFragment.onProductsLoaded(this.fragment, (GetUserProductsGeneralInfoByLoanTypeResponse)p);
            }
        }
    }
}
