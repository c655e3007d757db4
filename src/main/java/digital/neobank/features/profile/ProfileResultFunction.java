/*
 * Turns ProfileViewModel operation callbacks into Kotlin Function1 instances. Each instance stores
 * the view model and an index, and invoke casts its argument and forwards it to the matching
 * static handler. Most operations use two adjacent indices, the failure handler first and the
 * success handler next, so wiring up one request takes two instances with consecutive indices. The
 * default branch handles EmailChangeSubmitter failures, whose success counterpart sits at index 0
 * of ProfileResultFunctionTwo.
 */
package digital.neobank.features.profile;

import digital.neobank.core.exception.Failure;
import digital.neobank.core.util.CheckPasswordResponseDto;
import digital.neobank.core.util.CreateProtectedResultDto;
import digital.neobank.core.util.CreateResetTransactionPinResponse;
import digital.neobank.core.util.RejectAccountBankDto;
import digital.neobank.features.broker.ChangeSejamShebaOtpResponse;
import digital.neobank.features.myCards.ActivateHarimResponseDto;

public final class ProfileResultFunction implements kotlin.jvm.functions.Function1 {
    public final int index;
    public final ProfileViewModel viewModel;

    public ProfileResultFunction(ProfileViewModel profileViewModel, int i) {
        this.index = i;
        this.viewModel = profileViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        // Casts happen inside each case, so a wrongly typed argument throws ClassCastException
        // only for an index expecting another type.
        switch (this.index) {
            case 0:
                // Indices 0 and 1 pair ProfileDataLoader's failure and success; the success side
                // takes the raw object without a cast.
                return ProfileViewModel.ProfileDataLoader.onFailure(this.viewModel, (Failure) obj);
            case 1:
                return ProfileViewModel.ProfileDataLoader.onDataLoaded(this.viewModel, obj);
            case 2:
                return ProfileViewModel.HarimActivator.onFailure(this.viewModel, (Failure) obj);
            case 3:
                return ProfileViewModel.HarimActivator.onActivated(this.viewModel, (ActivateHarimResponseDto) obj);
            case 4:
                // The Boolean is unboxed here, so a null argument throws NullPointerException
                // before reaching onConfirmed. ConfirmedActionRunner has a single index and no
                // failure entry in this class.
                return ProfileViewModel.ConfirmedActionRunner.onConfirmed(this.viewModel, ((Boolean) obj).booleanValue());
            case 5:
                return ProfileViewModel.TrustedDeviceAdder.onFailure(this.viewModel, (Failure) obj);
            case 6:
                // The success value is cast to Unit, so this operation delivers completion and no
                // payload.
                return ProfileViewModel.TrustedDeviceAdder.onTrustedDeviceAdded(this.viewModel, (kotlin.Unit) obj);
            case 7:
                return ProfileViewModel.AddResidenceInfoJob.onFailure(this.viewModel, (Failure) obj);
            case 8:
                // AddUserResidenceInfoResponse comes from this package, so it needs no import.
                return ProfileViewModel.AddResidenceInfoJob.onSuccess(this.viewModel, (AddUserResidenceInfoResponse) obj);
            case 9:
                return ProfileViewModel.RejectAccountBankJob.onFailure(this.viewModel, (Failure) obj);
            case 10:
                return ProfileViewModel.RejectAccountBankJob.onSuccess(this.viewModel, (RejectAccountBankDto) obj);
            case 11:
                return ProfileViewModel.CreateProtectedCloseAccountJob.onFailure(this.viewModel, (Failure) obj);
            case 12:
                // Indices 12, and 14 to 19 in ProfileResultFunctionThree, all receive
                // CreateProtectedResultDto. A swapped index would pass the cast but call the wrong
                // handler.
                return ProfileViewModel.CreateProtectedCloseAccountJob.onSuccess(this.viewModel, (CreateProtectedResultDto) obj);
            case 13:
                return ProfileViewModel.ChangeSejamShebaOtpJob.onFailure(this.viewModel, (Failure) obj);
            case 14:
                return ProfileViewModel.ChangeSejamShebaOtpJob.onSuccess(this.viewModel, (ChangeSejamShebaOtpResponse) obj);
            case 15:
                return ProfileViewModel.TransactionPinChangeContinuation.onFailure(this.viewModel, (Failure) obj);
            case 16:
                // The success handlers at 16, 26 and 28 receive the raw object, so any result type
                // is accepted for those operations.
                return ProfileViewModel.TransactionPinChangeContinuation.onSuccess(this.viewModel, obj);
            case 17:
                return ProfileViewModel.TransactionPinCheckContinuation.onFailure(this.viewModel, (Failure) obj);
            case 18:
                return ProfileViewModel.TransactionPinCheckContinuation.onSuccess(this.viewModel, (TransactionPinCheckResultDto) obj);
            case 19:
                return ProfileViewModel.CheckPasswordContinuation.onFailure(this.viewModel, (Failure) obj);
            case 20:
                return ProfileViewModel.CheckPasswordContinuation.onSuccess(this.viewModel, (CheckPasswordResponseDto) obj);
            case 21:
                return ProfileViewModel.CreateResetPinContinuation.onFailure(this.viewModel, (Failure) obj);
            case 22:
                return ProfileViewModel.CreateResetPinContinuation.onSuccess(this.viewModel, (CreateResetTransactionPinResponse) obj);
            case 23:
                // HarimActivator at 2 to 3 and ActivateHarimCard at 23 to 24 both take
                // ActivateHarimResponseDto, so their indices differ only in behaviour, not in the
                // cast.
                return ProfileViewModel.ActivateHarimCard.onFailure(this.viewModel, (Failure) obj);
            case 24:
                return ProfileViewModel.ActivateHarimCard.onSuccess(this.viewModel, (ActivateHarimResponseDto) obj);
            case 25:
                return ProfileViewModel.UploadDeviceIds.onFailure(this.viewModel, (Failure) obj);
            case 26:
                return ProfileViewModel.UploadDeviceIds.onSuccess(this.viewModel, obj);
            case 27:
                return ProfileViewModel.ProfileKeyLoader.onFailure(this.viewModel, (Failure) obj);
            case 28:
                return ProfileViewModel.ProfileKeyLoader.onSuccess(this.viewModel, obj);
            default:
                // Index 29 and every unlisted value land here, so an index past 29 is not rejected
                // but treated as an email-change failure.
                return ProfileViewModel.EmailChangeSubmitter.onFailure(this.viewModel, (Failure) obj);
        }
    }
}
