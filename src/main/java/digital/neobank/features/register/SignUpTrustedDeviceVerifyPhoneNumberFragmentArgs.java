package digital.neobank.features.register;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

/**
 * The trusted-device OTP screen's navigation arguments. The actions that open it either carry a
 * "newPhoneNumber" (possibly null) or no arguments at all; an absent key reads as null.
 */
public class SignUpTrustedDeviceVerifyPhoneNumberFragmentArgs implements NavArgs {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public static SignUpTrustedDeviceVerifyPhoneNumberFragmentArgs fromBundle(Bundle bundle) {
        SignUpTrustedDeviceVerifyPhoneNumberFragmentArgs args = new SignUpTrustedDeviceVerifyPhoneNumberFragmentArgs();
        bundle.setClassLoader(SignUpTrustedDeviceVerifyPhoneNumberFragmentArgs.class.getClassLoader());
        args.arguments.put("newPhoneNumber", bundle.getString("newPhoneNumber"));
        return args;
    }

    public String getNewPhoneNumber() {
        return (String) this.arguments.get("newPhoneNumber");
    }
}
