/*
 * Builds the failure action as an anonymous NavDirections whose bundle carries the bank's message
 * under the key "message". The failed screen must read its argument by that exact name.
 */
package digital.neobank.features.loans.installmentLoan.sign;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import digital.neobank.R;

/** The action leaving the signing's processing screen for the failed signature (installment_loan_graph), with the bank's message. */
public class InstallmentLoanDigitalSignProcessingFragmentDirections {
    private InstallmentLoanDigitalSignProcessingFragmentDirections() {
    }

    @NonNull
    public static NavDirections actionInstallmentLoanDigitalSignProcessingFragmentToInstallmentLoanDigitalSignFailedFragment(@NonNull String message) {
        return new NavDirections() {
            @Override
            public int getActionId() {
                return R.id.action_installmentLoanDigitalSignProcessingFragment_to_installmentLoanDigitalSignFailedFragment;
            }

            @NonNull
            @Override
            public Bundle getArguments() {
                // A new Bundle is built on every read, so each navigation gets its own arguments,
                // and changing one does not touch another.
                Bundle arguments = new Bundle();
                arguments.putString("message", message);
                return arguments;
            }
        };
    }
}
