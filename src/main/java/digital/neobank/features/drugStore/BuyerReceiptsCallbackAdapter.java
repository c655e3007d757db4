/*
 * Routes one ValueCallback to four static handlers of ReceiptsFragment, chosen by the kind fixed
 * at construction. Kind 0 is a receipt click, 1 a loading flag and 2 a receipt action; any other
 * kind delivers a page of receipts.
 */
package digital.neobank.features.drugStore;

import androidx.paging.PagingData;

import digital.neobank.features.profile.document.drugStore.GetBuyerReceiptsResponseItem;

public final class BuyerReceiptsCallbackAdapter implements CallbackTypes.ValueCallback {
    public final int kind;
    public final ReceiptsFragment target;

    public BuyerReceiptsCallbackAdapter(ReceiptsFragment target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object p0) {
        switch (kind) {
            case 0:
                return ReceiptsFragment.onReceiptClick(target, (GetBuyerReceiptsResponseItem) p0);
            case 1:
                return ReceiptsFragment.onLoadingChanged(target, (Boolean) p0);
            case 2:
                return ReceiptsFragment.onReceiptAction(target, (GetBuyerReceiptsResponseItem) p0);
        }
        // This fallback catches every kind other than 0 to 2. For those kinds p0 is cast to
        // PagingData, so any other value throws ClassCastException.
        return ReceiptsFragment.onReceiptsLoaded(target, (PagingData) p0);
    }
}
