/*
 * Wraps the not-done details fragment as a one-argument callback. Each invoke casts its argument
 * to a standing-order transaction response and passes it, with the fragment, to a static handler
 * chosen by the fixed switch index, returning that handler's result.
 */
package digital.neobank.features.standingOrder.autoTransferList.notDonLlst;

import CallbackTypes.ValueCallback;

import digital.neobank.features.standingOrder.StandingOrderTransactionClientResponse;

// Forwards the received response to the fragment handler selected by switchIndex.
public final class NotDoneDetailsInvoker
implements ValueCallback {
    public final int switchIndex;
    public final StandingOrderAutoTransferNotDoneDetailsFragment fragment;

    public NotDoneDetailsInvoker(StandingOrderAutoTransferNotDoneDetailsFragment fragment, int switchIndex) {
        this.switchIndex = switchIndex;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object object) {
        // Index 0 submits a cancel. Any other index hands the value on as loaded details, and a
        // value of another type makes the cast throw a ClassCastException.
        switch (this.switchIndex) {
            case 0: {
                return StandingOrderAutoTransferNotDoneDetailsFragment.submitCancel(this.fragment, (StandingOrderTransactionClientResponse) object);
            }
        }
        return StandingOrderAutoTransferNotDoneDetailsFragment.onDetailsLoaded(this.fragment, (StandingOrderTransactionClientResponse) object);
    }
}
