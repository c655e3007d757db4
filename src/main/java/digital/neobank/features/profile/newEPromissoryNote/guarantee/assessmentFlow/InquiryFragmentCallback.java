/*
 * Adapts the inquiry fragment to a one-argument Kotlin function that routes the incoming value to
 * one of four fragment handlers, picked by the selector given at construction. Each case casts the
 * argument to the type its handler expects, so a value of the wrong type fails with
 * ClassCastException.
 */
package digital.neobank.features.profile.newEPromissoryNote.guarantee.assessmentFlow;

import TupleTypes.Pair;

import kotlin.jvm.functions.Function1;

import digital.neobank.core.exception.Failure;
import digital.neobank.core.util.GeneralServerError;

public final class InquiryFragmentCallback implements Function1 {
  public final int selector;
  public final NewEpnGuaranteeInquiryFragment fragment;

  public InquiryFragmentCallback(NewEpnGuaranteeInquiryFragment fragment, int selector) {
    this.selector = selector;
    this.fragment = fragment;
  }

  @Override
  public final Object invoke(Object obj) {
    // Selectors 0 and 2 both take a Failure but reach different handlers. Selector 1 takes a
    // GeneralServerError, and any other value, such as 3, treats the argument as a Pair result.
    switch (this.selector) {
      case 1: {
        return NewEpnGuaranteeInquiryFragment.showServerErrorStatic(
            (NewEpnGuaranteeInquiryFragment) this.fragment, (GeneralServerError) obj);
      }
      case 0: {
        return NewEpnGuaranteeInquiryFragment.onFailureNavigateBack(
            (NewEpnGuaranteeInquiryFragment) this.fragment, (Failure) obj);
      }
      default: {
        return NewEpnGuaranteeInquiryFragment$InquiryObserver$ResultHandler.handleInquiryResult(
            (NewEpnGuaranteeInquiryFragment) this.fragment, (Pair) obj);
      }
      case 2: {
        return NewEpnGuaranteeInquiryFragment.onInquiryFailed(
            (NewEpnGuaranteeInquiryFragment) this.fragment, (Failure) obj);
      }
    }
  }
}
