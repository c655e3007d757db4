/*
 * Static factory for four argument-free navigation actions used from the reports screens; each
 * call returns a new ActionOnlyNavDirections wrapping a generated resource id, and no instance can
 * be created from outside since the constructor is private.
 */
package digital.neobank.features.profile.iranianCreditScore;

import digital.neobank.R;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

public class ReportsNavDirections {
    private ReportsNavDirections() {
    }

    public static NavDirections actionReportsFirst() {
        return new ActionOnlyNavDirections(R.id.actionReportsFirst);
    }

    public static NavDirections actionReportsSecond() {
        return new ActionOnlyNavDirections(R.id.actionReportsSecond);
    }

    public static NavDirections actionReportsThird() {
        return new ActionOnlyNavDirections(R.id.actionReportsThird);
    }

    public static NavDirections actionReportsFourth() {
        return new ActionOnlyNavDirections(R.id.actionReportsFourth);
    }
}
