/*
 * Holds the single optional string argument "epnId" in a map and moves it between a navigation
 * Bundle or a SavedStateHandle and this object. An absent key becomes "" and a present null is
 * rejected. The getter, equals and hashCode all read the same map.
 */
package digital.neobank.features.profile.newEPromissoryNote;

import android.os.Bundle;

import java.util.HashMap;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

public class NewEPNCompanyTypeFragmentArgs implements NavArgs {
    private final HashMap values = new HashMap();

    /**
     * Unlike the reason-carrying arguments, nothing here is required. An empty Bundle yields epnId
     * "", and only a present key whose value is null or not a String throws.
     */
    public static NewEPNCompanyTypeFragmentArgs fromBundle(Bundle bundle) {
        NewEPNCompanyTypeFragmentArgs newEPNCompanyTypeFragmentArgs = new NewEPNCompanyTypeFragmentArgs();
        if (bundle.containsKey("epnId")) {
            String string = bundle.getString("epnId");
            if (string == null) {
                throw new IllegalArgumentException("Argument \"epnId\" is marked as non-null but was passed a null value.");
            }
            newEPNCompanyTypeFragmentArgs.values.put("epnId", string);
        } else {
            newEPNCompanyTypeFragmentArgs.values.put("epnId", "");
        }
        return newEPNCompanyTypeFragmentArgs;
    }

    /**
     * Follows the same rules as fromBundle. A stored value that is not a String fails the cast
     * with ClassCastException.
     */
    public static NewEPNCompanyTypeFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
        NewEPNCompanyTypeFragmentArgs newEPNCompanyTypeFragmentArgs = new NewEPNCompanyTypeFragmentArgs();
        if (savedStateHandle.contains("epnId")) {
            String str = (String) savedStateHandle.get("epnId");
            if (str == null) {
                throw new IllegalArgumentException("Argument \"epnId\" is marked as non-null but was passed a null value.");
            }
            newEPNCompanyTypeFragmentArgs.values.put("epnId", str);
        } else {
            newEPNCompanyTypeFragmentArgs.values.put("epnId", "");
        }
        return newEPNCompanyTypeFragmentArgs;
    }

    public String getEpnId() {
        return (String) this.values.get("epnId");
    }

    /**
     * With the "" default, whose hash is 0, the result is 31. A null id is also treated as 0.
     */
    public int hashCode() {
        return 31 + (getEpnId() != null ? getEpnId().hashCode() : 0);
    }

    /**
     * Always writes "epnId", substituting "" when the map lacks it, so fromBundle on the result
     * restores an equal object.
     */
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        if (this.values.containsKey("epnId")) {
            bundle.putString("epnId", (String) this.values.get("epnId"));
        } else {
            bundle.putString("epnId", "");
        }
        return bundle;
    }

    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle savedStateHandle = new SavedStateHandle();
        if (this.values.containsKey("epnId")) {
            savedStateHandle.set("epnId", (String) this.values.get("epnId"));
        } else {
            savedStateHandle.set("epnId", "");
        }
        return savedStateHandle;
    }

    public String toString() {
        return "NewEPNCompanyTypeFragmentArgs{epnId=" + getEpnId() + "}";
    }

    private NewEPNCompanyTypeFragmentArgs() {
    }

    private NewEPNCompanyTypeFragmentArgs(HashMap hashMap) {
        this.values.putAll(hashMap);
    }

    /**
     * Equal only when both instances either hold the key or lack it and their ids match, where
     * null matches null.
     */
    public boolean equals(Object obj) {
        boolean z;
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        NewEPNCompanyTypeFragmentArgs newEPNCompanyTypeFragmentArgs = (NewEPNCompanyTypeFragmentArgs) obj;
        if (this.values.containsKey("epnId") != newEPNCompanyTypeFragmentArgs.values.containsKey("epnId")) {
            return false;
        }
        if (getEpnId() == null ? newEPNCompanyTypeFragmentArgs.getEpnId() == null : getEpnId().equals(newEPNCompanyTypeFragmentArgs.getEpnId())) {
            z = true;
        } else {
            z = false;
        }
        if (z) {
            return true;
        }
        return false;
    }
}
