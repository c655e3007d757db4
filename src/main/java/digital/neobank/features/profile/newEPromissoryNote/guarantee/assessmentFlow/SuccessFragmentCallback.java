/*
 * Adapts the success fragment to a one-argument Kotlin function whose selector, fixed at
 * construction, picks the handler that receives the value. Selector 0 passes a
 * CreateEpnActionResponse to the navigation handler, and selector 1 shows a Failure. Any other
 * value, such as 2, hands the Failure to the exit handler.
 */
package digital.neobank.features.profile.newEPromissoryNote.guarantee.assessmentFlow;

import kotlin.jvm.functions.Function1;

import digital.neobank.core.exception.Failure;
import digital.neobank.features.profile.newEPromissoryNote.CreateEpnActionResponse;

public final class SuccessFragmentCallback implements Function1 {
  public final int selector;
  public final NewEpnGuaranteeSuccessFragment fragment;

  public SuccessFragmentCallback(NewEpnGuaranteeSuccessFragment fragment, int selector) {
    this.selector = selector;
    this.fragment = fragment;
  }

  @Override
  public final Object invoke(Object obj) {
    switch (this.selector) {
      case 1: {
        return NewEpnGuaranteeSuccessFragment.showFailure(
            (NewEpnGuaranteeSuccessFragment) this.fragment, (Failure) obj);
      }
      default: {
        return NewEpnGuaranteeSuccessFragment.exitOnFailure(
            (NewEpnGuaranteeSuccessFragment) this.fragment, (Failure) obj);
      }
      case 0: {
        return NewEpnGuaranteeSuccessFragment.onSuccessNavigate(
            (NewEpnGuaranteeSuccessFragment) this.fragment,
            (CreateEpnActionResponse) obj);
      }
    }
  }
}
