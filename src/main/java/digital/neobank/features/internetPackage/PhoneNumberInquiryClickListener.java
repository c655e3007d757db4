/*
 * Routes a view click to one of two static handlers of the phone-number inquiry fragment, picked
 * by the index fixed at construction: 0 goes to the submit handler, and any other value goes to
 * the end-icon handler.
 */
package digital.neobank.features.internetPackage;

import android.view.View;

public final class PhoneNumberInquiryClickListener
    implements View.OnClickListener {
  public final int index;
  public final InternetPackagePhoneNumberInquiryFragment fragment;

  public PhoneNumberInquiryClickListener(InternetPackagePhoneNumberInquiryFragment fragment, int index) {
    this.index = index;
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View view) {
    switch (index) {
      case 0:
        InternetPackagePhoneNumberInquiryFragment.onSubmitClick(this.fragment, view);
        return;
      default:
        InternetPackagePhoneNumberInquiryFragment.onEndIconClick(this.fragment, view);
        return;
    }
  }
}
