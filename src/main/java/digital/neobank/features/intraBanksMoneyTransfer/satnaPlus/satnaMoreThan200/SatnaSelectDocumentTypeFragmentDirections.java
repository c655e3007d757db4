/*
 * Exposes the navigation actions from the document-type screen: the shared forget-password action
 * and a move to the default reason destination that takes no arguments.
 */
package digital.neobank.features.intraBanksMoneyTransfer.satnaPlus.satnaMoreThan200;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import app.resources2.ForgetPasswordDirections;
import digital.neobank.R;

public class SatnaSelectDocumentTypeFragmentDirections {
    private SatnaSelectDocumentTypeFragmentDirections() {
    }

    @NonNull
    public static ForgetPasswordDirections.ActionGlobalForgetPassword actionForgetPassword() {
        return ForgetPasswordDirections.actionForgetPassword();
    }

    @NonNull
    public static NavDirections actionToSatnaPlusTransferReasonDefault() {
        // ActionOnlyNavDirections carries only the id R.id.action_to_default_reason and an empty
        // argument Bundle, unlike the person and company routes, which require a formType.
        return new ActionOnlyNavDirections(R.id.action_to_default_reason);
    }
}
