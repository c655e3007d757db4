/*
 * Wraps the transaction-id argument for the navigation action from the direct debit transactions
 * list to the invoice screen: fromTransactionId builds a DirectDebitInvoiceAction, whose map feeds
 * getArguments, equals, hashCode and toString.
 */
package digital.neobank.features.directDebit;

import digital.neobank.R;

import android.os.Bundle;

import androidx.navigation.NavDirections;


import java.util.HashMap;

public class DirectDebitFragmentArgs {
    private DirectDebitFragmentArgs() {
    }

    /**
     * The 0 is ignored by the two-argument constructor, which delegates to the private one, so a
     * null id throws IllegalArgumentException here.
     */
    public static DirectDebitInvoiceAction fromTransactionId(String str) {
        return new DirectDebitInvoiceAction(str, 0);
    }

    public static class DirectDebitInvoiceAction implements NavDirections {
        /**
         * Only ever holds the transactionId key, set at construction and possibly replaced by
         * setTransactionId.
         */
        private final HashMap arguments;

        public DirectDebitInvoiceAction(String str, int i) {
            this(str);
        }

        public String getTransactionId() {
            return (String) this.arguments.get("transactionId");
        }

        /**
         * Rejects null before touching the map, so a failed call leaves the previous id in place;
         * on success it returns this for chaining.
         */
        public DirectDebitInvoiceAction setTransactionId(String str) {
            if (str != null) {
                this.arguments.put("transactionId", str);
                return this;
            }
            throw new IllegalArgumentException("Argument \"transactionId\" is marked as non-null but was passed a null value.");
        }

        @Override // androidx.navigation.NavDirections
        public int getActionId() {
            return R.id.actionDirectDebitTransactionsToInvoice;
        }

        @Override // androidx.navigation.NavDirections
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            // Both write paths refuse null, so after construction the key is present and the
            // bundle always carries the id.
            if (this.arguments.containsKey("transactionId")) {
                bundle.putString("transactionId", (String) this.arguments.get("transactionId"));
            }
            return bundle;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null || getClass() != obj.getClass()) {
                return false;
            }
            DirectDebitInvoiceAction directDebitInvoiceAction = (DirectDebitInvoiceAction) obj;
            // Two actions match only when both hold or both lack the key, their ids are equal or
            // both null, and their action ids agree.
            if (this.arguments.containsKey("transactionId") != directDebitInvoiceAction.arguments.containsKey("transactionId")) {
                return false;
            }
            if (getTransactionId() != null ? !getTransactionId().equals(directDebitInvoiceAction.getTransactionId()) : directDebitInvoiceAction.getTransactionId() != null) {
                return false;
            }
            return getActionId() == directDebitInvoiceAction.getActionId();
        }

        @Override
        public int hashCode() {
            // Mixes the id hash with the action id: for an id hash h the result is (h + 31) * 31 +
            // actionId, so h = 1 gives 992 + actionId, with int overflow wrapping.
            return (((getTransactionId() != null ? getTransactionId().hashCode() : 0) + 31) * 31) + getActionId();
        }

        private DirectDebitInvoiceAction(String str) {
            this.arguments = new HashMap();
            if (str != null) {
                this.arguments.put("transactionId", str);
                return;
            }
            throw new IllegalArgumentException("Argument \"transactionId\" is marked as non-null but was passed a null value.");
        }

        @Override
        public String toString() {
            return "ActionDirectDebitTransactionsFragmentToDirectDebitInvoiceFragment(actionId=" + getActionId() + "){transactionId=" + getTransactionId() + "}";
        }
    }
}
