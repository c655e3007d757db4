/*
 * Dispatches callbacks for RejectedReceiptsFragment by kind. Kind 0 is the loading flag, 1 loaded
 * PagingData and 2 a receipt click; any other kind is a receipt action.
 */
package digital.neobank.features.drugStore;

import androidx.paging.PagingData;

import digital.neobank.features.profile.document.drugStore.GetBuyerReceiptsResponseItem;

public final class DrugstoreSecondaryCallbackAdapter implements CallbackTypes.ValueCallback {
    public final int kind;
    public final RejectedReceiptsFragment target;

    public DrugstoreSecondaryCallbackAdapter(RejectedReceiptsFragment target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object p0) {
        switch (kind) {
            case 0:
                return RejectedReceiptsFragment.onLoadingChanged(target, (Boolean) p0);
            case 1:
                return RejectedReceiptsFragment.onReceiptsLoaded(target, (PagingData) p0);
            case 2:
                return RejectedReceiptsFragment.onReceiptClick(target, (GetBuyerReceiptsResponseItem) p0);
        }
        // Kinds outside 0 to 2 reach this line. A value that is not a GetBuyerReceiptsResponseItem
        // makes the cast throw.
        return RejectedReceiptsFragment.onReceiptAction(target, (GetBuyerReceiptsResponseItem) p0);
    }
}
