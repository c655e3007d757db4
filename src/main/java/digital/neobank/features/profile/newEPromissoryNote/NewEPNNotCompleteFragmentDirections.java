/*
 * Builds the navigation request that moves from the incomplete-note screen to the assessment
 * screen, carrying a role type and a client type. The static factory creates the action, which
 * keeps both values in a map and rejects null both at construction and in each wither. On demand,
 * it turns the values into a Bundle for the navigation component, alongside a fixed action id.
 * Equality and hashing cover both values and the action id.
 */
package digital.neobank.features.profile.newEPromissoryNote;

import digital.neobank.R;

import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavDirections;

public class NewEPNNotCompleteFragmentDirections {
    /**
     * Private, so the class only holds the static factory and the nested action type.
     */
    private NewEPNNotCompleteFragmentDirections() {
    }

    public static ActionNewEPNNotCompleteToAssessment newActionToAssessment(RoleType roleType, ClientType clientType) {
        return new ActionNewEPNNotCompleteToAssessment(roleType, clientType);
    }

    public static class ActionNewEPNNotCompleteToAssessment implements NavDirections {
        /**
         * Keys match the Bundle keys written by getArguments; since the constructor and both
         * withers refuse null, every instance has both keys with non-null values.
         */
        private final HashMap arguments;

        @Override
        public boolean equals(Object obj) {
            if (this == obj)
                return true;
            if (obj == null || getClass() != obj.getClass())
                return false;
            ActionNewEPNNotCompleteToAssessment that = (ActionNewEPNNotCompleteToAssessment) obj;
            // Key presence is compared before the value, so a map lacking a key differs from one
            // holding it even if both getters would return null.
            if (arguments.containsKey("roleType") != that.arguments.containsKey("roleType"))
                return false;
            if (getRoleType() != null ? !getRoleType().equals(that.getRoleType()) : that.getRoleType() != null)
                return false;
            if (arguments.containsKey("clientType") != that.arguments.containsKey("clientType"))
                return false;
            if (getClientType() != null ? !getClientType().equals(that.getClientType()) : that.getClientType() != null)
                return false;
            // This is the same resource constant for every instance, so in practice equality rests
            // on the two arguments.
            if (getActionId() != that.getActionId())
                return false;
            return true;
        }

        @Override
        public int hashCode() {
            int result = 1;
            // Example: with roleType hash 5 and clientType hash 7, result becomes 31*1+5=36, then
            // 36*31+7=1123, and finally 1123*31=34813 plus the action id.
            result = 31 * result + (getRoleType() != null ? getRoleType().hashCode() : 0);
            result = 31 * result + (getClientType() != null ? getClientType().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public Bundle getArguments() {
            Bundle __outBundle = new Bundle();
            if (arguments.containsKey("roleType")) {
                RoleType roleType = (RoleType) arguments.get("roleType");
                // A null value takes the Parcelable branch because of the short-circuiting null
                // test; otherwise the declared class picks Parcelable or Serializable storage, and
                // a class that is neither throws here, at navigation time.
                if (Parcelable.class.isAssignableFrom(RoleType.class) || roleType == null) {
                    __outBundle.putParcelable("roleType", (Parcelable) Parcelable.class.cast(roleType));
                } else if (Serializable.class.isAssignableFrom(RoleType.class)) {
                    __outBundle.putSerializable("roleType", (Serializable) Serializable.class.cast(roleType));
                } else {
                    throw new UnsupportedOperationException(RoleType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            if (arguments.containsKey("clientType")) {
                ClientType clientType = (ClientType) arguments.get("clientType");
                if (Parcelable.class.isAssignableFrom(ClientType.class) || clientType == null) {
                    __outBundle.putParcelable("clientType", (Parcelable) Parcelable.class.cast(clientType));
                } else {
                    if (Serializable.class.isAssignableFrom(ClientType.class)) {
                        __outBundle.putSerializable("clientType", (Serializable) Serializable.class.cast(clientType));
                    } else {
                        throw new UnsupportedOperationException(ClientType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                    }
                }
            }
            return __outBundle;
        }

        @Override
        public int getActionId() {
            // Names the graph action to follow; the destination screen comes from the navigation
            // graph, not from this class.
            return R.id.actionNewEpnNotCompleteToAssessment;
        }

        @SuppressWarnings("unchecked")
        public RoleType getRoleType() {
            return (RoleType) arguments.get("roleType");
        }

        @SuppressWarnings("unchecked")
        public ClientType getClientType() {
            return (ClientType) arguments.get("clientType");
        }

        /**
         * Changes and returns this same instance, replacing the value set by the constructor; null
         * is rejected before the map is touched.
         */
        public ActionNewEPNNotCompleteToAssessment withRoleType(RoleType roleType) {
            if (roleType == null) {
                throw new IllegalArgumentException("Argument \"roleType\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("roleType", roleType);
            return this;
        }

        public ActionNewEPNNotCompleteToAssessment withClientType(ClientType clientType) {
            if (clientType == null) {
                throw new IllegalArgumentException("Argument \"clientType\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("clientType", clientType);
            return this;
        }

        @Override
        public String toString() {
            return "ActionNewEPNNotCompleteFragmentToNewEPNAssessmentFragment(actionId=" + getActionId() + "){" +
                    "roleType=" + getRoleType() +
                    ", clientType=" + getClientType() +
                    "}";
        }

        /**
         * Reachable only through newActionToAssessment; roleType is checked and stored before
         * clientType is checked.
         */
        private ActionNewEPNNotCompleteToAssessment(RoleType roleType, ClientType clientType) {
            this.arguments = new HashMap();
            if (roleType == null) {
                throw new IllegalArgumentException("Argument \"roleType\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("roleType", roleType);
            if (clientType == null) {
                throw new IllegalArgumentException("Argument \"clientType\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("clientType", clientType);
        }
    }
}
