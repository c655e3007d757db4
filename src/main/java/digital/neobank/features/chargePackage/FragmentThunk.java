/*
 * Wraps two no-argument actions of the amount-selection fragment: caseId 0 calls
 * onNavigateRequested and any other id calls onSubmitClicked, each with the stored fragment,
 * returning the handler's result.
 */
package digital.neobank.features.chargePackage;

import callbacks.NoArgCallback;

public final class FragmentThunk implements NoArgCallback {
   public final int caseId;
   public final ChargePackageSelectAmountHamraheAvalAndRightTelFragment fragment;

   public FragmentThunk(ChargePackageSelectAmountHamraheAvalAndRightTelFragment fragment, int caseId) {
      this.caseId = caseId;
      this.fragment = fragment;
   }

   @Override
   public final Object invoke() {
      switch(this.caseId) {
      case 0:
         return ChargePackageSelectAmountHamraheAvalAndRightTelFragment.onNavigateRequested(this.fragment);
      default:
         return ChargePackageSelectAmountHamraheAvalAndRightTelFragment.onSubmitClicked(this.fragment);
      }
   }
}
