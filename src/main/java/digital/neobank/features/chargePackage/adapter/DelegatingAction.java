/*
 * Bundles an owner, a payload and a position so that a later invoke() with no arguments can call a
 * static handler on a view holder or helper type. Values 0 through 9 of size each expect a fixed
 * pair of types for owner and payload. Every other value falls to the last branch. The casts run
 * only when invoke() runs, so a wrong pairing of size and arguments shows up then as a
 * ClassCastException, not when the object is built.
 */
package digital.neobank.features.chargePackage.adapter;

import digital.neobank.features.advanceMoney.InstallmentDetailForLoanHistoryItem;
import digital.neobank.features.advanceMoney.InstallmentRequestHistoryItem;
import digital.neobank.features.advanceMoney.Product;
import digital.neobank.features.advanceMoney.VaminoHistoryResponse;
import digital.neobank.features.chargePackage.Box;
import digital.neobank.features.loans.DynamicDetailsAdapter;
import digital.neobank.features.loans.InfoDetailAdapter;
import digital.neobank.features.loans.InstallmentHistoryAdapter;
import digital.neobank.features.loans.LoanGroupAdapter;
import digital.neobank.features.loans.installmentLoan.DynamicDetailsItem;
import digital.neobank.features.loans.installmentLoan.InfoDetail;
import digital.neobank.features.loans.installmentLoan.ProductAdapter;
import digital.neobank.features.loans.installmentLoan.history.InstallmentDetailHistoryAdapter;
import digital.neobank.features.loans.installmentLoan.history.InstallmentHistoryPagingAdapter;
import digital.neobank.features.loans.installmentLoan.history.InstallmentRequestPagingAdapter;

import kotlin.text.s_2;

import kotlinx.serialization.internal.D_2;

// No-argument action that forwards to one of several handlers, chosen by size.
public final class DelegatingAction implements Z3.a_2 {
    /**
     * List position passed unchanged to whichever handler invoke() picks; nothing here checks its
     * range.
     */
    public final int position;
    // Selects the handler that invoke() forwards to.
    public final int size;

    /**
     * In most branches this is the adapter that gets the event; in case 3 it holds the
     * DynamicDetailsItem, in case 9 an s_2 and in the last branch a String.
     */
    public final Object owner;

    /**
     * Item passed to the handler; its expected type depends on size, and in case 3 it holds the
     * DynamicDetailsAdapter.
     */
    public final Object payload;

    /**
     * The caller must supply an owner and a payload of the types that the branch for the chosen
     * size casts to.
     */
    public DelegatingAction(Object owner, Object payload, int position, int size) {
        this.size = size;
        this.owner = owner;
        this.payload = payload;
        this.position = position;
    }

    @Override
    public final Object invoke() {
        // For example, size 5 with a ProductAdapter owner, a Product payload and position 2 calls
        // ProductAdapter.ProductViewHolder.onProductClick(adapter, product, 2).
        switch (this.size) {
            case 0:
                Box box = (Box) this.payload;
                // Unlike the other branches, the box handler takes the position before the item.
                return BoxAdapter.BoxViewHolder.onBoxClick((BoxAdapter) this.owner, this.position, box);
            case 1:
                VaminoHistoryResponse loanGroup = (VaminoHistoryResponse) this.payload;
                return LoanGroupAdapter.LoanGroupViewHolder.onLoanGroupClick((LoanGroupAdapter) this.owner, loanGroup, this.position);
            case 2:
                VaminoHistoryResponse response = (VaminoHistoryResponse) this.payload;
                return InstallmentHistoryAdapter.InstallmentHistoryViewHolder.onHistoryItemClick((InstallmentHistoryAdapter) this.owner, response, this.position);
            case 3:
                // Here owner and payload swap roles compared with the other branches, so the item
                // goes in as owner and the adapter as payload.
                return DynamicDetailsAdapter.DynamicDetailsViewHolder.onDetailClick((DynamicDetailsItem) this.owner, (DynamicDetailsAdapter) this.payload, this.position);
            case 4:
                InfoDetail infoDetail = (InfoDetail) this.payload;
                return InfoDetailAdapter.InfoDetailViewHolder.onInfoDetailClick((InfoDetailAdapter) this.owner, infoDetail, this.position);
            case 5:
                Product product = (Product) this.payload;
                return ProductAdapter.ProductViewHolder.onProductClick((ProductAdapter) this.owner, product, this.position);
            case 6:
                InstallmentRequestHistoryItem installmentRequestHistoryItem = (InstallmentRequestHistoryItem) this.payload;
                return InstallmentHistoryPagingAdapter.PagingViewHolder.onRequestClick((InstallmentHistoryPagingAdapter) this.owner, installmentRequestHistoryItem, this.position);
            case 7:
                InstallmentDetailForLoanHistoryItem installmentDetailForLoanHistoryItem = (InstallmentDetailForLoanHistoryItem) this.payload;
                return InstallmentDetailHistoryAdapter.InstallmentDetailViewHolder.onInstallmentClick((InstallmentDetailHistoryAdapter) this.owner, installmentDetailForLoanHistoryItem, this.position);
            case 8:
                InstallmentRequestHistoryItem installmentRequestHistoryItem2 = (InstallmentRequestHistoryItem) this.payload;
                return InstallmentRequestPagingAdapter.InstallmentRequestViewHolder.onRequestItemClick((InstallmentRequestPagingAdapter) this.owner, installmentRequestHistoryItem2, this.position);
            case 9:
                CharSequence text = (CharSequence) this.payload;
                return s_2.a((s_2) this.owner, text, this.position);
            // Reached for size 10, which the String/D_2 constructor sets, and for any size outside
            // 0 to 9.
            default:
                D_2 descriptor = (D_2) this.payload;
                return D_2.C(this.position, (String) this.owner, descriptor);
        }
    }

    /**
     * Fixes size at 10, so invoke() always takes the last branch with this String and descriptor.
     */
    public DelegatingAction(int position, String owner, D_2 payload) {
        this.size = 10;
        this.position = position;
        this.owner = owner;
        this.payload = payload;
    }

    /**
     * Fixes size at 0, so invoke() always routes to BoxAdapter.BoxViewHolder.onBoxClick.
     */
    public DelegatingAction(BoxAdapter boxAdapter, int position, Box box) {
        this.size = 0;
        this.owner = boxAdapter;
        this.position = position;
        this.payload = box;
    }
}
