/*
 * On invoke, runs onTermsClicked on LifeStyleContractFragment when id is 0 and onContinueClicked
 * for any other id. It returns that handler's result.
 */
package digital.neobank.features.lifeStyle;

import callbacks.NoArgCallback;

// Runs the fragment action selected by $id.
public final class LifeStyleContractAction implements NoArgCallback {
   public final int $id;
   public final LifeStyleContractFragment fragment;

   public LifeStyleContractAction(LifeStyleContractFragment fragment, int id) {
      this.$id = id;
      this.fragment = fragment;
   }

   @Override
   public final Object invoke() {
      switch ($id) {
         case 0:
            return LifeStyleContractFragment.onTermsClicked(fragment);
         default:
            return LifeStyleContractFragment.onContinueClicked(fragment);
      }
   }
}
