/*
 * One callback class standing in for twenty view-model result handlers. Each instance fixes a
 * caseIndex and an owning view model, and invoke casts the incoming value to the type its handler
 * expects before calling it. The cases mostly pair a Failure handler with a success handler per
 * action, covering address submit, address loading, cities, provinces, transaction reports,
 * card-renewal addresses, open-account steps and user-address updates.
 */
package digital.neobank.features.address;

import digital.neobank.core.exception.Failure;
import digital.neobank.features.accountTransactionReportExport.GetTransactionReportResponse;
import digital.neobank.features.accountTransactionReportExport.TransactionReportDetailsResponse;
import digital.neobank.features.myCards.NewCardSetDeliveryAddressResponse;
import digital.neobank.features.openAccount.UpdateOpenAccountResponse;
import digital.neobank.features.openAccount.UpdateUserAddressResponse;

import functions.ValueCallback;

import java.util.List;

public final class AddressResultHandler implements ValueCallback {
    public final int caseIndex;
    /**
     * The view model every handler is invoked on, passed as the first argument in each case.
     */
    public final AddressViewModel owner;

    public AddressResultHandler(AddressViewModel owner, int caseIndex) {
        this.caseIndex = caseIndex;
        this.owner = owner;
    }

    // Routes the result to the view model callback selected by caseIndex
    @Override
    public final Object invoke(Object it) {
        // A value whose runtime type does not match the cast for its case throws
        // ClassCastException before the handler runs.
        switch (this.caseIndex) {
            case 0:
                return AddressViewModel.SubmitAddressAction.onSubmitFailure(this.owner, (Failure) it);
            case 1:
                // Passed without a cast, so any success payload reaches onSubmitSuccess.
                return AddressViewModel.SubmitAddressAction.onSubmitSuccess(this.owner, it);
            case 2:
                return AddressViewModel.LoadAddressesAction.onLoadFailure(this.owner, (Failure) it);
            case 3:
                // A second failure handler for the same loading action; whoever creates the
                // instance chooses between 2 and 3.
                return AddressViewModel.LoadAddressesAction.onLoadFailureAlt(this.owner, (Failure) it);
            case 4:
                return AddressViewModel.LoadCitiesAction.onCitiesFailure(this.owner, (Failure) it);
            case 5:
                // The list is passed as a raw List, and its element type is not checked here.
                return AddressViewModel.LoadCitiesAction.onCitiesLoaded(this.owner, (List) it);
            case 6:
                return AddressViewModel.LoadProvincesAction.onProvincesFailure(this.owner, (Failure) it);
            case 7:
                return AddressViewModel.LoadProvincesAction.onProvincesLoaded(this.owner, (List) it);
            case 8:
                return AddressViewModel.LoadTransactionReportAction.onTransactionReportFailure(this.owner, (Failure) it);
            case 9:
                return AddressViewModel.LoadTransactionReportAction.onTransactionReportLoaded(this.owner, (GetTransactionReportResponse) it);
            case 10:
                return AddressViewModel.RenewCardAddressAction.onRenewAddressFailure(this.owner, (Failure) it);
            case 11:
                return AddressViewModel.RenewCardAddressAction.onRenewAddressSuccess(this.owner, (NewCardSetDeliveryAddressResponse) it);
            case 12:
                return AddressViewModel.UpdateTransactionReportAction.onUpdateReportFailure(this.owner, (Failure) it);
            case 13:
                return AddressViewModel.UpdateTransactionReportAction.onUpdateReportSuccess(this.owner, (TransactionReportDetailsResponse) it);
            case 14:
                return AddressViewModel.UpdateOpenAccountStepAction.onUpdateStepFailure(this.owner, (Failure) it);
            case 15:
                return AddressViewModel.UpdateOpenAccountStepAction.onUpdateStepSuccess(this.owner, (UpdateOpenAccountResponse) it);
            case 16:
                return AddressViewModel.UpdateUserAddressAction.onUpdateAddressFailure(this.owner, (Failure) it);
            case 17:
                return AddressViewModel.UpdateUserAddressAction.onUpdateAddressSuccess(this.owner, (UpdateUserAddressResponse) it);
            case 18:
                // Like 16, this takes a Failure for the user-address update, but through a
                // separate handler.
                return AddressViewModel.UpdateUserAddressAction.onUpdateAddressFailureAlt(this.owner, (Failure) it);
        }
        // Any index outside 0 to 18 lands here and passes the value through uncast.
        return AddressViewModel.UpdateUserAddressAction.onUpdateAddressNoop(this.owner, it);
    }
}
