/*
 * Dispatches one value callback to one of three RenewCardRequestAgainFragment handlers, chosen by
 * classId: 0 takes a List, 1 takes an unboxed Boolean, and any other value takes a
 * ReqeustRenewCardResult.
 */
package digital.neobank.features.myCards;

import callbacks.ValueCallback;

import java.util.List;

public final class RenewCardRequestAgainCallback implements ValueCallback {

    public final int classId;
    public final RenewCardRequestAgainFragment fragment;

    public RenewCardRequestAgainCallback(RenewCardRequestAgainFragment renewCardRequestAgainFragment, int i) {
        this.classId = i;
        this.fragment = renewCardRequestAgainFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.classId) {
            case 0:
                return RenewCardRequestAgainFragment.onBankCardsLoaded$lambda$5(this.fragment, (List) obj);
            case 1:
                return RenewCardRequestAgainFragment.onRenewConfirmed$lambda$3(this.fragment, ((Boolean) obj).booleanValue());
            // Catches every classId above 1 and below 0, so only 0 and 1 need exact values.
            default:
                return RenewCardRequestAgainFragment.onRenewRequestResult$lambda$18(this.fragment, (ReqeustRenewCardResult) obj);
        }
    }
}
