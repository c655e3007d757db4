/*
 * Hands out the inquiry screen's three navigation actions, to the success screen, the failed
 * screen and the waiting-for-inquiry screen. None of them carries arguments. Each call wraps the
 * action's id in a new ActionOnlyNavDirections.
 */
package digital.neobank.features.profile.iranianCreditScore;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;
import digital.neobank.R;

/**
 * The inquiry screen's actions (iranian_credit_score_graph), as the navigation build would generate them.
 */
public class IranianCreditScoreInquiryFragmentDirections {
    private IranianCreditScoreInquiryFragmentDirections() {
    }

    @NonNull
    public static NavDirections actionIranianCreditScoreInquiryFragmentToIranianCreditScoreSuccessFragment() {
        return new ActionOnlyNavDirections(R.id.actionIranianCreditScoreInquiryFragmentToIranianCreditScoreSuccessFragment);
    }

    @NonNull
    public static NavDirections actionIranianCreditScoreInquiryFragmentToIranianCreditScoreFailedFragment() {
        return new ActionOnlyNavDirections(R.id.actionIranianCreditScoreInquiryFragmentToIranianCreditScoreFailedFragment);
    }

    /**
     * NavController.navigate throws if the current destination has no action with this id, so
     * these are meant for use only while the inquiry screen is current.
     */
    @NonNull
    public static NavDirections actionIranianCreditScoreInquiryFragmentToIranianCreditScoreWaitingForInquiryFragment() {
        return new ActionOnlyNavDirections(R.id.actionIranianCreditScoreInquiryFragmentToIranianCreditScoreWaitingForInquiryFragment);
    }
}
