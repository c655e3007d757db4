/*
 * Builds the navigation request between the second settlement details and settlement summary
 * destinations named by its action id, passing numberOfInstallments as a long. Its structure
 * matches SettlementSummaryDirections, but its action class is a separate type. Because equals
 * checks getClass, an instance never equals one from the other file, even with the same count.
 */
package digital.neobank.features.loans.installmentLoan.repayment;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import digital.neobank.R;

import java.util.HashMap;

public class SettlementSummaryDirections2 {
    private SettlementSummaryDirections2() {
    }

    public static SettlementSummaryAction2 actionToSettlementSummary2(long j) {
        return new SettlementSummaryAction2(j);
    }

    public static class SettlementSummaryAction2 implements NavDirections {
        /**
         * Always contains a boxed Long for numberOfInstallments, written by the constructor or the
         * setter.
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
            SettlementSummaryAction2 settlementSummaryAction2 = (SettlementSummaryAction2) obj;
            // Key presence, the primitive count and the action id must all match for equality.
            if (this.values.containsKey("numberOfInstallments") != settlementSummaryAction2.values.containsKey("numberOfInstallments") || getNumberOfInstallments() != settlementSummaryAction2.getNumberOfInstallments() || getActionId() != settlementSummaryAction2.getActionId()) {
                return false;
            }
            return true;
        }

        @Override // androidx.navigation.NavDirections
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            if (this.values.containsKey("numberOfInstallments")) {
                // Writes the count with putLong under numberOfInstallments, the key the
                // destination reads.
                bundle.putLong("numberOfInstallments", ((Long) this.values.get("numberOfInstallments")).longValue());
            }
            return bundle;
        }

        @Override // androidx.navigation.NavDirections
        public int getActionId() {
            return R.id.action_installmentLoanSettlementDetailsFragment2_to_installmentLoanSettlementSummaryFragment2;
        }

        public long getNumberOfInstallments() {
            return ((Long) this.values.get("numberOfInstallments")).longValue();
        }

        @Override
        public int hashCode() {
            // Folds the long by XOR of its halves before the usual 31-based mixing. Example: both
            // 0 and -1 fold to 0, so each gives 961 plus the action id.
            return ((((int) (getNumberOfInstallments() ^ (getNumberOfInstallments() >>> 32))) + 31) * 31) + getActionId();
        }

        /**
         * Overwrites the stored count and returns this. No range check applies.
         */
        public SettlementSummaryAction2 setNumberOfInstallments(long j) {
            this.values.put("numberOfInstallments", Long.valueOf(j));
            return this;
        }

        @Override
        public String toString() {
            return "ActionInstallmentLoanSettlementDetailsFragment2ToInstallmentLoanSettlementSummaryFragment2(actionId=" + getActionId() + "){numberOfInstallments=" + getNumberOfInstallments() + "}";
        }

        /**
         * Boxes the count so getNumberOfInstallments can unbox it safely. No null check is needed
         * because a primitive cannot be null.
         */
        private SettlementSummaryAction2(long j) {
            HashMap hashMap = new HashMap();
            this.values = hashMap;
            hashMap.put("numberOfInstallments", Long.valueOf(j));
        }
    }
}
