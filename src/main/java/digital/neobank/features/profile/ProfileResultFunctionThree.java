/*
 * Continues the index-to-handler dispatch for ProfileViewModel callbacks, covering digital
 * signature, account, document, card, PIN-reset, profile, credit score and report requests. Each
 * instance binds the view model and an index, and invoke casts the argument to the type the chosen
 * handler expects before calling it. Handlers mostly come in failure-then-success pairs on
 * neighbouring indices, but several operations keep only one side here, with the other side
 * dispatched from another function class. Any unlisted index, 29 included, goes to
 * ProfileListLoader's failure handler.
 */
package digital.neobank.features.profile;

import digital.neobank.core.exception.Failure;
import digital.neobank.core.util.CreateProtectedResultDto;
import digital.neobank.core.util.InvitationCodeResponse;
import digital.neobank.features.myAccounts.GetOnlineUserDocumentResponse;
import digital.neobank.features.myCards.ActivateHarimResponseDto;
import digital.neobank.features.myCards.RenewCardStatusResultDto;
import digital.neobank.features.profile.digitalSignature.GetLastRequestUserDigitalSignatureResponse;
import digital.neobank.features.profile.iranianCreditScore.LatestICSResponseDto;

import java.util.List;

public final class ProfileResultFunctionThree implements kotlin.jvm.functions.Function1 {
    public final int index;
    public final ProfileViewModel viewModel;

    public ProfileResultFunctionThree(ProfileViewModel profileViewModel, int i) {
        this.index = i;
        this.viewModel = profileViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.index) {
            case 0:
                return ProfileViewModel.LoadDigitalSignatureCoroutine.onFailure(this.viewModel, (Failure) obj);
            case 1:
                return ProfileViewModel.LoadDigitalSignatureCoroutine.onSuccess(this.viewModel, (GetLastRequestUserDigitalSignatureResponse) obj);
            case 2:
                return ProfileViewModel.LoadUserDetailListCoroutine.onFailure(this.viewModel, (Failure) obj);
            case 3:
                // List results are cast to the raw List type, so element types are not checked at
                // this point.
                return ProfileViewModel.LoadUserDetailListCoroutine.onSuccess(this.viewModel, (List) obj);
            case 4:
                return ProfileViewModel.LoadBankAccountCoroutine.onFailure(this.viewModel, (Failure) obj);
            case 5:
                return ProfileViewModel.LoadBankAccountCoroutine.onSuccess(this.viewModel, (List) obj);
            case 6:
                // Only the success side of LoadOnlineDocumentCoroutine is here. Its failure goes
                // through ProfileDocumentFailureFunction, which also passes the document info
                // type.
                return ProfileViewModel.LoadOnlineDocumentCoroutine.onSuccess(this.viewModel, (GetOnlineUserDocumentResponse) obj);
            case 7:
                return ProfileViewModel.ActivateHarimCoroutine.onFailure(this.viewModel, (Failure) obj);
            case 8:
                return ProfileViewModel.ActivateHarimCoroutine.onSuccess(this.viewModel, (ActivateHarimResponseDto) obj);
            case 9:
                // This is the failure side of LoadIntroDocumentCoroutine. Its success comes from
                // ProfileListFunction index 1, because that handler needs the extra boolean flag.
                return ProfileViewModel.LoadIntroDocumentCoroutine.onFailure(this.viewModel, (Failure) obj);
            case 10:
                return ProfileViewModel.InvitationCodeFetch.onFailure(this.viewModel, (Failure) obj);
            case 11:
                return ProfileViewModel.InvitationCodeFetch.onSuccess(this.viewModel, (InvitationCodeResponse) obj);
            case 12:
                return ProfileViewModel.RenewCardStatusAction.onFailure(this.viewModel, (Failure) obj);
            case 13:
                return ProfileViewModel.RenewCardStatusAction.onSuccess(this.viewModel, (RenewCardStatusResultDto) obj);
            case 14:
                // Indices 14 to 19 are three operations that all receive CreateProtectedResultDto
                // on success. Swapping their indices would pass every cast but run the wrong
                // handler.
                return ProfileViewModel.ProtectedPinResetRequest.onFailure(this.viewModel, (Failure) obj);
            case 15:
                return ProfileViewModel.ProtectedPinResetRequest.onSuccess(this.viewModel, (CreateProtectedResultDto) obj);
            case 16:
                return ProfileViewModel.ResetPinAction.onFailure(this.viewModel, (Failure) obj);
            case 17:
                return ProfileViewModel.ResetPinAction.onSuccess(this.viewModel, (CreateProtectedResultDto) obj);
            case 18:
                return ProfileViewModel.ProtectedAction.onFailure(this.viewModel, (Failure) obj);
            case 19:
                return ProfileViewModel.ProtectedAction.onSuccess(this.viewModel, (CreateProtectedResultDto) obj);
            case 20:
                // LatestCreditScoreFetch has only this success entry in the class.
                return ProfileViewModel.LatestCreditScoreFetch.onSuccess(this.viewModel, (LatestICSResponseDto) obj);
            case 21:
                // UserProfileFetch at 21 to 22 and UserProfileRefresh at 23 to 24 both take
                // UserProfileDto, so mixing them up also goes unnoticed by the casts.
                return ProfileViewModel.UserProfileFetch.onFailure(this.viewModel, (Failure) obj);
            case 22:
                return ProfileViewModel.UserProfileFetch.onSuccess(this.viewModel, (UserProfileDto) obj);
            case 23:
                return ProfileViewModel.UserProfileRefresh.onFailure(this.viewModel, (Failure) obj);
            case 24:
                return ProfileViewModel.UserProfileRefresh.onSuccess(this.viewModel, (UserProfileDto) obj);
            case 25:
                // ReportListFetch's failure handler is named handleFailure, unlike the onFailure
                // used by the other pairs.
                return ProfileViewModel.ReportListFetch.handleFailure(this.viewModel, (Failure) obj);
            case 26:
                return ProfileViewModel.ReportListFetch.onSuccess(this.viewModel, (List) obj);
            case 27:
                return ProfileViewModel.SupportLinkLoader.onSupportLinkFailed(this.viewModel, (Failure) obj);
            case 28:
                // SupportLinkResponseDto, like UserProfileDto, comes from this package and needs
                // no import.
                return ProfileViewModel.SupportLinkLoader.onSupportLinkLoaded(this.viewModel, (SupportLinkResponseDto) obj);
            default:
                // Index 29 and every unlisted value are treated as a ProfileListLoader failure, so
                // a non-Failure argument here throws ClassCastException.
                return ProfileViewModel.ProfileListLoader.onFailure(this.viewModel, (Failure) obj);
        }
    }
}
