/*
 * Describes, for each flow, how a recorded video is submitted, with every upload method suspending
 * through a trailing Continuation. These methods return a raw Either rather than a Retrofit
 * Response, so the success and failure types are not fixed by this interface. Beside them sit two
 * plain synchronous getters.
 */
package digital.neobank.features.pickPhoto;

import digital.neobank.core.util.ProtectedRequestUploadVideoDto;
import digital.neobank.core.util.Either;
import digital.neobank.features.forgetPassword.ForgetPasswordUploadVideoRequestDto;
import digital.neobank.features.intraBanksMoneyTransfer.UploadSatnaPlusVideoRequestDto;
import digital.neobank.features.myAccounts.UploadVideoChangeUserDocumentRequest;
import digital.neobank.features.myCards.RenewCardUploadVideoRequestDto;
import digital.neobank.features.profile.CameraLibrary;
import digital.neobank.features.profile.DisabilityType;
import digital.neobank.features.profile.digitalSignature.DigitalSignatureUploadVideoRequestDto;
import digital.neobank.features.register.TrustedDeviceUploadVideoRequestDto;

import kotlin.coroutines.Continuation;

public interface VideoUploadRepository {
    /**
     * The four protected-video methods take no separate id, while their API counterparts need one
     * in the path. An implementation must therefore get it elsewhere, for example from the DTO or
     * its own state.
     */
    Object submitProtectedVideoOne(ProtectedRequestUploadVideoDto requestDto, Continuation<? super Either> continuation);

    Object submitProtectedVideoTwo(ProtectedRequestUploadVideoDto requestDto, Continuation<? super Either> continuation);

    Object submitProtectedVideoThree(ProtectedRequestUploadVideoDto requestDto, Continuation<? super Either> continuation);

    Object submitProtectedVideoFour(ProtectedRequestUploadVideoDto requestDto, Continuation<? super Either> continuation);

    /**
     * Argument order differs between methods. Digital signature and SATNA plus take the DTO first,
     * while trusted device, forget password, renew card and change document take the id first.
     * Because the two positions have different types, a swapped call fails to compile.
     */
    Object submitDigitalSignatureVideo(DigitalSignatureUploadVideoRequestDto requestDto, String requestId, Continuation<? super Either> continuation);

    Object submitTrustedDeviceVideo(String trustedDeviceRequestId, TrustedDeviceUploadVideoRequestDto requestDto, Continuation<? super Either> continuation);

    Object submitForgetPasswordVideo(String resetToken, ForgetPasswordUploadVideoRequestDto requestDto, Continuation<? super Either> continuation);

    Object submitRenewCardVideo(String renewCardId, RenewCardUploadVideoRequestDto requestDto, Continuation<? super Either> continuation);

    Object submitChangeUserDocumentVideo(String requestId, UploadVideoChangeUserDocumentRequest requestDto, Continuation<? super Either> continuation);

    Object submitSatnaPlusVideo(UploadSatnaPlusVideoRequestDto requestDto, String satnaPlusId, Continuation<? super Either> continuation);

    /**
     * Unlike the upload methods, these take no Continuation. They return synchronously and can be
     * called outside a coroutine.
     */
    CameraLibrary getCameraLibrary();

    DisabilityType getDisabilityType();
}
