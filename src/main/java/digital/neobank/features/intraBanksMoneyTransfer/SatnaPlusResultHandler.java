/*
 * Dispatches results from the transfer view model's background jobs back to static success and
 * failure handlers on IntraBankTransferViewModel. One class covers thirty branches, and the kind
 * fixed at construction picks the branch, so a job needs one instance per outcome it reports.
 * Kinds 1 to 14 pair an odd failure kind with the next even success kind, kind 15 has only a
 * failure branch, and from 16 on the failure kind is even and its success kind follows.
 */
package digital.neobank.features.intraBanksMoneyTransfer;

import digital.neobank.core.exception.Failure;
import digital.neobank.core.util.BankAccountBriefDto;
import digital.neobank.core.util.BankAccountDetilDto;
import digital.neobank.core.util.ResultDeleteCards;
import digital.neobank.features.profile.digitalSignature.GetLastRequestUserDigitalSignatureResponse;

import java.util.ArrayList;
import java.util.List;

public final class SatnaPlusResultHandler implements callbacks.ValueCallback {
    /**
     * Must match the runtime type of every value later passed to invoke, since each branch casts
     * without a check.
     */
    public final int kind;

    public SatnaPlusResultHandler(IntraBankTransferViewModel intraBankTransferViewModel, int i) {
        this.kind = i;
        this.viewModel = intraBankTransferViewModel;
    }

    /**
     * Passed as the first argument to every handler, because the handlers are static.
     */
    public final IntraBankTransferViewModel viewModel;

    @Override // callbacks.ValueCallback
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // Unboxes the Boolean, so a null value throws NullPointerException here rather
                // than inside the handler.
                return IntraBankTransferViewModel.ValidateAccountNumberAction.onResult(this.viewModel, ((Boolean) obj).booleanValue());
            case 1:
                return IntraBankTransferViewModel.AddFavoriteDestinationAction.onFailure(this.viewModel, (Failure) obj);
            case 2:
                return IntraBankTransferViewModel.AddFavoriteDestinationAction.onSuccess(this.viewModel, (results.OperationResult) obj);
            case 3:
                return IntraBankTransferViewModel.CancelSatnaPlusAction.onFailure(this.viewModel, (Failure) obj);
            case 4:
                return IntraBankTransferViewModel.CancelSatnaPlusAction.onSuccess(this.viewModel, (CancelSatnaPlusResponse) obj);
            case 5:
                return IntraBankTransferViewModel.FetchBankAccountBriefAction.onFailure(this.viewModel, (Failure) obj);
            case 6:
                return IntraBankTransferViewModel.FetchBankAccountBriefAction.onSuccess(this.viewModel, (BankAccountBriefDto) obj);
            case 7:
                return IntraBankTransferViewModel.FetchAccountBriefJob.onFailure(this.viewModel, (Failure) obj);
            case 8:
                return IntraBankTransferViewModel.FetchAccountBriefJob.onAccountBriefLoaded(this.viewModel, (BankAccountBriefDto) obj);
            case 9:
                return IntraBankTransferViewModel.ConfirmIntraTransferJob.onFailure(this.viewModel, (Failure) obj);
            case 10:
                return IntraBankTransferViewModel.ConfirmIntraTransferJob.onConfirmed(this.viewModel, (IntraTransferConfirmResponseDto) obj);
            case 11:
                return IntraBankTransferViewModel.CreateSatnaPlusJob.onFailure(this.viewModel, (Failure) obj);
            case 12:
                return IntraBankTransferViewModel.CreateSatnaPlusJob.onCreated(this.viewModel, (CreateSatnaPlusResponseDto) obj);
            case 13:
                return IntraBankTransferViewModel.DeleteCardsJob.onFailure(this.viewModel, (Failure) obj);
            case 14:
                return IntraBankTransferViewModel.DeleteCardsJob.onCardsDeleted(this.viewModel, (ResultDeleteCards) obj);
            case 15:
                // SubmitGeneralStatusJob has only this failure branch; its success is not routed
                // through this class.
                return IntraBankTransferViewModel.SubmitGeneralStatusJob.onFailure(this.viewModel, (Failure) obj);
            case 16:
                return IntraBankTransferViewModel.LoadOpenAccountJob.onFailure(this.viewModel, (Failure) obj);
            case 17:
                // Cast to ArrayList rather than List, so a value of another List type fails here
                // with ClassCastException, unlike the List casts used for the routines below.
                return IntraBankTransferViewModel.LoadOpenAccountJob.onOpenAccountsLoaded(this.viewModel, (ArrayList) obj);
            case 18:
                return IntraBankTransferViewModel.FetchDigestJob.onFailure(this.viewModel, (Failure) obj);
            case 19:
                return IntraBankTransferViewModel.FetchDigestJob.onDigestLoaded(this.viewModel, (GetDigestAndHashAlgorithmResponse) obj);
            case 20:
                return IntraBankTransferViewModel.LoadSignatureRoutine.onSignatureFailed(this.viewModel, (Failure) obj);
            case 21:
                return IntraBankTransferViewModel.LoadSignatureRoutine.onSignatureLoaded(this.viewModel, (GetLastRequestUserDigitalSignatureResponse) obj);
            case 22:
                return IntraBankTransferViewModel.LoadAccountsRoutine.onAccountsFailed(this.viewModel, (Failure) obj);
            case 23:
                return IntraBankTransferViewModel.LoadAccountsRoutine.onAccountsLoaded(this.viewModel, (List) obj);
            case 24:
                return IntraBankTransferViewModel.LoadFirstAccountRoutine.onFirstAccountFailed(this.viewModel, (Failure) obj);
            case 25:
                return IntraBankTransferViewModel.LoadFirstAccountRoutine.onFirstAccountList(this.viewModel, (List) obj);
            case 26:
                return IntraBankTransferViewModel.LoadTransferTypesRoutine.onTransferTypesFailed(this.viewModel, (Failure) obj);
            case 27:
                return IntraBankTransferViewModel.LoadTransferTypesRoutine.onTransferTypesLoaded(this.viewModel, (List) obj);
            case 28:
                return IntraBankTransferViewModel.LoadAccountDetailRoutine.onAccountDetailFailed(this.viewModel, (Failure) obj);
            // Any kind above 28, or any negative kind, reaches this branch and must carry a
            // BankAccountDetilDto.
            default:
                return IntraBankTransferViewModel.LoadAccountDetailRoutine.onAccountDetailLoaded(this.viewModel, (BankAccountDetilDto) obj);
        }
    }
}
