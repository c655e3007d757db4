/*
 * Builds the navigation actions that leave the summary screen. actionBuilder returns the global
 * forget-password action, and actionToPin returns an ActionToPinFragment carrying the
 * saveDestinationSheba flag. getArguments puts that flag into the Bundle under the same key that
 * IntraBanksTransactionPinFragmentArgs.fromBundle reads, so the two must keep the key in step.
 */
package digital.neobank.features.intraBanksMoneyTransfer;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import app.resources2.ForgetPasswordDirections;
import digital.neobank.R;

import java.util.HashMap;

public class IntraBanksSummeryFragmentDirections {
    private IntraBanksSummeryFragmentDirections() {
    }

    public static ForgetPasswordDirections.ActionGlobalForgetPassword actionBuilder() {
        return ForgetPasswordDirections.actionForgetPassword();
    }

    /**
     * The flag is always stored here, so getSaveDestinationSheba on the result never meets a
     * missing key.
     */
    public static ActionToPinFragment actionToPin(boolean z) {
        return new ActionToPinFragment(z, 0);
    }

    public static class ActionToPinFragment implements NavDirections {
        private final HashMap values = new HashMap();

        /**
         * Only the flag is forwarded to the private constructor; the int does not change the
         * action.
         */
        public ActionToPinFragment(boolean z, int i) {
            this(z);
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null || getClass() != obj.getClass()) {
                return false;
            }
            ActionToPinFragment actionToPinFragment = (ActionToPinFragment) obj;
            // Two actions are equal only when both hold the flag, their flag values match and
            // their action ids match; every instance returns the same action id resource.
            return this.values.containsKey("saveDestinationSheba") == actionToPinFragment.values.containsKey("saveDestinationSheba") && getSaveDestinationSheba() == actionToPinFragment.getSaveDestinationSheba() && getActionId() == actionToPinFragment.getActionId();
        }

        @Override
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            if (this.values.containsKey("saveDestinationSheba")) {
                bundle.putBoolean("saveDestinationSheba", ((Boolean) this.values.get("saveDestinationSheba")).booleanValue());
            }
            return bundle;
        }

        @Override
        public int getActionId() {
            return R.id.resourceIdSa;
        }

        public boolean getSaveDestinationSheba() {
            return ((Boolean) this.values.get("saveDestinationSheba")).booleanValue();
        }

        @Override
        public int hashCode() {
            // Worked example: a true flag gives (1 + 31) * 31 = 992 plus the action id, and a
            // false flag gives 961 plus the action id.
            return (((getSaveDestinationSheba() ? 1 : 0) + 31) * 31) + getActionId();
        }

        public ActionToPinFragment setSaveDestinationSheba(boolean z) {
            this.values.put("saveDestinationSheba", Boolean.valueOf(z));
            return this;
        }

        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("ActionIntraBanksTransactionSummeryFragmentToIntraBanksTransactionPinFragment(actionId=");
            sb.append(getActionId());
            sb.append("){saveDestinationSheba=");
            sb.append(getSaveDestinationSheba());
            sb.append("}");
            return sb.toString();
        }

        private ActionToPinFragment(boolean z) {
            this.values.put("saveDestinationSheba", Boolean.valueOf(z));
        }
    }
}
