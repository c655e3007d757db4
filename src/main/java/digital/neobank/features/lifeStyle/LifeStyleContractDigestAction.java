/*
 * Binds a fragment and a CreateMandateDigest so that a later no-argument invoke can pass that
 * digest on. It goes to onContractClicked when id is 0 and to onLoanContractClicked for any other
 * id.
 */
package digital.neobank.features.lifeStyle;

import callbacks.NoArgCallback;
import digital.neobank.features.directDebit.CreateMandateDigest;

// Runs the fragment action selected by $id with the captured digest.
public final class LifeStyleContractDigestAction implements NoArgCallback {
   public final int $id;
   public final LifeStyleContractFragment fragment;
   /**
    * Captured at construction and handed to whichever handler runs; it is never replaced, because
    * the field is final.
    */
   public final CreateMandateDigest digest;

   public LifeStyleContractDigestAction(LifeStyleContractFragment fragment, CreateMandateDigest digest, int id) {
      this.$id = id;
      this.fragment = fragment;
      this.digest = digest;
   }

   @Override
   public final Object invoke() {
      switch ($id) {
         case 0:
            return LifeStyleContractFragment.onContractClicked(fragment, digest);
         default:
            return LifeStyleContractFragment.onLoanContractClicked(fragment, digest);
      }
   }
}
