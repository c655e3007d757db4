/*
 * Builds the navigation request from InstallmentLoanMultipleInstallmentPaymentFragment to the
 * settlement summary screen, carrying numberOfInstallments as a long. The value is boxed into a
 * private map at construction and copied into the Bundle by getArguments. equals and hashCode
 * combine it with the fixed action id.
 */
package digital.neobank.features.loans.installmentLoan.repayment;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import digital.neobank.R;

import java.util.HashMap;

public class SettlementSummaryDirections {
    private SettlementSummaryDirections() {
    }

    public static SettlementSummaryAction actionToSettlementSummary(long j) {
        return new SettlementSummaryAction(j);
    }

    public static class SettlementSummaryAction implements NavDirections {
        /**
         * Always holds a boxed Long under numberOfInstallments, because both the constructor and
         * the setter store one. getNumberOfInstallments depends on this to unbox without a null
         * check.
         */
        private final HashMap values;

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null || getClass() != obj.getClass()) {
                return false;
            }
            SettlementSummaryAction settlementSummaryAction = (SettlementSummaryAction) obj;
            // Any one mismatch returns false: key presence, the count compared as a primitive
            // long, or the action id.
            if (this.values.containsKey("numberOfInstallments") != settlementSummaryAction.values.containsKey("numberOfInstallments") || getNumberOfInstallments() != settlementSummaryAction.getNumberOfInstallments() || getActionId() != settlementSummaryAction.getActionId()) {
                return false;
            }
            return true;
        }

        @Override // androidx.navigation.NavDirections
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            if (this.values.containsKey("numberOfInstallments")) {
                // Unboxes the stored Long and writes it with putLong, so the destination reads it
                // as a primitive long.
                bundle.putLong("numberOfInstallments", ((Long) this.values.get("numberOfInstallments")).longValue());
            }
            return bundle;
        }

        @Override // androidx.navigation.NavDirections
        public int getActionId() {
            return R.id.action_installmentLoanMultipleInstallmentPaymentFragment_to_installmentLoanSettlementSummaryFragment;
        }

        public long getNumberOfInstallments() {
            return ((Long) this.values.get("numberOfInstallments")).longValue();
        }

        @Override
        public int hashCode() {
            // The long is folded to an int by XOR-ing its two halves. Example: 3 gives (3 + 31) *
            // 31 = 1054 plus the action id. 4294967297 (2^32 + 1) folds to 0, giving 961 plus the
            // action id.
            return ((((int) (getNumberOfInstallments() ^ (getNumberOfInstallments() >>> 32))) + 31) * 31) + getActionId();
        }

        /**
         * Accepts any long, including zero and negatives, since nothing checks the range. Returns
         * this for chaining.
         */
        public SettlementSummaryAction setNumberOfInstallments(long j) {
            this.values.put("numberOfInstallments", Long.valueOf(j));
            return this;
        }

        @Override
        public String toString() {
            return "ActionInstallmentLoanMultipleInstallmentPaymentFragmentToInstallmentLoanSettlementSummaryFragment(actionId=" + getActionId() + "){numberOfInstallments=" + getNumberOfInstallments() + "}";
        }

        /**
         * Boxing the count with Long.valueOf guarantees the map entry exists from the start.
         */
        private SettlementSummaryAction(long j) {
            HashMap hashMap = new HashMap();
            this.values = hashMap;
            hashMap.put("numberOfInstallments", Long.valueOf(j));
        }
    }
}
