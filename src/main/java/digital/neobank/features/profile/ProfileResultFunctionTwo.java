/*
 * Dispatches ProfileViewModel callbacks by index. The constructor fixes the view model and the
 * index, and invoke casts its single argument and hands it to the handler for that index. It
 * covers email change, layout, card, account, transaction SMS, trusted device, business info,
 * document, report and card-list requests. Failure and success handlers usually sit on adjacent
 * indices, failure first. Several entries complete operations whose other half is dispatched from
 * another class, so a changed index has to be checked against those classes too. Index 29 and any
 * unlisted value reach LoadCardsCoroutine's success handler.
 */
package digital.neobank.features.profile;

import digital.neobank.core.exception.Failure;
import digital.neobank.core.util.AccountTransactionSmsResponse;
import digital.neobank.core.util.BankAccountDetilDto;
import digital.neobank.core.util.CreateProtectedResultDto;
import digital.neobank.core.util.UserDetailDto;
import digital.neobank.features.myAccounts.GetAllowedOtherChangeDocumentTypesResponse;
import digital.neobank.features.myAccounts.GetOnlineUserDocumentResponse;
import digital.neobank.features.openAccount.BusinessInfoResult;

import java.util.List;

public final class ProfileResultFunctionTwo implements kotlin.jvm.functions.Function1 {
    public final int index;
    public final ProfileViewModel viewModel;

    public ProfileResultFunctionTwo(ProfileViewModel profileViewModel, int i) {
        this.index = i;
        this.viewModel = profileViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.index) {
            case 0:
                // This is the success side of EmailChangeSubmitter, paired with the default branch
                // of ProfileResultFunction. The raw object is forwarded without a cast.
                return ProfileViewModel.EmailChangeSubmitter.onSuccess(this.viewModel, obj);
            case 1:
                return ProfileViewModel.LayoutLoader.onFailure(this.viewModel, (Failure) obj);
            case 2:
                // LayoutLoader here and LoadLayoutCoroutine at 24 to 25 both take LayoutDto, so
                // their indices are interchangeable to the cast but not in behaviour.
                return ProfileViewModel.LayoutLoader.onSuccess(this.viewModel, (LayoutDto) obj);
            case 3:
                return ProfileViewModel.CardNumberLoader.onFailure(this.viewModel, (Failure) obj);
            case 4:
                return ProfileViewModel.CardNumberLoader.onSuccess(this.viewModel, (BankAccountDetilDto) obj);
            case 5:
                // RenewCardStatusLoader is nested inside CardNumberLoader and has only this
                // failure entry here.
                return ProfileViewModel.CardNumberLoader.RenewCardStatusLoader.onFailure(this.viewModel, (Failure) obj);
            case 6:
                return ProfileViewModel.AccountsLoadCoroutine.onFailure(this.viewModel, (Failure) obj);
            case 7:
                // AccountsLoadCoroutine at 6 to 7 and AccountsFetchCoroutine at 10 to 11 both
                // receive a raw List, with no element type checked.
                return ProfileViewModel.AccountsLoadCoroutine.onSuccess(this.viewModel, (List) obj);
            case 8:
                return ProfileViewModel.TransactionSmsCoroutine.onFailure(this.viewModel, (Failure) obj);
            case 9:
                return ProfileViewModel.TransactionSmsCoroutine.onSuccess(this.viewModel, (AccountTransactionSmsResponse) obj);
            case 10:
                return ProfileViewModel.AccountsFetchCoroutine.onFailure(this.viewModel, (Failure) obj);
            case 11:
                return ProfileViewModel.AccountsFetchCoroutine.onSuccess(this.viewModel, (List) obj);
            case 12:
                // Only the failure side of TrustedDeviceLoader is here. Its success goes through
                // ProfileListFunction index 0, which adds a boolean flag.
                return ProfileViewModel.TrustedDeviceLoader.onDevicesFailed(this.viewModel, (Failure) obj);
            case 13:
                return ProfileViewModel.BusinessInfoLoader.onBusinessInfoFailed(this.viewModel, (Failure) obj);
            case 14:
                return ProfileViewModel.BusinessInfoLoader.onBusinessInfoLoaded(this.viewModel, (BusinessInfoResult) obj);
            case 15:
                return ProfileViewModel.AllowedDocumentTypesLoader.onAllowedTypesFailed(this.viewModel, (Failure) obj);
            case 16:
                return ProfileViewModel.AllowedDocumentTypesLoader.onAllowedTypesLoaded(this.viewModel, (GetAllowedOtherChangeDocumentTypesResponse) obj);
            case 17:
                // This is the success side of FetchDocumentInfoAction. Its failure goes through
                // ProfileDocumentFailureFunction index 0, which supplies the document info type.
                return ProfileViewModel.FetchDocumentInfoAction.onSuccess(this.viewModel, (GetOnlineUserDocumentResponse) obj);
            case 18:
                return ProfileViewModel.FetchBatchDocumentsAction.onFailure(this.viewModel, (Failure) obj);
            case 19:
                return ProfileViewModel.FetchBatchDocumentsAction.onSuccess(this.viewModel, (List) obj);
            case 20:
                return ProfileViewModel.FetchReportsAction.onFailure(this.viewModel, (Failure) obj);
            case 21:
                return ProfileViewModel.FetchReportsAction.onSuccess(this.viewModel, (List) obj);
            case 22:
                return ProfileViewModel.CloseAccountCoroutine.onFailure(this.viewModel, (Failure) obj);
            case 23:
                // CloseAccountCoroutine receives CreateProtectedResultDto, the same type as
                // several protected operations in the other function classes.
                return ProfileViewModel.CloseAccountCoroutine.onSuccess(this.viewModel, (CreateProtectedResultDto) obj);
            case 24:
                return ProfileViewModel.LoadLayoutCoroutine.onFailure(this.viewModel, (Failure) obj);
            case 25:
                return ProfileViewModel.LoadLayoutCoroutine.onSuccess(this.viewModel, (LayoutDto) obj);
            case 26:
                return ProfileViewModel.LoadUserDetailCoroutine.onFailure(this.viewModel, (Failure) obj);
            case 27:
                return ProfileViewModel.LoadUserDetailCoroutine.onSuccess(this.viewModel, (UserDetailDto) obj);
            case 28:
                return ProfileViewModel.LoadCardsCoroutine.onFailure(this.viewModel, (Failure) obj);
            default:
                // Index 29 and any unlisted value are treated as a successful card list, so an
                // unexpected index with a non-List argument throws ClassCastException.
                return ProfileViewModel.LoadCardsCoroutine.onSuccess(this.viewModel, (List) obj);
        }
    }
}
