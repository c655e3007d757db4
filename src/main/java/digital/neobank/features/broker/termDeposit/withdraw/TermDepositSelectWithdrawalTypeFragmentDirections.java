/*
 * Builds the navigation request that leads from the withdrawal-type screen to the withdrawal
 * details screen and carries one boolean, fullWithdrawal. The static factory creates the inner
 * NavDirections object, which keeps the flag in a map. When the navigation library calls
 * getActionId and getArguments, the object hands back the destination action and a Bundle holding
 * that flag. Callers may change the flag through the chained setter before they navigate.
 */
package digital.neobank.features.broker.termDeposit.withdraw;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import java.util.HashMap;

import digital.neobank.R;

public class TermDepositSelectWithdrawalTypeFragmentDirections {
    /**
     * The constructor is private, so the class only hosts the static factory.
     */
    private TermDepositSelectWithdrawalTypeFragmentDirections() {
    }

    public static ActionTermDepositSelectWithdrawalTypeFragmentToTermDepositWithdrawalDetailsFragment actionToWithdrawalDetails(boolean fullWithdrawal) {
        return new ActionTermDepositSelectWithdrawalTypeFragmentToTermDepositWithdrawalDetailsFragment(fullWithdrawal);
    }

    public static class ActionTermDepositSelectWithdrawalTypeFragmentToTermDepositWithdrawalDetailsFragment implements NavDirections {
        /**
         * Maps argument names to boxed values. The constructor always puts fullWithdrawal and
         * nothing removes it, so the containsKey checks below always pass and getFullWithdrawal
         * never unboxes a missing entry.
         */
        private final HashMap arguments;

        private ActionTermDepositSelectWithdrawalTypeFragmentToTermDepositWithdrawalDetailsFragment(boolean fullWithdrawal) {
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
            ActionTermDepositSelectWithdrawalTypeFragmentToTermDepositWithdrawalDetailsFragment actionTermDepositSelectWithdrawalTypeFragmentToTermDepositWithdrawalDetailsFragment = (ActionTermDepositSelectWithdrawalTypeFragmentToTermDepositWithdrawalDetailsFragment) obj;
            // Two directions are equal only when both hold the key, carry the same flag and target
            // the same action id.
            if (this.arguments.containsKey("fullWithdrawal") != actionTermDepositSelectWithdrawalTypeFragmentToTermDepositWithdrawalDetailsFragment.arguments.containsKey("fullWithdrawal") || getFullWithdrawal() != actionTermDepositSelectWithdrawalTypeFragmentToTermDepositWithdrawalDetailsFragment.getFullWithdrawal() || getActionId() != actionTermDepositSelectWithdrawalTypeFragmentToTermDepositWithdrawalDetailsFragment.getActionId()) {
                return false;
            }
            return true;
        }

        public boolean getFullWithdrawal() {
            return (Boolean) this.arguments.get("fullWithdrawal");
        }

        @Override
        public int hashCode() {
            // Combines the same two values equals compares. With fullWithdrawal true the result is
            // (1 + 31) * 31 + actionId = 992 + actionId, and with false it is 961 + actionId.
            return (((getFullWithdrawal() ? 1 : 0) + 31) * 31) + getActionId();
        }

        @Override
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            if (this.arguments.containsKey("fullWithdrawal")) {
                // The key is the same "fullWithdrawal" that
                // TermDepositWithdrawalDetailsFragmentArgs.fromBundle looks up on the receiving
                // side.
                bundle.putBoolean("fullWithdrawal", (Boolean) this.arguments.get("fullWithdrawal"));
            }
            return bundle;
        }

        @Override
        public int getActionId() {
            return R.id.action_termDepositSelectWithdrawalTypeFragment_to_termDepositWithdrawalDetailsFragment;
        }

        /**
         * Returns this, so the call can be chained onto the factory result.
         */
        public ActionTermDepositSelectWithdrawalTypeFragmentToTermDepositWithdrawalDetailsFragment setFullWithdrawal(boolean fullWithdrawal) {
            this.arguments.put("fullWithdrawal", Boolean.valueOf(fullWithdrawal));
            return this;
        }

        @Override
        public String toString() {
            return "ActionTermDepositSelectWithdrawalTypeFragmentToTermDepositWithdrawalDetailsFragment(actionId=" + getActionId() + "){fullWithdrawal=" + getFullWithdrawal() + "}";
        }
    }
}
