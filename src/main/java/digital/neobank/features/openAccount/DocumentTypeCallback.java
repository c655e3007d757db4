/*
 * Callback bound to a view model and a DOCUMENT_TYPE that routes an incoming value to one of four
 * document loader or upload handlers, picked by kind.
 */
package digital.neobank.features.openAccount;

import digital.neobank.core.exception.Failure;

public final class DocumentTypeCallback implements CallbackTypes.ValueCallback {
   public final DOCUMENT_TYPE documentType;
   public final int kind;
   public final OpenAccountViewModel owner;

   public DocumentTypeCallback(DOCUMENT_TYPE documentType, OpenAccountViewModel owner, int kind) {
      this.kind = kind;
      this.documentType = documentType;
      this.owner = owner;
   }

   /**
    * Sets the same three fields as the other constructor with the arguments in a different order;
    * neither constructor supplies a default kind.
    */
   public DocumentTypeCallback(OpenAccountViewModel owner, DOCUMENT_TYPE documentType, int kind) {
      this.kind = kind;
      this.owner = owner;
      this.documentType = documentType;
   }

   @Override
   public final Object invoke(Object value) {
      // Kinds 0 and 1 cast the value to UserProfileDto for the two URL loaders. Kind 2 casts it to
      // Failure for the primary upload, and any other kind, negative included, casts it to Failure
      // for the secondary upload.
      switch(this.kind) {
      case 0:
         return LoadDocumentUrl.successCallback(this.owner, this.documentType, (UserProfileDto)value);
      case 1:
         return DocumentUrlLoader.onSuccess(this.owner, this.documentType, (UserProfileDto)value);
      case 2:
         return UploadDocumentPrimary.failureCallback(this.documentType, this.owner, (Failure)value);
      default:
         return UploadDocumentSecondary.failureCallback(this.documentType, this.owner, (Failure)value);
      }
   }
}
