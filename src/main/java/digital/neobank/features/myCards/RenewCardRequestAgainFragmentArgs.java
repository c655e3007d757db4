/*
 * Carries the single optional String argument accountDetails for the renewal request-again screen,
 * stored in a map under that key. Both factories default it to an empty string when the key is
 * absent and throw IllegalArgumentException when it is present but null. Both writers fill in the
 * same default when the map lacks it. equals, hashCode and toString read through
 * getAccountDetails.
 */
package digital.neobank.features.myCards;

import android.os.Bundle;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import digital.neobank.core.util.CoreUiHelpers;

import java.util.HashMap;

public class RenewCardRequestAgainFragmentArgs implements NavArgs {
    /**
     * Holds only the accountDetails entry.
     */
    private final HashMap argumentMap = new HashMap();

    private RenewCardRequestAgainFragmentArgs() {
    }

    private RenewCardRequestAgainFragmentArgs(HashMap hashMap) {
        this.argumentMap.putAll(hashMap);
    }

    /**
     * A handle without accountDetails yields an empty string, while one holding the key with a
     * null value throws.
     */
    public static RenewCardRequestAgainFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
        RenewCardRequestAgainFragmentArgs renewCardRequestAgainFragmentArgs = new RenewCardRequestAgainFragmentArgs();
        if (savedStateHandle.contains("accountDetails")) {
            String str = (String) savedStateHandle.get("accountDetails");
            if (str != null) {
                renewCardRequestAgainFragmentArgs.argumentMap.put("accountDetails", str);
                return renewCardRequestAgainFragmentArgs;
            }
            throw new IllegalArgumentException("Argument \"accountDetails\" is marked as non-null but was passed a null value.");
        }
        renewCardRequestAgainFragmentArgs.argumentMap.put("accountDetails", "");
        return renewCardRequestAgainFragmentArgs;
    }

    public static RenewCardRequestAgainFragmentArgs fromBundle(Bundle bundle) {
        RenewCardRequestAgainFragmentArgs renewCardRequestAgainFragmentArgs = new RenewCardRequestAgainFragmentArgs();
        // Uses CoreUiHelpers.hasBundleKey for presence and Bundle.getString for the value, so a
        // present key holding a non-String value reads as null and throws.
        if (CoreUiHelpers.hasBundleKey(RenewCardRequestAgainFragmentArgs.class, bundle, "accountDetails")) {
            String string = bundle.getString("accountDetails");
            if (string != null) {
                renewCardRequestAgainFragmentArgs.argumentMap.put("accountDetails", string);
                return renewCardRequestAgainFragmentArgs;
            }
            throw new IllegalArgumentException("Argument \"accountDetails\" is marked as non-null but was passed a null value.");
        }
        renewCardRequestAgainFragmentArgs.argumentMap.put("accountDetails", "");
        return renewCardRequestAgainFragmentArgs;
    }

    /**
     * Never null on an instance built by either factory, since both put a non-null value.
     */
    public String getAccountDetails() {
        return (String) this.argumentMap.get("accountDetails");
    }

    /**
     * Writes the stored value, or the same empty-string default the factories apply, so reading
     * the bundle back gives the same value.
     */
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        if (this.argumentMap.containsKey("accountDetails")) {
            bundle.putString("accountDetails", (String) this.argumentMap.get("accountDetails"));
        } else {
            bundle.putString("accountDetails", "");
        }
        return bundle;
    }

    /**
     * Follows the same rule as toBundle, writing into a new SavedStateHandle.
     */
    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle savedStateHandle = new SavedStateHandle();
        if (this.argumentMap.containsKey("accountDetails")) {
            savedStateHandle.set("accountDetails", (String) this.argumentMap.get("accountDetails"));
        } else {
            savedStateHandle.set("accountDetails", "");
        }
        return savedStateHandle;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        RenewCardRequestAgainFragmentArgs renewCardRequestAgainFragmentArgs = (RenewCardRequestAgainFragmentArgs) obj;
        // Presence must match before values are compared.
        if (this.argumentMap.containsKey("accountDetails") != renewCardRequestAgainFragmentArgs.argumentMap.containsKey("accountDetails")) {
            return false;
        }
        if (getAccountDetails() != null) {
            if (getAccountDetails().equals(renewCardRequestAgainFragmentArgs.getAccountDetails())) {
                return true;
            }
        } else if (renewCardRequestAgainFragmentArgs.getAccountDetails() == null) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        // Adds the hash of accountDetails to 31, giving plain 31 when it is null.
        return 31 + (getAccountDetails() != null ? getAccountDetails().hashCode() : 0);
    }

    public String toString() {
        return "RenewCardRequestAgainFragmentArgs{accountDetails=" + getAccountDetails() + "}";
    }
}
