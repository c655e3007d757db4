/*
 * Builds the navigation actions used by the EPN list screen. One factory returns a plain action
 * with no arguments for the settlement summary. The other returns a mutable action for the
 * settlement request details, whose optional epnDetails and roleType are set through chained
 * setters. That action keeps the values in a map, and getArguments turns them into a Bundle when
 * navigation runs. Unlike AllBankEpnDirections, both values may be null, and a missing value is
 * still written to the Bundle as an explicit null.
 */
package digital.neobank.features.profile.newEPromissoryNote.myEpn;

import digital.neobank.R;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import digital.neobank.features.profile.newEPromissoryNote.GetEpnResponse;
import digital.neobank.features.profile.newEPromissoryNote.RoleType;


import java.io.Serializable;
import java.util.HashMap;

public class BankinoEpnDirections {
    /**
     * The private constructor leaves the static factories as the only way to get actions.
     */
    private BankinoEpnDirections() {
    }

    @NonNull
    public static NavDirections toEpnSettlementSummary() {
        // ActionOnlyNavDirections carries only the action id, so the summary destination receives
        // an empty argument set.
        return new ActionOnlyNavDirections(R.id.actionToEpnSettlementSummary);
    }

    @NonNull
    public static ToNewEpnSettlementRequestDetailsAction toNewEpnSettlementRequestDetails() {
        return new ToNewEpnSettlementRequestDetailsAction();
    }

    public static class ToNewEpnSettlementRequestDetailsAction implements NavDirections {
        private final HashMap arguments;

        @Override
        public int getActionId() {
            return R.id.actionToNewEpnSettlementRequestDetails;
        }

        private ToNewEpnSettlementRequestDetailsAction() {
            // Starts empty: until a setter runs, neither key is present, and the getters return
            // null.
            this.arguments = new HashMap();
        }

        public ToNewEpnSettlementRequestDetailsAction setEpnDetails(@Nullable GetEpnResponse epnDetails) {
            // Null is accepted and stored. The key then exists with a null value, which equals
            // treats differently from a key that was never set.
            this.arguments.put("epnDetails", epnDetails);
            return this;
        }

        public ToNewEpnSettlementRequestDetailsAction setRoleType(@Nullable RoleType roleType) {
            this.arguments.put("roleType", roleType);
            return this;
        }

        @Nullable
        public GetEpnResponse getEpnDetails() {
            // Returns null both when the value was never set and when it was set to null. Use the
            // arguments map if the difference matters.
            return (GetEpnResponse) this.arguments.get("epnDetails");
        }

        @Nullable
        public RoleType getRoleType() {
            return (RoleType) this.arguments.get("roleType");
        }

        @Override
        @NonNull
        public Bundle getArguments() {
            Bundle result = new Bundle();
            if (this.arguments.containsKey("epnDetails")) {
                GetEpnResponse epnDetails = (GetEpnResponse) this.arguments.get("epnDetails");
                // The branch is chosen by the declared type. If GetEpnResponse implements
                // Parcelable, or the value is null, the value is written with putParcelable.
                // Otherwise Serializable is tried, and if the type supports neither, the method
                // throws UnsupportedOperationException.
                if (!Parcelable.class.isAssignableFrom(GetEpnResponse.class) && epnDetails != null) {
                    if (Serializable.class.isAssignableFrom(GetEpnResponse.class)) {
                        result.putSerializable("epnDetails", (Serializable) Serializable.class.cast(epnDetails));
                    } else {
                        throw new UnsupportedOperationException(GetEpnResponse.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                    }
                } else {
                    result.putParcelable("epnDetails", (Parcelable) Parcelable.class.cast(epnDetails));
                }
            } else {
                // A missing value is still written, as an explicit null under the key, so the
                // destination always finds both keys in the Bundle.
                result.putSerializable("epnDetails", null);
            }
            if (this.arguments.containsKey("roleType")) {
                RoleType roleType = (RoleType) this.arguments.get("roleType");
                // Same type-based choice as for epnDetails, applied to RoleType.
                if (!Parcelable.class.isAssignableFrom(RoleType.class) && roleType != null) {
                    if (Serializable.class.isAssignableFrom(RoleType.class)) {
                        result.putSerializable("roleType", (Serializable) Serializable.class.cast(roleType));
                    } else {
                        throw new UnsupportedOperationException(RoleType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                    }
                } else {
                    result.putParcelable("roleType", (Parcelable) Parcelable.class.cast(roleType));
                }
            } else {
                result.putSerializable("roleType", null);
            }
            return result;
        }

        public boolean equals(Object object) {
            boolean z = false;
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ToNewEpnSettlementRequestDetailsAction that = (ToNewEpnSettlementRequestDetailsAction) object;
            // Key presence is compared before the values. An action whose setter was called with
            // null is therefore not equal to one whose setter was never called, even though both
            // getters return null.
            if (this.arguments.containsKey("epnDetails") != that.arguments.containsKey("epnDetails")) {
                return false;
            }
            if (getEpnDetails() == null ? that.getEpnDetails() != null : !getEpnDetails().equals(that.getEpnDetails())) {
                return false;
            }
            if (this.arguments.containsKey("roleType") != that.arguments.containsKey("roleType")) {
                return false;
            }
            // Null-safe comparison of the role types: both null counts as a match, and only a
            // match, together with equal action ids, makes the actions equal.
            if (getRoleType() != null) {
                z = getRoleType().equals(that.getRoleType());
            } else if (that.getRoleType() == null) {
                z = true;
            }
            if (!z || getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            int roleType;
            int i = 0;
            // Folds the epnDetails hash, then the roleType hash, then the action id, multiplying
            // by 31 between steps. With both values null this gives ((31 + 0) * 31 + 0) * 31 =
            // 29791, plus the action id. Key presence is not hashed, so actions that equals tells
            // apart by key presence alone get the same hash.
            int result = 1 * 31;
            int epnDetails = 0;
            if (getEpnDetails() != null) {
                epnDetails = getEpnDetails().hashCode();
            } else {
                epnDetails = 0;
            }
            int result2 = (result + epnDetails) * 31;
            if (getRoleType() != null) {
                roleType = getRoleType().hashCode();
            } else {
                roleType = 0;
            }
            int result3 = (result2 + roleType) * 31;
            // A zero action id adds 0, which is the same as adding the id itself. In effect the
            // action id is always added.
            if (getActionId() != 0) {
                i = getActionId();
            }
            return result3 + i;
        }

        public String toString() {
            return "ActionNewMyBankinoEpnFragmentToNewEPNSettlementRequestDetailsFragment(actionId=" + getActionId() + "){epnDetails=" + getEpnDetails() + ", roleType=" + getRoleType() + "}";
        }
    }
}
