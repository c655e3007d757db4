/*
 * Builds the navigation action from the add-to-my-phone screen to operator selection, with one
 * optional string argument. The static factory returns an action with no arguments, and the caller
 * may chain setValidationPhoneNumberDto on it. The navigation library then reads getActionId and
 * getArguments to move and fill the destination's arguments. equals and hashCode depend on the
 * stored argument and the action id.
 */
package digital.neobank.features.chargePackage;

import digital.neobank.R;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import java.util.HashMap;

public class ChargePackageAddToMyPhoneFragmentDirections {
    private ChargePackageAddToMyPhoneFragmentDirections() {
    }

    public static ActionChargePackageAddToMyPhoneFragmentToSelectOperator actionToSelectOperator() {
        return new ActionChargePackageAddToMyPhoneFragmentToSelectOperator();
    }

    public static class ActionChargePackageAddToMyPhoneFragmentToSelectOperator implements NavDirections {
        /**
         * Holds only the arguments that were set. An unset key stays absent here, and equals
         * treats that differently from a key set to an empty string.
         */
        private final HashMap arguments = new HashMap();

        private ActionChargePackageAddToMyPhoneFragmentToSelectOperator() {
        }

        public ActionChargePackageAddToMyPhoneFragmentToSelectOperator setValidationPhoneNumberDto(String validationPhoneNumberDto) {
            // Null is refused at once, so the map never holds a null for this key.
            if (validationPhoneNumberDto == null) {
                throw new IllegalArgumentException("Argument \"validationPhoneNumberDto\" is marked as non-null but was passed a null value.");
            }
            arguments.put("validationPhoneNumberDto", validationPhoneNumberDto);
            return this;
        }

        @Override
        @SuppressWarnings({"unchecked", "deprecation"})
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("validationPhoneNumberDto")) {
                __result.putString("validationPhoneNumberDto", (String) arguments.get("validationPhoneNumberDto"));
            } else {
                // An argument that was never set is still sent, as an empty string, so the
                // destination finds the key in the bundle in both branches.
                __result.putString("validationPhoneNumberDto", "");
            }
            return __result;
        }

        public String getValidationPhoneNumberDto() {
            // Returns null when the setter was never called, even though getArguments sends an
            // empty string in that case.
            return (String) arguments.get("validationPhoneNumberDto");
        }

        @Override
        public int getActionId() {
            return R.id.action_charge_package_add_to_my_phone_fragment_to_charge_package_select_operator_fragment;
        }

        @Override
        @SuppressWarnings("SimplifiableIfStatement")
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }

            ActionChargePackageAddToMyPhoneFragmentToSelectOperator that = (ActionChargePackageAddToMyPhoneFragmentToSelectOperator) object;
            // Presence is compared before value, so an action whose argument was never set does
            // not equal one whose argument was set to an empty string.
            if (arguments.containsKey("validationPhoneNumberDto") != that.arguments.containsKey("validationPhoneNumberDto")) {
                return false;
            }
            if (getValidationPhoneNumberDto() != null ? !getValidationPhoneNumberDto().equals(that.getValidationPhoneNumberDto()) : that.getValidationPhoneNumberDto() != null) {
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
            // Example: with nothing set, result becomes 31*1+0 = 31, and the next line makes it
            // 31*31 plus the action id, which is 961 plus the id.
            result = 31 * result + (getValidationPhoneNumberDto() != null ? getValidationPhoneNumberDto().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionChargePackageAddToMyPhoneFragmentToChargePackageSelectOperatorFragment(actionId=" + getActionId() + "){"
                    + "validationPhoneNumberDto=" + getValidationPhoneNumberDto()
                    + "}";
        }
    }
}
