/*
 * Single-argument callback bound to an OpenAccountViewModel that sends each loader or update
 * result to its handler by kind. Every kind fixes the handler and the cast applied to the incoming
 * value: a Failure for failure handlers, and a response DTO or list for success handlers. Paired
 * operations use adjacent kinds with failure first, for example 5 and 6 for the card back loader.
 */
package digital.neobank.features.openAccount;

import digital.neobank.core.exception.Failure;

import java.util.ArrayList;
import java.util.List;

public final class OpenAccountResultMapper implements CallbackTypes.ValueCallback {
   /**
    * Fixed at construction; it decides both the target handler and the cast in invoke.
    */
   public final int kind;
   public final OpenAccountViewModel owner;

   public OpenAccountResultMapper(OpenAccountViewModel owner, int kind) {
      this.kind = kind;
      this.owner = owner;
   }

   @Override
   public final Object invoke(Object value) {
      // If the value's runtime type does not match the cast for the chosen kind,
      // ClassCastException is thrown before the handler runs.
      switch(this.kind) {
      case 0:
         return UpdateAddress.failureCallback(this.owner, (Failure)value);
      case 1:
         return CreateOpenAccount.failureCallback(this.owner, (Failure)value);
      case 2:
         return CreateOpenAccount.successCallback(this.owner, (CreateOpenAccountResponse)value);
      case 3:
         // Kinds 0, 3, 4, 19, 20, 27 and 28 have no success branch here; the successes for 3, 4,
         // 19, 20 and 27 go through UserDocumentUpdateCallback, DocumentTypeCallback or
         // BooleanFlagCallback.
         return FetchAccountTypes.failureCallback(this.owner, (Failure)value);
      case 4:
         return LoadDocumentUrl.failureCallback(this.owner, (Failure)value);
      case 5:
         return MelliCardBackLoader.onFailure(this.owner, (Failure)value);
      case 6:
         return MelliCardBackLoader.onSuccess(this.owner, (UserProfileDto)value);
      case 7:
         return BirthCertificateDescLoader.onFailure(this.owner, (Failure)value);
      case 8:
         return BirthCertificateDescLoader.onSuccess(this.owner, (UserProfileDto)value);
      case 9:
         return DocumentListLoader.onFailure(this.owner, (Failure)value);
      case 10:
         // Casts to ArrayList, narrower than the List casts of kinds 16, 18 and 24, so a list of
         // any other implementation throws ClassCastException here.
         return DocumentListLoader.onSuccess(this.owner, (ArrayList)value);
      case 11:
         return BirthCertificateFirstLoader.onFailure(this.owner, (Failure)value);
      case 12:
         return BirthCertificateFirstLoader.onSuccess(this.owner, (UserProfileDto)value);
      case 13:
         return BusinessInfoLoader.onFailure(this.owner, (Failure)value);
      case 14:
         return BusinessInfoLoader.onSuccess(this.owner, (BusinessInfoResult)value);
      case 15:
         return UserDocumentsLoader.onFailure(this.owner, (Failure)value);
      case 16:
         return UserDocumentsLoader.onSuccess(this.owner, (List)value);
      case 17:
         return DocumentListByIdLoader.onFailure(this.owner, (Failure)value);
      case 18:
         return DocumentListByIdLoader.onSuccess(this.owner, (List)value);
      case 19:
         return DocumentUrlLoader.onFailure(this.owner, (Failure)value);
      case 20:
         return FrontCardLoader.onFrontCardFailed(this.owner, (Failure)value);
      case 21:
         return LastOpenAccountLoader.onLastOpenAccountFailed(this.owner, (Failure)value);
      case 22:
         return LastOpenAccountLoader.onLastOpenAccountLoaded(this.owner, (GetLastOpenAccountResponse)value);
      case 23:
         return OpenAccountListLoader.onOpenAccountListFailed(this.owner, (Failure)value);
      case 24:
         return OpenAccountListLoader.onOpenAccountListLoaded(this.owner, (List)value);
      case 25:
         return SignaturePhotoLoader.onSignaturePhotoFailed(this.owner, (Failure)value);
      case 26:
         return SignaturePhotoLoader.onSignaturePhotoLoaded(this.owner, (UserProfileDto)value);
      case 27:
         return UserDetailLoader.onUserDetailFailed(this.owner, (Failure)value);
      case 28:
         return SelfiePhotoLoader.onSelfiePhotoFailed(this.owner, (Failure)value);
      // Unlike most defaults, this one is a success handler: any kind above 28, or a negative
      // kind, casts the value to UserProfileDto.
      default:
         return SelfiePhotoLoader.onSelfiePhotoLoaded(this.owner, (UserProfileDto)value);
      }
   }
}
