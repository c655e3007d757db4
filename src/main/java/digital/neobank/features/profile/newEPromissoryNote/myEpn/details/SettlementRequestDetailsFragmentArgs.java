/*
 * Holds the two arguments of the settlement request details screen, an EPN response and a role
 * type, in a private map, and moves them between that map, a Bundle and a SavedStateHandle. Both
 * static readers put both keys, using null for a missing one, so later reads do not depend on
 * which source was used. toBundle() and toSavedStateHandle() write both keys back, choosing
 * Parcelable or Serializable storage from each declared class. Equality and hashing look only at
 * the two values, with no action id involved.
 */
package digital.neobank.features.profile.newEPromissoryNote.myEpn.details;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import digital.neobank.core.util.CoreUiHelpers;
import digital.neobank.features.profile.newEPromissoryNote.GetEpnResponse;
import digital.neobank.features.profile.newEPromissoryNote.RoleType;

import java.io.Serializable;
import java.util.HashMap;

public class SettlementRequestDetailsFragmentArgs implements NavArgs {
    /**
     * Argument name to value; both factories fill both keys, so containsKey checks on it are true
     * for any instance they return.
     */
    private final HashMap arguments = new HashMap();

    private SettlementRequestDetailsFragmentArgs() {
    }

    /**
     * Copies every entry of the given map into this instance's own map.
     */
    private SettlementRequestDetailsFragmentArgs(HashMap argumentsMap) {
        this.arguments.putAll(argumentsMap);
    }

    /**
     * Reads each key from the handle with a plain cast, so a stored value of another type fails
     * with ClassCastException. An absent key becomes an explicit null entry rather than a missing
     * one.
     */
    @SuppressWarnings("unchecked")
    public static SettlementRequestDetailsFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
        SettlementRequestDetailsFragmentArgs __result = new SettlementRequestDetailsFragmentArgs();
        if (savedStateHandle.contains("epnDetails")) {
            GetEpnResponse epnDetails;
            epnDetails = (GetEpnResponse) savedStateHandle.get("epnDetails");
            __result.arguments.put("epnDetails", epnDetails);
        } else {
            __result.arguments.put("epnDetails", null);
        }
        if (savedStateHandle.contains("roleType")) {
            RoleType roleType;
            roleType = (RoleType) savedStateHandle.get("roleType");
            __result.arguments.put("roleType", roleType);
        } else {
            __result.arguments.put("roleType", null);
        }
        return __result;
    }

    /**
     * epnDetails presence is tested through CoreUiHelpers.hasBundleKey, while roleType uses
     * Bundle.containsKey directly. For a key that is present, the declared class must be
     * Parcelable or Serializable or UnsupportedOperationException is thrown; an enum type passes
     * because every Java enum is Serializable. Absent keys become null entries.
     */
    @SuppressWarnings("unchecked")
    public static SettlementRequestDetailsFragmentArgs fromBundle(Bundle bundle) {
        SettlementRequestDetailsFragmentArgs __result = new SettlementRequestDetailsFragmentArgs();
        GetEpnResponse epnDetails;
        if (CoreUiHelpers.hasBundleKey(SettlementRequestDetailsFragmentArgs.class, bundle, "epnDetails")) {
            if (Parcelable.class.isAssignableFrom(GetEpnResponse.class) || Serializable.class.isAssignableFrom(GetEpnResponse.class)) {
                epnDetails = (GetEpnResponse) bundle.get("epnDetails");
                __result.arguments.put("epnDetails", epnDetails);
            } else {
                throw new UnsupportedOperationException(GetEpnResponse.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
            }
        } else {
            __result.arguments.put("epnDetails", null);
        }
        if (bundle.containsKey("roleType")) {
            if (Parcelable.class.isAssignableFrom(RoleType.class) || Serializable.class.isAssignableFrom(RoleType.class)) {
                RoleType roleType;
                roleType = (RoleType) bundle.get("roleType");
                __result.arguments.put("roleType", roleType);
            } else {
                throw new UnsupportedOperationException(RoleType.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
            }
        } else {
            __result.arguments.put("roleType", null);
        }
        return __result;
    }

    /**
     * Null when the key was absent from the source or held null.
     */
    @SuppressWarnings("unchecked")
    public GetEpnResponse getEpnDetails() {
        return (GetEpnResponse) arguments.get("epnDetails");
    }

    @SuppressWarnings("unchecked")
    public RoleType getRoleType() {
        return (RoleType) arguments.get("roleType");
    }

    /**
     * Writes both keys in every case. A null value takes the putParcelable branch through the null
     * test, so it is stored as a null Parcelable whatever the declared type. A non-null value goes
     * to putParcelable if its declared class is Parcelable, else to putSerializable if it is
     * Serializable; an enum RoleType would take the Serializable branch.
     */
    @SuppressWarnings("unchecked")
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        if (arguments.containsKey("epnDetails")) {
            GetEpnResponse epnDetails = (GetEpnResponse) arguments.get("epnDetails");
            if (Parcelable.class.isAssignableFrom(GetEpnResponse.class) || epnDetails == null) {
                __result.putParcelable("epnDetails", (Parcelable) Parcelable.class.cast(epnDetails));
            } else if (Serializable.class.isAssignableFrom(GetEpnResponse.class)) {
                __result.putSerializable("epnDetails", (Serializable) Serializable.class.cast(epnDetails));
            } else {
                throw new UnsupportedOperationException(GetEpnResponse.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
            }
        } else {
            // Reached only if the map lacks the key; writing null keeps the key present in the
            // bundle.
            __result.putSerializable("epnDetails", null);
        }
        if (arguments.containsKey("roleType")) {
            RoleType roleType = (RoleType) arguments.get("roleType");
            if (Parcelable.class.isAssignableFrom(RoleType.class) || roleType == null) {
                __result.putParcelable("roleType", (Parcelable) Parcelable.class.cast(roleType));
            } else if (Serializable.class.isAssignableFrom(RoleType.class)) {
                __result.putSerializable("roleType", (Serializable) Serializable.class.cast(roleType));
            } else {
                throw new UnsupportedOperationException(RoleType.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
            }
        } else {
            __result.putSerializable("roleType", null);
        }
        return __result;
    }

    /**
     * Same branch choice as toBundle() but writes through SavedStateHandle.set; both keys are set
     * even when null.
     */
    @SuppressWarnings("unchecked")
    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle __result = new SavedStateHandle();
        if (arguments.containsKey("epnDetails")) {
            GetEpnResponse epnDetails = (GetEpnResponse) arguments.get("epnDetails");
            if (Parcelable.class.isAssignableFrom(GetEpnResponse.class) || epnDetails == null) {
                __result.set("epnDetails", (Parcelable) Parcelable.class.cast(epnDetails));
            } else if (Serializable.class.isAssignableFrom(GetEpnResponse.class)) {
                __result.set("epnDetails", (Serializable) Serializable.class.cast(epnDetails));
            } else {
                throw new UnsupportedOperationException(GetEpnResponse.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
            }
        } else {
            __result.set("epnDetails", null);
        }
        if (arguments.containsKey("roleType")) {
            RoleType roleType = (RoleType) arguments.get("roleType");
            if (Parcelable.class.isAssignableFrom(RoleType.class) || roleType == null) {
                __result.set("roleType", (Parcelable) Parcelable.class.cast(roleType));
            } else if (Serializable.class.isAssignableFrom(RoleType.class)) {
                __result.set("roleType", (Serializable) Serializable.class.cast(roleType));
            } else {
                throw new UnsupportedOperationException(RoleType.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
            }
        } else {
            __result.set("roleType", null);
        }
        return __result;
    }

    /**
     * Compares both values by key presence and equals(), with two nulls counting as equal; unlike
     * the direction classes there is no action id to compare.
     */
    @Override
    @SuppressWarnings("unchecked")
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        SettlementRequestDetailsFragmentArgs that = (SettlementRequestDetailsFragmentArgs) object;
        if (arguments.containsKey("epnDetails") != that.arguments.containsKey("epnDetails")) {
            return false;
        }
        if (getEpnDetails() != null ? !getEpnDetails().equals(that.getEpnDetails()) : that.getEpnDetails() != null) {
            return false;
        }
        if (arguments.containsKey("roleType") != that.arguments.containsKey("roleType")) {
            return false;
        }
        return getRoleType() != null ? getRoleType().equals(that.getRoleType()) : that.getRoleType() == null;
    }

    /**
     * With details hash d and role hash r the result is 31 * (31 + d) + r, that is 961 + 31d + r;
     * nulls contribute 0.
     */
    @Override
    public int hashCode() {
        int result = 1;
        result = 31 * result + (getEpnDetails() != null ? getEpnDetails().hashCode() : 0);
        result = 31 * result + (getRoleType() != null ? getRoleType().hashCode() : 0);
        return result;
    }

    /**
     * Debug text listing both arguments.
     */
    @Override
    public String toString() {
        return "NewEPNSettlementRequestDetailsFragmentArgs{" +
                "epnDetails=" + getEpnDetails() +
                ", roleType=" + getRoleType() +
                "}";
    }
}
