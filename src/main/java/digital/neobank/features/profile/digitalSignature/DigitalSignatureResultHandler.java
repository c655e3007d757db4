/*
 * Adapts a one-argument Kotlin callback to the success and failure handlers of the view model's
 * request coroutines. Kind 0 is the request-type result. Each odd kind from 1 to 19 is a
 * coroutine's failure path and takes a Failure. The kind after it (the default for 19) is the same
 * coroutine's success path and takes that call's response type. The held view model is passed
 * first in every branch.
 */
package digital.neobank.features.profile.digitalSignature;

import digital.neobank.core.exception.Failure;
import digital.neobank.features.profile.VerifyChangePhoneNumberOTPResponse;
import kotlin.jvm.functions.Function1;

public final class DigitalSignatureResultHandler implements Function1 {
    public final int kind;
    /**
     * Holds the view model that is passed as the first argument to every handler.
     */
    public final DigitalSignatureViewModel handler;

    public DigitalSignatureResultHandler(DigitalSignatureViewModel handler, int kind) {
        this.kind = kind;
        this.handler = handler;
    }

    @Override
    public final Object invoke(Object value) {
        // For example, kind 3 calls LastRequestCoroutine.onFailure and kind 4 calls its onSuccess
        // with a last-request response, while kinds 11 and 12 reach the refresh variant of the
        // same request.
        switch (kind) {
            case 0:
                // Unboxing to a primitive throws NullPointerException if the callback delivers
                // null. The other branches pass the cast reference on as it is.
                boolean enabled = (Boolean) value;
                return DigitalSignatureViewModel.SetRequestTypeCoroutine.onResult(handler, enabled);
            case 1:
                return DigitalSignatureViewModel.UploadVideoCoroutine.onFailure(handler, (Failure) value);
            case 2:
                return DigitalSignatureViewModel.UploadVideoCoroutine.onSuccess(handler, (DigitalSignatureUploadVideoResponse) value);
            case 3:
                return DigitalSignatureViewModel.LastRequestCoroutine.onFailure(handler, (Failure) value);
            case 4:
                return DigitalSignatureViewModel.LastRequestCoroutine.onSuccess(handler, (GetLastRequestUserDigitalSignatureResponse) value);
            case 5:
                return DigitalSignatureViewModel.IssueSignatureCoroutine.onFailure(handler, (Failure) value);
            case 6:
                return DigitalSignatureViewModel.IssueSignatureCoroutine.onSuccess(handler, (DigitalSignatureWageDto) value);
            case 7:
                return DigitalSignatureViewModel.SignRequestTypeListCoroutine.onFailure(handler, (Failure) value);
            case 8:
                return DigitalSignatureViewModel.SignRequestTypeListCoroutine.onSuccess(handler, (SignRequestTypeListResponse) value);
            case 9:
                return DigitalSignatureViewModel.NewRequestCoroutine.onFailure(handler, (Failure) value);
            case 10:
                return DigitalSignatureViewModel.NewRequestCoroutine.onSuccess(handler, (NewRequestUserDigitalSignatureResponse) value);
            case 11:
                return DigitalSignatureViewModel.LastRequestRefreshCoroutine.onFailure(handler, (Failure) value);
            case 12:
                return DigitalSignatureViewModel.LastRequestRefreshCoroutine.onSuccess(handler, (GetLastRequestUserDigitalSignatureResponse) value);
            case 13:
                return DigitalSignatureViewModel.SubmitSignatureCoroutine.onFailure(handler, (Failure) value);
            case 14:
                return DigitalSignatureViewModel.SubmitSignatureCoroutine.onSuccess(handler, (SubmitDigitalSignatureResult) value);
            case 15:
                return DigitalSignatureViewModel.UploadCsrCoroutine.onFailure(handler, (Failure) value);
            case 16:
                return DigitalSignatureViewModel.UploadCsrCoroutine.onSuccess(handler, (UploadUserCSRDataDigitalSignatureResponse) value);
            case 17:
                return DigitalSignatureViewModel.SetTransactionPinCoroutine.onFailure(handler, (Failure) value);
            case 18:
                // The success value is passed on without a cast, so this branch accepts any type.
                return DigitalSignatureViewModel.SetTransactionPinCoroutine.onSuccess(handler, value);
            case 19:
                return DigitalSignatureViewModel.VerifyPhoneOtpCoroutine.onFailure(handler, (Failure) value);
            // Every kind from 20 up, and any negative kind, ends here, so the value must then be a
            // phone-number OTP verification response.
            default:
                return DigitalSignatureViewModel.VerifyPhoneOtpCoroutine.onSuccess(handler, (VerifyChangePhoneNumberOTPResponse) value);
        }
    }
}
