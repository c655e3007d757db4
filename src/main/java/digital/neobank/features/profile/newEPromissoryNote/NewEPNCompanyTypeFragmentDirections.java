/*
 * Supplies the navigation targets for leaving the company-type screen. Two of them carry no
 * arguments. The third builds a directions object that carries a non-null RoleType and ClientType
 * in a map, then packs them into a Bundle when navigation asks for its arguments. The setters,
 * equals, hashCode and toString of that object all work on the same map.
 */
package digital.neobank.features.profile.newEPromissoryNote;

import digital.neobank.R;

import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

public class NewEPNCompanyTypeFragmentDirections {
    /**
     * Carries only the action id, so the destination receives no arguments.
     */
    public static NavDirections actionToEPNStepOne() {
        return new ActionOnlyNavDirections(R.id.actionToEPNStepOne);
    }

    public static NavDirections actionToEPNStepTwo() {
        return new ActionOnlyNavDirections(R.id.actionToEPNStepTwo);
    }

    /**
     * Both values are checked for null in the constructor. A null either way throws before a
     * directions object exists.
     */
    public static ActionNewEPNCompanyTypeFragmentToNewEPNAssessmentFragment actionToNewEPNAssessment(RoleType roleType, ClientType clientType) {
        return new ActionNewEPNCompanyTypeFragmentToNewEPNAssessmentFragment(roleType, clientType);
    }

    /**
     * Directions object whose identity covers its action id as well as both arguments.
     */
    public static class ActionNewEPNCompanyTypeFragmentToNewEPNAssessmentFragment implements NavDirections {
        /**
         * Always holds both keys with non-null values, since the constructor and both setters
         * reject null.
         */
        private final HashMap values;

        /**
         * roleType is validated first. If both arguments are null, the error names roleType, and
         * clientType is never checked.
         */
        private ActionNewEPNCompanyTypeFragmentToNewEPNAssessmentFragment(RoleType roleType, ClientType clientType) {
            HashMap hashMap = new HashMap();
            this.values = hashMap;
            if (roleType != null) {
                hashMap.put("roleType", roleType);
                if (clientType != null) {
                    hashMap.put("clientType", clientType);
                    return;
                }
                throw new IllegalArgumentException("Argument \"clientType\" is marked as non-null but was passed a null value.");
            }
            throw new IllegalArgumentException("Argument \"roleType\" is marked as non-null but was passed a null value.");
        }

        @Override
        public int getActionId() {
            return R.id.actionNewEPNCompanyTypeFragmentToNewEPNAssessmentFragment;
        }

        public ClientType getClientType() {
            return (ClientType) this.values.get("clientType");
        }

        public RoleType getRoleType() {
            return (RoleType) this.values.get("roleType");
        }

        /**
         * Combines the values with multiplier 31, counting null as 0, and adds the action id last.
         * For example, with role hash r and client hash c the result is ((r+31)*31+c)*31 +
         * actionId, wrapping on int overflow.
         */
        public int hashCode() {
            int i;
            int i2;
            if (getRoleType() != null) {
                i = getRoleType().hashCode();
            } else {
                i = 0;
            }
            int i4 = (i + 31) * 31;
            if (getClientType() != null) {
                i2 = getClientType().hashCode();
            } else {
                i2 = 0;
            }
            int i5 = (i4 + i2) * 31;
            return getActionId() + i5;
        }

        @Override
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            if (this.values.containsKey("roleType")) {
                RoleType roleType = (RoleType) this.values.get("roleType");
                // Enums are Serializable, so an enum RoleType that is not Parcelable goes through
                // putSerializable. A null value would take the putParcelable path, because casting
                // null always succeeds.
                if (Parcelable.class.isAssignableFrom(RoleType.class) || roleType == null) {
                    bundle.putParcelable("roleType", (Parcelable) Parcelable.class.cast(roleType));
                } else if (Serializable.class.isAssignableFrom(RoleType.class)) {
                    bundle.putSerializable("roleType", (Serializable) Serializable.class.cast(roleType));
                } else {
                    throw new UnsupportedOperationException(RoleType.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
                }
            }
            if (this.values.containsKey("clientType")) {
                ClientType clientType = (ClientType) this.values.get("clientType");
                // The same decision as for roleType, written with the condition inverted. A
                // non-null value of a type that is not Parcelable goes to putSerializable, or
                // throws if the type is not Serializable either.
                if (!Parcelable.class.isAssignableFrom(ClientType.class) && clientType != null) {
                    if (Serializable.class.isAssignableFrom(ClientType.class)) {
                        bundle.putSerializable("clientType", (Serializable) Serializable.class.cast(clientType));
                    } else {
                        throw new UnsupportedOperationException(ClientType.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
                    }
                } else {
                    bundle.putParcelable("clientType", (Parcelable) Parcelable.class.cast(clientType));
                }
            }
            return bundle;
        }

        /**
         * Replaces the stored clientType and returns this, so calls can be chained. A null throws
         * and leaves the old value in place.
         */
        public ActionNewEPNCompanyTypeFragmentToNewEPNAssessmentFragment setClientType(ClientType clientType) {
            if (clientType != null) {
                this.values.put("clientType", clientType);
                return this;
            }
            throw new IllegalArgumentException("Argument \"clientType\" is marked as non-null but was passed a null value.");
        }

        public ActionNewEPNCompanyTypeFragmentToNewEPNAssessmentFragment setRoleType(RoleType roleType) {
            if (roleType != null) {
                this.values.put("roleType", roleType);
                return this;
            }
            throw new IllegalArgumentException("Argument \"roleType\" is marked as non-null but was passed a null value.");
        }

        public String toString() {
            return "ActionNewEPNCompanyTypeFragmentToNewEPNAssessmentFragment(actionId=" + getActionId() + "){roleType=" + getRoleType() + ", clientType=" + getClientType() + "}";
        }

        /**
         * Compares key presence and value for roleType, then for clientType, and finally the
         * action id. Two objects with the same arguments but different action ids are not equal.
         */
        public boolean equals(Object obj) {
            boolean z;
            if (this == obj) {
                return true;
            }
            if (obj == null || getClass() != obj.getClass()) {
                return false;
            }
            ActionNewEPNCompanyTypeFragmentToNewEPNAssessmentFragment actionNewEPNCompanyTypeFragmentToNewEPNAssessmentFragment = (ActionNewEPNCompanyTypeFragmentToNewEPNAssessmentFragment) obj;
            if (this.values.containsKey("roleType") != actionNewEPNCompanyTypeFragmentToNewEPNAssessmentFragment.values.containsKey("roleType")) {
                return false;
            }
            if (getRoleType() == null ? actionNewEPNCompanyTypeFragmentToNewEPNAssessmentFragment.getRoleType() != null : !getRoleType().equals(actionNewEPNCompanyTypeFragmentToNewEPNAssessmentFragment.getRoleType())) {
                return false;
            }
            if (this.values.containsKey("clientType") != actionNewEPNCompanyTypeFragmentToNewEPNAssessmentFragment.values.containsKey("clientType")) {
                return false;
            }
            if (getClientType() == null ? actionNewEPNCompanyTypeFragmentToNewEPNAssessmentFragment.getClientType() != null : !getClientType().equals(actionNewEPNCompanyTypeFragmentToNewEPNAssessmentFragment.getClientType())) {
                return false;
            }
            if (getActionId() == actionNewEPNCompanyTypeFragmentToNewEPNAssessmentFragment.getActionId()) {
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

    private NewEPNCompanyTypeFragmentDirections() {
    }
}
