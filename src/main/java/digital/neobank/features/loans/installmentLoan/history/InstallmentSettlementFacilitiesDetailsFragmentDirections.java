/*
 * Builds the navigation action from the settlement facilities details screen to the settlement
 * history invoice screen, carrying one required String argument, installmentId. The static factory
 * passes through the public two-argument constructor into the private one, which rejects null. The
 * action then gives the navigation framework its fixed R.id action id and a Bundle made from its
 * argument map. setInstallmentId can swap the id before the action is used. This id is the
 * argument that InstallmentSettlementHistoryInvoiceFragmentArgs reads on the other side.
 */
package digital.neobank.features.loans.installmentLoan.history;

import digital.neobank.R;


import android.os.Bundle;

import androidx.navigation.NavDirections;

import java.util.HashMap;

public class InstallmentSettlementFacilitiesDetailsFragmentDirections {
    private InstallmentSettlementFacilitiesDetailsFragmentDirections() {
    }

    public static InstallmentSettlementFacilitiesDetailsFragmentDirections.ActionToInstallmentSettlementHistoryInvoice actionToInstallmentSettlementHistoryInvoice(String installmentId) {
        return new InstallmentSettlementFacilitiesDetailsFragmentDirections.ActionToInstallmentSettlementHistoryInvoice(installmentId, 0);
    }

    public static class ActionToInstallmentSettlementHistoryInvoice implements NavDirections {
        /**
         * Holds only "installmentId". The constructor and the setter both refuse null, so the key
         * is present with a non-null value for as long as the instance exists.
         */
        private final HashMap arguments = new HashMap();

        // The int argument is ignored.
        public ActionToInstallmentSettlementHistoryInvoice(String installmentId, int unused) {
            this(installmentId);
        }

        /**
         * Refuses null so that every action starts with an id the invoice screen can read.
         */
        private ActionToInstallmentSettlementHistoryInvoice(String installmentId) {
            if (installmentId == null) {
                throw new IllegalArgumentException("Argument \"installmentId\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("installmentId", installmentId);
            }
        }

        public String getInstallmentId() {
            return (String) this.arguments.get("installmentId");
        }

        @Override
        public int getActionId() {
            return R.id.action_installmentSettlementFacilitiesDetailsFragment_to_installmentSettlementHistoryInvoiceFragment;
        }

        /**
         * Puts the id under "installmentId", the key that
         * InstallmentSettlementHistoryInvoiceFragmentArgs.fromBundle looks up. A new Bundle is
         * built on each call, so changes to the returned Bundle do not reach this action.
         */
        @Override
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            if (this.arguments.containsKey("installmentId")) {
                bundle.putString("installmentId", (String) this.arguments.get("installmentId"));
            }

            return bundle;
        }

        /**
         * Two actions are equal when they are of the same class, hold the same installmentId
         * (compared null-safely) and report the same action id.
         */
        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            } else if (obj != null && this.getClass() == obj.getClass()) {
                InstallmentSettlementFacilitiesDetailsFragmentDirections.ActionToInstallmentSettlementHistoryInvoice actionToInstallmentSettlementHistoryInvoice = (InstallmentSettlementFacilitiesDetailsFragmentDirections.ActionToInstallmentSettlementHistoryInvoice) obj;
                if (this.arguments.containsKey("installmentId") != actionToInstallmentSettlementHistoryInvoice.arguments.containsKey("installmentId")) {
                    return false;
                } else if (this.getInstallmentId() != null) {
                    if (!this.getInstallmentId().equals(actionToInstallmentSettlementHistoryInvoice.getInstallmentId())) {
                        return false;
                    }
                } else if (actionToInstallmentSettlementHistoryInvoice.getInstallmentId() != null) {
                    return false;
                }

                return this.getActionId() == actionToInstallmentSettlementHistoryInvoice.getActionId();
            } else {
                return false;
            }
        }

        /**
         * Returns this so that calls can be chained. A null id throws IllegalArgumentException and
         * keeps the earlier value.
         */
        public InstallmentSettlementFacilitiesDetailsFragmentDirections.ActionToInstallmentSettlementHistoryInvoice setInstallmentId(String installmentId) {
            if (installmentId == null) {
                throw new IllegalArgumentException("Argument \"installmentId\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("installmentId", installmentId);
                return this;
            }
        }

        /**
         * Mixes the fields the way equals compares them. Starting from 1, the result is 31 +
         * idHash, then 31 times that plus the action id, so equal actions hash the same.
         */
        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (this.getInstallmentId() != null ? this.getInstallmentId().hashCode() : 0);
            result = 31 * result + this.getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionInstallmentSettlementFacilitiesDetailsFragmentToInstallmentSettlementHistoryInvoiceFragment(actionId=" + this.getActionId() + "){installmentId=" + this.getInstallmentId() + "}";
        }
    }
}
