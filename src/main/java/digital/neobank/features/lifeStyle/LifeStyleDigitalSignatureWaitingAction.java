/*
 * On invoke, calls onRefreshRequested on LifeStyleDigitalSignatureWaitingFragment when id is 0 and
 * onCancelClicked for any other id. Because id is final, one instance always runs the same
 * handler.
 */
package digital.neobank.features.lifeStyle;

import callbacks.NoArgCallback;

// Runs the fragment action selected by $id.
public final class LifeStyleDigitalSignatureWaitingAction implements NoArgCallback {
   public final int $id;
   public final LifeStyleDigitalSignatureWaitingFragment fragment;

   public LifeStyleDigitalSignatureWaitingAction(LifeStyleDigitalSignatureWaitingFragment fragment, int id) {
      this.$id = id;
      this.fragment = fragment;
   }

   @Override
   public final Object invoke() {
      switch ($id) {
         case 0:
            return LifeStyleDigitalSignatureWaitingFragment.onRefreshRequested(fragment);
         default:
            return LifeStyleDigitalSignatureWaitingFragment.onCancelClicked(fragment);
      }
   }
}
