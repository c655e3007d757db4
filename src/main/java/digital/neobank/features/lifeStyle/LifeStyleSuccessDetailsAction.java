/*
 * On invoke, calls handleNavigateBack on LifeStyleSuccessDetailsFragment when id is 0 and
 * handleCancelRequest for every other id. It returns the handler's result to the caller.
 */
package digital.neobank.features.lifeStyle;

import callbacks.NoArgCallback;

// Runs the fragment action selected by $id.
public final class LifeStyleSuccessDetailsAction implements NoArgCallback {
   public final int $id;
   public final LifeStyleSuccessDetailsFragment fragment;

   public LifeStyleSuccessDetailsAction(LifeStyleSuccessDetailsFragment fragment, int id) {
      this.$id = id;
      this.fragment = fragment;
   }

   @Override
   public final Object invoke() {
      switch ($id) {
         case 0:
            return LifeStyleSuccessDetailsFragment.handleNavigateBack(fragment);
         default:
            return LifeStyleSuccessDetailsFragment.handleCancelRequest(fragment);
      }
   }
}
