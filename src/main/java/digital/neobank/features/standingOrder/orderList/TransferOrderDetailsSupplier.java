/*
 * Turns the order details fragment into a no-argument callback. Each invoke calls one of seven
 * static handlers on the fragment, picked by the switch index set at construction, and returns
 * that handler's result unchanged. Nothing but the fragment is passed, so the handlers work only
 * from the fragment they are given.
 */
package digital.neobank.features.standingOrder.orderList;

import CallbackTypes.NoArgCallback;

// Calls the fragment handler selected by switchIndex.
public final class TransferOrderDetailsSupplier
        implements NoArgCallback {
    public final int switchIndex;
    public final StandingOrderTransferOrderDetailsFragment fragment;

    public TransferOrderDetailsSupplier(StandingOrderTransferOrderDetailsFragment fragment, int switchIndex) {
        this.switchIndex = switchIndex;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // Indices 0 to 5 pick the cases below; 6 or any other value runs the period-switch
        // handler.
        switch (this.switchIndex) {
            case 0: {
                return StandingOrderTransferOrderDetailsFragment.forwardNavigateToMainPage(this.fragment);
            }
            case 1: {
                return StandingOrderTransferOrderDetailsFragment.forwardRetryLoadOrder(this.fragment);
            }
            case 2: {
                return StandingOrderTransferOrderDetailsFragment.forwardToggleOnRowClick(this.fragment);
            }
            case 3: {
                return StandingOrderTransferOrderDetailsFragment.forwardToggleOnWarningClick(this.fragment);
            }
            case 4: {
                return StandingOrderTransferOrderDetailsFragment.forwardToggleOnLabelClick(this.fragment);
            }
            case 5: {
                return StandingOrderTransferOrderDetailsFragment.forwardToggleOnTitleClick(this.fragment);
            }
        }
        return StandingOrderTransferOrderDetailsFragment.forwardOnPeriodSwitchChanged(this.fragment);
    }
}
