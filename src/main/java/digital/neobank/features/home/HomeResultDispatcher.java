/*
 * Routes a Function1 callback to one of thirty static HomeViewModel handlers chosen by the index
 * given at construction, covering failure and success paths for account closing, campaigns, cards,
 * loans, signatures and points. Each case casts or unboxes the argument to its handler's parameter
 * type, so the index and the value's type must agree or a ClassCastException is thrown. Handlers
 * get the ViewModel first and the cast value second. Cases 14, 24, 26 and 28 pass a raw List whose
 * element type the cast does not check.
 */
package digital.neobank.features.home;

import digital.neobank.core.exception.Failure;
import digital.neobank.core.util.CreateProtectedResultDto;
import digital.neobank.core.util.PointDto;
import digital.neobank.features.advanceMoney.GeneralLoanTypesResponseDto;
import digital.neobank.features.advocacy.AdvocacyCheckNewResponse;
import digital.neobank.features.broker.CheckCustomerFundsResponseDto;
import digital.neobank.features.campaign.ListCampaignsResponse;
import digital.neobank.features.myAccounts.AccountClosingReasonResponse;
import digital.neobank.features.profile.TransactionPinCheckResultDto;
import digital.neobank.features.profile.digitalSignature.GetLastRequestUserDigitalSignatureResponse;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * Forwards a HomeViewModel result or failure to the callback selected by index.
 */
public final class HomeResultDispatcher implements Function1 {
    /**
     * Selects the case in invoke; final, so an instance always dispatches to one handler.
     */
    public final int index;

    /**
     * Shared receiver handed to every handler as its first argument.
     */
    public final HomeViewModel handler;
    public HomeResultDispatcher(HomeViewModel handler, int index) { this.index = index; this.handler = handler; }

    @Override
    public final Object invoke(Object obj) {
        // Example: index 10 with a ListCampaignsResponse value returns
        // ListCampaignsCoroutine.onSuccess(handler, value); index 9 with a Failure returns
        // ListCampaignsCoroutine.onFailure.
        switch (index) {
            case 0:
                return HomeViewModel.CloseAccountCoroutine.onFailure(handler, (Failure) obj);
            case 1:
                return HomeViewModel.CloseAccountCoroutine.onSuccess(handler, (CreateProtectedResultDto) obj);
            case 2:
                return HomeViewModel.AdvocacyCheckCoroutine.onSuccess(handler, (AdvocacyCheckNewResponse) obj);
            // Unboxes the Boolean, so a null argument here throws NullPointerException rather than
            // reaching ValidateCoroutine.onSuccess.
            case 3:
                return HomeViewModel.ValidateCoroutine.onSuccess(handler, ((Boolean) obj).booleanValue());
            case 4:
                return HomeViewModel.CustomerFundsCoroutine.onSuccess(handler, (CheckCustomerFundsResponseDto) obj);
            case 5:
                return HomeViewModel.TransactionPinCheckCoroutine.onFailure(handler, (Failure) obj);
            case 6:
                return HomeViewModel.TransactionPinCheckCoroutine.onSuccess(handler, (TransactionPinCheckResultDto) obj);
            case 7:
                return HomeViewModel.AccountClosingReasonCoroutine.onFailure(handler, (Failure) obj);
            case 8:
                return HomeViewModel.AccountClosingReasonCoroutine.onSuccess(handler, (AccountClosingReasonResponse) obj);
            case 9:
                return HomeViewModel.ListCampaignsCoroutine.onFailure(handler, (Failure) obj);
            case 10:
                return HomeViewModel.ListCampaignsCoroutine.onSuccess(handler, (ListCampaignsResponse) obj);
            case 11:
                return HomeViewModel.HomeAccountsLoader.onFailure(handler, (Failure) obj);
            case 12:
                return HomeViewModel.HomeAccountsLoader.HomeLayoutLoader.onFailure(handler, (Failure) obj);
            case 13:
                return HomeViewModel.HomeAccountsRefresher.onFailure(handler, (Failure) obj);
            case 14:
                return HomeViewModel.HomeAccountsRefresher.onSuccess(handler, (List) obj);
            case 15:
                return HomeViewModel.DigitalSignatureLoader.onFailure(handler, (Failure) obj);
            case 16:
                return HomeViewModel.DigitalSignatureLoader.onSuccess(handler, (GetLastRequestUserDigitalSignatureResponse) obj);
            case 17:
                return HomeViewModel.LoanTypesLoader.onFailure(handler, (Failure) obj);
            case 18:
                return HomeViewModel.LoanTypesLoader.onSuccess(handler, (GeneralLoanTypesResponseDto) obj);
            case 19:
                return HomeViewModel.ProtectedRequestLoader.onFailure(handler, (Failure) obj);
            case 20:
                return HomeViewModel.CampaignLoadContinuation.onFailure(handler, (Failure) obj);
            case 21:
                return HomeViewModel.CloseAccountContinuation.onFailure(handler, (Failure) obj);
            case 22:
                return HomeViewModel.CloseAccountContinuation.onProtectedResult(handler, (CreateProtectedResultDto) obj);
            case 23:
                return HomeViewModel.DigitalCardsContinuation.onFailure(handler, (Failure) obj);
            // Cases 24, 26 and 28 pass the whole list on to a filter handler; any filtering
            // happens inside HomeViewModel.
            case 24:
                return HomeViewModel.DigitalCardsContinuation.filterDigitalCards(handler, (List) obj);
            case 25:
                return HomeViewModel.PinExpiryCardsContinuation.onFailure(handler, (Failure) obj);
            case 26:
                return HomeViewModel.PinExpiryCardsContinuation.filterPinExpiryCards(handler, (List) obj);
            case 27:
                return HomeViewModel.OtpCardsContinuation.onFailure(handler, (Failure) obj);
            case 28:
                return HomeViewModel.OtpCardsContinuation.filterOtpCards(handler, (List) obj);
            // Index 29 and every unlisted index end here with a cast to PointDto.
            default:
                return HomeViewModel.PointLoader.onPointLoaded(handler, (PointDto) obj);
        }
    }
}
