/*
 * Adapts a view click into a call on one of two static handlers of the not-done details fragment,
 * passing along the stored response, the fragment and the clicked view. The index fixed at
 * construction picks which handler runs.
 */
package digital.neobank.features.standingOrder.autoTransferList.notDonLlst;

import android.view.View;

import digital.neobank.features.standingOrder.StandingOrderTransactionClientResponse;

// Forwards the click to the fragment handler selected by index.
public final class NotDoneClickListener
implements View.OnClickListener {
    public final StandingOrderAutoTransferNotDoneDetailsFragment fragment;
    public final StandingOrderTransactionClientResponse response;
    public final int index;

    public NotDoneClickListener(StandingOrderTransactionClientResponse response,
                                StandingOrderAutoTransferNotDoneDetailsFragment fragment,
                                int index) {
        this.index = index;
        this.response = response;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Index 0 runs the payment handler. Every other value, negative or larger, falls through
        // to the cancel handler.
        switch (this.index) {
            case 0: {
                StandingOrderAutoTransferNotDoneDetailsFragment.onPaymentButtonClick(this.response, this.fragment, view);
                return;
            }
        }
        StandingOrderAutoTransferNotDoneDetailsFragment.onCancelButtonClick(this.response, this.fragment, view);
    }
}
