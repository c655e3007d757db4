/*
 * Groups five navigation actions under static factory methods, each building a new
 * ActionOnlyNavDirections from its generated resource id with no arguments attached. The
 * constructor is private, so callers reach the directions only through the static methods.
 */
package digital.neobank.features.profile.iranianCreditScore;

import digital.neobank.R;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

public class ScoreNavDirections {
    private ScoreNavDirections() {
    }

    public static NavDirections actionScoreFirst() {
        return new ActionOnlyNavDirections(R.id.actionScoreFirst);
    }

    public static NavDirections actionScoreSecond() {
        return new ActionOnlyNavDirections(R.id.actionScoreSecond);
    }

    public static NavDirections actionScoreThird() {
        return new ActionOnlyNavDirections(R.id.actionScoreThird);
    }

    public static NavDirections actionScoreFourth() {
        return new ActionOnlyNavDirections(R.id.actionScoreFourth);
    }

    public static NavDirections actionScoreFifth() {
        return new ActionOnlyNavDirections(R.id.actionScoreFifth);
    }
}
