/*
 * Holds the loans main page's single optional showGuaranteeRequests string argument and converts
 * it between a Bundle, a SavedStateHandle and typed access. The two static factories read a source
 * and store either its value or an empty-string default in the private map. toBundle and
 * toSavedStateHandle write the map back out, and equals and hashCode compare by that one value.
 */
package digital.neobank.features.loans;

import android.os.Bundle;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import digital.neobank.core.util.CoreUiHelpers;

import java.util.HashMap;

public class LoansMainPageFragmentArgs implements NavArgs {
    /**
     * Raw map keyed by argument name. Both factories always put showGuaranteeRequests, so the
     * getter reads an entry that exists.
     */
    private final HashMap arguments = new HashMap();

    private LoansMainPageFragmentArgs() {
    }

    private LoansMainPageFragmentArgs(HashMap argumentsMap) {
        this.arguments.putAll(argumentsMap);
    }

    public static LoansMainPageFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
        LoansMainPageFragmentArgs __result = new LoansMainPageFragmentArgs();
        // A present key whose stored value is null keeps null rather than taking the empty
        // default.
        if (savedStateHandle.contains("showGuaranteeRequests")) {
            String showGuaranteeRequests;
            showGuaranteeRequests = (String) savedStateHandle.get("showGuaranteeRequests");
            __result.arguments.put("showGuaranteeRequests", showGuaranteeRequests);
        } else {
            __result.arguments.put("showGuaranteeRequests", "");
        }
        return __result;
    }

    public static LoansMainPageFragmentArgs fromBundle(Bundle bundle) {
        LoansMainPageFragmentArgs __result = new LoansMainPageFragmentArgs();
        // Presence is decided by CoreUiHelpers.hasBundleKey. When the key is there, getString
        // returns null if the stored value is not a String.
        if (CoreUiHelpers.hasBundleKey(LoansMainPageFragmentArgs.class, bundle, "showGuaranteeRequests")) {
            String showGuaranteeRequests;
            showGuaranteeRequests = bundle.getString("showGuaranteeRequests");
            __result.arguments.put("showGuaranteeRequests", showGuaranteeRequests);
        } else {
            __result.arguments.put("showGuaranteeRequests", "");
        }
        return __result;
    }

    /**
     * Returns the stored string. This is the empty default when the source lacked the key, or null
     * when the source held null.
     */
    public String getShowGuaranteeRequests() {
        return (String) arguments.get("showGuaranteeRequests");
    }

    @SuppressWarnings("unchecked")
    public Bundle toBundle() {
        Bundle __outBundle = new Bundle();
        // The empty-string fallback matches the factories' default, so an instance round-trips to
        // the same Bundle content.
        if (arguments.containsKey("showGuaranteeRequests")) {
            String showGuaranteeRequests = (String) arguments.get("showGuaranteeRequests");
            __outBundle.putString("showGuaranteeRequests", showGuaranteeRequests);
        } else {
            __outBundle.putString("showGuaranteeRequests", "");
        }
        return __outBundle;
    }

    @SuppressWarnings("unchecked")
    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle __outSavedStateHandle = new SavedStateHandle();
        // Uses the same fallback as toBundle, writing into a fresh SavedStateHandle.
        if (arguments.containsKey("showGuaranteeRequests")) {
            String showGuaranteeRequests = (String) arguments.get("showGuaranteeRequests");
            __outSavedStateHandle.set("showGuaranteeRequests", showGuaranteeRequests);
        } else {
            __outSavedStateHandle.set("showGuaranteeRequests", "");
        }
        return __outSavedStateHandle;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        LoansMainPageFragmentArgs that = (LoansMainPageFragmentArgs) object;
        // Key presence is compared before the value, so two instances differ when only one carries
        // the key, even if both getters return null.
        if (arguments.containsKey("showGuaranteeRequests") != that.arguments.containsKey("showGuaranteeRequests")) {
            return false;
        }
        if (getShowGuaranteeRequests() != null ? !getShowGuaranteeRequests().equals(that.getShowGuaranteeRequests()) : that.getShowGuaranteeRequests() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Worked example: the value "1", whose String hash is 49, gives 31 * 1 + 49 = 80, and a
        // null value gives 31.
        result = 31 * result + (getShowGuaranteeRequests() != null ? getShowGuaranteeRequests().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // A null value prints as null.
        return "LoansMainPageFragmentArgs{"
                + "showGuaranteeRequests=" + getShowGuaranteeRequests()
                + "}";
    }
}
