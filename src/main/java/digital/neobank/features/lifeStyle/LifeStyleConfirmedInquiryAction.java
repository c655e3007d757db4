/*
 * A no-argument callback that, when invoked, calls one of two static handlers on
 * LifeStyleConfirmedInquiryFragment and returns that handler's result. The handler is chosen by
 * the id given at construction.
 */
package digital.neobank.features.lifeStyle;

import callbacks.NoArgCallback;

// Runs the fragment action selected by $id.
public final class LifeStyleConfirmedInquiryAction implements NoArgCallback {
   public final int $id;
   public final LifeStyleConfirmedInquiryFragment fragment;

   public LifeStyleConfirmedInquiryAction(LifeStyleConfirmedInquiryFragment fragment, int id) {
      this.$id = id;
      this.fragment = fragment;
   }

   @Override
   public final Object invoke() {
      switch ($id) {
         case 0:
            return LifeStyleConfirmedInquiryFragment.onBackClicked(fragment);
         // Every id other than 0 lands here, so any other value, including a negative one, runs
         // onStepsClicked.
         default:
            return LifeStyleConfirmedInquiryFragment.onStepsClicked(fragment);
      }
   }
}
