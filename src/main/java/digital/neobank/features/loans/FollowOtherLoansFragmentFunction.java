/*
 * Wraps a FollowOtherLoansFragment as a two-argument Function2. It receives a clicked
 * InstallmentRequestHistoryItem and its position and forwards them to a static handler picked by
 * kind.
 */
package digital.neobank.features.loans;

import digital.neobank.features.advanceMoney.InstallmentRequestHistoryItem;

import kotlin.jvm.functions.Function2;

public final class FollowOtherLoansFragmentFunction implements Function2 {
    public final FollowOtherLoansFragment fragment;
    public final int kind;

    public FollowOtherLoansFragmentFunction(FollowOtherLoansFragment self, int kind) {
        this.kind = kind;
        this.fragment = self;
    }

    @Override
    public Object invoke(Object arg0, Object arg1) {
        // The casts and the unboxing happen before the switch, so both routes need an
        // InstallmentRequestHistoryItem and a non-null Integer.
        InstallmentRequestHistoryItem item = (InstallmentRequestHistoryItem) arg0;
        int position = ((Integer) arg1).intValue();
        // Kind 0 routes to onRequestItemClick, and every other value routes to onSettledItemClick.
        switch (kind) {
            case 0:
                return FollowOtherLoansFragment.onRequestItemClick(fragment, item, position);
            default:
                return FollowOtherLoansFragment.onSettledItemClick(fragment, item, position);
        }
    }
}
