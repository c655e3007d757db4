/*
 * Carries the single statusDescription argument of the broker-as-collateral completed screen
 * through AndroidX Navigation. Instances come from fromBundle or fromSavedStateHandle, which read
 * the value into a private map, and go back out through createBundle or createSavedStateHandle.
 * Both readers treat a missing key as an empty string but reject a key that is present with a null
 * value. After either factory, the stored description is therefore a non-null string.
 */
package digital.neobank.features.collatral.brokersAsCollatral;

import android.os.Bundle;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import digital.neobank.core.util.CoreUiHelpers;

import java.util.HashMap;

public class BrokerAsCollateralCompletedFragmentArgs implements NavArgs {

    /**
     * Keyed by argument name. Once a factory has run, it holds the single entry statusDescription.
     */
    private final HashMap arguments = new HashMap();

    private BrokerAsCollateralCompletedFragmentArgs() {
    }

    /**
     * Copies the given entries into this instance's own map, so later changes to the passed map do
     * not reach it.
     */
    private BrokerAsCollateralCompletedFragmentArgs(HashMap hashMap) {
        this.arguments.putAll(hashMap);
    }

    /**
     * Example: a handle without statusDescription yields "", a handle holding "done" yields
     * "done", and a handle holding null throws IllegalArgumentException.
     */
    public static BrokerAsCollateralCompletedFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
        BrokerAsCollateralCompletedFragmentArgs brokerAsCollateralCompletedFragmentArgs = new BrokerAsCollateralCompletedFragmentArgs();
        if (savedStateHandle.contains("statusDescription")) {
            String str = (String) savedStateHandle.get("statusDescription");
            if (str != null) {
                brokerAsCollateralCompletedFragmentArgs.arguments.put("statusDescription", str);
            } else {
                throw new IllegalArgumentException("Argument \"statusDescription\" is marked as non-null but was passed a null value.");
            }
        } else {
            brokerAsCollateralCompletedFragmentArgs.arguments.put("statusDescription", "");
        }
        return brokerAsCollateralCompletedFragmentArgs;
    }

    public static BrokerAsCollateralCompletedFragmentArgs fromBundle(Bundle bundle) {
        BrokerAsCollateralCompletedFragmentArgs brokerAsCollateralCompletedFragmentArgs = new BrokerAsCollateralCompletedFragmentArgs();
        // When CoreUiHelpers.hasBundleKey reports the key, a null from getString is rejected. When
        // it does not, the empty-string default is used instead.
        if (CoreUiHelpers.hasBundleKey(BrokerAsCollateralCompletedFragmentArgs.class, bundle, "statusDescription")) {
            String string = bundle.getString("statusDescription");
            if (string != null) {
                brokerAsCollateralCompletedFragmentArgs.arguments.put("statusDescription", string);
            } else {
                throw new IllegalArgumentException("Argument \"statusDescription\" is marked as non-null but was passed a null value.");
            }
        } else {
            brokerAsCollateralCompletedFragmentArgs.arguments.put("statusDescription", "");
        }
        return brokerAsCollateralCompletedFragmentArgs;
    }

    /**
     * Returns the map value as is. For instances built by either factory this is never null.
     */
    public String getStatusDescription() {
        return (String) this.arguments.get("statusDescription");
    }

    /**
     * Writes "" when the map lacks the key, so the receiving screen always finds a string under
     * statusDescription.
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
     * Mirrors createBundle but fills a new SavedStateHandle, with the same empty-string fallback.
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
     * Compares presence of the key first, then the descriptions with null-safe equality. Because
     * it uses getClass, an instance of a subclass is never equal.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        BrokerAsCollateralCompletedFragmentArgs brokerAsCollateralCompletedFragmentArgs = (BrokerAsCollateralCompletedFragmentArgs) obj;
        if (this.arguments.containsKey("statusDescription") != brokerAsCollateralCompletedFragmentArgs.arguments.containsKey("statusDescription")) {
            return false;
        }
        if (getStatusDescription() != null) {
            if (!getStatusDescription().equals(brokerAsCollateralCompletedFragmentArgs.getStatusDescription())) {
                return false;
            }
        } else if (brokerAsCollateralCompletedFragmentArgs.getStatusDescription() != null) {
            return false;
        }
        return true;
    }

    /**
     * Example: an empty description hashes to 0, giving 31. A null description also gives 31.
     */
    public int hashCode() {
        int i = 0;
        if (getStatusDescription() != null) {
            i = getStatusDescription().hashCode();
        }
        return 31 + i;
    }

    public String toString() {
        return "BrokerAsCollateralCompletedFragmentArgs{statusDescription=" + getStatusDescription() + "}";
    }
}
