/*
 * Uses the same dispatch pattern for PendingReceiptsFragment, but its kind numbers differ from the
 * ReceiptsFragment adapter. Kind 0 is a click, 1 the loading flag and 2 the loaded PagingData; any
 * other kind is a receipt action.
 */
package digital.neobank.features.drugStore;

import androidx.paging.PagingData;

import digital.neobank.features.profile.document.drugStore.GetBuyerReceiptsResponseItem;

public final class DrugstoreListCallbackAdapter implements CallbackTypes.ValueCallback {
    public final int kind;
    public final PendingReceiptsFragment target;

    public DrugstoreListCallbackAdapter(PendingReceiptsFragment target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object p0) {
        switch (kind) {
            case 0:
                return PendingReceiptsFragment.onReceiptClick(target, (GetBuyerReceiptsResponseItem) p0);
            case 1:
                return PendingReceiptsFragment.onLoadingChanged(target, (Boolean) p0);
            case 2:
                return PendingReceiptsFragment.onReceiptsLoaded(target, (PagingData) p0);
        }
        // Any kind other than 0 to 2 lands here, and p0 must then be a
        // GetBuyerReceiptsResponseItem for the cast to succeed.
        return PendingReceiptsFragment.onReceiptAction(target, (GetBuyerReceiptsResponseItem) p0);
    }
}
