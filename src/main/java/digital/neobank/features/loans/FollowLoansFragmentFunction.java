/*
 * Wraps a FollowLoansFragment as a two-argument Function2 for item clicks. invoke casts the pair
 * to a VaminoHistoryResponse and a position, then forwards both with the fragment to a static
 * handler chosen by kind.
 */
package digital.neobank.features.loans;

import digital.neobank.features.advanceMoney.VaminoHistoryResponse;

import kotlin.jvm.functions.Function2;

public final class FollowLoansFragmentFunction implements Function2 {
    public final FollowLoansFragment fragment;
    public final int kind;

    public FollowLoansFragmentFunction(FollowLoansFragment self, int kind) {
        this.kind = kind;
        this.fragment = self;
    }

    @Override
    public Object invoke(Object arg0, Object arg1) {
        // Both casts run before the switch, so every kind needs a VaminoHistoryResponse and an
        // Integer. A null Integer throws NullPointerException on unboxing.
        VaminoHistoryResponse response = (VaminoHistoryResponse) arg0;
        int position = ((Integer) arg1).intValue();
        // Kind 0 routes to openInstallmentDetails, and every other value routes to
        // openLoanDetails.
        switch (kind) {
            case 0:
                return FollowLoansFragment.openInstallmentDetails(fragment, response, position);
            default:
                return FollowLoansFragment.openLoanDetails(fragment, response, position);
        }
    }
}
