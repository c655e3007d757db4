/*
 * Holds the navigation arguments for the inquiry details screen, whose one required entry is a
 * CarServiceRequestResponse under the key "details". fromBundle and fromSavedStateHandle build an
 * instance from incoming state and throw if the key is absent. toBundle and toSavedStateHandle
 * write the entry back out, choosing Parcelable or Serializable storage by inspecting the class at
 * runtime. Equality and hashing depend only on that one map entry.
 */
package digital.neobank.features.carServices.inquiry;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import digital.neobank.core.util.CoreUiHelpers;
import digital.neobank.features.carServices.CarServiceRequestResponse;

import java.io.Serializable;
import java.util.HashMap;

public class InquiryDetailsFragmentArgs implements NavArgs {
    /**
     * Maps argument names to values; only "details" is ever stored. Whether the key is present is
     * tracked separately from whether its value is null.
     */
    private final HashMap values;

    private InquiryDetailsFragmentArgs() {
        this.values = new HashMap();
    }

    /**
     * putAll copies the entries, so later changes to the given map do not affect this instance,
     * but the value objects themselves are shared.
     */
    private InquiryDetailsFragmentArgs(HashMap argumentsMap) {
        this.values = new HashMap();
        this.values.putAll(argumentsMap);
    }

    @SuppressWarnings("unchecked")
    public static InquiryDetailsFragmentArgs fromBundle(Bundle bundle) {
        InquiryDetailsFragmentArgs __result = new InquiryDetailsFragmentArgs();
        // The key check is delegated to CoreUiHelpers. When it reports the key absent, the
        // argument counts as missing and an IllegalArgumentException is thrown, since there is no
        // default.
        if (CoreUiHelpers.hasBundleKey(InquiryDetailsFragmentArgs.class, bundle, "details")) {
            // This tests the class, not the value, so it gives the same answer on every call. If
            // CarServiceRequestResponse is neither Parcelable nor Serializable, reading the bundle
            // fails with UnsupportedOperationException.
            if (Parcelable.class.isAssignableFrom(CarServiceRequestResponse.class) || Serializable.class.isAssignableFrom(CarServiceRequestResponse.class)) {
                CarServiceRequestResponse details = (CarServiceRequestResponse) bundle.get("details");
                __result.values.put("details", details);
            } else {
                throw new UnsupportedOperationException(CarServiceRequestResponse.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"details\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public static InquiryDetailsFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
        InquiryDetailsFragmentArgs __result = new InquiryDetailsFragmentArgs();
        // Unlike fromBundle, this makes no type check. A present key holding null yields args
        // whose getDetails returns null.
        if (savedStateHandle.contains("details")) {
            CarServiceRequestResponse details = (CarServiceRequestResponse) savedStateHandle.get("details");
            __result.values.put("details", details);
        } else {
            throw new IllegalArgumentException("Required argument \"details\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    public CarServiceRequestResponse getDetails() {
        return (CarServiceRequestResponse) this.values.get("details");
    }

    public Bundle toBundle() {
        Bundle __result = new Bundle();
        if (this.values.containsKey("details")) {
            CarServiceRequestResponse details = (CarServiceRequestResponse) this.values.get("details");
            // A null details takes the Parcelable branch whatever the class, since
            // Class.cast(null) returns null. The bundle therefore gets an explicit null entry
            // rather than no entry.
            if (Parcelable.class.isAssignableFrom(CarServiceRequestResponse.class) || details == null) {
                __result.putParcelable("details", (Parcelable) Parcelable.class.cast(details));
            } else if (Serializable.class.isAssignableFrom(CarServiceRequestResponse.class)) {
                __result.putSerializable("details", (Serializable) Serializable.class.cast(details));
            } else {
                throw new UnsupportedOperationException(CarServiceRequestResponse.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return __result;
    }

    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle __result = new SavedStateHandle();
        if (this.values.containsKey("details")) {
            CarServiceRequestResponse details = (CarServiceRequestResponse) this.values.get("details");
            if (Parcelable.class.isAssignableFrom(CarServiceRequestResponse.class) || details == null) {
                __result.set("details", (Parcelable) Parcelable.class.cast(details));
            } else if (Serializable.class.isAssignableFrom(CarServiceRequestResponse.class)) {
                __result.set("details", (Serializable) Serializable.class.cast(details));
            } else {
                throw new UnsupportedOperationException(CarServiceRequestResponse.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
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
        InquiryDetailsFragmentArgs that = (InquiryDetailsFragmentArgs) object;
        // Presence is compared first, so args holding a null details differ from args with no
        // details key, even though getDetails returns null for both.
        if (this.values.containsKey("details") != that.values.containsKey("details")) {
            return false;
        }
        if (getDetails() != null) {
            if (getDetails().equals(that.getDetails())) {
                return true;
            }
        } else if (that.getDetails() == null) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Example: args with no details or a null one hash to 31 + 0 = 31; otherwise the result is
        // 31 plus the response's own hash.
        return 31 + (getDetails() != null ? getDetails().hashCode() : 0);
    }

    @Override
    public String toString() {
        return "CarServicesInquiryDetailsFragmentArgs{details=" + getDetails() + "}";
    }
}
