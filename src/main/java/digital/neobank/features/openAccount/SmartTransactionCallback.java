/*
 * Callback that holds two booleans, a payload and a view model, and passes them with the incoming
 * value to one of three handlers chosen by kind. The branches span the account-opening and
 * smart-transaction view models. Because source and payload are stored with broad types, each
 * branch casts them back, so the kind must agree with what the constructor received.
 */
package digital.neobank.features.openAccount;

import digital.neobank.core.base.BaseViewModel;
import digital.neobank.features.intraBanksMoneyTransfer.IntraTransferProcessingType;
import digital.neobank.features.intraBanksMoneyTransfer.IntraTransferTypeResponseDto;
import digital.neobank.features.smartTransaction.SmartTransactionViewModel;
import digital.neobank.features.smartTransaction.SmartTransactionViewModel.PublishBanksCoroutine;
import digital.neobank.features.smartTransaction.SmartTransactionViewModel.TransferCoroutine;

import java.util.List;

public final class SmartTransactionCallback implements CallbackTypes.ValueCallback {
   public final boolean enabled;
   public final boolean flag;
   public final int kind;
   /**
    * Typed Object so one class can carry a String, an IntraTransferProcessingType or a List,
    * depending on kind.
    */
   public final Object payload;
   public final BaseViewModel source;

   /**
    * Sets kind to 2, the bank-list branch, so the payload built here is always a List.
    */
   public SmartTransactionCallback(SmartTransactionViewModel source, List payload, boolean flag, boolean enabled) {
      this.kind = 2;
      this.source = source;
      this.payload = payload;
      this.flag = flag;
      this.enabled = enabled;
   }

   public SmartTransactionCallback(boolean flag, BaseViewModel source, boolean enabled, Object payload, int kind) {
      this.kind = kind;
      this.flag = flag;
      this.source = source;
      this.enabled = enabled;
      this.payload = payload;
   }

   @Override
   public final Object invoke(Object value) {
      // Kind 0 needs an OpenAccountViewModel source and a String payload; kind 1 needs a
      // SmartTransactionViewModel and an IntraTransferProcessingType; any other kind needs a
      // SmartTransactionViewModel and a List. A mismatch throws ClassCastException.
      switch(this.kind) {
      case 0:
         return NationalCardFrontUpload.onSuccess(this.flag, (OpenAccountViewModel)this.source, this.enabled, (String)this.payload, (UpdateUserDocumentResponse)value);
      case 1:
         return TransferCoroutine.onTransferTypeLoaded(this.flag, (SmartTransactionViewModel)this.source, this.enabled, (IntraTransferProcessingType)this.payload, (IntraTransferTypeResponseDto)value);
      default:
         return PublishBanksCoroutine.onBanksLoaded((SmartTransactionViewModel)this.source, (List)this.payload, this.flag, this.enabled, (List)value);
      }
   }
}
