/*
 * Holds the five navigation arguments of the car-services inquiry OTP verification screen in one
 * private map keyed by argument name. Instances are created only inside the class, by fromBundle
 * or fromSavedStateHandle. Both fill all five keys: a missing text argument becomes an empty
 * string, a missing isOwnedByUser flag becomes false, and a key that is present with a null value
 * throws IllegalArgumentException. The typed getters read back from that map. toBundle and
 * toSavedStateHandle write the same keys and defaults out again, and equals and hashCode cover all
 * five values.
 */
package digital.neobank.features.carServices.inquiry;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import digital.neobank.core.util.CoreUiHelpers;

import java.util.HashMap;

public class CarServicesInquiryOtpVerificationFragmentArgs implements NavArgs {
    /**
     * Maps each argument name to its value: a String for the four text arguments and a Boolean for
     * isOwnedByUser. The getters cast on every read, so they depend on each key holding its
     * expected type.
     */
    private final HashMap arguments = new HashMap();

    private CarServicesInquiryOtpVerificationFragmentArgs() {
    }

    /**
     * Copies every entry of the given map into this instance's own map, so later changes to the
     * caller's map do not reach this instance.
     */
    private CarServicesInquiryOtpVerificationFragmentArgs(HashMap hashMap) {
        this.arguments.putAll(hashMap);
    }

    /**
     * Reads the five arguments from a navigation bundle in a fixed order and stops at the first
     * null text value with IllegalArgumentException. For example, a bundle holding only requestId
     * yields that id, empty strings for the other three text arguments, and false for the flag.
     */
    @NonNull
    public static CarServicesInquiryOtpVerificationFragmentArgs fromBundle(@NonNull Bundle bundle) {
        CarServicesInquiryOtpVerificationFragmentArgs carServicesInquiryOtpVerificationFragmentArgs = new CarServicesInquiryOtpVerificationFragmentArgs();
        // Whether ownerNationalCode is present is decided by CoreUiHelpers.hasBundleKey, called
        // with this class, the bundle and the key. The other four arguments use Bundle.containsKey
        // directly.
        if (CoreUiHelpers.hasBundleKey(CarServicesInquiryOtpVerificationFragmentArgs.class,bundle, "ownerNationalCode")) {
            String string = bundle.getString("ownerNationalCode");
            // A key that exists with a null value is rejected rather than replaced by the default,
            // so only a missing key falls back to an empty string.
            if (string != null) {
                carServicesInquiryOtpVerificationFragmentArgs.arguments.put("ownerNationalCode", string);
            } else {
                throw new IllegalArgumentException("Argument \"ownerNationalCode\" is marked as non-null but was passed a null value.");
            }
        } else {
            carServicesInquiryOtpVerificationFragmentArgs.arguments.put("ownerNationalCode", "");
        }
        if (bundle.containsKey("otpExpirationInSeconds")) {
            String string2 = bundle.getString("otpExpirationInSeconds");
            if (string2 != null) {
                carServicesInquiryOtpVerificationFragmentArgs.arguments.put("otpExpirationInSeconds", string2);
            } else {
                throw new IllegalArgumentException("Argument \"otpExpirationInSeconds\" is marked as non-null but was passed a null value.");
            }
        } else {
            carServicesInquiryOtpVerificationFragmentArgs.arguments.put("otpExpirationInSeconds", "");
        }
        if (bundle.containsKey("requestId")) {
            String string3 = bundle.getString("requestId");
            if (string3 != null) {
                carServicesInquiryOtpVerificationFragmentArgs.arguments.put("requestId", string3);
            } else {
                throw new IllegalArgumentException("Argument \"requestId\" is marked as non-null but was passed a null value.");
            }
        } else {
            carServicesInquiryOtpVerificationFragmentArgs.arguments.put("requestId", "");
        }
        if (bundle.containsKey("ownerPhoneNumber")) {
            String string4 = bundle.getString("ownerPhoneNumber");
            if (string4 != null) {
                carServicesInquiryOtpVerificationFragmentArgs.arguments.put("ownerPhoneNumber", string4);
            } else {
                throw new IllegalArgumentException("Argument \"ownerPhoneNumber\" is marked as non-null but was passed a null value.");
            }
        } else {
            carServicesInquiryOtpVerificationFragmentArgs.arguments.put("ownerPhoneNumber", "");
        }
        // Bundle.getBoolean returns a primitive, so a present flag needs no null check before it
        // is boxed into the map.
        if (bundle.containsKey("isOwnedByUser")) {
            carServicesInquiryOtpVerificationFragmentArgs.arguments.put("isOwnedByUser", Boolean.valueOf(bundle.getBoolean("isOwnedByUser")));
        } else {
            carServicesInquiryOtpVerificationFragmentArgs.arguments.put("isOwnedByUser", false);
        }
        return carServicesInquiryOtpVerificationFragmentArgs;
    }

    /**
     * Mirrors fromBundle for a SavedStateHandle, applying the same presence checks, defaults and
     * null rejection to the same five keys in the same order.
     */
    @NonNull
    public static CarServicesInquiryOtpVerificationFragmentArgs fromSavedStateHandle(@NonNull SavedStateHandle savedStateHandle) {
        CarServicesInquiryOtpVerificationFragmentArgs carServicesInquiryOtpVerificationFragmentArgs = new CarServicesInquiryOtpVerificationFragmentArgs();
        if (savedStateHandle.contains("ownerNationalCode")) {
            String str = (String) savedStateHandle.get("ownerNationalCode");
            if (str != null) {
                carServicesInquiryOtpVerificationFragmentArgs.arguments.put("ownerNationalCode", str);
            } else {
                throw new IllegalArgumentException("Argument \"ownerNationalCode\" is marked as non-null but was passed a null value.");
            }
        } else {
            carServicesInquiryOtpVerificationFragmentArgs.arguments.put("ownerNationalCode", "");
        }
        if (savedStateHandle.contains("otpExpirationInSeconds")) {
            String str2 = (String) savedStateHandle.get("otpExpirationInSeconds");
            if (str2 != null) {
                carServicesInquiryOtpVerificationFragmentArgs.arguments.put("otpExpirationInSeconds", str2);
            } else {
                throw new IllegalArgumentException("Argument \"otpExpirationInSeconds\" is marked as non-null but was passed a null value.");
            }
        } else {
            carServicesInquiryOtpVerificationFragmentArgs.arguments.put("otpExpirationInSeconds", "");
        }
        if (savedStateHandle.contains("requestId")) {
            String str3 = (String) savedStateHandle.get("requestId");
            if (str3 != null) {
                carServicesInquiryOtpVerificationFragmentArgs.arguments.put("requestId", str3);
            } else {
                throw new IllegalArgumentException("Argument \"requestId\" is marked as non-null but was passed a null value.");
            }
        } else {
            carServicesInquiryOtpVerificationFragmentArgs.arguments.put("requestId", "");
        }
        if (savedStateHandle.contains("ownerPhoneNumber")) {
            String str4 = (String) savedStateHandle.get("ownerPhoneNumber");
            if (str4 != null) {
                carServicesInquiryOtpVerificationFragmentArgs.arguments.put("ownerPhoneNumber", str4);
            } else {
                throw new IllegalArgumentException("Argument \"ownerPhoneNumber\" is marked as non-null but was passed a null value.");
            }
        } else {
            carServicesInquiryOtpVerificationFragmentArgs.arguments.put("ownerPhoneNumber", "");
        }
        if (savedStateHandle.contains("isOwnedByUser")) {
            carServicesInquiryOtpVerificationFragmentArgs.arguments.put("isOwnedByUser", ((Boolean) savedStateHandle.get("isOwnedByUser")).booleanValue());
        } else {
            carServicesInquiryOtpVerificationFragmentArgs.arguments.put("isOwnedByUser", false);
        }
        return carServicesInquiryOtpVerificationFragmentArgs;
    }

    /**
     * Unboxes the stored Boolean. Both factories always store one, so this key is present on any
     * instance they built.
     */
    public boolean getIsOwnedByUser() {
        return ((Boolean) this.arguments.get("isOwnedByUser")).booleanValue();
    }

    @NonNull
    public String getOtpExpirationInSeconds() {
        return (String) this.arguments.get("otpExpirationInSeconds");
    }

    @NonNull
    public String getOwnerNationalCode() {
        return (String) this.arguments.get("ownerNationalCode");
    }

    @NonNull
    public String getOwnerPhoneNumber() {
        return (String) this.arguments.get("ownerPhoneNumber");
    }

    @NonNull
    public String getRequestId() {
        return (String) this.arguments.get("requestId");
    }

    /**
     * Two instances are equal when, for each of the five keys in turn, both maps agree on whether
     * the key is present and on its value. Strings are compared null-safely and the flag by value,
     * and the first mismatch returns false without checking the rest.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        CarServicesInquiryOtpVerificationFragmentArgs carServicesInquiryOtpVerificationFragmentArgs = (CarServicesInquiryOtpVerificationFragmentArgs) obj;
        if (this.arguments.containsKey("ownerNationalCode") != carServicesInquiryOtpVerificationFragmentArgs.arguments.containsKey("ownerNationalCode")) {
            return false;
        }
        // In the null branch, two null values count as equal; otherwise String.equals decides.
        if (getOwnerNationalCode() == null ? carServicesInquiryOtpVerificationFragmentArgs.getOwnerNationalCode() != null : !getOwnerNationalCode().equals(carServicesInquiryOtpVerificationFragmentArgs.getOwnerNationalCode())) {
            return false;
        }
        if (this.arguments.containsKey("otpExpirationInSeconds") != carServicesInquiryOtpVerificationFragmentArgs.arguments.containsKey("otpExpirationInSeconds")) {
            return false;
        }
        if (getOtpExpirationInSeconds() == null ? carServicesInquiryOtpVerificationFragmentArgs.getOtpExpirationInSeconds() != null : !getOtpExpirationInSeconds().equals(carServicesInquiryOtpVerificationFragmentArgs.getOtpExpirationInSeconds())) {
            return false;
        }
        if (this.arguments.containsKey("requestId") != carServicesInquiryOtpVerificationFragmentArgs.arguments.containsKey("requestId")) {
            return false;
        }
        if (getRequestId() == null ? carServicesInquiryOtpVerificationFragmentArgs.getRequestId() != null : !getRequestId().equals(carServicesInquiryOtpVerificationFragmentArgs.getRequestId())) {
            return false;
        }
        if (this.arguments.containsKey("ownerPhoneNumber") != carServicesInquiryOtpVerificationFragmentArgs.arguments.containsKey("ownerPhoneNumber")) {
            return false;
        }
        if (getOwnerPhoneNumber() == null ? carServicesInquiryOtpVerificationFragmentArgs.getOwnerPhoneNumber() != null : !getOwnerPhoneNumber().equals(carServicesInquiryOtpVerificationFragmentArgs.getOwnerPhoneNumber())) {
            return false;
        }
        if (this.arguments.containsKey("isOwnedByUser") != carServicesInquiryOtpVerificationFragmentArgs.arguments.containsKey("isOwnedByUser")) {
            return false;
        }
        return getIsOwnedByUser() == carServicesInquiryOtpVerificationFragmentArgs.getIsOwnedByUser();
    }

    /**
     * Folds the five values with multiplier 31, counting a null string as 0 and the flag as 1 or
     * 0. When every string hashes to 0 and the flag is false, the result is 31 to the fifth power,
     * 28629151; a true flag adds 1.
     */
    @Override
    public int hashCode() {
        return (((((((((getOwnerNationalCode() != null ? getOwnerNationalCode().hashCode() : 0) + 31) * 31) + (getOtpExpirationInSeconds() != null ? getOtpExpirationInSeconds().hashCode() : 0)) * 31) + (getRequestId() != null ? getRequestId().hashCode() : 0)) * 31) + (getOwnerPhoneNumber() != null ? getOwnerPhoneNumber().hashCode() : 0)) * 31) + (getIsOwnedByUser() ? 1 : 0);
    }

    /**
     * Writes all five arguments into a new bundle under the names the factories read. A key
     * missing from the map is written with the factories' default, an empty string or false,
     * rather than left out.
     */
    @NonNull
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("ownerNationalCode")) {
            bundle.putString("ownerNationalCode", (String) this.arguments.get("ownerNationalCode"));
        } else {
            bundle.putString("ownerNationalCode", "");
        }
        if (this.arguments.containsKey("otpExpirationInSeconds")) {
            bundle.putString("otpExpirationInSeconds", (String) this.arguments.get("otpExpirationInSeconds"));
        } else {
            bundle.putString("otpExpirationInSeconds", "");
        }
        if (this.arguments.containsKey("requestId")) {
            bundle.putString("requestId", (String) this.arguments.get("requestId"));
        } else {
            bundle.putString("requestId", "");
        }
        if (this.arguments.containsKey("ownerPhoneNumber")) {
            bundle.putString("ownerPhoneNumber", (String) this.arguments.get("ownerPhoneNumber"));
        } else {
            bundle.putString("ownerPhoneNumber", "");
        }
        if (this.arguments.containsKey("isOwnedByUser")) {
            bundle.putBoolean("isOwnedByUser", ((Boolean) this.arguments.get("isOwnedByUser")).booleanValue());
        } else {
            bundle.putBoolean("isOwnedByUser", false);
        }
        return bundle;
    }

    /**
     * Same keys and defaults as toBundle, written into a new SavedStateHandle.
     * fromSavedStateHandle reads them back with plain contains checks, so the result rebuilds an
     * equal instance.
     */
    @NonNull
    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle savedStateHandle = new SavedStateHandle();
        if (this.arguments.containsKey("ownerNationalCode")) {
            savedStateHandle.set("ownerNationalCode", (String) this.arguments.get("ownerNationalCode"));
        } else {
            savedStateHandle.set("ownerNationalCode", "");
        }
        if (this.arguments.containsKey("otpExpirationInSeconds")) {
            savedStateHandle.set("otpExpirationInSeconds", (String) this.arguments.get("otpExpirationInSeconds"));
        } else {
            savedStateHandle.set("otpExpirationInSeconds", "");
        }
        if (this.arguments.containsKey("requestId")) {
            savedStateHandle.set("requestId", (String) this.arguments.get("requestId"));
        } else {
            savedStateHandle.set("requestId", "");
        }
        if (this.arguments.containsKey("ownerPhoneNumber")) {
            savedStateHandle.set("ownerPhoneNumber", (String) this.arguments.get("ownerPhoneNumber"));
        } else {
            savedStateHandle.set("ownerPhoneNumber", "");
        }
        if (this.arguments.containsKey("isOwnedByUser")) {
            savedStateHandle.set("isOwnedByUser", ((Boolean) this.arguments.get("isOwnedByUser")).booleanValue());
        } else {
            savedStateHandle.set("isOwnedByUser", false);
        }
        return savedStateHandle;
    }

    /**
     * Formats all five values through their getters, in the order the factories read them.
     */
    @Override
    public String toString() {
        return "CarServicesInquiryOtpVerificationFragmentArgs{ownerNationalCode=" + getOwnerNationalCode() + ", otpExpirationInSeconds=" + getOtpExpirationInSeconds() + ", requestId=" + getRequestId() + ", ownerPhoneNumber=" + getOwnerPhoneNumber() + ", isOwnedByUser=" + getIsOwnedByUser() + "}";
    }
}
