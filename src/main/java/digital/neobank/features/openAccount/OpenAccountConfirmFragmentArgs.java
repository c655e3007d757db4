/*
 * Holds the three navigation arguments of the confirm screen (clearBackStack, title, description)
 * in one map. They are read from a SavedStateHandle or a Bundle and written back to either form.
 * When a key is missing on reading, false or an empty string is stored, so both factories leave
 * all three keys in the map. equals, hashCode and toString build on the same getters.
 */
package digital.neobank.features.openAccount;

import android.os.Bundle;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import digital.neobank.core.util.CoreUiHelpers;

import java.util.HashMap;

public class OpenAccountConfirmFragmentArgs implements NavArgs {
    /**
     * A raw map keyed by argument name. The two factories fill it, and after either one it holds
     * clearBackStack, title and description.
     */
    private final HashMap arguments = new HashMap<>();

    private OpenAccountConfirmFragmentArgs() {
    }

    private OpenAccountConfirmFragmentArgs(HashMap argumentsMap) {
        this.arguments.putAll(argumentsMap);
    }

    public static OpenAccountConfirmFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
        OpenAccountConfirmFragmentArgs result = new OpenAccountConfirmFragmentArgs();
        if (savedStateHandle.contains("clearBackStack")) {
            // The stored Boolean is unboxed here, so a key that is present with a null value
            // throws NullPointerException.
            boolean clearBackStack = (Boolean) savedStateHandle.get("clearBackStack");
            result.arguments.put("clearBackStack", clearBackStack);
        } else {
            result.arguments.put("clearBackStack", Boolean.FALSE);
        }
        if (savedStateHandle.contains("title")) {
            // A key that is present with a null value stores null. Only a missing key gets the
            // empty-string default.
            String title = savedStateHandle.get("title");
            result.arguments.put("title", title);
        } else {
            result.arguments.put("title", "");
        }
        if (savedStateHandle.contains("description")) {
            String description = savedStateHandle.get("description");
            result.arguments.put("description", description);
        } else {
            result.arguments.put("description", "");
        }
        return result;
    }

    public static OpenAccountConfirmFragmentArgs fromBundle(Bundle bundle) {
        OpenAccountConfirmFragmentArgs result = new OpenAccountConfirmFragmentArgs();
        if (CoreUiHelpers.hasBundleKey(OpenAccountConfirmFragmentArgs.class, bundle, "clearBackStack")) {
            // getBoolean returns a primitive, so the stored value is never null.
            boolean clearBackStack = bundle.getBoolean("clearBackStack");
            result.arguments.put("clearBackStack", clearBackStack);
        } else {
            result.arguments.put("clearBackStack", Boolean.FALSE);
        }
        if (bundle.containsKey("title")) {
            // getString can return null when the key is present, and that null is kept instead of
            // being replaced by the empty string.
            String title = bundle.getString("title");
            result.arguments.put("title", title);
        } else {
            result.arguments.put("title", "");
        }
        if (bundle.containsKey("description")) {
            String description = bundle.getString("description");
            result.arguments.put("description", description);
        } else {
            result.arguments.put("description", "");
        }
        return result;
    }

    public boolean getClearBackStack() {
        // Both factories store a non-null Boolean for this key, so the cast and unboxing succeed
        // on any instance they build.
        return (boolean) arguments.get("clearBackStack");
    }

    public String getDescription() {
        return (String) arguments.get("description");
    }

    public String getTitle() {
        return (String) arguments.get("title");
    }

    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        // Each else branch repeats the defaults used on reading, so writing out gives the same
        // three keys whether or not the map had them.
        if (arguments.containsKey("clearBackStack")) {
            bundle.putBoolean("clearBackStack", (boolean) arguments.get("clearBackStack"));
        } else {
            bundle.putBoolean("clearBackStack", false);
        }
        if (arguments.containsKey("title")) {
            bundle.putString("title", (String) arguments.get("title"));
        } else {
            bundle.putString("title", "");
        }
        if (arguments.containsKey("description")) {
            bundle.putString("description", (String) arguments.get("description"));
        } else {
            bundle.putString("description", "");
        }
        return bundle;
    }

    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle result = new SavedStateHandle();
        if (arguments.containsKey("clearBackStack")) {
            boolean clearBackStack = (boolean) arguments.get("clearBackStack");
            result.set("clearBackStack", clearBackStack);
        } else {
            result.set("clearBackStack", Boolean.FALSE);
        }
        if (arguments.containsKey("title")) {
            result.set("title", (String) arguments.get("title"));
        } else {
            result.set("title", "");
        }
        if (arguments.containsKey("description")) {
            result.set("description", (String) arguments.get("description"));
        } else {
            result.set("description", "");
        }
        return result;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        OpenAccountConfirmFragmentArgs that = (OpenAccountConfirmFragmentArgs) object;
        // Presence of each key is compared before its value, so two instances differ if only one
        // of them holds a key, even when the getters return the same thing.
        if (arguments.containsKey("clearBackStack") != that.arguments.containsKey("clearBackStack")) {
            return false;
        }
        if (getClearBackStack() != that.getClearBackStack()) {
            return false;
        }
        if (arguments.containsKey("title") != that.arguments.containsKey("title")) {
            return false;
        }
        // The comparison is null-safe: two null titles count as equal, and null never equals an
        // empty string.
        if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) {
            return false;
        }
        if (arguments.containsKey("description") != that.arguments.containsKey("description")) {
            return false;
        }
        if (getDescription() != null ? !getDescription().equals(that.getDescription()) : that.getDescription() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // The fields are combined by multiplying by 31 and adding. For clearBackStack true with
        // empty title and description, the steps give 31*1+1=32, then 31*32+0=992, then
        // 31*992+0=30752, since the empty string hashes to 0.
        result = 31 * result + (getClearBackStack() ? 1 : 0);
        result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
        result = 31 * result + (getDescription() != null ? getDescription().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "OpenAccountConfirmFragmentArgs{clearBackStack=" + getClearBackStack() + ", title=" + getTitle()
                + ", description=" + getDescription() + "}";
    }
}
