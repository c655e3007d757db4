/*
 * Holds the required, non-null advanceMoneyId string passed to the steps screen. Both factories
 * reject a missing key or a null value with IllegalArgumentException, so every instance they build
 * carries the id. toBundle and toSavedStateHandle write the id back under the same key.
 */
package digital.neobank.features.loans.vamino;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import digital.neobank.core.util.CoreUiHelpers;

import java.util.HashMap;

public class VaminoStepsFragmentArgs implements NavArgs {
    @SuppressWarnings("CanBeFinal")
    private final HashMap arguments = new HashMap();

    private VaminoStepsFragmentArgs() {
    }

    @SuppressWarnings("unchecked")
    public static VaminoStepsFragmentArgs fromSavedStateHandle(
            @NonNull SavedStateHandle savedStateHandle) {
        VaminoStepsFragmentArgs __result = new VaminoStepsFragmentArgs();
        // contains is checked before get, so an absent key and a key mapped to null produce
        // different error messages.
        if (savedStateHandle.contains("advanceMoneyId")) {
            String advanceMoneyId = (String) savedStateHandle.get("advanceMoneyId");
            if (advanceMoneyId == null) {
                throw new IllegalArgumentException(
                        "Argument \"advanceMoneyId\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("advanceMoneyId", advanceMoneyId);
        } else {
            throw new IllegalArgumentException(
                    "Required argument \"advanceMoneyId\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static VaminoStepsFragmentArgs fromBundle(@NonNull Bundle bundle) {
        VaminoStepsFragmentArgs __result = new VaminoStepsFragmentArgs();
        // Presence goes through the shared helper rather than bundle.containsKey. The null check
        // below still catches a value that getString cannot read as a String.
        if (CoreUiHelpers.hasBundleKey(VaminoStepsFragmentArgs.class, bundle, "advanceMoneyId")) {
            String advanceMoneyId;
            advanceMoneyId = bundle.getString("advanceMoneyId");
            if (advanceMoneyId == null) {
                throw new IllegalArgumentException(
                        "Argument \"advanceMoneyId\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("advanceMoneyId", advanceMoneyId);
        } else {
            throw new IllegalArgumentException(
                    "Required argument \"advanceMoneyId\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getAdvanceMoneyId() {
        // A plain map lookup. For factory-built instances the value is never null, because both
        // factories reject null.
        return (String) arguments.get("advanceMoneyId");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        // The guard matters only for maps that lack the key. Factory-built instances always pass
        // it.
        if (arguments.containsKey("advanceMoneyId")) {
            String advanceMoneyId = (String) arguments.get("advanceMoneyId");
            __result.putString("advanceMoneyId", advanceMoneyId);
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle __result = new SavedStateHandle();
        if (arguments.containsKey("advanceMoneyId")) {
            String advanceMoneyId = (String) arguments.get("advanceMoneyId");
            __result.set("advanceMoneyId", advanceMoneyId);
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        VaminoStepsFragmentArgs that = (VaminoStepsFragmentArgs) object;
        // Presence is compared first, then the values with a null-safe equals. Two instances built
        // from the same id are therefore equal whichever factory made them.
        if (arguments.containsKey("advanceMoneyId") != that.arguments.containsKey("advanceMoneyId")) {
            return false;
        }
        return getAdvanceMoneyId() == null ? that.getAdvanceMoneyId() == null : getAdvanceMoneyId().equals(that.getAdvanceMoneyId());
    }

    @Override
    public int hashCode() {
        int result = 1;
        // For an id with hash h the result is 31 + h, because the seed 1 is multiplied by 31
        // first. A null id would give 31.
        result = 31 * result + (getAdvanceMoneyId() != null ? getAdvanceMoneyId().hashCode() : 0);
        return result;
    }

    @SuppressWarnings("unchecked")
    @Override
    public String toString() {
        // Prints the id as stored, so a null id appears as the word null.
        return "VaminoStepsFragmentArgs{advanceMoneyId=" + getAdvanceMoneyId() + "}";
    }

    @SuppressWarnings("unchecked")
    private VaminoStepsFragmentArgs(HashMap argumentsMap) {
        this.arguments.putAll(argumentsMap);
    }
}
