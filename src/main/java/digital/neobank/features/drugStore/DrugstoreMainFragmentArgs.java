/*
 * Carries two navigation arguments, businessProductType and title, between Bundle or
 * SavedStateHandle and typed getters, stored in a private map. Unlike the documents screen's
 * arguments, neither value is null-checked, so a key that is present with a null value is kept as
 * null. A missing key defaults to "", and both serializers always write both keys.
 */
package digital.neobank.features.drugStore;

import android.annotation.SuppressLint;
import android.os.Bundle;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

import digital.neobank.core.util.CoreUiHelpers;

public class DrugstoreMainFragmentArgs implements NavArgs {
    /**
     * Raw map from argument name to String value. A value may be null when the source held the key
     * with null.
     */
    private final HashMap arguments = new HashMap();

    private DrugstoreMainFragmentArgs() {
    }

    public static DrugstoreMainFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
        DrugstoreMainFragmentArgs __result = new DrugstoreMainFragmentArgs();
        // A present key is copied as is, with no null check. For example, a handle mapping the key
        // to null stores null and does not throw.
        if (savedStateHandle.contains("businessProductType")) {
            String businessProductType = (String) savedStateHandle.get("businessProductType");
            __result.arguments.put("businessProductType", businessProductType);
        } else {
            __result.arguments.put("businessProductType", "");
        }
        // title follows the same rule: a missing key becomes "" and a present null stays null.
        if (savedStateHandle.contains("title")) {
            String title = (String) savedStateHandle.get("title");
            __result.arguments.put("title", title);
        } else {
            __result.arguments.put("title", "");
        }
        return __result;
    }

    @SuppressLint("WrongConstant")
    @SuppressWarnings("unchecked")
    public static DrugstoreMainFragmentArgs fromBundle(Bundle bundle) {
        DrugstoreMainFragmentArgs __result = new DrugstoreMainFragmentArgs();
        // The presence check for businessProductType is delegated to CoreUiHelpers.hasBundleKey.
        if (CoreUiHelpers.hasBundleKey(DrugstoreMainFragmentArgs.class, bundle, "businessProductType")) {
            String businessProductType;
            businessProductType = bundle.getString("businessProductType");
            __result.arguments.put("businessProductType", businessProductType);
        } else {
            __result.arguments.put("businessProductType", "");
        }
        // title is checked with Bundle.containsKey directly, unlike the helper used for
        // businessProductType just above.
        if (bundle.containsKey("title")) {
            String title;
            title = bundle.getString("title");
            __result.arguments.put("title", title);
        } else {
            __result.arguments.put("title", "");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public String getBusinessProductType() {
        return (String) arguments.get("businessProductType");
    }

    @SuppressWarnings("unchecked")
    public String getTitle() {
        // Can return null when a source carried title with a null value, so callers must handle
        // null as well as "".
        return (String) arguments.get("title");
    }

    @SuppressWarnings("unchecked")
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        if (arguments.containsKey("businessProductType")) {
            String businessProductType = (String) this.arguments.get("businessProductType");
            // Passes through a null value unchanged, so a null argument round-trips through the
            // Bundle as null rather than "".
            __result.putString("businessProductType", businessProductType);
        } else {
            __result.putString("businessProductType", "");
        }
        if (arguments.containsKey("title")) {
            String title = (String) this.arguments.get("title");
            __result.putString("title", title);
        } else {
            __result.putString("title", "");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle __result = new SavedStateHandle();
        if (arguments.containsKey("businessProductType")) {
            String businessProductType = (String) this.arguments.get("businessProductType");
            __result.set("businessProductType", businessProductType);
        } else {
            __result.set("businessProductType", "");
        }
        if (arguments.containsKey("title")) {
            String title = (String) this.arguments.get("title");
            __result.set("title", title);
        } else {
            __result.set("title", "");
        }
        return __result;
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        DrugstoreMainFragmentArgs that = (DrugstoreMainFragmentArgs) object;
        // Each of the two keys is compared first for presence and then for value, with null-safe
        // equality that treats two nulls as equal.
        if (arguments.containsKey("businessProductType") != that.arguments.containsKey("businessProductType")) {
            return false;
        }
        if (getBusinessProductType() != null ? !getBusinessProductType().equals(that.getBusinessProductType()) : that.getBusinessProductType() != null) {
            return false;
        }
        if (arguments.containsKey("title") != that.arguments.containsKey("title")) {
            return false;
        }
        if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Hashing matches equals. For example, with both values "": result = 31 * 1 + 0 = 31, then
        // 31 * 31 + 0 = 961.
        result = 31 * result + (getBusinessProductType() != null ? getBusinessProductType().hashCode() : 0);
        result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Null values are printed as the text null by string concatenation.
        return "DrugstoreMainFragmentArgs{"
                + "businessProductType=" + getBusinessProductType()
                + ", title=" + getTitle()
                + "}";
    }

    private DrugstoreMainFragmentArgs(HashMap launchArgs) {
        arguments.putAll(launchArgs);
    }
}
