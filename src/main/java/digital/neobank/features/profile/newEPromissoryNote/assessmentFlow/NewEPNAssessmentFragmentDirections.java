/*
 * Builds the three navigation actions that leave NewEPNAssessmentFragment, toward the failed,
 * success and waiting screens. Each static factory creates an action object that keeps its
 * arguments in a private map. The navigation component then reads getActionId for the destination
 * and getArguments for a Bundle built from that map. Every action carries popStackId; the failed
 * one adds an InquiryEpnResponse, and the success one adds a RoleType and a ClientType. The
 * constructor sets all of these, so the setters only replace values, and equals, hashCode and
 * toString work on the same map plus the action id.
 */
package digital.neobank.features.profile.newEPromissoryNote.assessmentFlow;

import digital.neobank.R;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import digital.neobank.features.profile.newEPromissoryNote.ClientType;
import digital.neobank.features.profile.newEPromissoryNote.InquiryEpnResponse;
import digital.neobank.features.profile.newEPromissoryNote.RoleType;

import java.io.Serializable;
import java.util.HashMap;


public class NewEPNAssessmentFragmentDirections {
    /**
     * Private, so the class serves only as a holder of the static factories.
     */
    private NewEPNAssessmentFragmentDirections() {
    }

    /**
     * Throws IllegalArgumentException if inquiryEpnResponse is null, because the constructor
     * checks it.
     */
    @NonNull
    public static ActionToAssessmentFailed actionToAssessmentFailed(
            int popStackId,
            @NonNull InquiryEpnResponse inquiryEpnResponse
    ) {
        return new ActionToAssessmentFailed(popStackId, inquiryEpnResponse);
    }

    /**
     * The constructor checks roleType for null before clientType, so a call with both null reports
     * roleType.
     */
    @NonNull
    public static ActionToAssessmentSuccess actionToAssessmentSuccess(
            int popStackId,
            @NonNull RoleType roleType,
            @NonNull ClientType clientType
    ) {
        return new ActionToAssessmentSuccess(popStackId, roleType, clientType);
    }

    /**
     * Carries only popStackId, which is a primitive int, so there is no null check to fail.
     */
    @NonNull
    public static ActionToAssessmentWaiting actionToAssessmentWaiting(int popStackId) {
        return new ActionToAssessmentWaiting(popStackId);
    }

    public static class ActionToAssessmentFailed implements NavDirections {
        /**
         * Keyed by argument name, with boxed values, so popStackId is stored as an Integer and
         * unboxed by the getters; the constructor fills both keys, so every key getArguments looks
         * for is present.
         */
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        public ActionToAssessmentFailed setPopStackId(int popStackId) {
            this.arguments.put("popStackId", popStackId);
            return this;
        }

        @SuppressWarnings("unchecked")
        public ActionToAssessmentFailed setInquiryEpnResponse(
                @NonNull InquiryEpnResponse inquiryEpnResponse
        ) {
            // Null is refused here as in the constructor, so the map never holds a null response.
            if (inquiryEpnResponse == null) {
                throw new IllegalArgumentException("Argument \"inquiryEpnResponse\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("inquiryEpnResponse", inquiryEpnResponse);
            return this;
        }

        private ActionToAssessmentFailed(
                int popStackId,
                @NonNull InquiryEpnResponse inquiryEpnResponse
        ) {
            // popStackId is stored before the null check, but the exception discards the whole
            // object, so this order has no visible effect.
            this.arguments.put("popStackId", popStackId);
            if (inquiryEpnResponse == null) {
                throw new IllegalArgumentException("Argument \"inquiryEpnResponse\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("inquiryEpnResponse", inquiryEpnResponse);
        }

        @NonNull
        @Override
        public Bundle getArguments() {
            // Copies each stored value into a fresh Bundle under the same key names that the
            // destination reads.
            Bundle __outArguments = new Bundle();
            if (arguments.containsKey("popStackId")) {
                int popStackId = (int) arguments.get("popStackId");
                __outArguments.putInt("popStackId", popStackId);
            }
            if (arguments.containsKey("inquiryEpnResponse")) {
                InquiryEpnResponse inquiryEpnResponse =
                        (InquiryEpnResponse) arguments.get("inquiryEpnResponse");
                // The type tests use the declared class, not the value: a Parcelable type is
                // written with putParcelable, a Serializable one with putSerializable, and a type
                // that is neither throws UnsupportedOperationException when the Bundle is built.
                // The null test never fires, because null is refused on the way in.
                if (Parcelable.class.isAssignableFrom(InquiryEpnResponse.class) || inquiryEpnResponse == null) {
                    __outArguments.putParcelable("inquiryEpnResponse", (Parcelable) Parcelable.class.cast(inquiryEpnResponse));
                } else if (Serializable.class.isAssignableFrom(InquiryEpnResponse.class)) {
                    __outArguments.putSerializable("inquiryEpnResponse", (Serializable) Serializable.class.cast(inquiryEpnResponse));
                } else {
                    throw new UnsupportedOperationException(InquiryEpnResponse.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return __outArguments;
        }

        @Override
        public int getActionId() {
            // Fixed resource id for this action in the navigation graph, and equals and hashCode
            // include it as well.
            return R.id.actionNewEPNAssessmentFragmentToNewEPNAssessmentFailedFragment;
        }

        public int getPopStackId() {
            // Unboxes the stored Integer; the constructor always sets this key, so the unboxing
            // does not throw NullPointerException.
            return (int) arguments.get("popStackId");
        }

        @Nullable
        public InquiryEpnResponse getInquiryEpnResponse() {
            // Both write paths reject null, so this returns a non-null response despite the
            // Nullable annotation.
            return (InquiryEpnResponse) arguments.get("inquiryEpnResponse");
        }

        @Override
        public boolean equals(Object object) {
            // Two actions are equal when they have the same class, the same keys present, equal
            // argument values and the same action id.
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionToAssessmentFailed that = (ActionToAssessmentFailed) object;
            if (arguments.containsKey("popStackId") != that.arguments.containsKey("popStackId")) {
                return false;
            }
            if (getPopStackId() != that.getPopStackId()) {
                return false;
            }
            if (arguments.containsKey("inquiryEpnResponse") != that.arguments.containsKey("inquiryEpnResponse")) {
                return false;
            }
            // Values are compared with equals, and a null on both sides counts as equal.
            if (getInquiryEpnResponse() != null ? !getInquiryEpnResponse().equals(that.getInquiryEpnResponse()) : that.getInquiryEpnResponse() != null) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 1;
            // Folds values in with factor 31: with popStackId 2 and a response hash of 10, the
            // running value is 31*1+2 = 33, then 33*31+10 = 1033, then 1033*31 plus the action id.
            result = 31 * result + getPopStackId();
            result = 31 * result + (getInquiryEpnResponse() != null ? getInquiryEpnResponse().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            // Text for logging and debugging, showing the response through its own toString.
            return "ActionNewEPNAssessmentFragmentToNewEPNAssessmentFailedFragment(actionId=" + getActionId() + "){"
                    + "popStackId=" + getPopStackId()
                    + ", inquiryEpnResponse=" + getInquiryEpnResponse()
                    + "}";
        }
    }

    /**
     * Same pattern as ActionToAssessmentFailed, with roleType and clientType in place of the
     * inquiry response.
     */
    public static class ActionToAssessmentSuccess implements NavDirections {
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        public ActionToAssessmentSuccess setPopStackId(int popStackId) {
            this.arguments.put("popStackId", popStackId);
            return this;
        }

        @SuppressWarnings("unchecked")
        public ActionToAssessmentSuccess setRoleType(@NonNull RoleType roleType) {
            if (roleType == null) {
                throw new IllegalArgumentException("Argument \"roleType\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("roleType", roleType);
            return this;
        }

        @SuppressWarnings("unchecked")
        public ActionToAssessmentSuccess setClientType(@NonNull ClientType clientType) {
            if (clientType == null) {
                throw new IllegalArgumentException("Argument \"clientType\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("clientType", clientType);
            return this;
        }

        private ActionToAssessmentSuccess(
                int popStackId,
                @NonNull RoleType roleType,
                @NonNull ClientType clientType
        ) {
            // Arguments are stored and checked in declaration order, so the first null argument is
            // the one named by the exception.
            this.arguments.put("popStackId", popStackId);
            if (roleType == null) {
                throw new IllegalArgumentException("Argument \"roleType\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("roleType", roleType);
            if (clientType == null) {
                throw new IllegalArgumentException("Argument \"clientType\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("clientType", clientType);
        }

        @NonNull
        @Override
        public Bundle getArguments() {
            Bundle __outArguments = new Bundle();
            if (arguments.containsKey("popStackId")) {
                int popStackId = (int) arguments.get("popStackId");
                __outArguments.putInt("popStackId", popStackId);
            }
            if (arguments.containsKey("roleType")) {
                RoleType roleType = (RoleType) arguments.get("roleType");
                // RoleType and ClientType each go through the same declared-type test as the
                // failed action, and a type implementing neither Parcelable nor Serializable makes
                // this method throw.
                if (Parcelable.class.isAssignableFrom(RoleType.class) || roleType == null) {
                    __outArguments.putParcelable("roleType", (Parcelable) Parcelable.class.cast(roleType));
                } else if (Serializable.class.isAssignableFrom(RoleType.class)) {
                    __outArguments.putSerializable("roleType", (Serializable) Serializable.class.cast(roleType));
                } else {
                    throw new UnsupportedOperationException(RoleType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            if (arguments.containsKey("clientType")) {
                ClientType clientType = (ClientType) arguments.get("clientType");
                if (Parcelable.class.isAssignableFrom(ClientType.class) || clientType == null) {
                    __outArguments.putParcelable("clientType", (Parcelable) Parcelable.class.cast(clientType));
                } else if (Serializable.class.isAssignableFrom(ClientType.class)) {
                    __outArguments.putSerializable("clientType", (Serializable) Serializable.class.cast(clientType));
                } else {
                    throw new UnsupportedOperationException(ClientType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return __outArguments;
        }

        @Override
        public int getActionId() {
            return R.id.actionNewEPNAssessmentFragmentToNewEPNAssessmentSuccessFragment;
        }

        public int getPopStackId() {
            return (int) arguments.get("popStackId");
        }

        @NonNull
        public RoleType getRoleType() {
            // Cannot return null, because every write path rejects null.
            return (RoleType) arguments.get("roleType");
        }

        @NonNull
        public ClientType getClientType() {
            return (ClientType) arguments.get("clientType");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionToAssessmentSuccess that = (ActionToAssessmentSuccess) object;
            if (arguments.containsKey("popStackId") != that.arguments.containsKey("popStackId")) {
                return false;
            }
            if (getPopStackId() != that.getPopStackId()) {
                return false;
            }
            if (arguments.containsKey("roleType") != that.arguments.containsKey("roleType")) {
                return false;
            }
            // Compared by equals only after confirming that both sides hold the key.
            if (getRoleType() != null ? !getRoleType().equals(that.getRoleType()) : that.getRoleType() != null) {
                return false;
            }
            if (arguments.containsKey("clientType") != that.arguments.containsKey("clientType")) {
                return false;
            }
            if (getClientType() != null ? !getClientType().equals(that.getClientType()) : that.getClientType() != null) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 1;
            // Order matters: popStackId, roleType, clientType and then the action id are folded
            // in, with a factor of 31 at each step.
            result = 31 * result + getPopStackId();
            result = 31 * result + (getRoleType() != null ? getRoleType().hashCode() : 0);
            result = 31 * result + (getClientType() != null ? getClientType().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionNewEPNAssessmentFragmentToNewEPNAssessmentSuccessFragment(actionId=" + getActionId() + "){"
                    + "popStackId=" + getPopStackId()
                    + ", roleType=" + getRoleType()
                    + ", clientType=" + getClientType()
                    + "}";
        }
    }

    /**
     * Carries only popStackId, so its Bundle holds a single int.
     */
    public static class ActionToAssessmentWaiting implements NavDirections {
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        public ActionToAssessmentWaiting setPopStackId(int popStackId) {
            this.arguments.put("popStackId", popStackId);
            return this;
        }

        private ActionToAssessmentWaiting(int popStackId) {
            // Together with the setter, this is the only write of popStackId, so getPopStackId
            // always finds a value.
            this.arguments.put("popStackId", popStackId);
        }

        @NonNull
        @Override
        public Bundle getArguments() {
            Bundle __outArguments = new Bundle();
            if (arguments.containsKey("popStackId")) {
                int popStackId = (int) arguments.get("popStackId");
                __outArguments.putInt("popStackId", popStackId);
            }
            return __outArguments;
        }

        @Override
        public int getActionId() {
            // Same fixed resource id for every instance, so hashCode differs between instances
            // only through popStackId.
            return R.id.actionNewEPNAssessmentFragmentToNewEPNAssessmentWaitingFragment;
        }

        public int getPopStackId() {
            return (int) arguments.get("popStackId");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionToAssessmentWaiting that = (ActionToAssessmentWaiting) object;
            if (arguments.containsKey("popStackId") != that.arguments.containsKey("popStackId")) {
                return false;
            }
            // popStackId is the only argument compared besides the action id.
            if (getPopStackId() != that.getPopStackId()) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 1;
            // With popStackId 5, the value so far is 31*(31*1+5) = 1116, before the action id is
            // added.
            result = 31 * result + getPopStackId();
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionNewEPNAssessmentFragmentToNewEPNAssessmentWaitingFragment(actionId=" + getActionId() + "){"
                    + "popStackId=" + getPopStackId()
                    + "}";
        }
    }
}
