/*
 * Reads and writes the single optional epnId argument of the individual-type screen, from either a
 * Bundle or a SavedStateHandle. A missing key becomes "", while a key that is present with a null
 * value is rejected with IllegalArgumentException. Once built through either factory, the map
 * always holds epnId, and toBundle and toSavedStateHandle write it back under the same key.
 */
package digital.neobank.features.profile.newEPromissoryNote;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;


public class NewEPNIndividualTypeFragmentArgs implements NavArgs {
    /**
     * Backing map keyed by argument name; the factories always put epnId into it.
     */
    private final HashMap arguments;

    @SuppressWarnings("unchecked")
    private NewEPNIndividualTypeFragmentArgs() {
        this.arguments = new HashMap();
    }

    @SuppressWarnings("unchecked")
    private NewEPNIndividualTypeFragmentArgs(@NonNull HashMap hashMap) {
        HashMap map = new HashMap();
        this.arguments = map;
        map.putAll(hashMap);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static NewEPNIndividualTypeFragmentArgs fromBundle(@NonNull Bundle bundle) {
        String str;
        NewEPNIndividualTypeFragmentArgs newEPNIndividualTypeFragmentArgs = new NewEPNIndividualTypeFragmentArgs();
        // An absent key means the id was not provided, so a default of "" is used; a key that is
        // present but null is treated as a caller error below.
        if (bundle.containsKey("epnId")) {
            str = bundle.getString("epnId");
            if (str == null) {
                throw new IllegalArgumentException("Argument \"epnId\" is marked as non-null but was passed a null value.");
            }
        } else {
            // For example, navigating here with an empty Bundle gives getEpnId() == "".
            str = "";
        }
        newEPNIndividualTypeFragmentArgs.arguments.put("epnId", str);
        return newEPNIndividualTypeFragmentArgs;
    }

    @NonNull
    public static NewEPNIndividualTypeFragmentArgs fromSavedStateHandle(@NonNull SavedStateHandle savedStateHandle) {
        String str;
        NewEPNIndividualTypeFragmentArgs newEPNIndividualTypeFragmentArgs = new NewEPNIndividualTypeFragmentArgs();
        // Same rules as fromBundle: an absent key gives "", and a key present with null throws.
        if (savedStateHandle.contains("epnId")) {
            str = (String) savedStateHandle.get("epnId");
            if (str == null) {
                throw new IllegalArgumentException("Argument \"epnId\" is marked as non-null but was passed a null value.");
            }
        } else {
            str = "";
        }
        newEPNIndividualTypeFragmentArgs.arguments.put("epnId", str);
        return newEPNIndividualTypeFragmentArgs;
    }

    @NonNull
    public String getEpnId() {
        return (String) this.arguments.get("epnId");
    }

    @NonNull
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        // The else branch writes "", so a round trip through fromBundle gives back an equal
        // object.
        if (this.arguments.containsKey("epnId")) {
            bundle.putString("epnId", (String) this.arguments.get("epnId"));
        } else {
            bundle.putString("epnId", "");
        }
        return bundle;
    }

    @NonNull
    @SuppressWarnings({"unchecked", "CheckResult"})
    public SavedStateHandle toSavedStateHandle() {
        String str;
        SavedStateHandle savedStateHandle = new SavedStateHandle();
        if (this.arguments.containsKey("epnId")) {
            str = (String) this.arguments.get("epnId");
        } else {
            str = "";
        }
        // Always sets epnId, so the handle has the key even when this object never held it.
        savedStateHandle.set("epnId", str);
        return savedStateHandle;
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        NewEPNIndividualTypeFragmentArgs newEPNIndividualTypeFragmentArgs = (NewEPNIndividualTypeFragmentArgs) obj;
        // Only epnId takes part in equality, so two instances with the same id are equal whichever
        // factory built them.
        if (this.arguments.containsKey("epnId") != newEPNIndividualTypeFragmentArgs.arguments.containsKey("epnId")) {
            return false;
        }
        if (getEpnId() != null) {
            if (!getEpnId().equals(newEPNIndividualTypeFragmentArgs.getEpnId())) {
                return false;
            }
        } else if (newEPNIndividualTypeFragmentArgs.getEpnId() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Null and "" both add 0, so an empty id hashes to 31.
        return 31 + (getEpnId() != null ? getEpnId().hashCode() : 0);
    }

    @Override
    public String toString() {
        return "NewEPNIndividualTypeFragmentArgs{epnId=" + getEpnId() + "}";
    }
}
