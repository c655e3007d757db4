/*
 * Adapts one of three static BillGasInquiryFragment handlers to the single-argument callback type,
 * casting the incoming object to the type that handler expects. caseIndex 0 passes a Failure, 1 a
 * Boolean and any other value a GeneralServerError; an argument of the wrong type fails with
 * ClassCastException at the cast.
 */
package digital.neobank.features.billPayment.inquiry;

import digital.neobank.core.exception.Failure;
import digital.neobank.core.util.GeneralServerError;

public final class BillGasInquiryFragmentCallback implements CallbackTypes.ValueCallback {
  public final int caseIndex;

  public final BillGasInquiryFragment fragment;

  public BillGasInquiryFragmentCallback(BillGasInquiryFragment fragment, int caseIndex) {
    this.caseIndex = caseIndex;
    this.fragment = fragment;
  }

  @Override
  public final Object invoke(Object object) {
    // caseIndex selects which fragment callback this instance forwards to
    switch (this.caseIndex) {
      case 0: {
        return BillGasInquiryFragment.handleInquiryFailure(this.fragment, (Failure) object);
      }
      case 1: {
        return BillGasInquiryFragment.onBillRefreshedWrapper(this.fragment, (Boolean) object);
      }
      default: {
        return BillGasInquiryFragment.handleServerError(this.fragment, (GeneralServerError) object);
      }
    }
  }
}
