/*
 * Describes the forgot-password data layer with two kinds of member. Suspend-style calls take a
 * Kotlin Continuation and resolve to an Either. Plain synchronous calls cover the token, the phone
 * number, state clearing and navigation. The Either is raw, so callers must know which value each
 * call yields on success.
 */
package digital.neobank.features.forgetPassword;

import digital.neobank.core.util.Either;

import kotlin.coroutines.Continuation;

public interface ForgotPasswordDataSource {
    void clearState();

    /**
     * Declared separately from getToken; this contract does not say how the two token values
     * relate.
     */
    String getCachedToken();

    Object getConfig(String configKey, Continuation<? super Either> continuation);

    String getToken();

    void navigateBack();

    void onResetPasswordResult(ResetPasswordResultDto resetPasswordResultDto);

    Object requestReset(EncryptedForgotPassRequest encryptedForgotPassRequest, Continuation<? super Either> continuation);

    Object requestResetTokenDto(RequestForgotPasswordDto requestForgotPasswordDto, Continuation<? super Either> continuation);

    Object resetPassword(EncryptedForgotPassRequest encryptedForgotPassRequest, Continuation<? super Either> continuation);

    Object resetPasswordLast(EncryptedLastForgotPassRequest encryptedLastForgotPassRequest, Continuation<? super Either> continuation);

    /**
     * setNewPassword, uploadVideo and verifyOtpWithPassword take the token as an explicit
     * argument. The interface does not tie that argument to setToken or getToken.
     */
    Object setNewPassword(String token, EncryptedForgotPassRequest encryptedForgotPassRequest, Continuation<? super Either> continuation);

    void setPhoneNumber(String phoneNumber);

    void setToken(String token);

    Object uploadVideo(String token, ForgetPasswordUploadVideoRequestDto forgetPasswordUploadVideoRequestDto, Continuation<? super Either> continuation);

    Object validateOtp(EncryptedForgotPassValidateOtpRequest encryptedForgotPassValidateOtpRequest, Continuation<? super Either> continuation);

    Object verifyOtpWithPassword(String token, ForgotPassValidateOtpWithPasswordRequestDto forgotPassValidateOtpWithPasswordRequestDto, Continuation<? super Either> continuation);
}
