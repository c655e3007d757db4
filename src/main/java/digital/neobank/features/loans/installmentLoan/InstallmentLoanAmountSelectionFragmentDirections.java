/*
 * Builds the navigation action that leaves the installment loan amount selection screen for its
 * detail screen, carrying one boolean argument that says whether a guarantor is required. The
 * static factory creates the action with that flag, and setGuarantorRequired can replace it. The
 * navigation component then reads the flag back as a Bundle from getArguments, together with the
 * fixed destination id from getActionId.
 */
package digital.neobank.features.loans.installmentLoan;

import digital.neobank.R;

import android.os.Bundle;


import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import java.util.HashMap;

public class InstallmentLoanAmountSelectionFragmentDirections {
    private InstallmentLoanAmountSelectionFragmentDirections() {
    }

    @NonNull
    public static ActionToInstallmentLoanAmountSelectionDetail actionWithGuarantorRequired(boolean isGuarantorRequired) {
        return new ActionToInstallmentLoanAmountSelectionDetail(isGuarantorRequired);
    }

    public static class ActionToInstallmentLoanAmountSelectionDetail implements NavDirections {
        /**
         * Raw map from argument name to boxed value; the private constructor always stores the
         * flag, so every key lookup below finds it.
         */
        private final HashMap arguments = new HashMap();

        private ActionToInstallmentLoanAmountSelectionDetail(boolean isGuarantorRequired) {
            this.arguments.put("isGuarantorRequired", isGuarantorRequired);
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public ActionToInstallmentLoanAmountSelectionDetail setGuarantorRequired(boolean isGuarantorRequired) {
            // Overwrites the stored flag and returns the same object, so calls can be chained
            // before navigating.
            this.arguments.put("isGuarantorRequired", isGuarantorRequired);
            return this;
        }

        @NonNull
        @SuppressWarnings("unchecked")
        @Override
        public Bundle getArguments() {
            Bundle result = new Bundle();
            // Only keys present in the map are copied, and the Boolean is unboxed into the Bundle
            // under the same name.
            if (arguments.containsKey("isGuarantorRequired")) {
                boolean isGuarantorRequired = (boolean) arguments.get("isGuarantorRequired");
                result.putBoolean("isGuarantorRequired", isGuarantorRequired);
            }
            return result;
        }

        @Override
        public int getActionId() {
            return R.id.actionInstallmentLoanAmountSelectionFragmentToInstallmentLoanAmountSelectionDetailFragment;
        }

        @SuppressWarnings("unchecked")
        public boolean getGuarantorRequired() {
            return (boolean) arguments.get("isGuarantorRequired");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionToInstallmentLoanAmountSelectionDetail that = (ActionToInstallmentLoanAmountSelectionDetail) object;
            if (arguments.containsKey("isGuarantorRequired") != that.arguments.containsKey("isGuarantorRequired")) {
                return false;
            }
            // Two actions are equal when both hold the flag, the flags match and the action ids
            // match.
            if (getGuarantorRequired() != that.getGuarantorRequired()) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Combines the flag and action id with a 31-based hash: with the flag true the result
            // is 31 * 32 + id, that is 992 + id, and with false it is 31 * 31 + id, that is 961 +
            // id.
            return 31 * (31 * 1 + (getGuarantorRequired() ? 1 : 0)) + getActionId();
        }

        @Override
        public String toString() {
            return "ActionInstallmentLoanAmountSelectionFragmentToInstallmentLoanAmountSelectionDetailFragment(actionId=" + getActionId() + "){"
                    + "isGuarantorRequired=" + getGuarantorRequired()
                    + "}";
        }
    }
}
