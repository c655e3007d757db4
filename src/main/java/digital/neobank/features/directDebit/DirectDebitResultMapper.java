/*
 * Maps a value through one of thirty static functions chosen by $id, with no captured receiver.
 * The cases cover default item clicks in several adapters, a failure handler of
 * DirectDebitViewModel.FetchSigningStatusAction, and response-unwrapping steps in the drugstore,
 * follow-accounts and forgot-password repositories. Because only the id is stored, an instance
 * holds no other state between calls. Each case casts the incoming Object to the type its function
 * takes, so a wrong value type throws ClassCastException.
 */
package digital.neobank.features.directDebit;

import digital.neobank.core.exception.Failure;
import digital.neobank.core.util.SubmitRenewCardResult;
import digital.neobank.core.util.WageDto;
import digital.neobank.core.util.security.EncryptedRequest;
import digital.neobank.features.drugStore.BuyerReceiptsAdapter;
import digital.neobank.features.drugStore.DrugStoreRepositoryImpl;
import digital.neobank.features.drugStore.DrugstoreDocumentsFragment;
import digital.neobank.features.followAccounts.CancelOpenAccountResponse;
import digital.neobank.features.followAccounts.FollowAccountsRepositoryImpl;
import digital.neobank.features.forgetPassword.ConfigResponseModel;
import digital.neobank.features.forgetPassword.ForgotPasswordRepositoryImpl;
import digital.neobank.features.forgetPassword.RequestForgotPasswordResult;
import digital.neobank.features.profile.document.drugStore.GetBuyerReceiptsResponseItem;
import digital.neobank.features.profile.document.drugStore.GetBuyerResponse;
import digital.neobank.features.profile.document.drugStore.GetReceiptPaymentOptionsResponse;
import digital.neobank.features.profile.document.drugStore.RejectReasonsResponse;
import digital.neobank.features.profile.document.drugStore.VerifyReceiptResponse;

import java.util.List;

import functions.ValueCallback;

public final /* synthetic */ class DirectDebitResultMapper implements ValueCallback {
    /**
     * Fixed at construction; 0 to 28 select explicit cases and any other value takes the default.
     */
    public final /* synthetic */ int $id;

    public /* synthetic */ DirectDebitResultMapper(int i) {
        this.$id = i;
    }

    @Override // functions.ValueCallback
    public final Object invoke(Object obj) {
        switch (this.$id) {
            case 0:
                // Cases 0 to 5 hand a single list item to a static adapter or view-holder function
                // without any adapter instance, so those functions cannot reach adapter state
                // through this path.
                return MandateAdapter.ignoreSummaryClick$lambda$0((MandateSummary) obj);
            case 1:
                return MandateAdapter.MandateViewHolder.ignoreItemClick$lambda$0((MandateSummary) obj);
            case 2:
                return DirectDebitTransactionAdapter.defaultItemClick$lambda$0((TransactionSummary) obj);
            case 3:
                return DirectDebitTransactionAdapter.defaultLastItemClick$lambda$0((TransactionSummary) obj);
            case 4:
                return AutoPaymentServicesAdapter.noOpClick$lambda$0((AutoPaymentServices) obj);
            case 5:
                return AutoPaymentServicesAdapter.ServiceViewHolder.ignoreBindItem$lambda$0((AutoPaymentServices) obj);
            case 6:
                // Only the Failure is passed on; unlike the signing callbacks, which pass the view
                // model along with each value, no view model travels with it.
                return DirectDebitViewModel.FetchSigningStatusAction.onFailure((Failure) obj);
            case 7:
                return DrugstoreDocumentsFragment.noOpBooleanCallback$lambda$0((Boolean) obj);
            case 8:
                return BuyerReceiptsAdapter.ignoreItemWrapper$lambda$0((GetBuyerReceiptsResponseItem) obj);
            case 9:
                return BuyerReceiptsAdapter.ReceiptViewHolder.ignoreItemClickStatic$lambda$0((GetBuyerReceiptsResponseItem) obj);
            case 10:
                // Cases 10 to 15 feed drugstore responses to DrugStoreRepositoryImpl functions;
                // case 11 casts to a raw List, so its elements are not checked here.
                return DrugStoreRepositoryImpl.unwrapVerifyReceipt$lambda$0((VerifyReceiptResponse) obj);
            case 11:
                return DrugStoreRepositoryImpl.unwrapList$lambda$0((List) obj);
            case 12:
                return DrugStoreRepositoryImpl.unwrapPaymentOptions$lambda$0((GetReceiptPaymentOptionsResponse) obj);
            case 13:
                return DrugStoreRepositoryImpl.unwrapRejectReasons$lambda$0((RejectReasonsResponse) obj);
            case 14:
                return DrugStoreRepositoryImpl.unwrapBuyerReceipt$lambda$0((GetBuyerReceiptsResponseItem) obj);
            case 15:
                return DrugStoreRepositoryImpl.unwrapBuyer$lambda$0((GetBuyerResponse) obj);
            case 16:
                return FollowAccountsRepositoryImpl.keepCancelOpenAccountResponse$lambda$0((CancelOpenAccountResponse) obj);
            case 17:
                // Cases 17 and 20 pass the value uncast, so any type reaches the function; the
                // other follow-accounts cases cast first.
                return FollowAccountsRepositoryImpl.keepObject$lambda$0(obj);
            case 18:
                return FollowAccountsRepositoryImpl.keepRenewCardResult$lambda$0((SubmitRenewCardResult) obj);
            case 19:
                return FollowAccountsRepositoryImpl.keepWage$lambda$0((WageDto) obj);
            case 20:
                return FollowAccountsRepositoryImpl.keepValue$lambda$0(obj);
            case 21:
                return FollowAccountsRepositoryImpl.keepList$lambda$0((List) obj);
            case 22:
                return FollowAccountsRepositoryImpl.keepBankCardList$lambda$0((List) obj);
            case 23:
                return FollowAccountsRepositoryImpl.keepAddressList$lambda$0((List) obj);
            case 24:
                return ForgotPasswordRepositoryImpl.pipeConfigResponse$lambda$0((ConfigResponseModel) obj);
            case 25:
                // Cases 25 and 27 and the default all take an EncryptedRequest but call three
                // different ForgotPasswordRepositoryImpl functions, so the id alone decides which
                // one runs.
                return ForgotPasswordRepositoryImpl.mirrorEncryptedRequest$lambda$0((EncryptedRequest) obj);
            case 26:
                return ForgotPasswordRepositoryImpl.pipeRequestResult$lambda$0((RequestForgotPasswordResult) obj);
            case 27:
                return ForgotPasswordRepositoryImpl.echoEncryptedRequest$lambda$0((EncryptedRequest) obj);
            case 28:
                return ForgotPasswordRepositoryImpl.echoRequestResult$lambda$0((RequestForgotPasswordResult) obj);
            default:
                // Taken for every id outside 0 to 28; a value that is not an EncryptedRequest
                // fails the cast.
                return ForgotPasswordRepositoryImpl.relayEncryptedRequest$lambda$0((EncryptedRequest) obj);
        }
    }
}
