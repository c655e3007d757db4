/*
 * Carries the statusDescription string for the broker-as-collateral rejected screen through
 * AndroidX Navigation. The two factories fill a private map from a Bundle or a SavedStateHandle,
 * and createBundle and createSavedStateHandle write the value back out. A missing key becomes an
 * empty string, while a key present with null is rejected with IllegalArgumentException. Every
 * instance a factory returns therefore holds a non-null description.
 */
package digital.neobank.features.collatral.brokersAsCollatral;

import android.os.Bundle;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import digital.neobank.core.util.CoreUiHelpers;

import java.util.HashMap;

public class BrokerAsCollateralRejectedFragmentArgs implements NavArgs {

    /**
     * Argument name to value. After a factory runs, it contains exactly the statusDescription
     * entry.
     */
    private final HashMap arguments = new HashMap();

    private BrokerAsCollateralRejectedFragmentArgs() {
    }

    /**
     * Takes its own copy of the entries, so the caller's map stays independent of this instance.
     */
    private BrokerAsCollateralRejectedFragmentArgs(HashMap hashMap) {
        this.arguments.putAll(hashMap);
    }

    /**
     * Example: no key gives "", the key with "rejected" gives "rejected", and the key with null
     * throws.
     */
    public static BrokerAsCollateralRejectedFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
        BrokerAsCollateralRejectedFragmentArgs brokerAsCollateralRejectedFragmentArgs = new BrokerAsCollateralRejectedFragmentArgs();
        if (savedStateHandle.contains("statusDescription")) {
            String str = (String) savedStateHandle.get("statusDescription");
            if (str != null) {
                brokerAsCollateralRejectedFragmentArgs.arguments.put("statusDescription", str);
            } else {
                throw new IllegalArgumentException("Argument \"statusDescription\" is marked as non-null but was passed a null value.");
            }
        } else {
            brokerAsCollateralRejectedFragmentArgs.arguments.put("statusDescription", "");
        }
        return brokerAsCollateralRejectedFragmentArgs;
    }

    public static BrokerAsCollateralRejectedFragmentArgs fromBundle(Bundle bundle) {
        BrokerAsCollateralRejectedFragmentArgs brokerAsCollateralRejectedFragmentArgs = new BrokerAsCollateralRejectedFragmentArgs();
        // Presence comes from CoreUiHelpers.hasBundleKey. Only when it reports the key is a null
        // from getString treated as an error rather than as a missing value.
        if (CoreUiHelpers.hasBundleKey(BrokerAsCollateralRejectedFragmentArgs.class, bundle, "statusDescription")) {
            String string = bundle.getString("statusDescription");
            if (string != null) {
                brokerAsCollateralRejectedFragmentArgs.arguments.put("statusDescription", string);
            } else {
                throw new IllegalArgumentException("Argument \"statusDescription\" is marked as non-null but was passed a null value.");
            }
        } else {
            brokerAsCollateralRejectedFragmentArgs.arguments.put("statusDescription", "");
        }
        return brokerAsCollateralRejectedFragmentArgs;
    }

    /**
     * Never null on an instance created by fromBundle or fromSavedStateHandle.
     */
    public String getStatusDescription() {
        return (String) this.arguments.get("statusDescription");
    }

    /**
     * Falls back to "" when the map lacks the key, so the output bundle always carries a string.
     */
    public Bundle createBundle() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("statusDescription")) {
            bundle.putString("statusDescription", (String) this.arguments.get("statusDescription"));
        } else {
            bundle.putString("statusDescription", "");
        }
        return bundle;
    }

    /**
     * Same rules as createBundle, applied to a new SavedStateHandle.
     */
    public SavedStateHandle createSavedStateHandle() {
        SavedStateHandle savedStateHandle = new SavedStateHandle();
        if (this.arguments.containsKey("statusDescription")) {
            savedStateHandle.set("statusDescription", (String) this.arguments.get("statusDescription"));
        } else {
            savedStateHandle.set("statusDescription", "");
        }
        return savedStateHandle;
    }

    /**
     * Equal only for the same class, the same key presence and descriptions that are null-safe
     * equal.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        BrokerAsCollateralRejectedFragmentArgs brokerAsCollateralRejectedFragmentArgs = (BrokerAsCollateralRejectedFragmentArgs) obj;
        if (this.arguments.containsKey("statusDescription") != brokerAsCollateralRejectedFragmentArgs.arguments.containsKey("statusDescription")) {
            return false;
        }
        if (getStatusDescription() != null) {
            if (!getStatusDescription().equals(brokerAsCollateralRejectedFragmentArgs.getStatusDescription())) {
                return false;
            }
        } else if (brokerAsCollateralRejectedFragmentArgs.getStatusDescription() != null) {
            return false;
        }
        return true;
    }

    /**
     * Example: "" and null both give 31. Any other description gives 31 plus its String hash.
     */
    public int hashCode() {
        int i = 0;
        if (getStatusDescription() != null) {
            i = getStatusDescription().hashCode();
        }
        return 31 + i;
    }

    public String toString() {
        return "BrokerAsCollateralRejectedFragmentArgs{statusDescription=" + getStatusDescription() + "}";
    }
}
