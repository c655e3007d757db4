/*
 * Routes a request result back into a FollowAccountsViewModel. Each instance is built with a fixed
 * selector. invoke casts the incoming value and passes it, with the view model, to a static
 * handler on one of the view model's nested request types. Even selectors from 0 to 20 go to
 * failure handlers that take a Failure. Odd selectors go to success or loaded handlers that take
 * that request's result type. The creator must pair each selector with a value of the matching
 * type, or the cast throws ClassCastException.
 */
package digital.neobank.features.followAccounts;

import digital.neobank.core.exception.Failure;
import digital.neobank.core.util.BankAccountBriefDto;
import digital.neobank.core.util.BankCardDto;
import digital.neobank.core.util.SubmitRenewCardResult;
import digital.neobank.core.util.WageDto;
import digital.neobank.features.openAccount.CreateOpenAccountResponse;

import java.util.List;

public final class FollowAccountsResultDispatcher implements CallbackTypes.ValueCallback {
    /**
     * Chooses the handler in invoke. It is fixed at construction, so an instance always dispatches
     * to the same handler.
     */
    public final int classId;
    /**
     * Passed as the first argument to every handler, so each handler acts on this one view model.
     */
    public final FollowAccountsViewModel viewModel;

    public FollowAccountsResultDispatcher(FollowAccountsViewModel followAccountsViewModel, int i) {
        this.classId = i;
        this.viewModel = followAccountsViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.classId;
        FollowAccountsViewModel followAccountsViewModel = this.viewModel;
        // Selectors come in failure and success pairs per request: 0 and 1 for the card, 4 and 5
        // for cancelling, up to 20 and the default for the open account list.
        switch (i) {
            case 0:
                return FollowAccountsViewModel.CardRequest.onCardFailure(followAccountsViewModel, (Failure) obj);
            case 1:
                return FollowAccountsViewModel.CardRequest.onCardLoaded(followAccountsViewModel, (BankCardDto) obj);
            case 2:
                return FollowAccountsViewModel.CardRequest.onFailure(followAccountsViewModel, (Failure) obj);
            case 3:
                // Passes the value uncast, so this handler's parameter must accept any object.
                return FollowAccountsViewModel.CardRequest.onResult(followAccountsViewModel, obj);
            case 4:
                return FollowAccountsViewModel.CancelOpenAccountRequest.onFailure(followAccountsViewModel, (Failure) obj);
            case 5:
                return FollowAccountsViewModel.CancelOpenAccountRequest.onSuccess(followAccountsViewModel, (CancelOpenAccountResponse) obj);
            case 6:
                return FollowAccountsViewModel.AccountBriefRequest.onFailure(followAccountsViewModel, (Failure) obj);
            case 7:
                return FollowAccountsViewModel.AccountBriefRequest.onSuccess(followAccountsViewModel, (BankAccountBriefDto) obj);
            case 8:
                return FollowAccountsViewModel.CreateOpenAccountRequest.onFailure(followAccountsViewModel, (Failure) obj);
            case 9:
                return FollowAccountsViewModel.CreateOpenAccountRequest.onSuccess(followAccountsViewModel, (CreateOpenAccountResponse) obj);
            case 10:
                return FollowAccountsViewModel.AccountDescriptionRequest.onFailure(followAccountsViewModel, (Failure) obj);
            case 11:
                // Raw List cast, as also on selectors 13 and 15. It checks only that the value is
                // a List, not the type of its elements.
                return FollowAccountsViewModel.AccountDescriptionRequest.onSuccess(followAccountsViewModel, (List) obj);
            case 12:
                return FollowAccountsViewModel.AccountTypesAndStateRequest.onFailure(followAccountsViewModel, (Failure) obj);
            case 13:
                return FollowAccountsViewModel.AccountTypesAndStateRequest.onSuccess(followAccountsViewModel, (List) obj);
            case 14:
                return FollowAccountsViewModel.AccountTypesRequest.onFailure(followAccountsViewModel, (Failure) obj);
            case 15:
                return FollowAccountsViewModel.AccountTypesRequest.onSuccess(followAccountsViewModel, (List) obj);
            case 16:
                return FollowAccountsViewModel.WageRequest.onFailure(followAccountsViewModel, (Failure) obj);
            case 17:
                return FollowAccountsViewModel.WageRequest.onSuccess(followAccountsViewModel, (WageDto) obj);
            case 18:
                return FollowAccountsViewModel.RenewCardRequest.onFailure(followAccountsViewModel, (Failure) obj);
            case 19:
                return FollowAccountsViewModel.RenewCardRequest.onSuccess(followAccountsViewModel, (SubmitRenewCardResult) obj);
            case 20:
                return FollowAccountsViewModel.OpenAccountListRequest.onFailure(followAccountsViewModel, (Failure) obj);
            // Reached by selector 21 and by any value not listed, negatives included. The value is
            // passed uncast, so an out-of-range selector never fails at a cast here.
            default:
                return FollowAccountsViewModel.OpenAccountListRequest.onSuccess(followAccountsViewModel, obj);
        }
    }
}
