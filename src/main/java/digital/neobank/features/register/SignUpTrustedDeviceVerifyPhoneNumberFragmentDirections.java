package digital.neobank.features.register;

import digital.neobank.R;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

/** The navigation action that leaves the trusted-device OTP screen once the face video is picked. */
public class SignUpTrustedDeviceVerifyPhoneNumberFragmentDirections {
  private SignUpTrustedDeviceVerifyPhoneNumberFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionSignUpTrustedDeviceVerifyPhoneNumberFragmentToUploadedVideoStateFragment() {
    return new ActionOnlyNavDirections(R.id.actionSignUpTrustedDeviceVerifyPhoneNumberFragmentToUploadedVideoStateFragment);
  }
}
