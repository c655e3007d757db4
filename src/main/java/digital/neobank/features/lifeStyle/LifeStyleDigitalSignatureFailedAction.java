/*
 * On invoke, runs one of three LifeStyleDigitalSignatureFailedFragment handlers and returns its
 * result. The handler is chosen by the id fixed at construction.
 */
package digital.neobank.features.lifeStyle;

import callbacks.NoArgCallback;

// Runs the fragment action selected by $id.
public final class LifeStyleDigitalSignatureFailedAction implements NoArgCallback {
   public final int $id;
   public final LifeStyleDigitalSignatureFailedFragment fragment;

   public LifeStyleDigitalSignatureFailedAction(LifeStyleDigitalSignatureFailedFragment fragment, int id) {
      this.$id = id;
      this.fragment = fragment;
   }

   @Override
   public final Object invoke() {
      switch ($id) {
         case 0:
            return LifeStyleDigitalSignatureFailedFragment.onCancelClicked(fragment);
         case 1:
            return LifeStyleDigitalSignatureFailedFragment.onRetryClicked(fragment);
         // Ids other than 0 and 1, including negative ones, all reach onConfirmClicked.
         default:
            return LifeStyleDigitalSignatureFailedFragment.onConfirmClicked(fragment);
      }
   }
}
