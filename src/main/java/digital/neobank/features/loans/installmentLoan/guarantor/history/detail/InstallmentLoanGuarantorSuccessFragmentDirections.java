/*
 * Builds the navigation action from the guarantor success screen to the installment loan details
 * screen, carrying one required String argument, advanceMoneyId. The static factory passes through
 * the public two-argument constructor into the private one, which rejects null. The navigation
 * framework then reads the fixed action id from R.id and a Bundle built from the argument map.
 * setAdvanceMoneyId can replace the id before the action is used.
 */
package digital.neobank.features.loans.installmentLoan.guarantor.history.detail;

import digital.neobank.R;


import android.os.Bundle;

import androidx.navigation.NavDirections;

import java.util.HashMap;

public class InstallmentLoanGuarantorSuccessFragmentDirections {
    private InstallmentLoanGuarantorSuccessFragmentDirections() {
    }

    public static InstallmentLoanGuarantorSuccessFragmentDirections.ActionToInstallmentLoanDetails actionToInstallmentLoanDetails(String advanceMoneyId) {
        return new InstallmentLoanGuarantorSuccessFragmentDirections.ActionToInstallmentLoanDetails(advanceMoneyId, 0);
    }

    public static class ActionToInstallmentLoanDetails implements NavDirections {
        /**
         * Holds only "advanceMoneyId". The constructor sets it and the setter replaces it, and
         * both refuse null, so the key is present with a non-null value for as long as the
         * instance exists.
         */
        private final HashMap arguments = new HashMap();

        // The int argument is ignored.
        public ActionToInstallmentLoanDetails(String advanceMoneyId, int unused) {
            this(advanceMoneyId);
        }

        /**
         * Refuses null so that every instance starts with a usable id.
         */
        private ActionToInstallmentLoanDetails(String advanceMoneyId) {
            if (advanceMoneyId == null) {
                throw new IllegalArgumentException("Argument \"advanceMoneyId\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("advanceMoneyId", advanceMoneyId);
            }
        }

        public String getAdvanceMoneyId() {
            return (String) this.arguments.get("advanceMoneyId");
        }

        @Override
        public int getActionId() {
            return R.id.action_installmentLoanGuarantorSuccessFragment_to_installmentLoanDetailsFragment;
        }

        /**
         * Writes the id as a String under the key the destination reads. A new Bundle is built on
         * each call, so edits to the returned Bundle do not change this action.
         */
        @Override
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            if (this.arguments.containsKey("advanceMoneyId")) {
                bundle.putString("advanceMoneyId", (String) this.arguments.get("advanceMoneyId"));
            }

            return bundle;
        }

        /**
         * Two actions are equal when they are of the same class, hold the same advanceMoneyId
         * (compared null-safely) and report the same action id.
         */
        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            } else if (obj != null && this.getClass() == obj.getClass()) {
                InstallmentLoanGuarantorSuccessFragmentDirections.ActionToInstallmentLoanDetails actionToInstallmentLoanDetails = (InstallmentLoanGuarantorSuccessFragmentDirections.ActionToInstallmentLoanDetails) obj;
                if (this.arguments.containsKey("advanceMoneyId") != actionToInstallmentLoanDetails.arguments.containsKey("advanceMoneyId")) {
                    return false;
                } else if (this.getAdvanceMoneyId() != null) {
                    if (!this.getAdvanceMoneyId().equals(actionToInstallmentLoanDetails.getAdvanceMoneyId())) {
                        return false;
                    }
                } else if (actionToInstallmentLoanDetails.getAdvanceMoneyId() != null) {
                    return false;
                }

                return this.getActionId() == actionToInstallmentLoanDetails.getActionId();
            } else {
                return false;
            }
        }

        /**
         * Returns this so that calls can be chained. A null id throws IllegalArgumentException and
         * leaves the previous id in place.
         */
        public InstallmentLoanGuarantorSuccessFragmentDirections.ActionToInstallmentLoanDetails setAdvanceMoneyId(String advanceMoneyId) {
            if (advanceMoneyId == null) {
                throw new IllegalArgumentException("Argument \"advanceMoneyId\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("advanceMoneyId", advanceMoneyId);
                return this;
            }
        }

        /**
         * Mixes the fields the way equals compares them. Starting from 1, the result is 31 +
         * idHash, then 31 times that plus the action id, so equal actions hash alike.
         */
        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (this.getAdvanceMoneyId() != null ? this.getAdvanceMoneyId().hashCode() : 0);
            result = 31 * result + this.getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionInstallmentLoanGuarantorSuccessFragmentToInstallmentLoanDetailsFragment(actionId=" + this.getActionId() + "){advanceMoneyId=" + this.getAdvanceMoneyId() + "}";
        }
    }
}
