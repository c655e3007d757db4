package digital.neobank.features.profile.iranianCreditScore;

import androidx.navigation.ActionOnlyDirections;
import androidx.navigation.NavDirections;
import resources.ResourceIds;

/**
 * Five action-only directions from the score screen; none of them carries arguments.
 */
public class ScoreNavDirections {
    private ScoreNavDirections() {
    }

    /**
     * The action id comes from the shared resource table, so renaming it there changes every
     * caller.
     */
    public static NavDirections actionScoreFirst() {
        return new ActionOnlyDirections(ResourceIds.actionScoreFirst);
    }

    public static NavDirections actionScoreSecond() {
        return new ActionOnlyDirections(ResourceIds.actionScoreSecond);
    }

    public static NavDirections actionScoreThird() {
        return new ActionOnlyDirections(ResourceIds.actionScoreThird);
    }

    public static NavDirections actionScoreFourth() {
        return new ActionOnlyDirections(ResourceIds.actionScoreFourth);
    }

    public static NavDirections actionScoreFifth() {
        return new ActionOnlyDirections(ResourceIds.actionScoreFifth);
    }
}
