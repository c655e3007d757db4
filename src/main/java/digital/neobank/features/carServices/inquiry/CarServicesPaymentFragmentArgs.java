/*
 * Holds the arguments of the car-services payment screen in one private map: a required request
 * id, an optional stage and an optional group-payment flag. fromBundle and fromSavedStateHandle
 * check each key in the same order. They throw IllegalArgumentException when requestID is missing
 * or any text argument is null, and default a missing stage to an empty string and a missing flag
 * to false. toBundle and toSavedStateHandle write the same keys back, and equals and hashCode
 * cover all three values.
 */
package digital.neobank.features.carServices.inquiry;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import digital.neobank.core.util.CoreUiHelpers;

import java.util.HashMap;

public class CarServicesPaymentFragmentArgs implements NavArgs {
    /**
     * Keys are requestID, stage and isGroupPayment; the getters cast the stored value to String or
     * Boolean on each read.
     */
    private final HashMap arguments = new HashMap();

    private CarServicesPaymentFragmentArgs() {
    }

    /**
     * Copies the entries of the given map into this instance's own map.
     */
    private CarServicesPaymentFragmentArgs(HashMap hashMap) {
        this.arguments.putAll(hashMap);
    }

    /**
     * requestID has no default: when it is absent the method throws instead of substituting a
     * value, so every instance built here carries a non-null request id. For example, a bundle
     * with only requestID set yields that id, an empty stage and false.
     */
    @NonNull
    public static CarServicesPaymentFragmentArgs fromBundle(@NonNull Bundle bundle) {
        CarServicesPaymentFragmentArgs carServicesPaymentFragmentArgs = new CarServicesPaymentFragmentArgs();
        // Whether requestID is present is decided by CoreUiHelpers.hasBundleKey, called with this
        // class, the bundle and the key. stage and isGroupPayment use Bundle.containsKey directly.
        if (CoreUiHelpers.hasBundleKey(CarServicesPaymentFragmentArgs.class, bundle, "requestID")) {
            String string = bundle.getString("requestID");
            if (string != null) {
                carServicesPaymentFragmentArgs.arguments.put("requestID", string);
            } else {
                throw new IllegalArgumentException("Argument \"requestID\" is marked as non-null but was passed a null value.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"requestID\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("stage")) {
            String string2 = bundle.getString("stage");
            if (string2 != null) {
                carServicesPaymentFragmentArgs.arguments.put("stage", string2);
            } else {
                throw new IllegalArgumentException("Argument \"stage\" is marked as non-null but was passed a null value.");
            }
        } else {
            carServicesPaymentFragmentArgs.arguments.put("stage", "");
        }
        if (bundle.containsKey("isGroupPayment")) {
            carServicesPaymentFragmentArgs.arguments.put("isGroupPayment", Boolean.valueOf(bundle.getBoolean("isGroupPayment")));
        } else {
            carServicesPaymentFragmentArgs.arguments.put("isGroupPayment", false);
        }
        return carServicesPaymentFragmentArgs;
    }

    /**
     * Applies the same checks and defaults as fromBundle to a SavedStateHandle; a missing
     * requestID throws here too.
     */
    @NonNull
    public static CarServicesPaymentFragmentArgs fromSavedStateHandle(@NonNull SavedStateHandle savedStateHandle) {
        CarServicesPaymentFragmentArgs carServicesPaymentFragmentArgs = new CarServicesPaymentFragmentArgs();
        if (savedStateHandle.contains("requestID")) {
            String str = (String) savedStateHandle.get("requestID");
            if (str != null) {
                carServicesPaymentFragmentArgs.arguments.put("requestID", str);
            } else {
                throw new IllegalArgumentException("Argument \"requestID\" is marked as non-null but was passed a null value.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"requestID\" is missing and does not have an android:defaultValue");
        }
        if (savedStateHandle.contains("stage")) {
            String str2 = (String) savedStateHandle.get("stage");
            if (str2 != null) {
                carServicesPaymentFragmentArgs.arguments.put("stage", str2);
            } else {
                throw new IllegalArgumentException("Argument \"stage\" is marked as non-null but was passed a null value.");
            }
        } else {
            carServicesPaymentFragmentArgs.arguments.put("stage", "");
        }
        if (savedStateHandle.contains("isGroupPayment")) {
            carServicesPaymentFragmentArgs.arguments.put("isGroupPayment", ((Boolean) savedStateHandle.get("isGroupPayment")).booleanValue());
        } else {
            carServicesPaymentFragmentArgs.arguments.put("isGroupPayment", false);
        }
        return carServicesPaymentFragmentArgs;
    }

    public boolean getIsGroupPayment() {
        return ((Boolean) this.arguments.get("isGroupPayment")).booleanValue();
    }

    @NonNull
    public String getRequestID() {
        return (String) this.arguments.get("requestID");
    }

    @NonNull
    public String getStage() {
        return (String) this.arguments.get("stage");
    }

    /**
     * Compares requestID, stage and isGroupPayment in that order, first by presence in the map and
     * then by value, returning false at the first difference.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        CarServicesPaymentFragmentArgs carServicesPaymentFragmentArgs = (CarServicesPaymentFragmentArgs) obj;
        if (this.arguments.containsKey("requestID") != carServicesPaymentFragmentArgs.arguments.containsKey("requestID")) {
            return false;
        }
        if (getRequestID() == null ? carServicesPaymentFragmentArgs.getRequestID() != null : !getRequestID().equals(carServicesPaymentFragmentArgs.getRequestID())) {
            return false;
        }
        if (this.arguments.containsKey("stage") != carServicesPaymentFragmentArgs.arguments.containsKey("stage")) {
            return false;
        }
        if (getStage() == null ? carServicesPaymentFragmentArgs.getStage() == null : getStage().equals(carServicesPaymentFragmentArgs.getStage())) {
            return this.arguments.containsKey("isGroupPayment") == carServicesPaymentFragmentArgs.arguments.containsKey("isGroupPayment") && getIsGroupPayment() == carServicesPaymentFragmentArgs.getIsGroupPayment();
        }
        return false;
    }

    /**
     * Folds the three values with multiplier 31, counting null strings as 0 and the flag as 1 or
     * 0. With both strings hashing to 0 and the flag true: (0 + 31) * 31 = 961, times 31 is 29791,
     * plus 1 gives 29792.
     */
    @Override
    public int hashCode() {
        return (((((getRequestID() != null ? getRequestID().hashCode() : 0) + 31) * 31) + (getStage() != null ? getStage().hashCode() : 0)) * 31) + (getIsGroupPayment() ? 1 : 0);
    }

    /**
     * Unlike stage and the flag, requestID gets no fallback value and is simply left out when
     * absent. The factories never produce an instance without it, so in practice it is always
     * written.
     */
    @NonNull
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("requestID")) {
            bundle.putString("requestID", (String) this.arguments.get("requestID"));
        }
        if (this.arguments.containsKey("stage")) {
            bundle.putString("stage", (String) this.arguments.get("stage"));
        } else {
            bundle.putString("stage", "");
        }
        if (this.arguments.containsKey("isGroupPayment")) {
            bundle.putBoolean("isGroupPayment", ((Boolean) this.arguments.get("isGroupPayment")).booleanValue());
        } else {
            bundle.putBoolean("isGroupPayment", false);
        }
        return bundle;
    }

    /**
     * Same layout as toBundle, written into a new SavedStateHandle. fromSavedStateHandle reads it
     * back with plain contains checks and rebuilds an equal instance.
     */
    @NonNull
    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle savedStateHandle = new SavedStateHandle();
        if (this.arguments.containsKey("requestID")) {
            savedStateHandle.set("requestID", (String) this.arguments.get("requestID"));
        }
        if (this.arguments.containsKey("stage")) {
            savedStateHandle.set("stage", (String) this.arguments.get("stage"));
        } else {
            savedStateHandle.set("stage", "");
        }
        if (this.arguments.containsKey("isGroupPayment")) {
            savedStateHandle.set("isGroupPayment", ((Boolean) this.arguments.get("isGroupPayment")).booleanValue());
        } else {
            savedStateHandle.set("isGroupPayment", false);
        }
        return savedStateHandle;
    }

    /**
     * Formats the three values through their getters, in the order the factories read them.
     */
    @Override
    public String toString() {
        return "CarServicesPaymentFragmentArgs{requestID=" + getRequestID() + ", stage=" + getStage() + ", isGroupPayment=" + getIsGroupPayment() + "}";
    }
}
