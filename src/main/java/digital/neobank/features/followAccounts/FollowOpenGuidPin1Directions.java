/*
 * Builds the navigation action for R.id.actionActiveCardScreenToFollowOpenGuidPin1FollowUp
 * together with its optional "BankDetailsDto" argument. The static factory returns a fresh action,
 * and setBankDetailsDto stores a value and returns the same object for chaining. getArguments
 * turns the map into the Bundle handed to navigation, writing "empty" when nothing was set.
 */
package digital.neobank.features.followAccounts;

import digital.neobank.R;

import android.os.Bundle;

import androidx.navigation.NavDirections;


import java.util.HashMap;

public class FollowOpenGuidPin1Directions {
    private FollowOpenGuidPin1Directions() {
    }

    public static FollowOpenGuidPin1FollowUpAction actionActiveCardScreenToFollowOpenGuidPin1FollowUp() {
        // The 0 only selects the public constructor; the new action starts with no BankDetailsDto
        // in its map.
        return new FollowOpenGuidPin1FollowUpAction(0);
    }

    public static class FollowOpenGuidPin1FollowUpAction implements NavDirections {
        private final HashMap arguments = new HashMap();

        /**
         * The int is never read; this constructor just forwards to the private no-argument one.
         */
        public FollowOpenGuidPin1FollowUpAction(int i) {
            this();
        }

        private FollowOpenGuidPin1FollowUpAction() {
        }

        public FollowOpenGuidPin1FollowUpAction setBankDetailsDto(String BankDetailsDto) {
            // Null is refused, so the map holds either a non-null String or nothing.
            if (BankDetailsDto == null) {
                throw new IllegalArgumentException("Argument \"BankDetailsDto\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("BankDetailsDto", BankDetailsDto);
            return this;
        }

        @Override
        public int getActionId() {
            return R.id.actionActiveCardScreenToFollowOpenGuidPin1FollowUp;
        }

        @SuppressWarnings("unchecked")
        @Override
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("BankDetailsDto")) {
                String BankDetailsDto = (String) arguments.get("BankDetailsDto");
                __result.putString("BankDetailsDto", BankDetailsDto);
            } else {
                // Falls back to "empty" when setBankDetailsDto was never called, the same default
                // the matching args class applies when reading.
                __result.putString("BankDetailsDto", "empty");
            }
            return __result;
        }

        @SuppressWarnings("unchecked")
        public String getBankDetailsDto() {
            return (String) arguments.get("BankDetailsDto");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            FollowOpenGuidPin1FollowUpAction that = (FollowOpenGuidPin1FollowUpAction) object;
            if (arguments.containsKey("BankDetailsDto") != that.arguments.containsKey("BankDetailsDto")) {
                return false;
            }
            if (getBankDetailsDto() != null ? !getBankDetailsDto().equals(that.getBankDetailsDto()) : that.getBankDetailsDto() != null) {
                return false;
            }
            // Equality also requires the same action id, not only the same argument.
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (getBankDetailsDto() != null ? getBankDetailsDto().hashCode() : 0);
            // Folds the action id in after the argument: (31 + argHash) * 31 + actionId, or 961 +
            // actionId when no argument was set.
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionActiveCardScreenToFollowOpenGuidPin1FollowUp(actionId=" + getActionId() + "){"
                    + "BankDetailsDto=" + getBankDetailsDto()
                    + "}";
        }
    }
}
