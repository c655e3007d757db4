/*
 * Holds the car-service waiting fragment's four arguments (otpNumber, isGroupPayment, title and
 * description) and converts them between a Bundle, a SavedStateHandle and typed getters. The two
 * static readers copy each key into a private map. A key that is present but holds a null string
 * is rejected with IllegalArgumentException, and an absent key is filled with "" or false, so
 * every instance they return holds all four keys. toBundle and toSavedStateHandle write every key
 * back, so values can round-trip through either container, and equals, hashCode and toString read
 * the same map.
 */
package digital.neobank.features.carServices.payment;

import android.os.Bundle;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import digital.neobank.core.util.CoreUiHelpers;

import java.util.HashMap;

public class CarServiceWaitingFragmentArgs implements NavArgs {

    /**
     * Argument name to value. The readers put all four keys, so the getters' casts see a String or
     * Boolean for every key.
     */
    private final HashMap arguments;

    /**
     * Instances come only from the static readers, which fill the map after construction.
     */
    private CarServiceWaitingFragmentArgs() {
        this.arguments = new HashMap();
    }

    /**
     * Each value is cast directly, so a stored value of the wrong type, such as an Integer under
     * "title", throws ClassCastException instead of falling back to a default.
     */
    public static CarServiceWaitingFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
        CarServiceWaitingFragmentArgs carServiceWaitingFragmentArgs = new CarServiceWaitingFragmentArgs();
        // An absent key becomes "", but a key present with a null value throws, so both cases
        // cannot end with null in the map.
        if (savedStateHandle.contains("otpNumber")) {
            String otpNumber = (String) savedStateHandle.get("otpNumber");
            if (otpNumber == null) {
                throw new IllegalArgumentException("Argument \"otpNumber\" is marked as non-null but was passed a null value.");
            }
            carServiceWaitingFragmentArgs.arguments.put("otpNumber", otpNumber);
        } else {
            carServiceWaitingFragmentArgs.arguments.put("otpNumber", "");
        }
        // A missing flag defaults to Boolean.FALSE, matching the default that toBundle and
        // toSavedStateHandle write.
        if (savedStateHandle.contains("isGroupPayment")) {
            Boolean bool = (Boolean) savedStateHandle.get("isGroupPayment");
            bool.booleanValue();
            carServiceWaitingFragmentArgs.arguments.put("isGroupPayment", bool);
        } else {
            carServiceWaitingFragmentArgs.arguments.put("isGroupPayment", Boolean.FALSE);
        }
        if (savedStateHandle.contains("title")) {
            String title = (String) savedStateHandle.get("title");
            if (title == null) {
                throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
            }
            carServiceWaitingFragmentArgs.arguments.put("title", title);
        } else {
            carServiceWaitingFragmentArgs.arguments.put("title", "");
        }
        if (savedStateHandle.contains("description")) {
            String description = (String) savedStateHandle.get("description");
            if (description == null) {
                throw new IllegalArgumentException("Argument \"description\" is marked as non-null but was passed a null value.");
            }
            carServiceWaitingFragmentArgs.arguments.put("description", description);
        } else {
            carServiceWaitingFragmentArgs.arguments.put("description", "");
        }
        return carServiceWaitingFragmentArgs;
    }

    public static CarServiceWaitingFragmentArgs fromBundle(Bundle bundle) {
        // Reads each key with the typed Bundle getters, which return null or false when the stored
        // value has a different type.
        boolean isGroupPayment;
        CarServiceWaitingFragmentArgs carServiceWaitingFragmentArgs = new CarServiceWaitingFragmentArgs();
        // otpNumber presence is decided by CoreUiHelpers.hasBundleKey, while the other three keys
        // use Bundle.containsKey directly, so a change to that helper affects only this key.
        if (CoreUiHelpers.hasBundleKey(CarServiceWaitingFragmentArgs.class, bundle, "otpNumber")) {
            String otpNumber = bundle.getString("otpNumber");
            if (otpNumber == null) {
                throw new IllegalArgumentException("Argument \"otpNumber\" is marked as non-null but was passed a null value.");
            }
            carServiceWaitingFragmentArgs.arguments.put("otpNumber", otpNumber);
        } else {
            carServiceWaitingFragmentArgs.arguments.put("otpNumber", "");
        }
        if (bundle.containsKey("isGroupPayment")) {
            // Bundle.getBoolean returns false when the key holds a non-boolean, so a wrong type
            // reads as false here instead of throwing.
            isGroupPayment = bundle.getBoolean("isGroupPayment");
            carServiceWaitingFragmentArgs.arguments.put("isGroupPayment", Boolean.valueOf(isGroupPayment));
        } else {
            carServiceWaitingFragmentArgs.arguments.put("isGroupPayment", Boolean.FALSE);
        }
        if (bundle.containsKey("title")) {
            // Bundle.getString returns null when the key holds a non-String. For example, a Bundle
            // with putInt("title", 5) makes this throw IllegalArgumentException, just as an
            // explicit null does.
            String title = bundle.getString("title");
            if (title == null) {
                throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
            }
            carServiceWaitingFragmentArgs.arguments.put("title", title);
        } else {
            carServiceWaitingFragmentArgs.arguments.put("title", "");
        }
        if (bundle.containsKey("description")) {
            String description = bundle.getString("description");
            if (description == null) {
                throw new IllegalArgumentException("Argument \"description\" is marked as non-null but was passed a null value.");
            }
            carServiceWaitingFragmentArgs.arguments.put("description", description);
        } else {
            carServiceWaitingFragmentArgs.arguments.put("description", "");
        }
        return carServiceWaitingFragmentArgs;
    }

    /**
     * Non-null for instances from either reader, since both store "" for a missing key.
     */
    public String getDescription() {
        return (String) this.arguments.get("description");
    }

    public boolean getIsGroupPayment() {
        return ((Boolean) this.arguments.get("isGroupPayment")).booleanValue();
    }

    public String getOtpNumber() {
        return (String) this.arguments.get("otpNumber");
    }

    public String getTitle() {
        return (String) this.arguments.get("title");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        CarServiceWaitingFragmentArgs carServiceWaitingFragmentArgs = (CarServiceWaitingFragmentArgs) obj;
        if (this.arguments.containsKey("otpNumber") != carServiceWaitingFragmentArgs.arguments.containsKey("otpNumber")) {
            return false;
        }
        if (getOtpNumber() == null ? carServiceWaitingFragmentArgs.getOtpNumber() != null : !getOtpNumber().equals(carServiceWaitingFragmentArgs.getOtpNumber())) {
            return false;
        }
        // One condition joins three exits: isGroupPayment presence, isGroupPayment value, and
        // title presence. It runs before the title value comparison below.
        if (this.arguments.containsKey("isGroupPayment") != carServiceWaitingFragmentArgs.arguments.containsKey("isGroupPayment") || getIsGroupPayment() != carServiceWaitingFragmentArgs.getIsGroupPayment() || this.arguments.containsKey("title") != carServiceWaitingFragmentArgs.arguments.containsKey("title")) {
            return false;
        }
        if (getTitle() == null ? carServiceWaitingFragmentArgs.getTitle() != null : !getTitle().equals(carServiceWaitingFragmentArgs.getTitle())) {
            return false;
        }
        if (this.arguments.containsKey("description") != carServiceWaitingFragmentArgs.arguments.containsKey("description")) {
            return false;
        }
        return getDescription() == null ? carServiceWaitingFragmentArgs.getDescription() == null : getDescription().equals(carServiceWaitingFragmentArgs.getDescription());
    }

    public Bundle toBundle() {
        // Every key is written, with "" or false replacing any missing value, so fromBundle on the
        // result yields an instance equal to this one.
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("otpNumber")) {
            bundle.putString("otpNumber", (String) this.arguments.get("otpNumber"));
        } else {
            bundle.putString("otpNumber", "");
        }
        if (this.arguments.containsKey("isGroupPayment")) {
            bundle.putBoolean("isGroupPayment", ((Boolean) this.arguments.get("isGroupPayment")).booleanValue());
        } else {
            bundle.putBoolean("isGroupPayment", false);
        }
        if (this.arguments.containsKey("title")) {
            bundle.putString("title", (String) this.arguments.get("title"));
        } else {
            bundle.putString("title", "");
        }
        if (this.arguments.containsKey("description")) {
            bundle.putString("description", (String) this.arguments.get("description"));
        } else {
            bundle.putString("description", "");
        }
        return bundle;
    }

    public SavedStateHandle toSavedStateHandle() {
        // Mirror of toBundle for SavedStateHandle. The flag is stored boxed, which is what
        // fromSavedStateHandle casts it back to.
        SavedStateHandle savedStateHandle = new SavedStateHandle();
        if (this.arguments.containsKey("otpNumber")) {
            savedStateHandle.set("otpNumber", (String) this.arguments.get("otpNumber"));
        } else {
            savedStateHandle.set("otpNumber", "");
        }
        if (this.arguments.containsKey("isGroupPayment")) {
            Boolean bool = (Boolean) this.arguments.get("isGroupPayment");
            bool.booleanValue();
            savedStateHandle.set("isGroupPayment", bool);
        } else {
            savedStateHandle.set("isGroupPayment", Boolean.FALSE);
        }
        if (this.arguments.containsKey("title")) {
            savedStateHandle.set("title", (String) this.arguments.get("title"));
        } else {
            savedStateHandle.set("title", "");
        }
        if (this.arguments.containsKey("description")) {
            savedStateHandle.set("description", (String) this.arguments.get("description"));
        } else {
            savedStateHandle.set("description", "");
        }
        return savedStateHandle;
    }

    @Override
    public int hashCode() {
        // Expands to ((((1*31 + otp)*31 + group)*31 + title)*31 + description), the same fold as
        // equals' order. Two instances differing only in isGroupPayment hash 31^2 = 961 apart,
        // because that term is multiplied by 31 in the two later steps.
        return (((((((getOtpNumber() != null ? getOtpNumber().hashCode() : 0) + 31) * 31) + (getIsGroupPayment() ? 1 : 0)) * 31) + (getTitle() != null ? getTitle().hashCode() : 0)) * 31) + (getDescription() != null ? getDescription().hashCode() : 0);
    }

    @Override
    public String toString() {
        // Prints the four values in the same order equals compares them.
        return "CarServiceWaitingFragmentArgs{otpNumber=" + getOtpNumber() + ", isGroupPayment=" + getIsGroupPayment() + ", title=" + getTitle() + ", description=" + getDescription() + "}";
    }

    private CarServiceWaitingFragmentArgs(HashMap hashMap) {
        HashMap map = new HashMap();
        this.arguments = map;
        map.putAll(hashMap);
    }
}
