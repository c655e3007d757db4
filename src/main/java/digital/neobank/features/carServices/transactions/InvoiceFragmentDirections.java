/*
 * Builds the navigation directions that lead to the transaction invoice screen.
 * actionToInvoiceFragment returns a NavDirections that carries a required non-null string id,
 * which getArguments puts in a Bundle under "id", the same key
 * CarServicesTransactionInvoiceFragmentArgs reads back. actionToInvoiceFragmentDefault returns a
 * plain action with a different action id and no arguments. The id can be replaced later through
 * setId, and equality and hashing cover both the id and the action id.
 */
package digital.neobank.features.carServices.transactions;

import digital.neobank.R;


import android.os.Bundle;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import java.util.HashMap;

public class InvoiceFragmentDirections
{
    private InvoiceFragmentDirections() {
    }
    
    /**
     * Throws IllegalArgumentException for a null id, since the constructor rejects null.
     */
    public static ActionToInvoiceFragment actionToInvoiceFragment(final String s) {
        return new ActionToInvoiceFragment(s);
    }
    
    public static NavDirections actionToInvoiceFragmentDefault() {
        return new ActionOnlyNavDirections(R.id.action_invoice_default);
    }
    
    public static class ActionToInvoiceFragment implements NavDirections
    {
        /**
         * Holds the "id" argument; the constructor and setId only ever store a non-null String
         * here.
         */
        private final HashMap arguments;
        
        private ActionToInvoiceFragment(final String s) {
            this.arguments = new HashMap();
            if (s != null) {
                this.arguments.put("id", s);
                return;
            }
            throw new IllegalArgumentException("Argument \"id\" is marked as non-null but was passed a null value.");
        }
        
        @Override
        public boolean equals(final Object o) {
            if (this == o) {
                return true;
            }
            if (o == null || this.getClass() != o.getClass()) {
                return false;
            }
            final ActionToInvoiceFragment actionToInvoiceFragment = (ActionToInvoiceFragment)o;
            if (this.arguments.containsKey("id") != actionToInvoiceFragment.arguments.containsKey("id")) {
                return false;
            }
            if (this.getId() != null) {
                if (!this.getId().equals(actionToInvoiceFragment.getId())) {
                    return false;
                }
            }
            else if (actionToInvoiceFragment.getId() != null) {
                return false;
            }
            // Reached only when the ids match, so two directions differ here only when their
            // action ids differ.
            return this.getActionId() == actionToInvoiceFragment.getActionId();
        }
        
        @Override
        public Bundle getArguments() {
            // A fresh Bundle is built on each call, so changing it does not change this object.
            final Bundle bundle = new Bundle();
            if (this.arguments.containsKey("id")) {
                bundle.putString("id", (String)this.arguments.get("id"));
            }
            return bundle;
        }
        
        @Override
        public int getActionId() {
            return R.id.action_car_services_transactions_fragment_to_car_services_transaction_invoice_fragment;
        }
        
        public String getId() {
            return (String)this.arguments.get("id");
        }
        
        @Override
        public int hashCode() {
            int hashCode;
            if (this.getId() != null) {
                hashCode = this.getId().hashCode();
            }
            else {
                hashCode = 0;
            }
            // Combines the id hash h and the action id as 31 * (31 + h) + actionId; for example,
            // with h = 0 the result is 961 + actionId.
            return 31 * (31 + hashCode) + this.getActionId();
        }
        
        /**
         * Returns this so calls can be chained, and keeps the same non-null rule as the
         * constructor.
         */
        public ActionToInvoiceFragment setId(final String s) {
            if (s != null) {
                this.arguments.put("id", s);
                return this;
            }
            throw new IllegalArgumentException("Argument \"id\" is marked as non-null but was passed a null value.");
        }
        
        @Override
        public String toString() {
            final StringBuilder sb = new StringBuilder();
            sb.append("ActionCarServicesTransactionsFragmentToCarServicesTransactionInvoiceFragment(actionId=");
            sb.append(this.getActionId());
            sb.append("){");
            sb.append("id=");
            sb.append(this.getId());
            sb.append("}");
            return sb.toString();
        }
    }
}
