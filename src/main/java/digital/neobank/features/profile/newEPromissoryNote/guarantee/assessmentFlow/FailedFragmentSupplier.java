/*
 * Adapts the failed-result fragment to a no-argument Kotlin function, so one class can stand for
 * either of two fragment actions. An integer fixed at construction chooses which action runs.
 */
package digital.neobank.features.profile.newEPromissoryNote.guarantee.assessmentFlow;

import kotlin.jvm.functions.Function0;

public final class FailedFragmentSupplier implements Function0 {
  public final int selector;
  public final NewEpnGuaranteeFailedFragment fragment;

  public FailedFragmentSupplier(NewEpnGuaranteeFailedFragment fragment, int selector) {
    this.selector = selector;
    this.fragment = fragment;
  }

  @Override
  public final Object invoke() {
    // Selector 0 runs the back action; any other value, such as 1, runs the dismiss action.
    switch (this.selector) {
      default: {
        return NewEpnGuaranteeFailedFragment.onDismissAction(
            (NewEpnGuaranteeFailedFragment) this.fragment);
      }
      case 0: {
        return NewEpnGuaranteeFailedFragment.onBackAction(
            (NewEpnGuaranteeFailedFragment) this.fragment);
      }
    }
  }
}
