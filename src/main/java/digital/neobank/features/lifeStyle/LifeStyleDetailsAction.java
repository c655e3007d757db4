/*
 * On invoke, picks one of four LifeStyleDetailsFragment handlers by id and returns its result. Ids
 * 0, 1 and 2 call onMandateDetailsReloaded, onCancelMandateClicked and onNavigateToTransactions,
 * and any other id falls to onCancelRequestAction.
 */
package digital.neobank.features.lifeStyle;

import callbacks.NoArgCallback;

// Runs the fragment action selected by $id.
public final class LifeStyleDetailsAction implements NoArgCallback {
   public final int $id;
   public final LifeStyleDetailsFragment fragment;

   public LifeStyleDetailsAction(LifeStyleDetailsFragment fragment, int id) {
      this.$id = id;
      this.fragment = fragment;
   }

   @Override
   public final Object invoke() {
      switch ($id) {
         case 0:
            return LifeStyleDetailsFragment.onMandateDetailsReloaded(fragment);
         case 1:
            return LifeStyleDetailsFragment.onCancelMandateClicked(fragment);
         case 2:
            return LifeStyleDetailsFragment.onNavigateToTransactions(fragment);
         default:
            return LifeStyleDetailsFragment.onCancelRequestAction(fragment);
      }
   }
}
