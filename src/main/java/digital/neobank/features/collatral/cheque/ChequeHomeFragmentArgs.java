/*
 * Carries the single optional fromWhere string between navigation callers and the cheque home
 * screen, converting it to and from a Bundle and a SavedStateHandle. Both static readers always
 * store the key, using an empty string when the source lacks it, and both writers likewise always
 * emit it. Equality and hashing depend only on that one value.
 */
package digital.neobank.features.collatral.cheque;

import android.os.Bundle;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import digital.neobank.core.util.CoreUiHelpers;

import java.util.HashMap;

public class ChequeHomeFragmentArgs
implements NavArgs {
    /**
     * Map keyed by argument name; the value read from a source is stored as is, with no null
     * check.
     */
    private final HashMap arguments = new HashMap();

    private ChequeHomeFragmentArgs() {
    }

    /**
     * Copies every entry of the given map into this instance's own map.
     */
    private ChequeHomeFragmentArgs(HashMap argumentsMap) {
        this.arguments.putAll(argumentsMap);
    }

    public static ChequeHomeFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
        String string;
        ChequeHomeFragmentArgs chequeHomeFragmentArgs = new ChequeHomeFragmentArgs();
        // An absent key falls back to an empty string rather than leaving the entry out.
        if (savedStateHandle.contains("fromWhere")) {
            string = (String) savedStateHandle.get("fromWhere");
            chequeHomeFragmentArgs.arguments.put("fromWhere", string);
        } else {
            chequeHomeFragmentArgs.arguments.put("fromWhere", "");
        }
        return chequeHomeFragmentArgs;
    }

    public static ChequeHomeFragmentArgs fromBundle(Bundle bundle) {
        String string;
        ChequeHomeFragmentArgs chequeHomeFragmentArgs = new ChequeHomeFragmentArgs();
        // Presence is decided by CoreUiHelpers.hasBundleKey; when it reports false, fromWhere
        // becomes an empty string.
        if (CoreUiHelpers.hasBundleKey(ChequeHomeFragmentArgs.class, bundle, "fromWhere")) {
            string = bundle.getString("fromWhere");
            chequeHomeFragmentArgs.arguments.put("fromWhere", string);
        } else {
            chequeHomeFragmentArgs.arguments.put("fromWhere", "");
        }
        return chequeHomeFragmentArgs;
    }

    /**
     * Returns null when no entry exists or when null was read from the source.
     */
    public String getFromWhere() {
        return (String) this.arguments.get("fromWhere");
    }

    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        // An instance without the key still writes an empty fromWhere, matching what the readers
        // produce.
        if (this.arguments.containsKey("fromWhere")) {
            bundle.putString("fromWhere", (String) this.arguments.get("fromWhere"));
        } else {
            bundle.putString("fromWhere", "");
        }
        return bundle;
    }

    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle savedStateHandle = new SavedStateHandle();
        // Same fallback as toBundle, so both outputs carry fromWhere in every case.
        if (this.arguments.containsKey("fromWhere")) {
            savedStateHandle.set("fromWhere", (String) this.arguments.get("fromWhere"));
        } else {
            savedStateHandle.set("fromWhere", "");
        }
        return savedStateHandle;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || this.getClass() != object.getClass()) {
            return false;
        }
        ChequeHomeFragmentArgs chequeHomeFragmentArgs = (ChequeHomeFragmentArgs) object;
        // Key presence is checked before the values, so a missing entry never equals a stored one.
        if (this.arguments.containsKey("fromWhere") != chequeHomeFragmentArgs.arguments.containsKey("fromWhere")) {
            return false;
        }
        return !(this.getFromWhere() != null ? !this.getFromWhere().equals(chequeHomeFragmentArgs.getFromWhere()) : chequeHomeFragmentArgs.getFromWhere() != null);
    }

    @Override
    public int hashCode() {
        // A null value hashes to 31; otherwise the result is 31 plus the string's hash, so an
        // empty fromWhere also gives 31.
        return 31 + (this.getFromWhere() != null ? this.getFromWhere().hashCode() : 0);
    }

    @Override
    public String toString() {
        return "ChequeHomeFragmentArgs{fromWhere=" + this.getFromWhere() + "}";
    }

}
