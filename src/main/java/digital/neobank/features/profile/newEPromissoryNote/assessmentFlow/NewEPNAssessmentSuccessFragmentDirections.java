/*
 * Builds the four navigation actions that leave the assessment success screen. Two of them are
 * created through ActionOnlyNavDirections and carry only an action id, with no arguments. The
 * other two, toward the company type and individual type screens, keep an optional epnId in a
 * private map that getArguments turns into a Bundle. epnId is set after creation with setEpnId,
 * and when it is never set, the Bundle still receives the key with an empty string.
 */
package digital.neobank.features.profile.newEPromissoryNote.assessmentFlow;

import digital.neobank.R;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;


import java.util.HashMap;

public class NewEPNAssessmentSuccessFragmentDirections {
    /**
     * Private, leaving only the static factories.
     */
    private NewEPNAssessmentSuccessFragmentDirections() {
    }

    @NonNull
    public static ActionToCompanyType actionToCompanyType() {
        // Starts with no epnId; chain setEpnId to pass one.
        return new ActionToCompanyType();
    }

    @NonNull
    public static ActionToIndividualType actionToIndividualType() {
        return new ActionToIndividualType();
    }

    @NonNull
    public static NavDirections actionToEpnStart() {
        // Carries no arguments, so the destination receives an empty Bundle from this action.
        return new ActionOnlyNavDirections(R.id.actionNewEPNAssessmentSuccessFragmentToEpnStart);
    }

    @NonNull
    public static NavDirections actionToEpnRetry() {
        // Like actionToEpnStart, an action without arguments that differs only in its resource id.
        return new ActionOnlyNavDirections(R.id.actionNewEPNAssessmentSuccessFragmentToEpnRetry);
    }

    public static class ActionToCompanyType implements NavDirections {
        /**
         * Stays empty until setEpnId is called, because the constructor stores nothing.
         */
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        @NonNull
        public ActionToCompanyType setEpnId(@NonNull String epnId) {
            // Null is refused, so the map holds either no epnId or a non-null string.
            if (epnId == null) {
                throw new IllegalArgumentException("Argument \"epnId\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("epnId", epnId);
            return this;
        }

        private ActionToCompanyType() {
        }

        @NonNull
        @Override
        public Bundle getArguments() {
            Bundle __outArguments = new Bundle();
            if (arguments.containsKey("epnId")) {
                String epnId = (String) arguments.get("epnId");
                __outArguments.putString("epnId", epnId);
            } else {
                // When epnId was never set, an empty string is written, so the key is always
                // present in the Bundle.
                __outArguments.putString("epnId", "");
            }
            return __outArguments;
        }

        @Override
        public int getActionId() {
            return R.id.actionNewEPNAssessmentSuccessFragmentToNewEPNCompanyTypeFragment;
        }

        @Nullable
        public String getEpnId() {
            // Returns null when setEpnId was never called, even though getArguments writes an
            // empty string in that case.
            return (String) arguments.get("epnId");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionToCompanyType that = (ActionToCompanyType) object;
            // An action with epnId unset and one with epnId set to the empty string differ here,
            // although their Bundles carry the same value.
            if (arguments.containsKey("epnId") != that.arguments.containsKey("epnId")) {
                return false;
            }
            if (getEpnId() != null ? !getEpnId().equals(that.getEpnId()) : that.getEpnId() != null) {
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
            // With epnId unset its share is 0, so the value is 31*1+0 = 31, then 31*31 plus the
            // action id.
            result = 31 * result + (getEpnId() != null ? getEpnId().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionNewEPNAssessmentSuccessFragmentToNewEPNCompanyTypeFragment(actionId=" + getActionId() + "){"
                    + "epnId=" + getEpnId()
                    + "}";
        }
    }

    /**
     * Same shape as ActionToCompanyType, differing only in its action id and toString text.
     */
    public static class ActionToIndividualType implements NavDirections {
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        @NonNull
        public ActionToIndividualType setEpnId(@NonNull String epnId) {
            if (epnId == null) {
                throw new IllegalArgumentException("Argument \"epnId\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("epnId", epnId);
            return this;
        }

        private ActionToIndividualType() {
        }

        @NonNull
        @Override
        public Bundle getArguments() {
            Bundle __outArguments = new Bundle();
            if (arguments.containsKey("epnId")) {
                String epnId = (String) arguments.get("epnId");
                __outArguments.putString("epnId", epnId);
            } else {
                // Same empty-string default as the company-type action.
                __outArguments.putString("epnId", "");
            }
            return __outArguments;
        }

        @Override
        public int getActionId() {
            return R.id.actionNewEPNAssessmentSuccessFragmentToNewEPNIndividualTypeFragment;
        }

        @Nullable
        public String getEpnId() {
            // Null until setEpnId is called.
            return (String) arguments.get("epnId");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionToIndividualType that = (ActionToIndividualType) object;
            if (arguments.containsKey("epnId") != that.arguments.containsKey("epnId")) {
                return false;
            }
            if (getEpnId() != null ? !getEpnId().equals(that.getEpnId()) : that.getEpnId() != null) {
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
            result = 31 * result + (getEpnId() != null ? getEpnId().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionNewEPNAssessmentSuccessFragmentToNewEPNIndividualTypeFragment(actionId=" + getActionId() + "){"
                    + "epnId=" + getEpnId()
                    + "}";
        }
    }
}
