/*
 * Typed reader for the edit-address screen's navigation arguments, rebuilt from either a Bundle or
 * a SavedStateHandle and convertible back to both. Every factory stores isUpdate, substituting
 * true when the source lacks it, so the flag is always present after construction through them.
 */
package digital.neobank.features.address;

import android.os.Bundle;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import digital.neobank.core.util.CoreUiHelpers;

import java.util.HashMap;

public class EditAddressFragmentArgs implements NavArgs {
    private final HashMap arguments;

    private EditAddressFragmentArgs() {
        this.arguments = new HashMap();
    }

    /**
     * Copies the entries into a new map, so later changes to the map passed in do not reach this
     * instance.
     */
    private EditAddressFragmentArgs(HashMap hashMap) {
        HashMap hashMap2 = new HashMap();
        this.arguments = hashMap2;
        hashMap2.putAll(hashMap);
    }

    public static EditAddressFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
        EditAddressFragmentArgs editAddressFragmentArgs = new EditAddressFragmentArgs();
        if (savedStateHandle.contains("isUpdate")) {
            Boolean bool = (Boolean) savedStateHandle.get("isUpdate");
            // Unboxing here throws NullPointerException if the saved state holds null for
            // isUpdate, before a null can be stored.
            bool.booleanValue();
            editAddressFragmentArgs.arguments.put("isUpdate", bool);
        } else {
            editAddressFragmentArgs.arguments.put("isUpdate", Boolean.TRUE);
        }
        return editAddressFragmentArgs;
    }

    public static EditAddressFragmentArgs fromBundle(Bundle bundle) {
        EditAddressFragmentArgs editAddressFragmentArgs = new EditAddressFragmentArgs();
        // bundle.getBoolean reads the primitive, so the stored value is never null.
        if (CoreUiHelpers.hasBundleKey(EditAddressFragmentArgs.class, bundle, "isUpdate")) {
            editAddressFragmentArgs.arguments.put("isUpdate", Boolean.valueOf(bundle.getBoolean("isUpdate")));
        } else {
            editAddressFragmentArgs.arguments.put("isUpdate", Boolean.TRUE);
        }
        return editAddressFragmentArgs;
    }

    /**
     * Relies on the key being present; through the factories it always is, so this never unboxes a
     * missing value.
     */
    public boolean getIsUpdate() {
        return ((Boolean) this.arguments.get("isUpdate")).booleanValue();
    }

    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("isUpdate")) {
            bundle.putBoolean("isUpdate", ((Boolean) this.arguments.get("isUpdate")).booleanValue());
        } else {
            bundle.putBoolean("isUpdate", true);
        }
        return bundle;
    }

    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle savedStateHandle = new SavedStateHandle();
        if (this.arguments.containsKey("isUpdate")) {
            Boolean bool = (Boolean) this.arguments.get("isUpdate");
            // The same null check as in fromSavedStateHandle, applied before the value goes into
            // the new handle.
            bool.booleanValue();
            savedStateHandle.set("isUpdate", bool);
        } else {
            savedStateHandle.set("isUpdate", Boolean.TRUE);
        }
        return savedStateHandle;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        EditAddressFragmentArgs editAddressFragmentArgs = (EditAddressFragmentArgs) obj;
        // For instances from the factories both keys are present, so equality reduces to comparing
        // the isUpdate flags.
        return this.arguments.containsKey("isUpdate") == editAddressFragmentArgs.arguments.containsKey("isUpdate") && getIsUpdate() == editAddressFragmentArgs.getIsUpdate();
    }

    @Override
    public int hashCode() {
        // Example: true gives 1 + 31 = 32 and false gives 31, the same result as 31 * 1 + flag.
        return (getIsUpdate() ? 1 : 0) + 31;
    }

    @Override
    public String toString() {
        return "EditAddressFragmentArgs{isUpdate=" + getIsUpdate() + "}";
    }
}
