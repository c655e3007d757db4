/*
 * Builds the two argument-free navigation actions for the inquiry screen, each wrapping a
 * generated resource id in ActionOnlyNavDirections; the private constructor keeps the class
 * static-only.
 */
package digital.neobank.features.profile.iranianCreditScore;

import digital.neobank.R;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

public class InquiryNavDirections {
    private InquiryNavDirections() {
    }

    public static NavDirections actionInquiryFirst() {
        return new ActionOnlyNavDirections(R.id.actionInquiryFirst);
    }

    public static NavDirections actionInquirySecond() {
        return new ActionOnlyNavDirections(R.id.actionInquirySecond);
    }
}
