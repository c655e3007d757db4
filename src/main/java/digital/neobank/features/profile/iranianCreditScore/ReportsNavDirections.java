package digital.neobank.features.profile.iranianCreditScore;

import androidx.navigation.ActionOnlyDirections;
import androidx.navigation.NavDirections;
import resources.ResourceIds;

/**
 * Four argument-free actions out of the reports screen; each wraps one action id and nothing else.
 */
public class ReportsNavDirections {
    private ReportsNavDirections() {
    }

    /**
     * Each call returns a new directions object, so results can be used once and thrown away.
     */
    public static NavDirections actionReportsFirst() {
        return new ActionOnlyDirections(ResourceIds.actionReportsFirst);
    }

    public static NavDirections actionReportsSecond() {
        return new ActionOnlyDirections(ResourceIds.actionReportsSecond);
    }

    public static NavDirections actionReportsThird() {
        return new ActionOnlyDirections(ResourceIds.actionReportsThird);
    }

    public static NavDirections actionReportsFourth() {
        return new ActionOnlyDirections(ResourceIds.actionReportsFourth);
    }
}
