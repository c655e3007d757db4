/*
 * Second routing table into CollateralViewModel, following the same pattern as
 * CollateralPresenterCallback. size selects a static handler, the argument is cast to its type,
 * and the view model goes in first. Most flows use a failure slot followed by a success slot, from
 * the hints at 1 and 2 up to the wage submission at 18 and 19.
 */
package digital.neobank.features.collatral;

import digital.neobank.core.exception.Failure;
import digital.neobank.features.collatral.brokersAsCollatral.BrokerCollateralConfirmResponse;
import digital.neobank.features.collatral.brokersAsCollatral.GetFundCollateralRequestProgressResponse;
import digital.neobank.features.collatral.brokersAsCollatral.GetUserLastFundCollateralResponse;
import digital.neobank.features.collatral.brokersAsCollatral.SignFoundCollateralResponse;
import digital.neobank.features.collatral.brokersAsCollatral.SubmitFundCollateralWageResponse;
import digital.neobank.features.collatral.brokersAsCollatral.UserFundCollateralItem;
import digital.neobank.features.profile.newEPromissoryNote.GetLastEpnResponse;

public final class CollateralResponseCallback implements Z3.l_2 {
    // Selects the view model handler that invoke() forwards to.
    public final int size;

    /**
     * View model passed as the first argument to every handler; it is set once, when the callback
     * is built.
     */
    public final CollateralViewModel presenter;

    public CollateralResponseCallback(CollateralViewModel presenter, int size) {
        this.size = size;
        this.presenter = presenter;
    }

    @Override
    public final Object invoke(Object p02) {
        // For example, size 4 with a GetLastEpnResponse runs
        // LastEpnLoadContinuation.onEpnLoaded(presenter, response), and size 3 with a Failure runs
        // onEpnFailure.
        switch (this.size) {
            case 0:
                // Success side of the item load; its failure side is the default branch of
                // CollateralPresenterCallback.
                return CollateralViewModel.ItemLoadContinuation.onItemLoaded(this.presenter, (UserFundCollateralItem) p02);
            case 1:
                return CollateralViewModel.HintsLoadContinuation.onHintsFailure(this.presenter, (Failure) p02);
            case 2:
                return CollateralViewModel.HintsLoadContinuation.onHintsLoaded(this.presenter, (HintsChequesResponse) p02);
            case 3:
                return CollateralViewModel.LastEpnLoadContinuation.onEpnFailure(this.presenter, (Failure) p02);
            case 4:
                return CollateralViewModel.LastEpnLoadContinuation.onEpnLoaded(this.presenter, (GetLastEpnResponse) p02);
            case 5:
                return CollateralViewModel.LastFundCollateralLoadContinuation.onLastFundFailure(this.presenter, (Failure) p02);
            case 6:
                return CollateralViewModel.LastFundCollateralLoadContinuation.onLastFundLoaded(this.presenter, (GetUserLastFundCollateralResponse) p02);
            case 7:
                return CollateralViewModel.RequestProgressLoadContinuation.onProgressFailure(this.presenter, (Failure) p02);
            case 8:
                return CollateralViewModel.RequestProgressLoadContinuation.onProgressLoaded(this.presenter, (GetFundCollateralRequestProgressResponse) p02);
            case 9:
                return CollateralViewModel.ChequeRegistrationCoroutine.onFailure(this.presenter, (Failure) p02);
            case 10:
                // Cheque registration and cheque submission both deliver a RegisterChequeResponse,
                // so only size tells them apart.
                return CollateralViewModel.ChequeRegistrationCoroutine.onSuccess(this.presenter, (RegisterChequeResponse) p02);
            case 11:
                return CollateralViewModel.ChequeSubmitCoroutine.onFailure(this.presenter, (Failure) p02);
            case 12:
                return CollateralViewModel.ChequeSubmitCoroutine.onSuccess(this.presenter, (RegisterChequeResponse) p02);
            case 13:
                return CollateralViewModel.SignCollateralContractCoroutine.onFailure(this.presenter, (Failure) p02);
            case 14:
                return CollateralViewModel.SignCollateralContractCoroutine.onSuccess(this.presenter, (SignFoundCollateralResponse) p02);
            case 15:
                // Failure only; the matching success, which also needs a captured boolean, is the
                // default branch of CollateralListCallback.
                return CollateralViewModel.SignFoundCollateralCoroutine.onFailure(this.presenter, (Failure) p02);
            case 16:
                return CollateralViewModel.SubmitFoundCollateralCoroutine.onFailure(this.presenter, (Failure) p02);
            case 17:
                return CollateralViewModel.SubmitFoundCollateralCoroutine.onSuccess(this.presenter, (BrokerCollateralConfirmResponse) p02);
            case 18:
                return CollateralViewModel.SubmitFundCollateralWageCoroutine.onFailure(this.presenter, (Failure) p02);
            case 19:
                return CollateralViewModel.SubmitFundCollateralWageCoroutine.onSuccess(this.presenter, (SubmitFundCollateralWageResponse) p02);
            // Catches size 20 and above, and negatives too. An out-of-range size therefore reports
            // a pin-setting failure, as long as the argument is a Failure.
            default:
                return CollateralViewModel.TransactionPinSetCoroutine.onFailure(this.presenter, (Failure) p02);
        }
    }
}
