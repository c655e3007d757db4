/*
 * Wraps a FollowOtherLoansFragment as a one-argument ValueCallback that routes observed values to
 * one of three static fragment handlers. kind fixes both the handler and the type the argument is
 * cast to.
 */
package digital.neobank.features.loans;

import androidx.paging.Y_2;

import callbacktypes.ValueCallback;

import java.util.List;

public final class FollowOtherLoansFragmentCallback implements ValueCallback {
    public final FollowOtherLoansFragment fragment;
    public final int kind;

    public FollowOtherLoansFragmentCallback(FollowOtherLoansFragment self, int kind) {
        this.kind = kind;
        this.fragment = self;
    }

    @Override
    public Object invoke(Object arg0) {
        // Kind 0 expects a Y_2, kind 1 a List, and any other kind an androidx.paging l_2. A value
        // of the wrong type throws ClassCastException inside its own case.
        switch (kind) {
            case 0:
                return FollowOtherLoansFragment.onPagingDataChanged(fragment, (Y_2) arg0);
            case 1:
                // The raw List cast checks only the container, not its elements.
                return FollowOtherLoansFragment.onHistoryListChanged(fragment, (List) arg0);
            default:
                return FollowOtherLoansFragment.onLoadStateChanged(fragment, (androidx.paging.l_2) arg0);
        }
    }
}
