/*
 * Adapts the success fragment to a no-argument Kotlin function and returns whatever the chosen
 * static handler returns. Selector 0, set at construction, runs the back handler, and any other
 * value runs the submit action.
 */
package digital.neobank.features.profile.newEPromissoryNote.guarantee.assessmentFlow;

import kotlin.jvm.functions.Function0;

public final class SuccessFragmentSupplier implements Function0 {
  public final int selector;
  public final NewEpnGuaranteeSuccessFragment fragment;

  public SuccessFragmentSupplier(NewEpnGuaranteeSuccessFragment fragment, int selector) {
    this.selector = selector;
    this.fragment = fragment;
  }

  @Override
  public final Object invoke() {
    switch (this.selector) {
      default: {
        return NewEpnGuaranteeSuccessFragment.submitAction(
            (NewEpnGuaranteeSuccessFragment) this.fragment);
      }
      case 0: {
        return NewEpnGuaranteeSuccessFragment.onBack(
            (NewEpnGuaranteeSuccessFragment) this.fragment);
      }
    }
  }
}
