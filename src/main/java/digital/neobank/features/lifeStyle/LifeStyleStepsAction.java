/*
 * On invoke, runs one of four LifeStyleStepsFragment handlers picked by id: 0 calls
 * onCreditRatingRequested, 1 calls onDigitalSignatureClicked, 2 calls onCancelClicked, and any
 * other id calls onCloseRequested. The handler's return value is passed back to the caller.
 */
package digital.neobank.features.lifeStyle;

import callbacks.NoArgCallback;

// Runs the fragment action selected by $id.
public final class LifeStyleStepsAction implements NoArgCallback {
   public final int $id;
   public final LifeStyleStepsFragment fragment;

   public LifeStyleStepsAction(LifeStyleStepsFragment fragment, int id) {
      this.$id = id;
      this.fragment = fragment;
   }

   @Override
   public final Object invoke() {
      switch ($id) {
         case 0:
            return LifeStyleStepsFragment.onCreditRatingRequested(fragment);
         case 1:
            return LifeStyleStepsFragment.onDigitalSignatureClicked(fragment);
         case 2:
            return LifeStyleStepsFragment.onCancelClicked(fragment);
         default:
            return LifeStyleStepsFragment.onCloseRequested(fragment);
      }
   }
}
