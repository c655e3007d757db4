/*
 * Wraps a FollowLoansFragment as a no-argument callback whose invoke returns whatever the static
 * handler chosen by kind returns.
 */
package digital.neobank.features.loans;

import callbacktypes.NoArgCallback;

public final class FollowLoansFragmentSupplier implements NoArgCallback {
    public final FollowLoansFragment fragment;
    public final int kind;

    public FollowLoansFragmentSupplier(FollowLoansFragment self, int kind) {
        this.kind = kind;
        this.fragment = self;
    }

    @Override
    public Object invoke() {
        // Kind 0 runs openLoanRepaymentMain, and every other value runs openVaminoFollow.
        switch (kind) {
            case 0:
                return FollowLoansFragment.openLoanRepaymentMain(fragment);
            default:
                return FollowLoansFragment.openVaminoFollow(fragment);
        }
    }
}
