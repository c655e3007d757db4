/*
 * Builds the navigation actions that leave the renew-card repayment screen. One factory hands back
 * the shared global address action unchanged. The other creates a fresh submit-request action
 * whose two optional string arguments are stored in a map as they are set, then copied into a
 * Bundle when navigation reads getArguments. The action id and the arguments together drive
 * equals, hashCode and toString.
 */
package digital.neobank.features.myCards.wage;

import digital.neobank.R;

import app.resources2.AddressDirections2;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import java.util.HashMap;

public class RenewCardRepaymentScreenDirections {
    /**
     * Private so the class is used only through its static factories.
     */
    private RenewCardRepaymentScreenDirections() {
    }

    /**
     * Returns AddressDirections2's global address action as is, so navigating with it goes
     * wherever that global action points, not to a destination defined for this screen.
     */
    public static AddressDirections2.ActionGlobalAddress repaymentToSubmitAction() {
        return AddressDirections2.actionGlobalAddress();
    }

    public static ActionToRenewCardSubmitRequest toSubmitRequestFragment() {
        return new ActionToRenewCardSubmitRequest();
    }

    public static class ActionToRenewCardSubmitRequest implements NavDirections {
        /**
         * Holds only the arguments a setter was called for. A missing key means unset, which
         * getArguments turns into an empty string and the getters into null.
         */
        private final HashMap arguments = new HashMap();

        private ActionToRenewCardSubmitRequest() {
        }

        @Override
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("submissionTitle")) {
                __result.putString("submissionTitle", (String) arguments.get("submissionTitle"));
            } else {
                __result.putString("submissionTitle", "");
            }
            if (arguments.containsKey("submissionDescription")) {
                __result.putString("submissionDescription", (String) arguments.get("submissionDescription"));
            } else {
                __result.putString("submissionDescription", "");
            }
            return __result;
        }

        /**
         * Rejecting null here keeps every stored value a non-null String, so the getters and
         * getArguments never read null from a present key.
         */
        public ActionToRenewCardSubmitRequest setSubmissionTitle(String submissionTitle) {
            if (submissionTitle == null) {
                throw new IllegalArgumentException("Argument \"submissionTitle\" is marked as non-null but was passed a null value.");
            }
            arguments.put("submissionTitle", submissionTitle);
            return this;
        }

        public ActionToRenewCardSubmitRequest setSubmissionDescription(String submissionDescription) {
            if (submissionDescription == null) {
                throw new IllegalArgumentException("Argument \"submissionDescription\" is marked as non-null but was passed a null value.");
            }
            arguments.put("submissionDescription", submissionDescription);
            return this;
        }

        @Override
        public int getActionId() {
            return R.id.actionRenewCardRepaymentScreenToRenewCardSubmitRequestFragment;
        }

        public String getSubmissionTitle() {
            return (String) arguments.get("submissionTitle");
        }

        public String getSubmissionDescription() {
            return (String) arguments.get("submissionDescription");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }

            ActionToRenewCardSubmitRequest that = (ActionToRenewCardSubmitRequest) object;
            // Presence is compared before value. An action whose title was never set is therefore
            // not equal to one whose title was set to an empty string, even though both produce
            // the same Bundle.
            if (arguments.containsKey("submissionTitle") != that.arguments.containsKey("submissionTitle")) {
                return false;
            }
            if (getSubmissionTitle() != null ? !getSubmissionTitle().equals(that.getSubmissionTitle()) : that.getSubmissionTitle() != null) {
                return false;
            }
            if (arguments.containsKey("submissionDescription") != that.arguments.containsKey("submissionDescription")) {
                return false;
            }
            if (getSubmissionDescription() != null ? !getSubmissionDescription().equals(that.getSubmissionDescription()) : that.getSubmissionDescription() != null) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Combines title, description and action id with the usual 31 multiplier. Unset values
            // contribute 0 through the null checks, so equal actions get equal hashes.
            int result = 1;
            result = 31 * result + (getSubmissionTitle() != null ? getSubmissionTitle().hashCode() : 0);
            result = 31 * result + (getSubmissionDescription() != null ? getSubmissionDescription().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionRenewCardRepaymentScreenToRenewCardSubmitRequestFragment(actionId=" + getActionId() + "){"
                    + "submissionTitle=" + getSubmissionTitle()
                    + ", submissionDescription=" + getSubmissionDescription()
                    + "}";
        }
    }
}
