/*
 * Adapts the value-callback interface to twenty-four result handlers for one
 * SmartTransactionViewModel. The kind fixed at construction picks the handler. Most handlers come
 * in failure and success pairs that share a coroutine class; the value is cast to a Failure or to
 * that call's success type. Some coroutines are wired here for failure only. The success handlers
 * for RequestOtpCoroutine, SyncContactsCoroutine and ValidateDestinationCoroutine go through
 * SmartTransactionOtpCallback, and the one for LoadBanksCoroutine goes through
 * SmartTransactionListCallback, because they need an extra flag.
 */
package digital.neobank.features.smartTransaction;

import CallbackTypes.ValueCallback;

import digital.neobank.core.exception.Failure;
import digital.neobank.core.util.BankAccountDetilDto;
import digital.neobank.core.util.ResultDeleteCards;
import digital.neobank.features.profile.digitalSignature.GetLastRequestUserDigitalSignatureResponse;

import java.util.List;

import runtime.Unit;

public final class SmartTransactionDestinationNumbersCallback implements ValueCallback {
    /**
     * Valid values run 0 to 23; anything else falls to the default branch.
     */
    public final int kind;
    public final SmartTransactionViewModel viewModel;

    public SmartTransactionDestinationNumbersCallback(SmartTransactionViewModel smartTransactionViewModel, int i) {
        this.kind = i;
        this.viewModel = smartTransactionViewModel;
    }

    @Override // CallbackTypes.ValueCallback
    public final Object invoke(Object obj) {
        // Example: kind 6 casts the value to Failure for DeleteCardsCoroutine.onFailure, and kind
        // 7 casts it to ResultDeleteCards for DeleteCardsCoroutine.onSuccess.
        switch (this.kind) {
            case 0:
                // The only branch routed to a fragment class's static method; the view model is
                // still passed as its first argument.
                return SmartTransactionDestinationNumbersFragment.handleCardsDeleted(this.viewModel, (ResultDeleteCards) obj);
            case 1:
                return SaveFavoriteDestinationCoroutine.onFailure(this.viewModel, (Failure) obj);
            case 2:
                return SaveFavoriteDestinationCoroutine.onSuccess(this.viewModel, (Unit) obj);
            case 3:
                // Kinds 3, 10, 11 and 20 to 23 route only a Failure in this class.
                return TransferCoroutine.onFailure(this.viewModel, (Failure) obj);
            case 4:
                return DeleteCustomerContactsCoroutine.onFailure(this.viewModel, (Failure) obj);
            case 5:
                return DeleteCustomerContactsCoroutine.onSuccess(this.viewModel, (Unit) obj);
            case 6:
                return DeleteCardsCoroutine.onFailure(this.viewModel, (Failure) obj);
            case 7:
                return DeleteCardsCoroutine.onSuccess(this.viewModel, (ResultDeleteCards) obj);
            case 8:
                return LoadCardsAndBanksCoroutine.onFailure(this.viewModel, (Failure) obj);
            case 9:
                // Kinds 9, 15 and 19 cast to a raw List, so the element type is not checked until
                // the handler reads the items.
                return LoadCardsAndBanksCoroutine.onSuccess(this.viewModel, (List) obj);
            case 10:
                return PublishBanksCoroutine.onFailure(this.viewModel, (Failure) obj);
            case 11:
                return LoadBanksCoroutine.onFailure(this.viewModel, (Failure) obj);
            case 12:
                return LoadAccountDetailCoroutine.onFailure(this.viewModel, (Failure) obj);
            case 13:
                return LoadAccountDetailCoroutine.onSuccess(this.viewModel, (BankAccountDetilDto) obj);
            case 14:
                return SearchDestinationsCoroutine.onFailure(this.viewModel, (Failure) obj);
            case 15:
                return SearchDestinationsCoroutine.onSuccess(this.viewModel, (List) obj);
            case 16:
                return LoadDigitalSignatureCoroutine.onFailure(this.viewModel, (Failure) obj);
            case 17:
                return LoadDigitalSignatureCoroutine.onSuccess(this.viewModel, (GetLastRequestUserDigitalSignatureResponse) obj);
            case 18:
                return LoadBanksListCoroutine.onFailure(this.viewModel, (Failure) obj);
            case 19:
                return LoadBanksListCoroutine.onSuccess(this.viewModel, (List) obj);
            case 20:
                return RequestOtpCoroutine.onFailure(this.viewModel, (Failure) obj);
            case 21:
                return SubmitCardToCardCoroutine.onFailure(this.viewModel, (Failure) obj);
            case 22:
                return SyncContactsCoroutine.onFailure(this.viewModel, (Failure) obj);
            // Kind 23 and every other value outside 0 to 22 take this branch, so the value must be
            // a Failure.
            default:
                return ValidateDestinationCoroutine.onFailure(this.viewModel, (Failure) obj);
        }
    }
}
