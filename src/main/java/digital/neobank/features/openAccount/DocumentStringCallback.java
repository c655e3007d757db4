/*
 * Callback holding a view model and a string that, on invoke, passes both with the response cast
 * to UpdateUserDocumentResponse to one of three document upload success handlers.
 */
package digital.neobank.features.openAccount;

public final class DocumentStringCallback implements CallbackTypes.ValueCallback {
   public final int kind;
   public final OpenAccountViewModel owner;
   public final String value;

   public DocumentStringCallback(OpenAccountViewModel owner, String value, int kind) {
      this.kind = kind;
      this.owner = owner;
      this.value = value;
   }

   @Override
   public final Object invoke(Object response) {
      // Kinds 0 and 1 pick specific handlers; every other kind, negative ones included, falls
      // through to the secondary upload handler, so the kind must be chosen when the callback is
      // built.
      switch(this.kind) {
      case 0:
         return UploadDocumentCoroutine.onDocumentUploaded(this.owner, this.value, (UpdateUserDocumentResponse)response);
      case 1:
         return UploadDocumentPrimary.successCallback(this.owner, this.value, (UpdateUserDocumentResponse)response);
      default:
         return UploadDocumentSecondary.successCallback(this.owner, this.value, (UpdateUserDocumentResponse)response);
      }
   }
}
