/*
 * Adapts two static handlers of the phone-number inquiry fragment to a no-argument callback,
 * chosen by the fixed index: 0 runs the finish-request handler, and any other value runs the
 * transactions handler.
 */
package digital.neobank.features.internetPackage;

import callbacktypes.NoArgCallback;

public final class PhoneNumberInquiryFunction0
    implements NoArgCallback {
  public final int index;
  public final InternetPackagePhoneNumberInquiryFragment fragment;

  public PhoneNumberInquiryFunction0(InternetPackagePhoneNumberInquiryFragment fragment, int index) {
    this.index = index;
    this.fragment = fragment;
  }

  @Override
  public final Object invoke() {
    switch (index) {
      case 0:
        return InternetPackagePhoneNumberInquiryFragment.onFinishRequested(this.fragment);
      default:
        return InternetPackagePhoneNumberInquiryFragment.onTransactionsClick(this.fragment);
    }
  }
}
