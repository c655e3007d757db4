/*
 * Provides the three navigation actions that leave the individual-type screen: to the assessment
 * screen with a role and a client type, and to the success or failure screens with no arguments.
 * ActionToAssessment requires both enums up front, keeps them in a map and turns them into a
 * Bundle when the navigation library asks for getArguments. The success and failure actions are
 * plain ActionOnlyNavDirections, which carry just the action id.
 */
package digital.neobank.features.profile.newEPromissoryNote;

import digital.neobank.R;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;


/**
 * Offers only static factories; the private constructor blocks instantiation.
 */
public class NewEPNIndividualTypeDirections {
    private NewEPNIndividualTypeDirections() {
    }

    @NonNull
    public static ActionToAssessment actionToAssessment(@NonNull RoleType roleType, @NonNull ClientType clientType) {
        return new ActionToAssessment(roleType, clientType);
    }

    @NonNull
    public static NavDirections actionToSuccessScreen() {
        return new ActionOnlyNavDirections(R.id.actionNewEPNIndividualTypeToSuccessScreen);
    }

    @NonNull
    public static NavDirections actionToFailureScreen() {
        return new ActionOnlyNavDirections(R.id.actionNewEPNIndividualTypeToFailureScreen);
    }

    public static class ActionToAssessment implements NavDirections {
        /**
         * Always holds both keys once constructed, since the constructor rejects null for either
         * and nothing removes entries.
         */
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        private ActionToAssessment(@NonNull RoleType roleType, @NonNull ClientType clientType) {
            // The role type is checked and stored before the client type, so a null role type
            // throws before the client type is examined.
            if (roleType == null) {
                throw new IllegalArgumentException("Argument \"roleType\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("roleType", roleType);
            if (clientType == null) {
                throw new IllegalArgumentException("Argument \"clientType\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("clientType", clientType);
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public ActionToAssessment setRoleType(@NonNull RoleType roleType) {
            if (roleType == null) {
                throw new IllegalArgumentException("Argument \"roleType\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("roleType", roleType);
            return this;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public ActionToAssessment setClientType(@NonNull ClientType clientType) {
            if (clientType == null) {
                throw new IllegalArgumentException("Argument \"clientType\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("clientType", clientType);
            return this;
        }

        @Override
        @NonNull
        public Bundle getArguments() {
            // Each enum goes in as Parcelable if its class implements Parcelable, else as
            // Serializable; ClientType is declared Serializable, so it takes the putSerializable
            // path.
            Bundle bundle = new Bundle();
            if (this.arguments.containsKey("roleType")) {
                RoleType roleType = (RoleType) this.arguments.get("roleType");
                if (Parcelable.class.isAssignableFrom(RoleType.class) || roleType == null) {
                    bundle.putParcelable("roleType", (Parcelable) Parcelable.class.cast(roleType));
                } else if (Serializable.class.isAssignableFrom(RoleType.class)) {
                    bundle.putSerializable("roleType", (Serializable) Serializable.class.cast(roleType));
                } else {
                    // Reached only if the class implements neither interface; the test is on the
                    // class, so the outcome is the same on every call.
                    throw new UnsupportedOperationException(RoleType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            if (this.arguments.containsKey("clientType")) {
                ClientType clientType = (ClientType) this.arguments.get("clientType");
                if (Parcelable.class.isAssignableFrom(ClientType.class) || clientType == null) {
                    bundle.putParcelable("clientType", (Parcelable) Parcelable.class.cast(clientType));
                } else if (Serializable.class.isAssignableFrom(ClientType.class)) {
                    bundle.putSerializable("clientType", (Serializable) Serializable.class.cast(clientType));
                } else {
                    throw new UnsupportedOperationException(ClientType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return bundle;
        }

        @Override
        public int getActionId() {
            // Id of the assessment action in the navigation graph; equals compares it as well.
            return R.id.actionNewEPNIndividualTypeToAssessment;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public RoleType getRoleType() {
            return (RoleType) this.arguments.get("roleType");
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public ClientType getClientType() {
            return (ClientType) this.arguments.get("clientType");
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
            // Compares key presence and then values for both arguments, so two actions built with
            // the same role and client type are equal.
            ActionToAssessment actionToAssessment = (ActionToAssessment) obj;
            if (this.arguments.containsKey("roleType") != actionToAssessment.arguments.containsKey("roleType")) {
                return false;
            }
            if (getRoleType() != null) {
                if (!getRoleType().equals(actionToAssessment.getRoleType())) {
                    return false;
                }
            } else if (actionToAssessment.getRoleType() != null) {
                return false;
            }
            if (this.arguments.containsKey("clientType") != actionToAssessment.arguments.containsKey("clientType")) {
                return false;
            }
            if (getClientType() != null) {
                if (!getClientType().equals(actionToAssessment.getClientType())) {
                    return false;
                }
            } else if (actionToAssessment.getClientType() != null) {
                return false;
            }
            if (getActionId() == actionToAssessment.getActionId()) {
                return true;
            }
            return false;
        }

        @Override
        public int hashCode() {
            int actionId = 0;
            // With role hash r and client hash c this is ((r + 31) * 31 + c) * 31, to which the
            // nonzero action id is added; int overflow simply wraps.
            int hashCode = (((((getRoleType() != null ? getRoleType().hashCode() : 0) + 31) * 31) + (getClientType() != null ? getClientType().hashCode() : 0)) * 31);
            if (getActionId() != 0) {
                actionId = getActionId();
            }
            return hashCode + actionId;
        }

        @Override
        public String toString() {
            // Names both fragments and prints the enum values through their toString.
            return "ActionNewEPNIndividualTypeFragmentToNewEPNAssessmentFragment(actionId=" + getActionId() + "){roleType=" + getRoleType() + ", clientType=" + getClientType() + "}";
        }
    }
}
