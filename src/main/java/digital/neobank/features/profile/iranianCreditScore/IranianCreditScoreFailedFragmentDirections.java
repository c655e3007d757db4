/*
 * Hands out the only navigation action from the failed screen, back to the credit score's home.
 * The action carries no arguments, so a caller passes the result straight to navigate.
 */
package digital.neobank.features.profile.iranianCreditScore;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;
import digital.neobank.R;

/**
 * The failed screen's action (iranian_credit_score_graph), as the navigation build would generate it.
 */
public class IranianCreditScoreFailedFragmentDirections {
    /**
     * Only the static builder is used, so no instance is ever made.
     */
    private IranianCreditScoreFailedFragmentDirections() {
    }

    @NonNull
    public static NavDirections actionIranianCreditScoreFailedFragmentToIranianCreditScoreHomeFragment() {
        return new ActionOnlyNavDirections(R.id.actionIranianCreditScoreFailedFragmentToIranianCreditScoreHomeFragment);
    }
}
