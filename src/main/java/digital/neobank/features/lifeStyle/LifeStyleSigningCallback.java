/*
 * Routes a result value to one of twenty-two static handlers nested in LifeStyleViewModel, chosen
 * by the id set at construction. Ids 0 to 20 each name one handler and cast the value to the type
 * it expects. Any other id, including negative ones, goes to TransactionPinSetCoroutine.receive.
 * Most nested types appear under two ids, one taking a Failure and one taking that request's
 * response type.
 */
package digital.neobank.features.lifeStyle;

import callbacks.ValueCallback;
import digital.neobank.core.exception.Failure;
import digital.neobank.core.util.ReceiptDto;
import digital.neobank.features.broker.termDeposit.CustomerDebtStatusResponse;
import digital.neobank.features.directDebit.CreateMandateDigest;
import digital.neobank.features.directDebit.MandateOverview;
import digital.neobank.features.directDebit.RevokeContractResponse;
import digital.neobank.features.directDebit.SignMandateResponse;
import digital.neobank.features.directDebit.SigningStatus;
import digital.neobank.features.profile.digitalSignature.GetLastRequestUserDigitalSignatureResponse;

// Routes a value to the view model handler selected by $id.
public final class LifeStyleSigningCallback implements ValueCallback {
   public final int $id;
   /**
    * The view model every handler receives as its first argument; it is fixed per instance.
    */
   public final LifeStyleViewModel presenter;

   public LifeStyleSigningCallback(LifeStyleViewModel presenter, int id) {
      this.$id = id;
      this.presenter = presenter;
   }

   @Override
   public final Object invoke(Object it) {
      switch ($id) {
         case 0:
            // Id 0 expects a Boolean. As in every case, a value of another type throws
            // ClassCastException, while null passes the cast.
            return LifeStyleViewModel.PinVerifyCoroutine.receive(presenter, (Boolean) it);
         case 1:
            return LifeStyleViewModel.CreateMandateDigestCoroutine.receive(presenter, (Failure) it);
         case 2:
            return LifeStyleViewModel.CreateMandateDigestCoroutine.process(presenter, (CreateMandateDigest) it);
         case 3:
            return LifeStyleViewModel.CustomerDebtStatusCoroutine.receive(presenter, (Failure) it);
         case 4:
            return LifeStyleViewModel.CustomerDebtStatusCoroutine.process(presenter, (CustomerDebtStatusResponse) it);
         case 5:
            return LifeStyleViewModel.LastDigitalSignatureCoroutine.receive(presenter, (Failure) it);
         case 6:
            return LifeStyleViewModel.LastDigitalSignatureCoroutine.process(presenter, (GetLastRequestUserDigitalSignatureResponse) it);
         case 7:
            return LifeStyleViewModel.MandateDetailsCoroutine.receive(presenter, (Failure) it);
         case 8:
            return LifeStyleViewModel.MandateOverviewCoroutine.receive(presenter, (Failure) it);
         case 9:
            return LifeStyleViewModel.MandateOverviewCoroutine.process(presenter, (MandateOverview) it);
         case 10:
            // For MandateResponseCoroutine, ContractCoroutine and RevokeContractCoroutine the
            // Failure goes to process rather than receive, so the method name alone does not tell
            // which outcome a handler takes.
            return LifeStyleViewModel.MandateResponseCoroutine.process(presenter, (Failure) it);
         case 11:
            return LifeStyleViewModel.SigningStatusCoroutine.receive(presenter, (Failure) it);
         case 12:
            return LifeStyleViewModel.SigningStatusCoroutine.process(presenter, (SigningStatus) it);
         case 13:
            return LifeStyleViewModel.ReceiptCoroutine.receive(presenter, (Failure) it);
         case 14:
            return LifeStyleViewModel.ReceiptCoroutine.process(presenter, (ReceiptDto) it);
         case 15:
            return LifeStyleViewModel.ContractCoroutine.process(presenter, (Failure) it);
         case 16:
            // This is the only case with no cast; the value reaches ContractCoroutine.receive as a
            // plain Object.
            return LifeStyleViewModel.ContractCoroutine.receive(presenter, it);
         case 17:
            return LifeStyleViewModel.RevokeContractCoroutine.process(presenter, (Failure) it);
         case 18:
            return LifeStyleViewModel.RevokeContractCoroutine.receive(presenter, (RevokeContractResponse) it);
         case 19:
            return LifeStyleViewModel.SignMandateCoroutine.receive(presenter, (Failure) it);
         case 20:
            return LifeStyleViewModel.SignMandateCoroutine.process(presenter, (SignMandateResponse) it);
         default:
            // Id 21 and any unlisted id arrive here.
            return LifeStyleViewModel.TransactionPinSetCoroutine.receive(presenter, (Failure) it);
      }
   }
}
