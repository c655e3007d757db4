/*
 * Carries the single required long requestId into the bill details screen and converts it between
 * a map, a Bundle and a SavedStateHandle. Both factories throw when the key is absent, so
 * instances they build always hold requestId. toBundle and toSavedStateHandle copy the value back
 * out only when it is present.
 */
package digital.neobank.features.carServices.billDetails;

import android.os.Bundle;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import digital.neobank.core.util.CoreUiHelpers;

import java.util.HashMap;

public class BillDetailsFragmentArgs implements NavArgs {
    private final HashMap arguments;

    private BillDetailsFragmentArgs() {
        this.arguments = new HashMap();
    }

    /**
     * Copies the given map, so later changes to it do not reach this instance.
     */
    private BillDetailsFragmentArgs(HashMap hashMap) {
        HashMap hashMap2 = new HashMap();
        this.arguments = hashMap2;
        hashMap2.putAll(hashMap);
    }

    public static BillDetailsFragmentArgs fromBundle(Bundle bundle) {
        BillDetailsFragmentArgs billDetailsFragmentArgs = new BillDetailsFragmentArgs();
        // The key is checked before reading because Bundle.getLong returns 0 for a missing key,
        // and that 0 could not be told apart from a real id.
        if (CoreUiHelpers.hasBundleKey(BillDetailsFragmentArgs.class, bundle, "requestId")) {
            long j = bundle.getLong("requestId");
            billDetailsFragmentArgs.arguments.put("requestId", j);
            return billDetailsFragmentArgs;
        }
        throw new IllegalArgumentException("Required argument \"requestId\" is missing and does not have an android:defaultValue");
    }

    public static BillDetailsFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
        BillDetailsFragmentArgs billDetailsFragmentArgs = new BillDetailsFragmentArgs();
        if (savedStateHandle.contains("requestId")) {
            // Unboxes the stored Long; a key present with a null value throws NullPointerException
            // here.
            long j = ((Long) savedStateHandle.get("requestId")).longValue();
            billDetailsFragmentArgs.arguments.put("requestId", j);
            return billDetailsFragmentArgs;
        }
        throw new IllegalArgumentException("Required argument \"requestId\" is missing and does not have an android:defaultValue");
    }

    public long getRequestId() {
        // Throws NullPointerException when requestId was never stored, a case the two factories
        // rule out by throwing first.
        return ((Long) this.arguments.get("requestId")).longValue();
    }

    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("requestId")) {
            bundle.putLong("requestId", ((Long) this.arguments.get("requestId")).longValue());
        }
        return bundle;
    }

    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle savedStateHandle = new SavedStateHandle();
        if (this.arguments.containsKey("requestId")) {
            savedStateHandle.set("requestId", (Long) this.arguments.get("requestId"));
        }
        return savedStateHandle;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && getClass() == obj.getClass()) {
            BillDetailsFragmentArgs billDetailsFragmentArgs = (BillDetailsFragmentArgs) obj;
            // Presence is compared first, then the values, so two instances are equal when both
            // hold the same requestId.
            return this.arguments.containsKey("requestId") == billDetailsFragmentArgs.arguments.containsKey("requestId") && getRequestId() == billDetailsFragmentArgs.getRequestId();
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Folds the 64-bit id into an int by XOR of its high and low halves, then adds 31. For
        // example, requestId 5 gives 5 ^ 0 = 5 and a result of 36.
        return (31 * 1) + ((int) (getRequestId() ^ (getRequestId() >>> 32)));
    }

    @Override
    public String toString() {
        return "CarServicesBillDetailsFragmentArgs{requestId=" + getRequestId() + "}";
    }
}
