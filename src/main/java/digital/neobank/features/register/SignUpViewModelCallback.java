/*
 * Routes results of RegisterViewModel work to static handlers, most of them nested in its
 * coroutine classes, passing the view model and the cast value. From case 2 on, the cases come in
 * pairs, one pair per coroutine class. The even case takes a Failure, and the following odd case
 * (or the default, for the last pair) takes that call's success value. Cases 0 and 1 stand alone,
 * handling attribution data and a Boolean trusted-device result. The caseId is fixed at
 * construction, so one instance serves exactly one handler.
 */
package digital.neobank.features.register;

import digital.neobank.core.exception.Failure;
import digital.neobank.features.profile.SupportLinkResponseDto;
import digital.neobank.features.profile.UserConfigurationDto;
import digital.neobank.features.profile.VerifyChangePhoneNumberOTPResponse;

import ir.dorravo.attribution.AttributionData;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class SignUpViewModelCallback implements Function1 {
    public final int caseId;
    /**
     * Passed as the first argument to every handler. The handlers are static, so they reach view
     * model state only through this reference.
     */
    public final RegisterViewModel viewModel;

    public SignUpViewModelCallback(RegisterViewModel registerViewModel, int i) {
        this.caseId = i;
        this.viewModel = registerViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        // For example, an instance built with caseId 16 forwards its Failure to
        // FetchLastTrustedDeviceCoroutine.onFailure. One built with 17 casts to
        // GetLastTrustedDeviceResponse and calls onSuccess.
        switch (this.caseId) {
            case 0:
                return RegisterViewModel.onAttributionData(this.viewModel, (AttributionData) obj);
            case 1:
                // Unboxes the Boolean, so a null argument throws NullPointerException instead of
                // reaching the handler.
                return RegisterViewModel.ProcessTrustedDeviceCoroutine.onTrustedDeviceResult(this.viewModel, ((Boolean) obj).booleanValue());
            case 2:
                return RegisterViewModel.IdentificationCoroutine.onIdentificationFailure(this.viewModel, (Failure) obj);
            case 3:
                return RegisterViewModel.IdentificationCoroutine.onIdentificationSuccess(this.viewModel, (IdentificationResultDto) obj);
            case 4:
                return RegisterViewModel.DeviceIdsCoroutine.onDeviceIdsFailure(this.viewModel, (Failure) obj);
            case 5:
                // Cases 5 and 7 forward the value uncast, so any object or null is accepted. The
                // other cases throw ClassCastException on a mismatched type.
                return RegisterViewModel.DeviceIdsCoroutine.onDeviceIdsSuccess(this.viewModel, obj);
            case 6:
                return RegisterViewModel.StringRequestCoroutine.onRequestFailure(this.viewModel, (Failure) obj);
            case 7:
                return RegisterViewModel.StringRequestCoroutine.onRequestSuccess(this.viewModel, obj);
            case 8:
                return RegisterViewModel.GenerateQrCodeCoroutine.onQrCodeFailure(this.viewModel, (Failure) obj);
            case 9:
                return RegisterViewModel.GenerateQrCodeCoroutine.onQrCodeGenerated(this.viewModel, (GenerateQrCodeResponseDto) obj);
            case 10:
                return RegisterViewModel.ListFetchCoroutine.onListFailure(this.viewModel, (Failure) obj);
            case 11:
                return RegisterViewModel.ListFetchCoroutine.onListLoaded(this.viewModel, (List) obj);
            case 12:
                return RegisterViewModel.DeviceListCoroutine.onDevicesFailed(this.viewModel, (Failure) obj);
            case 13:
                return RegisterViewModel.DeviceListCoroutine.onDevicesLoaded(this.viewModel, (List) obj);
            case 14:
                return RegisterViewModel.FetchItemsCoroutine.onFailure(this.viewModel, (Failure) obj);
            case 15:
                return RegisterViewModel.FetchItemsCoroutine.onSuccess(this.viewModel, (List) obj);
            case 16:
                return RegisterViewModel.FetchLastTrustedDeviceCoroutine.onFailure(this.viewModel, (Failure) obj);
            case 17:
                return RegisterViewModel.FetchLastTrustedDeviceCoroutine.onSuccess(this.viewModel, (GetLastTrustedDeviceResponse) obj);
            case 18:
                return RegisterViewModel.FetchSupportLinkCoroutine.onFailure(this.viewModel, (Failure) obj);
            case 19:
                return RegisterViewModel.FetchSupportLinkCoroutine.onSuccess(this.viewModel, (SupportLinkResponseDto) obj);
            case 20:
                return RegisterViewModel.FetchUserConfigCoroutine.onFailure(this.viewModel, (Failure) obj);
            case 21:
                return RegisterViewModel.FetchUserConfigCoroutine.onSuccess(this.viewModel, (UserConfigurationDto) obj);
            case 22:
                return RegisterViewModel.SetPasswordCoroutine.onFailure(this.viewModel, (Failure) obj);
            case 23:
                return RegisterViewModel.SetPasswordCoroutine.onSuccess(this.viewModel, (SetPasswordResultDto) obj);
            case 24:
                return RegisterViewModel.SubmitInvitationCodeCoroutine.onInvitationCodeFailure(this.viewModel, (Failure) obj);
            case 25:
                return RegisterViewModel.SubmitInvitationCodeCoroutine.onInvitationCodeSent(this.viewModel, (R3.z_2) obj);
            case 26:
                return RegisterViewModel.VerifyChangePhoneCoroutine.onPhoneChangeFailure(this.viewModel, (Failure) obj);
            // Reached by case 27 and by any other unmatched id, which then casts the value to
            // VerifyChangePhoneNumberOTPResponse.
            default:
                return RegisterViewModel.VerifyChangePhoneCoroutine.onPhoneChanged(this.viewModel, (VerifyChangePhoneNumberOTPResponse) obj);
        }
    }
}
