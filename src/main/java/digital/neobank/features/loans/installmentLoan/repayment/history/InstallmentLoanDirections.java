/*
 * Builds the navigation actions leading away from the installment list. Two are plain action ids
 * with no arguments. The other two carry required string arguments in a map keyed by name, which
 * is checked for null on construction and packed into a Bundle by getArguments. Those two are
 * compared, hashed and printed by value together with their action id. Their with-methods check
 * for null, overwrite the stored entry and return the same instance, so calls can be chained.
 */
package digital.neobank.features.loans.installmentLoan.repayment.history;

import digital.neobank.R;


import android.os.Bundle;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import java.util.HashMap;

public class InstallmentLoanDirections {
    /**
     * No instances are created; all entry points are static.
     */
    private InstallmentLoanDirections() {
    }

    /**
     * No arguments are passed, so the destination receives only the action id.
     */
    public static NavDirections actionToSettlementSummary() {
        return new ActionOnlyNavDirections(R.id.settlementSummaryActionId);
    }

    public static MultipleInstallmentPaymentAction actionToMultipleInstallmentPayment(String str) {
        // The 0 is not read by the target constructor. It delegates to the private one-argument
        // constructor, which rejects a null loan id.
        return new MultipleInstallmentPaymentAction(str, 0);
    }

    public static NavDirections actionToTransactionPin() {
        return new ActionOnlyNavDirections(R.id.transactionPinActionId);
    }

    public static SettlementInvoiceAction actionToSettlementInvoice(String str, String str2) {
        // Argument order is installment id, then loan id. Swapping them would still compile but
        // would navigate with the two ids exchanged.
        return new SettlementInvoiceAction(str, str2, 0);
    }

    public static class MultipleInstallmentPaymentAction implements NavDirections {
        /**
         * Holds only the "loanId" entry. Both the constructor and withLoanId refuse null, so the
         * stored id is never null.
         */
        private final HashMap values;

        public MultipleInstallmentPaymentAction(String str, int unused) {
            this(str);
        }

        private MultipleInstallmentPaymentAction(String str) {
            this.values = new HashMap();
            if (str == null) {
                throw new IllegalArgumentException("Argument \"loanId\" is marked as non-null but was passed a null value.");
            }
            this.values.put("loanId", str);
        }

        @Override
        public int getActionId() {
            return R.id.multipleInstallmentPaymentActionId;
        }

        @Override
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            // The id is always set at construction, so the Bundle always carries it.
            if (this.values.containsKey("loanId")) {
                bundle.putString("loanId", (String) this.values.get("loanId"));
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
            MultipleInstallmentPaymentAction multipleInstallmentPaymentAction = (MultipleInstallmentPaymentAction) obj;
            if (this.values.containsKey("loanId") != multipleInstallmentPaymentAction.values.containsKey("loanId")) {
                return false;
            }
            // Compares ids with a null-aware check, then compares the action id. The action id is
            // a constant for this class, so that final comparison always matches.
            if (getLoanId() == null ? multipleInstallmentPaymentAction.getLoanId() != null : !getLoanId().equals(multipleInstallmentPaymentAction.getLoanId())) {
                return false;
            }
            return getActionId() == multipleInstallmentPaymentAction.getActionId();
        }

        @Override
        public int hashCode() {
            // The hash is 31 times (id hash plus 31), plus the action id. An id hash of 1 gives (1
            // + 31) × 31 = 992, plus the action id.
            return getActionId() + ((getLoanId() != null ? getLoanId().hashCode() : 0) + 31) * 31;
        }

        public MultipleInstallmentPaymentAction withLoanId(String str) {
            // Rejects null like the constructor, then overwrites the stored id and returns this
            // same object, so the instance is changed in place rather than copied.
            if (str == null) {
                throw new IllegalArgumentException("Argument \"loanId\" is marked as non-null but was passed a null value.");
            }
            this.values.put("loanId", str);
            return this;
        }

        public String getLoanId() {
            return (String) this.values.get("loanId");
        }

        @Override
        public String toString() {
            return "ActionInstallmentLoanInstallmentListFragmentToInstallmentLoanMultipleInstallmentPaymentFragment(actionId=" + getActionId() + "){loanId=" + getLoanId() + "}";
        }
    }

    public static class SettlementInvoiceAction implements NavDirections {
        private final HashMap values;

        public SettlementInvoiceAction(String str, String str2, int unused) {
            this(str, str2);
        }

        /**
         * installmentId is checked first, so when both ids are null the exception message names
         * installmentId.
         */
        private SettlementInvoiceAction(String str, String str2) {
            this.values = new HashMap();
            if (str == null) {
                throw new IllegalArgumentException("Argument \"installmentId\" is marked as non-null but was passed a null value.");
            }
            this.values.put("installmentId", str);
            if (str2 == null) {
                throw new IllegalArgumentException("Argument \"loanId\" is marked as non-null but was passed a null value.");
            }
            this.values.put("loanId", str2);
        }

        @Override
        public int getActionId() {
            return R.id.settlementInvoiceActionId;
        }

        @Override
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            // Both ids are set at construction, so both keys always reach the Bundle.
            if (this.values.containsKey("installmentId")) {
                bundle.putString("installmentId", (String) this.values.get("installmentId"));
            }
            if (this.values.containsKey("loanId")) {
                bundle.putString("loanId", (String) this.values.get("loanId"));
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
            SettlementInvoiceAction settlementInvoiceAction = (SettlementInvoiceAction) obj;
            // Each argument is compared first by presence and then by null-aware equality:
            // installment id, then loan id, then action id.
            if (this.values.containsKey("installmentId") != settlementInvoiceAction.values.containsKey("installmentId")) {
                return false;
            }
            if (getInstallmentId() == null ? settlementInvoiceAction.getInstallmentId() != null : !getInstallmentId().equals(settlementInvoiceAction.getInstallmentId())) {
                return false;
            }
            if (this.values.containsKey("loanId") != settlementInvoiceAction.values.containsKey("loanId")) {
                return false;
            }
            if (getLoanId() == null ? settlementInvoiceAction.getLoanId() != null : !getLoanId().equals(settlementInvoiceAction.getLoanId())) {
                return false;
            }
            return getActionId() == settlementInvoiceAction.getActionId();
        }

        @Override
        public int hashCode() {
            // For installment hash a and loan hash b, the result is ((a + 31) × 31 + b) × 31 plus
            // the action id. With a = 1 and b = 2 that gives (992 + 2) × 31 = 30814 before the
            // action id is added.
            int i = (((getInstallmentId() != null ? getInstallmentId().hashCode() : 0) + 31) * 31 + (getLoanId() != null ? getLoanId().hashCode() : 0)) * 31;
            return getActionId() + i;
        }

        /**
         * Mutates this instance and returns it; it does not create a copy with the new installment
         * id.
         */
        public SettlementInvoiceAction withInstallmentId(String str) {
            if (str == null) {
                throw new IllegalArgumentException("Argument \"installmentId\" is marked as non-null but was passed a null value.");
            }
            this.values.put("installmentId", str);
            return this;
        }

        public SettlementInvoiceAction withLoanId(String str) {
            if (str == null) {
                throw new IllegalArgumentException("Argument \"loanId\" is marked as non-null but was passed a null value.");
            }
            this.values.put("loanId", str);
            return this;
        }

        public String getInstallmentId() {
            return (String) this.values.get("installmentId");
        }

        public String getLoanId() {
            return (String) this.values.get("loanId");
        }

        @Override
        public String toString() {
            return "ActionInstallmentLoanInstallmentListFragmentToInstallmentLoanSettlementInvoiceFragment(actionId=" + getActionId() + "){installmentId=" + getInstallmentId() + ", loanId=" + getLoanId() + "}";
        }
    }
}
