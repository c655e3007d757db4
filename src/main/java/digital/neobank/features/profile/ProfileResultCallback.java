/*
 * Lets ProfileViewModel pass one class wherever a one-argument result handler is needed. The
 * caseIndex given at construction names a nested handler and its success or failure side, and
 * invoke forwards the incoming value together with the view model. For most paired handlers the
 * failure index sits directly below the success index, for example 4 and 5 for the balance job and
 * 22 and 23 for the transaction SMS.
 */
package digital.neobank.features.profile;

import kotlin.jvm.functions.Function1;
import digital.neobank.core.exception.Failure;
import digital.neobank.core.util.BalanceDto;
import digital.neobank.core.util.MainNotificationModel;
import digital.neobank.core.util.OtpTransactionSmsResponse;
import digital.neobank.features.myAccounts.InitializedNewRequestChangeUserDocumentResponse;
import digital.neobank.features.points.UserPointResponse;

import java.util.List;

/**
 * Forwards a result to the view model handler selected by caseIndex.
 */
public final class ProfileResultCallback
        implements Function1 {

    /**
     * Fixed at construction. Values 0 to 28 select named branches, and any other value reaches
     * ProfileDetailLoader.onSuccess, which also receives out-of-range indices.
     */
    public final int caseIndex;
    /**
     * View model handed to every static handler; the callback keeps no other state.
     */
    public final ProfileViewModel owner;
    public ProfileResultCallback(
            ProfileViewModel owner,

            int type
    ) {
        this.caseIndex = type;

        this.owner = owner;
    }

    @Override
    public final Object invoke(final Object data) {

        // Each branch casts data to the type its handler expects, and failure branches expect
        // Failure. Cases 9, 14, 18, 20, 25 and the default pass data uncast, so any type reaches
        // those handlers.
        switch (caseIndex) {

            case 0:
                // The raw List cast checks only that the value is a List; element types are not
                // checked here.
                return ProfileViewModel.ProfileListLoader.onListLoaded(
                        owner,
                        (List) data
                );
            case 1:
                // Within this class only the failure side of LoginSmsConfigLoader is routed. Case
                // 12 routes only a success side and case 21 only a failure side.
                return ProfileViewModel.LoginSmsConfigLoader.onFailure(
                        owner,
                        (Failure) data
                );
            case 2:
                return ProfileViewModel.UserPointsLoader.onFailure(
                        owner,
                        (Failure) data
                );
            case 3:
                return ProfileViewModel.UserPointsLoader.onPointsLoaded(
                        owner,
                        (UserPointResponse) data
                );
            case 4:
                return ProfileViewModel.LoadBalanceJob.onFailure(
                        owner,
                        (Failure) data
                );
            case 5:
                return ProfileViewModel.LoadBalanceJob.onSuccess(
                        owner,
                        (BalanceDto) data
                );
            case 6:
                return ProfileViewModel.InvoiceWalletJob.onFailure(
                        owner,
                        (Failure) data
                );
            case 7:
                return ProfileViewModel.InvoiceWalletJob.onSuccess(
                        owner,
                        (InvoiceWalletResponse) data
                );
            case 8:
                return ProfileViewModel.SendOtpSmsJob.onFailure(
                        owner,
                        (Failure) data
                );
            case 9:
                // The success value is forwarded uncast, so its type is checked inside the
                // handler, if anywhere.
                return ProfileViewModel.SendOtpSmsJob.onSuccess(
                        owner,
                        data
                );
            case 10:
                return ProfileViewModel.InitChangeUserDocumentJob.onFailure(
                        owner,
                        (Failure) data
                );
            case 11:
                return ProfileViewModel.InitChangeUserDocumentJob.onSuccess(
                        owner,
                        (InitializedNewRequestChangeUserDocumentResponse) data
                );
            case 12:
                return ProfileViewModel.ProfileRefreshContinuation.onSuccess(
                        owner,
                        (MainNotificationModel) data
                );
            case 13:
                return ProfileViewModel.TransactionPinStatusContinuation.onFailure(
                        owner,
                        (Failure) data
                );
            case 14:
                return ProfileViewModel.TransactionPinStatusContinuation.onSuccess(
                        owner,
                        data
                );
            case 15:
                return ProfileViewModel.VerifyResetPinContinuation.onFailure(
                        owner,
                        (Failure) data
                );
            case 16:
                return ProfileViewModel.VerifyResetPinContinuation.onSuccess(
                        owner,
                        (VerifyResetTransactionPinResponse) data
                );
            case 17:
                return ProfileViewModel.ResetPinRequestContinuation.onFailure(
                        owner,
                        (Failure) data
                );
            case 18:
                return ProfileViewModel.ResetPinRequestContinuation.onSuccess(
                        owner,
                        data
                );
            case 19:
                return ProfileViewModel.ResetTransactionPinWithPassword.onFailure(
                        owner,
                        (Failure) data
                );
            case 20:
                // Like 9, 14, 18 and 25, this success path takes a plain Object.
                return ProfileViewModel.ResetTransactionPinWithPassword.onSuccess(
                        owner,
                        data
                );
            case 21:
                return ProfileViewModel.ScanQrCode.onFailure(
                        owner,
                        (Failure) data
                );
            case 22:
                return ProfileViewModel.SendOtpTransactionSms.onFailure(
                        owner,
                        (Failure) data
                );
            case 23:
                return ProfileViewModel.SendOtpTransactionSms.onSuccess(
                        owner,
                        (OtpTransactionSmsResponse) data
                );
            case 24:
                return ProfileViewModel.SetTransactionPin.onFailure(
                        owner,
                        (Failure) data
                );
            case 25:
                return ProfileViewModel.SetTransactionPin.onSuccess(
                        owner,
                        data
                );
            case 26:
                return ProfileViewModel.UpdateLoginSmsConfig.onFailure(
                        owner,
                        (Failure) data
                );
            case 27:
                return ProfileViewModel.UpdateLoginSmsConfig.onSuccess(
                        owner,
                        (UpdateUserLoginSmsConfigResponse) data
                );
            case 28:
                return ProfileViewModel.ProfileDetailLoader.onFailure(
                        owner,
                        (Failure) data
                );
            // Index 29 and every unmatched value end up here, uncast.
            default:
                return ProfileViewModel.ProfileDetailLoader.onSuccess(
                        owner,
                        data
                );
        }
    }
}
