/*
 * Routes one callback to one of three static handlers on BillWaterInquiryFragment, chosen by the
 * switchId fixed at construction: 0 passes the value as a GeneralServerError, 1 as a Failure, and
 * any other id as a Boolean. The value is cast before the call, so a value of the wrong type for
 * the chosen id throws ClassCastException.
 */
package digital.neobank.features.billPayment.inquiry;

import digital.neobank.core.exception.Failure;
import digital.neobank.core.util.GeneralServerError;

public final class BillWaterInquiryFragmentCallback implements Functions.ValueCallback {
  public final int switchId;

  public final BillWaterInquiryFragment fragment;

  public BillWaterInquiryFragmentCallback(BillWaterInquiryFragment billWaterInquiryFragment, int switchId) {
    this.switchId = switchId;
    this.fragment = billWaterInquiryFragment;
  }

  @Override
  public final Object invoke(Object obj) {
    switch (this.switchId) {
      case 0:
        return BillWaterInquiryFragment.onServerError$lambda$7$lambda$5(this.fragment, (GeneralServerError) obj);
      case 1:
        return BillWaterInquiryFragment.onFailure$lambda$8$lambda$6(this.fragment, (Failure) obj);
      default:
        return BillWaterInquiryFragment.onAutoPaymentEnabledClick$lambda$0(this.fragment, (Boolean) obj);
    }
  }
}
