/*
 * Holds the navigation action from the pre-invoice screen to the transaction-PIN screen, carrying
 * one string argument, confirmDto. The caller gets an action from toEnterTransactionPin, sets the
 * argument, and passes it to a NavController, which reads getActionId and getArguments.
 */
package digital.neobank.features.chargePackage;

import digital.neobank.R;
import android.os.Bundle;

import java.util.HashMap;

import androidx.navigation.NavDirections;

public class ChargePackageConfirmDirections {
    private ChargePackageConfirmDirections() {
    }

    public static ActionToEnterTransactionPin toEnterTransactionPin() {
        return new ActionToEnterTransactionPin();
    }

    public static class ActionToEnterTransactionPin implements NavDirections {
        /**
         * Stores arguments by key so that an argument that was never set stays distinguishable
         * from one that was set.
         */
        private final HashMap arguments = new HashMap();

        private ActionToEnterTransactionPin() {
        }

        public ActionToEnterTransactionPin setConfirmDto(String confirmDto) {
            // Null is rejected here, so the map never holds a null confirmDto.
            if (confirmDto == null) {
                throw new IllegalArgumentException("Argument \"confirmDto\" is marked as non-null but was passed a null value.");
            }
            arguments.put("confirmDto", confirmDto);
            return this;
        }

        @Override
        public int getActionId() {
            return R.id.actionChargePackagePreInvoiceFragmentToChargePackageEnterTransactionPinFragment;
        }

        @Override
        @SuppressWarnings("unchecked")
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("confirmDto")) {
                String confirmDto = (String) arguments.get("confirmDto");
                __result.putString("confirmDto", confirmDto);
            } else {
                // An unset argument still goes into the Bundle, as an empty string, so the
                // destination always finds the key.
                __result.putString("confirmDto", "");
            }
            return __result;
        }

        @SuppressWarnings("unchecked")
        public String getConfirmDto() {
            // Returns null when the setter was never called, even though getArguments sends an
            // empty string in that case.
            return (String) arguments.get("confirmDto");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionToEnterTransactionPin that = (ActionToEnterTransactionPin) object;
            // An unset instance and one set explicitly are never equal, even when the destination
            // would receive the same Bundle.
            if (arguments.containsKey("confirmDto") != that.arguments.containsKey("confirmDto")) {
                return false;
            }
            if (getConfirmDto() != null ? !getConfirmDto().equals(that.getConfirmDto()) : that.getConfirmDto() != null) {
                return false;
            }
            return getActionId() == that.getActionId();
        }

        @Override
        public int hashCode() {
            int result = 1;
            // Mixes the argument and the action id in the usual 31-multiplier way, so instances
            // that are equal also hash the same.
            result = 31 * result + (getConfirmDto() != null ? getConfirmDto().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionChargePackagePreInvoiceFragmentToChargePackageEnterTransactionPinFragment(actionId=" + getActionId() + "){"
                    + "confirmDto=" + getConfirmDto()
                    + "}";
        }
    }
}
