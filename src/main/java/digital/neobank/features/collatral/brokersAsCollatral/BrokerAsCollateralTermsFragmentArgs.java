/*
 * Carries the optional boolean isFundCollateralIntroduction to the broker-as-collateral terms
 * screen through AndroidX Navigation. Both factories store false when the key is absent, so the
 * getter can unbox the stored Boolean on every instance they build. createBundle and
 * createSavedStateHandle write the value back out, again defaulting to false.
 */
package digital.neobank.features.collatral.brokersAsCollatral;

import android.os.Bundle;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import digital.neobank.core.util.CoreUiHelpers;

import java.util.HashMap;

public class BrokerAsCollateralTermsFragmentArgs implements NavArgs {

    private final HashMap arguments = new HashMap();

    private BrokerAsCollateralTermsFragmentArgs() {
    }

    private BrokerAsCollateralTermsFragmentArgs(HashMap hashMap) {
        this.arguments.putAll(hashMap);
    }

    public static BrokerAsCollateralTermsFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
        BrokerAsCollateralTermsFragmentArgs brokerAsCollateralTermsFragmentArgs = new BrokerAsCollateralTermsFragmentArgs();
        // A missing key falls back to false. A present key is read as a Boolean and must not hold
        // null.
        if (savedStateHandle.contains("isFundCollateralIntroduction")) {
            Boolean bool = (Boolean) savedStateHandle.get("isFundCollateralIntroduction");
            // unboxing fails fast on a null value
            bool.booleanValue();
            brokerAsCollateralTermsFragmentArgs.arguments.put("isFundCollateralIntroduction", bool);
        } else {
            brokerAsCollateralTermsFragmentArgs.arguments.put("isFundCollateralIntroduction", false);
        }
        return brokerAsCollateralTermsFragmentArgs;
    }

    public static BrokerAsCollateralTermsFragmentArgs fromBundle(Bundle bundle) {
        BrokerAsCollateralTermsFragmentArgs brokerAsCollateralTermsFragmentArgs = new BrokerAsCollateralTermsFragmentArgs();
        if (CoreUiHelpers.hasBundleKey(BrokerAsCollateralTermsFragmentArgs.class, bundle, "isFundCollateralIntroduction")) {
            // Bundle.getBoolean returns false when the stored value is null or not a boolean. On
            // this path such a value becomes false instead of throwing, which differs from
            // fromSavedStateHandle.
            brokerAsCollateralTermsFragmentArgs.arguments.put("isFundCollateralIntroduction", Boolean.valueOf(bundle.getBoolean("isFundCollateralIntroduction")));
        } else {
            brokerAsCollateralTermsFragmentArgs.arguments.put("isFundCollateralIntroduction", false);
        }
        return brokerAsCollateralTermsFragmentArgs;
    }

    /**
     * Unboxes directly, so it would throw NullPointerException if the map lacked the key. Both
     * factories always put the key.
     */
    public boolean isFundCollateralIntroduction() {
        return ((Boolean) this.arguments.get("isFundCollateralIntroduction")).booleanValue();
    }

    public Bundle createBundle() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("isFundCollateralIntroduction")) {
            // Unboxed before writing, because putBoolean takes a primitive.
            bundle.putBoolean("isFundCollateralIntroduction", ((Boolean) this.arguments.get("isFundCollateralIntroduction")).booleanValue());
        } else {
            bundle.putBoolean("isFundCollateralIntroduction", false);
        }
        return bundle;
    }

    public SavedStateHandle createSavedStateHandle() {
        SavedStateHandle savedStateHandle = new SavedStateHandle();
        if (this.arguments.containsKey("isFundCollateralIntroduction")) {
            Boolean bool = (Boolean) this.arguments.get("isFundCollateralIntroduction");
            // unboxing fails fast on a null value
            bool.booleanValue();
            savedStateHandle.set("isFundCollateralIntroduction", bool);
        } else {
            savedStateHandle.set("isFundCollateralIntroduction", false);
        }
        return savedStateHandle;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        BrokerAsCollateralTermsFragmentArgs brokerAsCollateralTermsFragmentArgs = (BrokerAsCollateralTermsFragmentArgs) obj;
        // Compares key presence and then the unboxed flags. Like the getter, this relies on both
        // maps holding the key.
        return this.arguments.containsKey("isFundCollateralIntroduction") == brokerAsCollateralTermsFragmentArgs.arguments.containsKey("isFundCollateralIntroduction") && isFundCollateralIntroduction() == brokerAsCollateralTermsFragmentArgs.isFundCollateralIntroduction();
    }

    public int hashCode() {
        // Example: true gives 32 and false gives 31.
        return 31 + (isFundCollateralIntroduction() ? 1 : 0);
    }

    public String toString() {
        return "BrokerAsCollateralTermsFragmentArgs{isFundCollateralIntroduction=" + isFundCollateralIntroduction() + "}";
    }
}
