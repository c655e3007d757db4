/*
 * Carries two booleans into a later list result and sends them with the list to one of two
 * bank-loading handlers. Kind 0 targets SmartTransactionViewModel; any other kind targets
 * StandingOrderViewModel.
 */
package digital.neobank.features.smartTransaction;

import CallbackTypes.ValueCallback;

import digital.neobank.core.base.BaseViewModel;
import digital.neobank.features.standingOrder.LoadAndSaveBanksContinuation;
import digital.neobank.features.standingOrder.StandingOrderViewModel;

import java.util.List;

public final class SmartTransactionListCallback implements ValueCallback {
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final int kind;
    /**
     * Typed as BaseViewModel because its concrete type depends on kind; a mismatched pair fails
     * the cast inside invoke.
     */
    public final BaseViewModel viewModel;

    public SmartTransactionListCallback(BaseViewModel baseViewModel, boolean z, boolean z2, int i) {
        this.kind = i;
        this.viewModel = baseViewModel;
        this.firstFlag = z;
        this.secondFlag = z2;
    }

    @Override // CallbackTypes.ValueCallback
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // Here the list goes first and the flags after it, while the default branch passes
                // the flags first and the list last.
                return LoadBanksCoroutine.onSuccess((SmartTransactionViewModel) this.viewModel, (List) obj, this.firstFlag, this.secondFlag);
            default:
                return LoadAndSaveBanksContinuation.launchSave((StandingOrderViewModel) this.viewModel, this.firstFlag, this.secondFlag, (List) obj);
        }
    }
}
