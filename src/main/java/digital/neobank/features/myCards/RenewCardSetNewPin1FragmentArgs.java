/*
 * Holds the two string arguments, cardDetails and otp, for the new-PIN step of card renewal. They
 * are read from either the navigation Bundle or a SavedStateHandle into one private map. Both
 * readers and both writers apply the same rule to each key: a present non-null value is kept, a
 * present null value throws IllegalArgumentException, and a missing key becomes the string empty.
 * Because both factories fill both keys, the getters return null only if a key is absent.
 */
package digital.neobank.features.myCards;

import android.os.Bundle;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import digital.neobank.core.util.CoreUiHelpers;

import java.util.HashMap;

public class RenewCardSetNewPin1FragmentArgs implements NavArgs {
    /**
     * Keyed by argument name. Only the static factories fill it, and no shown method changes it
     * afterwards.
     */
    private final HashMap arguments;

    private RenewCardSetNewPin1FragmentArgs(HashMap argumentsMap) {
        this.arguments = new HashMap();
        this.arguments.putAll(argumentsMap);
    }

    private RenewCardSetNewPin1FragmentArgs() {
        this.arguments = new HashMap();
    }

    public static RenewCardSetNewPin1FragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
        RenewCardSetNewPin1FragmentArgs __result = new RenewCardSetNewPin1FragmentArgs();
        // contains checks only for the key, so a key explicitly stored with a null value reaches
        // the null check and fails instead of falling back to the default.
        if (savedStateHandle.contains("cardDetails")) {
            String cardDetails = (String) savedStateHandle.get("cardDetails");
            if (cardDetails != null) {
                __result.arguments.put("cardDetails", cardDetails);
            } else {
                throw new IllegalArgumentException("Argument \"cardDetails\" is marked as non-null but was passed a null value.");
            }
        } else {
            // A missing key is replaced with the literal default rather than left out, so
            // getCardDetails returns that string instead of null.
            __result.arguments.put("cardDetails", "empty");
        }
        if (savedStateHandle.contains("otp")) {
            String otp = (String) savedStateHandle.get("otp");
            if (otp != null) {
                __result.arguments.put("otp", otp);
            } else {
                throw new IllegalArgumentException("Argument \"otp\" is marked as non-null but was passed a null value.");
            }
        } else {
            __result.arguments.put("otp", "empty");
        }
        return __result;
    }

    public static RenewCardSetNewPin1FragmentArgs fromBundle(Bundle bundle) {
        RenewCardSetNewPin1FragmentArgs __result = new RenewCardSetNewPin1FragmentArgs();
        // The first key is tested through CoreUiHelpers.hasBundleKey and the second through
        // Bundle.containsKey. For either key, a present value that reads as null throws.
        if (CoreUiHelpers.hasBundleKey(RenewCardSetNewPin1FragmentArgs.class, bundle, "cardDetails")) {
            String cardDetails;
            cardDetails = bundle.getString("cardDetails");
            if (cardDetails != null) {
                __result.arguments.put("cardDetails", cardDetails);
            } else {
                throw new IllegalArgumentException("Argument \"cardDetails\" is marked as non-null but was passed a null value.");
            }
        } else {
            __result.arguments.put("cardDetails", "empty");
        }
        // Bundle.getString yields null both for a stored null and for a value of another type, so
        // either case throws here instead of defaulting.
        if (bundle.containsKey("otp")) {
            String otp;
            otp = bundle.getString("otp");
            if (otp != null) {
                __result.arguments.put("otp", otp);
            } else {
                throw new IllegalArgumentException("Argument \"otp\" is marked as non-null but was passed a null value.");
            }
        } else {
            __result.arguments.put("otp", "empty");
        }
        return __result;
    }

    public String getCardDetails() {
        return (String) arguments.get("cardDetails");
    }

    public String getOtp() {
        return (String) arguments.get("otp");
    }

    /**
     * Writes both keys back under the same names and defaults, so fromBundle on the result
     * rebuilds an equal object.
     */
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        if (arguments.containsKey("cardDetails")) {
            String cardDetails = (String) arguments.get("cardDetails");
            __result.putString("cardDetails", cardDetails);
        } else {
            __result.putString("cardDetails", "empty");
        }
        if (arguments.containsKey("otp")) {
            String otp = (String) arguments.get("otp");
            __result.putString("otp", otp);
        } else {
            __result.putString("otp", "empty");
        }
        return __result;
    }

    /**
     * Mirror of toBundle for SavedStateHandle, pairing with fromSavedStateHandle so the arguments
     * survive through a saved-state round trip.
     */
    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle __result = new SavedStateHandle();
        if (arguments.containsKey("cardDetails")) {
            String cardDetails = (String) arguments.get("cardDetails");
            __result.set("cardDetails", cardDetails);
        } else {
            __result.set("cardDetails", "empty");
        }
        if (arguments.containsKey("otp")) {
            String otp = (String) arguments.get("otp");
            __result.set("otp", otp);
        } else {
            __result.set("otp", "empty");
        }
        return __result;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        RenewCardSetNewPin1FragmentArgs that = (RenewCardSetNewPin1FragmentArgs) object;
        // For each argument, key presence is compared before the value. Both factories always
        // insert both keys, so in practice only the two values decide equality.
        if (arguments.containsKey("cardDetails") != that.arguments.containsKey("cardDetails")) {
            return false;
        }
        if (getCardDetails() != null ? !getCardDetails().equals(that.getCardDetails()) : that.getCardDetails() != null) {
            return false;
        }
        if (arguments.containsKey("otp") != that.arguments.containsKey("otp")) {
            return false;
        }
        if (getOtp() != null ? !getOtp().equals(that.getOtp()) : that.getOtp() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Uses the 31-multiplier hash over the two values in order. For example, two null values
        // give 31 * (31 * 1 + 0) + 0 = 961.
        int result = 1;
        result = 31 * result + (getCardDetails() != null ? getCardDetails().hashCode() : 0);
        result = 31 * result + (getOtp() != null ? getOtp().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "RenewCardSetNewPin1FragmentArgs{"
                + "cardDetails=" + getCardDetails()
                + ", otp=" + getOtp()
                + "}";
    }
}
