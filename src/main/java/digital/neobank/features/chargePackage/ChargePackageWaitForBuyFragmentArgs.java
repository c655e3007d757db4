/*
 * Carries id, the single string argument of the wait-for-buy screen, and moves it between a
 * Bundle, a SavedStateHandle and an internal map. Reading from either source puts an empty string
 * when the key is missing and throws IllegalArgumentException when it is present with a null
 * value. So the instances these readers return hold a non-null id. Writing fills in an empty
 * string for an absent key, and equality and hashing look only at id.
 */
package digital.neobank.features.chargePackage;

import android.os.Bundle;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import digital.neobank.core.util.CoreUiHelpers;

import java.util.HashMap;

public class ChargePackageWaitForBuyFragmentArgs implements NavArgs {
    /**
     * Keyed by argument name. Only "id" is stored in it.
     */
    private final HashMap arguments = new HashMap();

    private ChargePackageWaitForBuyFragmentArgs() {
    }

    private ChargePackageWaitForBuyFragmentArgs(HashMap argumentsMap) {
        arguments.putAll(argumentsMap);
    }

    public static ChargePackageWaitForBuyFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
        ChargePackageWaitForBuyFragmentArgs __result = new ChargePackageWaitForBuyFragmentArgs();
        // Calling contains before get tells an explicit null, which is refused, apart from a
        // missing key, which becomes an empty string.
        if (savedStateHandle.contains("id")) {
            String id;
            id = (String) savedStateHandle.get("id");
            if (id == null) {
                throw new IllegalArgumentException("Argument \"id\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("id", id);
        } else {
            __result.arguments.put("id", "");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public static ChargePackageWaitForBuyFragmentArgs fromBundle(Bundle bundle) {
        ChargePackageWaitForBuyFragmentArgs __result = new ChargePackageWaitForBuyFragmentArgs();
        // Presence comes from the shared helper, not from a null check, because getString returns
        // null for a missing key too.
        if (CoreUiHelpers.hasBundleKey(ChargePackageWaitForBuyFragmentArgs.class, bundle, "id")) {
            String id;
            id = bundle.getString("id");
            if (id == null) {
                throw new IllegalArgumentException("Argument \"id\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("id", id);
        } else {
            __result.arguments.put("id", "");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public String getId() {
        // Null only if "id" was never put, which fromBundle and fromSavedStateHandle never allow.
        return (String) arguments.get("id");
    }

    @SuppressWarnings("unchecked")
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        if (arguments.containsKey("id")) {
            String id = (String) arguments.get("id");
            __result.putString("id", id);
        } else {
            // The fallback keeps the key in the bundle even for an instance whose map lacks it.
            __result.putString("id", "");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle __result = new SavedStateHandle();
        if (arguments.containsKey("id")) {
            String id = (String) arguments.get("id");
            __result.set("id", id);
        } else {
            __result.set("id", "");
        }
        return __result;
    }

    @Override
    @SuppressWarnings("SimplifiableIfStatement")
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }

        ChargePackageWaitForBuyFragmentArgs that = (ChargePackageWaitForBuyFragmentArgs) object;
        // An instance without the key differs from one holding it, even though getId returns null
        // for both an absent key and a stored null.
        if (arguments.containsKey("id") != that.arguments.containsKey("id")) {
            return false;
        }
        if (getId() != null ? !getId().equals(that.getId()) : that.getId() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Example: with an absent or null id the result is 31*1+0 = 31.
        result = 31 * result + (getId() != null ? getId().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "ChargePackageWaitForBuyFragmentArgs{"
                + "id=" + getId()
                + "}";
    }
}
