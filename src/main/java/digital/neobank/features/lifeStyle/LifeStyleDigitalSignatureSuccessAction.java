/*
 * On invoke, calls onDoneClicked of LifeStyleDigitalSignatureSuccessFragment when id is 0 and
 * onDialogButtonClicked for any other id. It returns whatever that handler returns.
 */
package digital.neobank.features.lifeStyle;

import callbacks.NoArgCallback;

// Runs the fragment action selected by $id.
public final class LifeStyleDigitalSignatureSuccessAction implements NoArgCallback {
   public final int $id;
   public final LifeStyleDigitalSignatureSuccessFragment fragment;

   public LifeStyleDigitalSignatureSuccessAction(LifeStyleDigitalSignatureSuccessFragment fragment, int id) {
      this.$id = id;
      this.fragment = fragment;
   }

   @Override
   public final Object invoke() {
      switch ($id) {
         case 0:
            return LifeStyleDigitalSignatureSuccessFragment.onDoneClicked(fragment);
         default:
            return LifeStyleDigitalSignatureSuccessFragment.onDialogButtonClicked(fragment);
      }
   }
}
