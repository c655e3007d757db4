/*
 * Builds the navigation action that leads from the bill payment PIN screen to the invoice screen,
 * carrying a payment id, a transaction key and a source account number. A caller gets an
 * ActionPinToInvoice from toInvoice, may change values through the chained setters, and passes it
 * to the navigation library, which reads getActionId and getArguments. The three values live in
 * one untyped map that the getters, the Bundle export, equals, hashCode and toString all read.
 */
package digital.neobank.features.billPayment.payment;

import digital.neobank.R;


import android.os.Bundle;

import androidx.navigation.NavDirections;

import java.util.HashMap;

public class BillPaymentPinFragmentDirections {
    /**
     * Private, so the class is only a holder for the static factory and is never instantiated.
     */
    private BillPaymentPinFragmentDirections() {
    }

    /**
     * The only public way to get the action; each argument may be null and is stored exactly as
     * given.
     */
    public static ActionPinToInvoice toInvoice(String paymentId,
            String transactionKey, String sourceAccountNo) {
        return new ActionPinToInvoice(paymentId, transactionKey, sourceAccountNo);
    }

    public static class ActionPinToInvoice implements NavDirections {
        /**
         * Raw map from argument name to value. The constructor puts all three keys and nothing
         * removes them, so each key stays present for the object's whole life, even when its value
         * is null.
         */
        private final HashMap arguments = new HashMap();

        /**
         * Casts the stored value back to String and returns null when null was stored; the other
         * two getters work the same way.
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
         * Runs only from toInvoice, so every instance starts with all three keys set.
         */
        private ActionPinToInvoice(String paymentId, String transactionKey,
                String sourceAccountNo) {
            this.arguments.put("paymentId", paymentId);
            this.arguments.put("transactionKey", transactionKey);
            this.arguments.put("sourceAccountNo", sourceAccountNo);
        }

        /**
         * Overwrites the value in the shared map and returns this object for chaining, e.g.
         * toInvoice("a", "b", "c").setPaymentId("d") ends with paymentId "d".
         */
        public ActionPinToInvoice setPaymentId(String paymentId) {
            this.arguments.put("paymentId", paymentId);
            return this;
        }

        public ActionPinToInvoice setSourceAccountNo(String sourceAccountNo) {
            this.arguments.put("sourceAccountNo", sourceAccountNo);
            return this;
        }

        public ActionPinToInvoice setTransactionKey(String transactionKey) {
            this.arguments.put("transactionKey", transactionKey);
            return this;
        }

        @Override // androidx.navigation.NavDirections
        public Bundle getArguments() {
            // A new Bundle is built on each call, so later setter calls do not change a Bundle
            // already handed out; since all keys are present it holds three String entries, null
            // ones included.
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
            // Resource id that the navigation graph maps to this transition.
            return R.id.action_bill_payment_transaction_pin_fragment_to_bill_payment_invoice_fragment;
        }

        @Override // java.lang.Object
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionPinToInvoice that = (ActionPinToInvoice) object;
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
            // Folds the three values with the multiplier 31, a null counting as 0. With all values
            // null the steps give 31, 961, 29791, then 923521 plus the action id; int overflow
            // wraps without error.
            int result = 31 + (getPaymentId() != null ? getPaymentId().hashCode() : 0);
            return (31 * ((31 * ((31 * result) + (getTransactionKey() != null ? getTransactionKey().hashCode() : 0))) + (getSourceAccountNo() != null ? getSourceAccountNo().hashCode() : 0))) + getActionId();
        }

        @Override // java.lang.Object
        public String toString() {
            // Debug text that lists the action id and all three values, printing "null" for
            // missing ones.
            return "ActionBillPaymentTransactionPinFragmentToBillPaymentInvoiceFragment(actionId=" + getActionId() + "){paymentId=" + getPaymentId() + ", transactionKey=" + getTransactionKey() + ", sourceAccountNo=" + getSourceAccountNo() + "}";
        }
    }
}
