/*
 * Forwards a view click to one of two static handlers on BillGasInquiryFragment, passing the
 * fragment and the two strings captured at construction. The caseIndex chosen at creation decides
 * the handler: 0 goes to the confirm auto-payment handler and any other value to the update
 * handler.
 */
package digital.neobank.features.billPayment.inquiry;

import android.view.View;

public final class BillGasInquiryClickListener implements View.OnClickListener {
  public final int caseIndex;

  public final BillGasInquiryFragment fragment;

  public final String secondArg;

  public final String firstArg;

  public BillGasInquiryClickListener(BillGasInquiryFragment fragment, String firstArg,
      String secondArg, int caseIndex) {
    this.caseIndex = caseIndex;
    this.fragment = fragment;
    this.firstArg = firstArg;
    this.secondArg = secondArg;
  }

  @Override
  public final void onClick(View view) {
    // caseIndex selects which fragment click handler this instance forwards to
    switch (this.caseIndex) {
      // Although listed first, the default branch runs only for values other than 0.
      default: {
        BillGasInquiryFragment.onUpdateAutoPaymentClickWrapper(this.fragment, this.firstArg, this.secondArg, view);
        break;
      }
      case 0: {
        BillGasInquiryFragment.onConfirmAutoPaymentClickWrapper(this.fragment, this.firstArg, this.secondArg, view);
        break;
      }
    }
  }
}
