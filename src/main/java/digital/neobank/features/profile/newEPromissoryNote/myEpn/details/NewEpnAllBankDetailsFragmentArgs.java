/*
 * Holds the single required navigation argument "selectedItem", an AllEpnHistoryItems, in a
 * private map and converts it between that map, a Bundle and a SavedStateHandle. Outside code can
 * build an instance only through the static readers fromBundle and fromSavedStateHandle. Each
 * reader rejects a missing or null item, so getSelectedItem returns a non-null value on any
 * instance they produce. toBundle and toSavedStateHandle write the item back under the same key,
 * choosing Parcelable or Serializable storage from how AllEpnHistoryItems is declared.
 */
package digital.neobank.features.profile.newEPromissoryNote.myEpn.details;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import digital.neobank.core.util.CoreUiHelpers;
import digital.neobank.features.profile.newEPromissoryNote.AllEpnHistoryItems;

import java.io.Serializable;
import java.util.HashMap;

public class NewEpnAllBankDetailsFragmentArgs implements NavArgs {
    /**
     * Raw map keyed by argument name; the string "selectedItem" must match exactly in every reader
     * and writer below.
     */
    private final HashMap arguments = new HashMap();

    @NonNull
    public static NewEpnAllBankDetailsFragmentArgs fromSavedStateHandle(
            @NonNull SavedStateHandle savedStateHandle) {
        NewEpnAllBankDetailsFragmentArgs __result = new NewEpnAllBankDetailsFragmentArgs();
        // An absent key throws the "missing" error in the else branch, while a key present but
        // mapped to null throws the null error inside this branch.
        if (savedStateHandle.contains("selectedItem")) {
            AllEpnHistoryItems selectedItem;
            // The generic get is cast to AllEpnHistoryItems on assignment, so a value of another
            // type stored under this key throws ClassCastException here.
            selectedItem = savedStateHandle.get("selectedItem");
            if (selectedItem == null) {
                throw new IllegalArgumentException("Argument \"selectedItem\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("selectedItem", selectedItem);
        } else {
            throw new IllegalArgumentException("Required argument \"selectedItem\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    private NewEpnAllBankDetailsFragmentArgs() {
    }

    @SuppressWarnings("unchecked")
    private NewEpnAllBankDetailsFragmentArgs(HashMap argumentsMap) {
        this.arguments.putAll(argumentsMap);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static NewEpnAllBankDetailsFragmentArgs fromBundle(@NonNull Bundle bundle) {
        NewEpnAllBankDetailsFragmentArgs __result = new NewEpnAllBankDetailsFragmentArgs();
        if (CoreUiHelpers.hasBundleKey(NewEpnAllBankDetailsFragmentArgs.class, bundle, "selectedItem")) {
            AllEpnHistoryItems selectedItem;
            // Both checks test the declared class, not the stored value, so the branch taken is
            // the same on every call; the else path runs only if AllEpnHistoryItems implements
            // neither interface.
            if (Parcelable.class.isAssignableFrom(AllEpnHistoryItems.class) || Serializable.class.isAssignableFrom(AllEpnHistoryItems.class)) {
                // Bundle.get returns the raw stored object, and the cast throws ClassCastException
                // if the key holds a different type.
                selectedItem = (AllEpnHistoryItems) bundle.get("selectedItem");
            } else {
                throw new UnsupportedOperationException(AllEpnHistoryItems.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            if (selectedItem == null) {
                throw new IllegalArgumentException("Argument \"selectedItem\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("selectedItem", selectedItem);
        } else {
            throw new IllegalArgumentException("Required argument \"selectedItem\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public AllEpnHistoryItems getSelectedItem() {
        // Returns null only on an instance whose map lacks the key, which neither public reader
        // produces.
        return (AllEpnHistoryItems) arguments.get("selectedItem");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        if (arguments.containsKey("selectedItem")) {
            AllEpnHistoryItems selectedItem = (AllEpnHistoryItems) arguments.get("selectedItem");
            // A null item also goes to putParcelable, where Class.cast(null) yields null, so the
            // key is still written with a null value instead of being skipped.
            if (Parcelable.class.isAssignableFrom(AllEpnHistoryItems.class) || selectedItem == null) {
                __result.putParcelable("selectedItem", (Parcelable) Parcelable.class.cast(selectedItem));
            } else if (Serializable.class.isAssignableFrom(AllEpnHistoryItems.class)) {
                __result.putSerializable("selectedItem", (Serializable) Serializable.class.cast(selectedItem));
            } else {
                throw new UnsupportedOperationException(AllEpnHistoryItems.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle __result = new SavedStateHandle();
        if (arguments.containsKey("selectedItem")) {
            AllEpnHistoryItems selectedItem = (AllEpnHistoryItems) arguments.get("selectedItem");
            if (Parcelable.class.isAssignableFrom(AllEpnHistoryItems.class) || selectedItem == null) {
                // Mirrors toBundle, so fromSavedStateHandle can read the handle back under the
                // same key.
                __result.set("selectedItem", (Parcelable) Parcelable.class.cast(selectedItem));
            } else if (Serializable.class.isAssignableFrom(AllEpnHistoryItems.class)) {
                __result.set("selectedItem", (Serializable) Serializable.class.cast(selectedItem));
            } else {
                throw new UnsupportedOperationException(AllEpnHistoryItems.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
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
        NewEpnAllBankDetailsFragmentArgs that = (NewEpnAllBankDetailsFragmentArgs) object;
        // Presence is compared before values so that an instance missing the key differs from one
        // holding a null item, even though the getter returns null for both.
        if (arguments.containsKey("selectedItem") != that.arguments.containsKey("selectedItem")) {
            return false;
        }
        if (getSelectedItem() != null ? !getSelectedItem().equals(that.getSelectedItem()) : that.getSelectedItem() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Starts from 1 and folds in the item's hash: a non-null item with hash h gives 31 + h,
        // and a null or absent item gives 31.
        result = 31 * result + (getSelectedItem() != null ? getSelectedItem().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "NewEpnAllBankDetailsFragmentArgs{" +
                "selectedItem=" + getSelectedItem() +
                "}";
    }
}
