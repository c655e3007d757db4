/*
 * Single-argument callback bound to an OpenAccountViewModel that hands the result of each
 * account-opening operation to its handler, chosen by kind. Each kind fixes both the handler and
 * the type the incoming value is cast to: failure handlers receive a Failure, and success handlers
 * receive their own response type. Most operations take two adjacent kinds, failure first, for
 * example 0 and 1 for the user profile load.
 */
package digital.neobank.features.openAccount;

import digital.neobank.core.exception.Failure;

public final class OpenAccountApiCallback implements CallbackTypes.ValueCallback {
   /**
    * Selects the branch in invoke; it is set only in the constructor, so an instance routes every
    * call to the same handler.
    */
   public final int kind;
   public final OpenAccountViewModel owner;

   public OpenAccountApiCallback(OpenAccountViewModel owner, int kind) {
      this.kind = kind;
      this.owner = owner;
   }

   @Override
   public final Object invoke(Object value) {
      // A value whose runtime type does not match the kind's cast throws ClassCastException before
      // any handler runs; for example, kind 1 given a Failure fails at the cast to UserProfileDto.
      switch(this.kind) {
      case 0:
         return UserProfileLoader.onUserProfileFailed(this.owner, (Failure)value);
      case 1:
         return UserProfileLoader.onUserProfileLoaded(this.owner, (UserProfileDto)value);
      case 2:
         return SelfieVideoLoader.onSelfieVideoFailed(this.owner, (Failure)value);
      case 3:
         return SelfieVideoLoader.onSelfieVideoLoaded(this.owner, (UserProfileDto)value);
      case 4:
         return GenerateSentenceCoroutine.onSentenceFailed(this.owner, (Failure)value);
      case 5:
         return GenerateSentenceCoroutine.onSentenceGenerated(this.owner, (GenerateOpenAccountSentenceResponse)value);
      case 6:
         return FetchPaymentDetailsCoroutine.onConfigurationsFailed(this.owner, (Failure)value);
      case 7:
         return FetchPaymentDetailsCoroutine.onConfigurationsReceived(this.owner, (GetConfigurationPaymentDetailsResponse)value);
      case 8:
         return SubmitOpenAccountCoroutine.onSubmitFailed(this.owner, (Failure)value);
      case 9:
         return SubmitOpenAccountCoroutine.onSubmitSucceeded(this.owner, (SubmitOpenAccountResponse)value);
      case 10:
         return SubmitGeneralFormCoroutine.onFormFailed(this.owner, (Failure)value);
      case 11:
         return SubmitGeneralFormCoroutine.onFormSaved(this.owner, (GeneralOpenAccountFormResult)value);
      // Kinds 12, 13, 16 and 19 have no success kind here; the document upload and signature
      // upload successes go through DocumentStringCallback and BooleanFlagCallback, which also
      // carry a string or a flag.
      case 12:
         return UploadDocumentCoroutine.onDocumentFailed(this.owner, (Failure)value);
      case 13:
         return UploadDocumentScopedCoroutine.onUploadFailed(this.owner, (Failure)value);
      case 14:
         return NationalIdentityUpdate.onFailure(this.owner, (Failure)value);
      case 15:
         return NationalIdentityUpdate.onSuccess(this.owner, (UpdateUserNationalIdentityResponse)value);
      case 16:
         return NationalCardBackUpload.failureCallback(this.owner, (Failure)value);
      case 17:
         return OpenAccountUpdate.onFailure(this.owner, (Failure)value);
      case 18:
         return OpenAccountUpdate.onSuccess(this.owner, (UpdateOpenAccountResponse)value);
      case 19:
         return SignatureUpload.onFailure(this.owner, (Failure)value);
      case 20:
         return AddressUpdate.onFailure(this.owner, (Failure)value);
      case 21:
         return AddressUpdate.onSuccess(this.owner, (UpdateUserAddressResponse)value);
      case 22:
         return SelfieUpload.onFailure(this.owner, (Failure)value);
      case 23:
         return SelfieUpload.onSuccess(this.owner, (UpdateUserDocumentResponse)value);
      case 24:
         return ProfileUpdate.onFailure(this.owner, (Failure)value);
      case 25:
         return ProfileUpdate.onSuccess(this.owner, (UpdateUserProfileResponse)value);
      // Any kind above 25, and any negative kind, is treated as a selfie video upload failure; the
      // matching success goes through UserDocumentUpdateCallback.
      default:
         return UploadSelfieVideo.failureCallback(this.owner, (Failure)value);
      }
   }
}
