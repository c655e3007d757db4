/*
 * Callback holding an M_2 instance and an OpenAccountViewModel that passes both, with the incoming
 * value, to one of three success handlers chosen by kind.
 */
package digital.neobank.features.openAccount;

import digital.neobank.core.util.UserDetailDto;

import java.util.List;

import kotlinx.coroutines.M_2;

public final class UserDocumentUpdateCallback implements CallbackTypes.ValueCallback {
   public final int kind;
   public final M_2 owner;
   public final OpenAccountViewModel viewModel;

   public UserDocumentUpdateCallback(M_2 owner, OpenAccountViewModel viewModel, int kind) {
      this.kind = kind;
      this.owner = owner;
      this.viewModel = viewModel;
   }

   @Override
   public final Object invoke(Object value) {
      // Kind 0 casts the value to List and kind 1 to UserDetailDto; every other kind casts it to
      // UpdateUserDocumentResponse for the selfie video upload.
      switch(this.kind) {
      case 0:
         return FetchAccountTypes.successCallback(this.owner, this.viewModel, (List)value);
      case 1:
         return UserDetailLoader.onUserDetailLoaded(this.owner, this.viewModel, (UserDetailDto)value);
      default:
         return UploadSelfieVideo.successCallback(this.owner, this.viewModel, (UpdateUserDocumentResponse)value);
      }
   }
}
