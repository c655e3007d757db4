/*
 * Builds the navigation action from the bill payment transactions list to the invoice screen, with
 * the same three string arguments and the same behaviour as the PIN screen's action; only the
 * action id and the toString label differ. toInvoice creates it, setters may replace values, and
 * the navigation library reads its id and Bundle. All state is one map of argument name to value,
 * shared by the getters, setters, equals, hashCode and toString.
 */
package digital.neobank.features.billPayment.transactions;

import digital.neobank.R;


import android.os.Bundle;

import androidx.navigation.NavDirections;

import java.util.HashMap;

public class BillPaymentTransactionsFragmentDirections {
    /**
     * Private constructor; the class only hosts the static factory.
     */
    private BillPaymentTransactionsFragmentDirections() {
    }

    /**
     * Sole entry point for building the action; null arguments are kept as null values rather than
     * rejected.
     */
    public static ActionTransactionsToInvoice toInvoice(String paymentId,
            String transactionKey, String sourceAccountNo) {
        return new ActionTransactionsToInvoice(paymentId, transactionKey, sourceAccountNo);
    }

    public static class ActionTransactionsToInvoice implements NavDirections {
        /**
         * Untyped name-to-value map. All three keys are inserted at construction and never
         * removed, so containsKey is true for each of them from then on.
         */
        private final HashMap arguments = new HashMap();

        /**
         * Returns the stored value cast to String, or null when null was stored; the getters for
         * the other two keys follow the same pattern.
         */
        @SuppressWarnings("unchecked")
        public String getPaymentId() {
            return (String) arguments.get("paymentId");
        }

        @SuppressWarnings("unchecked")
        public String getSourceAccountNo() {
            return (String) arguments.get("sourceAccountNo");
        }

        @SuppressWarnings("unchecked")
        public String getTransactionKey() {
            return (String) arguments.get("transactionKey");
        }

        /**
         * Reachable only through toInvoice, which guarantees all three keys exist.
         */
        private ActionTransactionsToInvoice(String paymentId,
                String transactionKey, String sourceAccountNo) {
            this.arguments.put("paymentId", paymentId);
            this.arguments.put("transactionKey", transactionKey);
            this.arguments.put("sourceAccountNo", sourceAccountNo);
        }

        /**
         * Replaces the stored value and returns the same instance, so several setters can be
         * chained before navigating.
         */
        public ActionTransactionsToInvoice setPaymentId(String paymentId) {
            this.arguments.put("paymentId", paymentId);
            return this;
        }

        public ActionTransactionsToInvoice setSourceAccountNo(String sourceAccountNo) {
            this.arguments.put("sourceAccountNo", sourceAccountNo);
            return this;
        }

        public ActionTransactionsToInvoice setTransactionKey(String transactionKey) {
            this.arguments.put("transactionKey", transactionKey);
            return this;
        }

        @Override // androidx.navigation.NavDirections
        public Bundle getArguments() {
            // Copies the map into a new Bundle on every call; with every key present the Bundle
            // always has three String entries, some possibly null.
            Bundle __result = new Bundle();
            if (this.arguments.containsKey("paymentId")) {
                __result.putString("paymentId", (String) this.arguments.get("paymentId"));
            }
            if (this.arguments.containsKey("transactionKey")) {
                __result.putString("transactionKey", (String) this.arguments.get("transactionKey"));
            }
            if (this.arguments.containsKey("sourceAccountNo")) {
                __result.putString("sourceAccountNo", (String) this.arguments.get("sourceAccountNo"));
            }
            return __result;
        }

        @Override // androidx.navigation.NavDirections
        public int getActionId() {
            // Resource id of the transition from the transactions screen to the invoice screen,
            // which is what makes this action differ from the PIN screen's.
            return R.id.action_bill_payment_transactions_fragment_to_bill_payment_invoice_fragment;
        }

        @Override // java.lang.Object
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionTransactionsToInvoice that = (ActionTransactionsToInvoice) object;
            if (this.arguments.containsKey("paymentId") != that.arguments.containsKey("paymentId")) {
                return false;
            }
            if (getPaymentId() != null ? !getPaymentId().equals(that.getPaymentId()) : that.getPaymentId() != null) {
                return false;
            }
            if (this.arguments.containsKey("transactionKey") != that.arguments.containsKey("transactionKey")) {
                return false;
            }
            if (getTransactionKey() == null ? that.getTransactionKey() != null : !getTransactionKey().equals(that.getTransactionKey())) {
                return false;
            }
            if (this.arguments.containsKey("sourceAccountNo") != that.arguments.containsKey("sourceAccountNo")) {
                return false;
            }
            if (getSourceAccountNo() != null ? !getSourceAccountNo().equals(that.getSourceAccountNo()) : that.getSourceAccountNo() != null) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override // java.lang.Object
        public int hashCode() {
            // Hash built with multiplier 31, null values counting as 0; all-null values give 31,
            // 961, 29791, then 923521 plus the action id, with silent int wraparound.
            int result = 31 + (getPaymentId() != null ? getPaymentId().hashCode() : 0);
            return (31 * ((31 * ((31 * result) + (getTransactionKey() != null ? getTransactionKey().hashCode() : 0))) + (getSourceAccountNo() != null ? getSourceAccountNo().hashCode() : 0))) + getActionId();
        }

        @Override // java.lang.Object
        public String toString() {
            // Debug string naming the transition, its id and the three values.
            return "ActionBillPaymentTransactionsFragmentToBillPaymentInvoiceFragment(actionId=" + getActionId() + "){paymentId=" + getPaymentId() + ", transactionKey=" + getTransactionKey() + ", sourceAccountNo=" + getSourceAccountNo() + "}";
        }
    }
}
