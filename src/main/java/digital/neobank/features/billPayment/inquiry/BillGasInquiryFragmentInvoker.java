/*
 * Adapts a no-argument callback to a static call on BillGasInquiryFragment chosen by caseIndex: 0
 * calls navigateBackWrapper and any other value calls Providers.provide, each given the stored
 * fragment, with the call's result returned.
 */
package digital.neobank.features.billPayment.inquiry;

public final class BillGasInquiryFragmentInvoker implements CallbackTypes.NoArgCallback {
  public final int caseIndex;

  public final BillGasInquiryFragment fragment;

  public BillGasInquiryFragmentInvoker(BillGasInquiryFragment fragment, int caseIndex) {
    this.caseIndex = caseIndex;
    this.fragment = fragment;
  }

  @Override
  public final Object invoke() {
    // caseIndex selects which fragment callback this instance forwards to
    switch (this.caseIndex) {
      default: {
        return BillGasInquiryFragment.Providers.provide(this.fragment);
      }
      case 0: {
        return BillGasInquiryFragment.navigateBackWrapper(this.fragment);
      }
    }
  }
}
