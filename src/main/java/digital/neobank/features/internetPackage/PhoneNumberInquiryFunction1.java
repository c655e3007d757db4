/*
 * Adapts five static handlers of the phone-number inquiry fragment to a one-argument callback: the
 * index fixed at construction decides which handler runs and what type the incoming value is cast
 * to, from a saved number, a value pair, a user profile or a validation response to a Boolean
 * permission result.
 */
package digital.neobank.features.internetPackage;

import callbacktypes.ValueCallback;
import common.ValuePair;
import digital.neobank.features.profile.UserProfileDto;

public final class PhoneNumberInquiryFunction1
    implements ValueCallback {
  public final int index;
  public final InternetPackagePhoneNumberInquiryFragment fragment;

  public PhoneNumberInquiryFunction1(InternetPackagePhoneNumberInquiryFragment fragment, int index) {
    this.index = index;
    this.fragment = fragment;
  }

  @Override
  public final Object invoke(Object obj) {
    switch (index) {
      case 0:
        SavedNumberResponse savedNumberResponse = (SavedNumberResponse) obj;
        return InternetPackagePhoneNumberInquiryFragment.onSavedNumberClick(this.fragment, savedNumberResponse);
      case 1:
        ValuePair pair = (ValuePair) obj;
        return InternetPackagePhoneNumberInquiryFragment.onSavedNumbersLoaded(this.fragment, pair);
      case 2:
        UserProfileDto userProfileDto = (UserProfileDto) obj;
        return InternetPackagePhoneNumberInquiryFragment.onMyPhoneNumberBound(this.fragment, userProfileDto);
      case 3:
        InternetValidationResponse internetValidationResponse = (InternetValidationResponse) obj;
        return InternetPackagePhoneNumberInquiryFragment.onValidationResponse(this.fragment, internetValidationResponse);
      default:
        // Any index above 3, or a negative one, lands here and unboxes the value, so a null or
        // non-Boolean input throws instead of reaching the handler.
        boolean booleanValue = ((Boolean) obj).booleanValue();
        return InternetPackagePhoneNumberInquiryFragment.onContactPermissionResult(this.fragment, booleanValue);
    }
  }
}
