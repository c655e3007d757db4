/*
 * Wraps a FollowLoansFragment as a one-argument ValueCallback. invoke casts its argument to
 * Boolean and passes it, with the fragment, to one of two static FollowLoansFragment handlers
 * picked by kind.
 */
package digital.neobank.features.loans;

import callbacktypes.ValueCallback;

public final class FollowLoansFragmentCallback implements ValueCallback {
    public final FollowLoansFragment fragment;
    public final int kind;

    public FollowLoansFragmentCallback(FollowLoansFragment self, int kind) {
        this.kind = kind;
        this.fragment = self;
    }

    @Override
    public Object invoke(Object arg0) {
        // Kind 0 goes to onRefreshSignal, and any other value goes to toggleNewLoanNavigation. A
        // non-Boolean argument throws ClassCastException.
        switch (kind) {
            case 0:
                return FollowLoansFragment.onRefreshSignal(fragment, (Boolean) arg0);
            default:
                return FollowLoansFragment.toggleNewLoanNavigation(fragment, (Boolean) arg0);
        }
    }
}
