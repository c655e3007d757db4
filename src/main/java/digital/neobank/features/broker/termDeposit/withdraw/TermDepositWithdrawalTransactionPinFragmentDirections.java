/*
 * Builds the navigation request that leads from the transaction PIN screen to the transaction
 * receipt screen and carries one String argument, url. The static factory wraps the string in the
 * inner NavDirections object. The object stores it in a map and exposes it as a Bundle together
 * with the target action id. Unlike the boolean directions, the value here may be null, and
 * equals, hashCode and getArguments each tolerate that.
 */
package digital.neobank.features.broker.termDeposit.withdraw;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import java.util.HashMap;

import digital.neobank.R;

public class TermDepositWithdrawalTransactionPinFragmentDirections {
    /**
     * The constructor is private, so the class only exposes the factory.
     */
    private TermDepositWithdrawalTransactionPinFragmentDirections() {
    }

    public static ActionTermDepositWithdrawalTransactionPinFragmentToTermDepositTransactionReceiptFragment actionToTransactionReceipt(String url) {
        return new ActionTermDepositWithdrawalTransactionPinFragmentToTermDepositTransactionReceiptFragment(url);
    }

    public static class ActionTermDepositWithdrawalTransactionPinFragmentToTermDepositTransactionReceiptFragment implements NavDirections {
        /**
         * The constructor always puts url, possibly null, so containsKey is true for every
         * instance.
         */
        private final HashMap arguments;

        private ActionTermDepositWithdrawalTransactionPinFragmentToTermDepositTransactionReceiptFragment(String url) {
            HashMap hashMap = new HashMap();
            this.arguments = hashMap;
            hashMap.put("url", url);
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null || getClass() != obj.getClass()) {
                return false;
            }
            ActionTermDepositWithdrawalTransactionPinFragmentToTermDepositTransactionReceiptFragment actionTermDepositWithdrawalTransactionPinFragmentToTermDepositTransactionReceiptFragment = (ActionTermDepositWithdrawalTransactionPinFragmentToTermDepositTransactionReceiptFragment) obj;
            // Instances that differ in key presence are unequal before their values are looked at.
            if (this.arguments.containsKey("url") != actionTermDepositWithdrawalTransactionPinFragmentToTermDepositTransactionReceiptFragment.arguments.containsKey("url")) {
                return false;
            }
            // Null-aware comparison: two null urls match, and otherwise String.equals decides.
            // Only when the urls match are the action ids compared.
            if (getUrl() == null ? actionTermDepositWithdrawalTransactionPinFragmentToTermDepositTransactionReceiptFragment.getUrl() == null : getUrl().equals(actionTermDepositWithdrawalTransactionPinFragmentToTermDepositTransactionReceiptFragment.getUrl())) {
                return getActionId() == actionTermDepositWithdrawalTransactionPinFragmentToTermDepositTransactionReceiptFragment.getActionId();
            }
            return false;
        }

        public String getUrl() {
            return (String) this.arguments.get("url");
        }

        @Override
        public int hashCode() {
            // A null url counts as 0, giving 961 + actionId. A non-null url with hash h gives (h +
            // 31) * 31 + actionId.
            return (((getUrl() != null ? getUrl().hashCode() : 0) + 31) * 31) + getActionId();
        }

        @Override
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            if (this.arguments.containsKey("url")) {
                // Bundle.putString accepts null, so the receipt screen receives the key even when
                // url is null.
                bundle.putString("url", (String) this.arguments.get("url"));
            }
            return bundle;
        }

        @Override
        public int getActionId() {
            return R.id.action_termDepositWithdrawalTransactionPinFragment_to_termDepositTransactionReceiptFragment;
        }

        /**
         * Replaces the stored url, null allowed, and returns this for chaining.
         */
        public ActionTermDepositWithdrawalTransactionPinFragmentToTermDepositTransactionReceiptFragment setUrl(String url) {
            this.arguments.put("url", url);
            return this;
        }

        @Override
        public String toString() {
            return "ActionTermDepositWithdrawalTransactionPinFragmentToTermDepositTransactionReceiptFragment(actionId=" + getActionId() + "){url=" + getUrl() + "}";
        }
    }
}
