/*
 * Holds the navigation arguments of the partial car-service payment screen in a string-keyed map:
 * a required "details" response and an optional "isFromProcessing" flag that defaults to false.
 * fromBundle and fromSavedStateHandle read the arguments in, the getters read the map, and
 * toBundle and toSavedStateHandle write it back out under the same keys. Both readers put both
 * keys whenever they return, so the getters never see a missing key on instances built through
 * them. equals, hashCode and toString compare, hash and print the two values.
 */
package digital.neobank.features.carServices.partial;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import digital.neobank.core.util.CoreUiHelpers;
import digital.neobank.features.carServices.CarServiceRequestResponse;

import java.io.Serializable;
import java.util.HashMap;

public class CarServicePartialPaymentFragmentArgs implements NavArgs {
    /**
     * Keys are the argument names "details" and "isFromProcessing", and values are a
     * CarServiceRequestResponse and a Boolean. The getters cast on read, so a value of the wrong
     * type fails only when it is read.
     */
    private final HashMap values;

    private CarServicePartialPaymentFragmentArgs() {
        this.values = new HashMap();
    }

    private CarServicePartialPaymentFragmentArgs(HashMap hashMap) {
        HashMap hashMap2 = new HashMap();
        this.values = hashMap2;
        hashMap2.putAll(hashMap);
    }

    /**
     * "details" is checked first, and its absence throws IllegalArgumentException before the flag
     * is looked at. A "details" key that is present with a null value is stored as null, not
     * rejected.
     */
    public static CarServicePartialPaymentFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
        CarServicePartialPaymentFragmentArgs carServicePartialPaymentFragmentArgs = new CarServicePartialPaymentFragmentArgs();
        if (savedStateHandle.contains("details")) {
            CarServiceRequestResponse carServiceRequestResponse = (CarServiceRequestResponse) savedStateHandle.get("details");
            carServicePartialPaymentFragmentArgs.values.put("details", carServiceRequestResponse);
            if (savedStateHandle.contains("isFromProcessing")) {
                Boolean bool = (Boolean) savedStateHandle.get("isFromProcessing");
                // Unboxing here makes a flag stored as null throw NullPointerException before it
                // reaches the map.
                bool.booleanValue();
                carServicePartialPaymentFragmentArgs.values.put("isFromProcessing", bool);
            } else {
                carServicePartialPaymentFragmentArgs.values.put("isFromProcessing", Boolean.FALSE);
            }
            return carServicePartialPaymentFragmentArgs;
        }
        throw new IllegalArgumentException("Required argument \"details\" is missing and does not have an android:defaultValue");
    }

    /**
     * Reads the same two arguments from a Bundle. The presence of "details" is checked through
     * CoreUiHelpers.hasBundleKey, while the flag uses bundle.containsKey.
     */
    public static CarServicePartialPaymentFragmentArgs fromBundle(Bundle bundle) {
        CarServicePartialPaymentFragmentArgs carServicePartialPaymentFragmentArgs = new CarServicePartialPaymentFragmentArgs();
        if (!CoreUiHelpers.hasBundleKey(CarServicePartialPaymentFragmentArgs.class, bundle, "details")) {
            throw new IllegalArgumentException("Required argument \"details\" is missing and does not have an android:defaultValue");
        } else if (Parcelable.class.isAssignableFrom(CarServiceRequestResponse.class) || Serializable.class.isAssignableFrom(CarServiceRequestResponse.class)) {
            CarServiceRequestResponse carServiceRequestResponse = (CarServiceRequestResponse) bundle.get("details");
            carServicePartialPaymentFragmentArgs.values.put("details", carServiceRequestResponse);
            if (bundle.containsKey("isFromProcessing")) {
                // getBoolean returns a primitive, so the flag stored from a Bundle is never null.
                carServicePartialPaymentFragmentArgs.values.put("isFromProcessing", Boolean.valueOf(bundle.getBoolean("isFromProcessing")));
            } else {
                carServicePartialPaymentFragmentArgs.values.put("isFromProcessing", Boolean.FALSE);
            }
            return carServicePartialPaymentFragmentArgs;
        } else {
            throw new UnsupportedOperationException(CarServiceRequestResponse.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
    }

    public CarServiceRequestResponse getDetails() {
        return (CarServiceRequestResponse) this.values.get("details");
    }

    /**
     * Unboxes the stored Boolean. On a map without the key this would throw NullPointerException,
     * and the factories prevent that by always storing a value.
     */
    public boolean isFromProcessing() {
        return (Boolean) this.values.get("isFromProcessing");
    }

    /**
     * Writes both keys back out and falls back to false for a missing flag, which matches the
     * default the readers apply.
     */
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        if (this.values.containsKey("details")) {
            CarServiceRequestResponse details2 = (CarServiceRequestResponse) this.values.get("details");
            // A null details takes the putParcelable path whatever the class implements, so the
            // key is still written, with a null value.
            if (Parcelable.class.isAssignableFrom(CarServiceRequestResponse.class) || details2 == null) {
                bundle.putParcelable("details", (Parcelable) Parcelable.class.cast(details2));
            } else if (Serializable.class.isAssignableFrom(CarServiceRequestResponse.class)) {
                bundle.putSerializable("details", (Serializable) Serializable.class.cast(details2));
            } else {
                throw new UnsupportedOperationException(CarServiceRequestResponse.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        if (this.values.containsKey("isFromProcessing")) {
            bundle.putBoolean("isFromProcessing", ((Boolean) this.values.get("isFromProcessing")).booleanValue());
        } else {
            bundle.putBoolean("isFromProcessing", false);
        }
        return bundle;
    }

    /**
     * Mirrors toBundle but stores into a new SavedStateHandle, so fromSavedStateHandle on the
     * result restores equal values.
     */
    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle savedStateHandle = new SavedStateHandle();
        if (this.values.containsKey("details")) {
            CarServiceRequestResponse details2 = (CarServiceRequestResponse) this.values.get("details");
            if (Parcelable.class.isAssignableFrom(CarServiceRequestResponse.class) || details2 == null) {
                savedStateHandle.set("details", (Parcelable) Parcelable.class.cast(details2));
            } else if (Serializable.class.isAssignableFrom(CarServiceRequestResponse.class)) {
                savedStateHandle.set("details", (Serializable) Serializable.class.cast(details2));
            } else {
                throw new UnsupportedOperationException(CarServiceRequestResponse.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        if (this.values.containsKey("isFromProcessing")) {
            Boolean bool = (Boolean) this.values.get("isFromProcessing");
            bool.booleanValue();
            savedStateHandle.set("isFromProcessing", bool);
        } else {
            savedStateHandle.set("isFromProcessing", Boolean.FALSE);
        }
        return savedStateHandle;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        CarServicePartialPaymentFragmentArgs carServicePartialPaymentFragmentArgs = (CarServicePartialPaymentFragmentArgs) obj;
        // The containsKey comparisons differ only for maps that lack a key. Instances from the
        // factories carry both keys, so their equality rests on details.equals and on the flag.
        if (this.values.containsKey("details") != carServicePartialPaymentFragmentArgs.values.containsKey("details")) {
            return false;
        }
        if (getDetails() == null ? carServicePartialPaymentFragmentArgs.getDetails() != null : !getDetails().equals(carServicePartialPaymentFragmentArgs.getDetails())) {
            return false;
        }
        return this.values.containsKey("isFromProcessing") == carServicePartialPaymentFragmentArgs.values.containsKey("isFromProcessing") && isFromProcessing() == carServicePartialPaymentFragmentArgs.isFromProcessing();
    }

    public int hashCode() {
        // Example: details null and isFromProcessing true give (0 + 31) * 31 + 1 = 962; with the
        // flag false the result is 961.
        return ((getDetails() != null ? getDetails().hashCode() : 0) + 31) * 31 + (isFromProcessing() ? 1 : 0);
    }

    public String toString() {
        return "CarServicePartialPaymentFragmentArgs{details=" + getDetails() + ", isFromProcessing=" + isFromProcessing() + "}";
    }
}
