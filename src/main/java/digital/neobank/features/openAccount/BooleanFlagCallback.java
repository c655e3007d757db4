/*
 * Single-argument callback that keeps a view model and a boolean and, on invoke, passes both with
 * the incoming value to one of three handlers chosen by kind.
 */
package digital.neobank.features.openAccount;

import digital.neobank.core.exception.Failure;

public final class BooleanFlagCallback implements CallbackTypes.ValueCallback {
   public final boolean flag;
   public final int kind;
   public final OpenAccountViewModel owner;

   public BooleanFlagCallback(OpenAccountViewModel owner, boolean flag, int kind) {
      this.kind = kind;
      this.owner = owner;
      this.flag = flag;
   }

   /**
    * Fixes kind at 2, so invoke always routes to the signature upload success handler.
    */
   public BooleanFlagCallback(boolean flag, OpenAccountViewModel owner) {
      this.kind = 2;
      this.flag = flag;
      this.owner = owner;
   }

   @Override
   public final Object invoke(Object value) {
      // Kind 0 casts the value to UserProfileDto and kind 1 to Failure; any other kind casts it to
      // UpdateUserDocumentResponse, so a value of the wrong type throws ClassCastException before
      // its handler runs.
      switch(this.kind) {
      case 0:
         return FrontCardLoader.onFrontCardLoaded(this.owner, this.flag, (UserProfileDto)value);
      case 1:
         return NationalCardFrontUpload.onFailure(this.owner, this.flag, (Failure)value);
      default:
         return SignatureUpload.onSuccess(this.flag, this.owner, (UpdateUserDocumentResponse)value);
      }
   }
}
