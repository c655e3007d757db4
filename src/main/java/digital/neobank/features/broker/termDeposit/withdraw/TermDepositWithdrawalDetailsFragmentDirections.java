/*
 * Builds the navigation request that leads from the withdrawal details screen to the transaction
 * PIN screen and carries the fullWithdrawal flag forward. The static factory creates the inner
 * NavDirections object, which stores the flag in a map. When the navigation library asks, the
 * object supplies the target action id and a Bundle containing that flag. The chained setter may
 * replace the flag before navigation.
 */
package digital.neobank.features.broker.termDeposit.withdraw;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import java.util.HashMap;

import digital.neobank.R;

public class TermDepositWithdrawalDetailsFragmentDirections {
    /**
     * The constructor is private, so only the static factory is used.
     */
    private TermDepositWithdrawalDetailsFragmentDirections() {
    }

    public static ActionTermDepositWithdrawalDetailsFragmentToTermDepositWithdrawalTransactionPinFragment actionToTransactionPin(boolean fullWithdrawal) {
        return new ActionTermDepositWithdrawalDetailsFragmentToTermDepositWithdrawalTransactionPinFragment(fullWithdrawal);
    }

    public static class ActionTermDepositWithdrawalDetailsFragmentToTermDepositWithdrawalTransactionPinFragment implements NavDirections {
        /**
         * The constructor always stores fullWithdrawal and no code removes it, so every later read
         * finds a Boolean to unbox.
         */
        private final HashMap arguments;

        private ActionTermDepositWithdrawalDetailsFragmentToTermDepositWithdrawalTransactionPinFragment(boolean fullWithdrawal) {
            HashMap hashMap = new HashMap();
            this.arguments = hashMap;
            hashMap.put("fullWithdrawal", Boolean.valueOf(fullWithdrawal));
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null || getClass() != obj.getClass()) {
                return false;
            }
            ActionTermDepositWithdrawalDetailsFragmentToTermDepositWithdrawalTransactionPinFragment actionTermDepositWithdrawalDetailsFragmentToTermDepositWithdrawalTransactionPinFragment = (ActionTermDepositWithdrawalDetailsFragmentToTermDepositWithdrawalTransactionPinFragment) obj;
            // Returns false as soon as key presence, flag value or action id differs between the
            // two directions.
            if (this.arguments.containsKey("fullWithdrawal") != actionTermDepositWithdrawalDetailsFragmentToTermDepositWithdrawalTransactionPinFragment.arguments.containsKey("fullWithdrawal") || getFullWithdrawal() != actionTermDepositWithdrawalDetailsFragmentToTermDepositWithdrawalTransactionPinFragment.getFullWithdrawal() || getActionId() != actionTermDepositWithdrawalDetailsFragmentToTermDepositWithdrawalTransactionPinFragment.getActionId()) {
                return false;
            }
            return true;
        }

        public boolean getFullWithdrawal() {
            return (Boolean) this.arguments.get("fullWithdrawal");
        }

        @Override
        public int hashCode() {
            // Example: a partial withdrawal gives (0 + 31) * 31 + actionId = 961 + actionId. A
            // full one gives 992 + actionId.
            return (((getFullWithdrawal() ? 1 : 0) + 31) * 31) + getActionId();
        }

        @Override
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            if (this.arguments.containsKey("fullWithdrawal")) {
                // Written under "fullWithdrawal", the key that
                // TermDepositWithdrawalTransactionPinFragmentArgs.fromBundle expects on arrival.
                bundle.putBoolean("fullWithdrawal", (Boolean) this.arguments.get("fullWithdrawal"));
            }
            return bundle;
        }

        @Override
        public int getActionId() {
            return R.id.action_termDepositWithdrawalDetailsFragment_to_termDepositWithdrawalTransactionPinFragment;
        }

        /**
         * Overwrites the single entry and returns this for chaining.
         */
        public ActionTermDepositWithdrawalDetailsFragmentToTermDepositWithdrawalTransactionPinFragment setFullWithdrawal(boolean fullWithdrawal) {
            this.arguments.put("fullWithdrawal", Boolean.valueOf(fullWithdrawal));
            return this;
        }

        @Override
        public String toString() {
            return "ActionTermDepositWithdrawalDetailsFragmentToTermDepositWithdrawalTransactionPinFragment(actionId=" + getActionId() + "){fullWithdrawal=" + getFullWithdrawal() + "}";
        }
    }
}
