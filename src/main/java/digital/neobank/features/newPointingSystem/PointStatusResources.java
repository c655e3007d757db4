/*
 * Maps each PointStatus to a string resource for its title and a drawable resource for its icon,
 * and returns 0 for a null status.
 */
package digital.neobank.features.newPointingSystem;

import digital.neobank.R;

import kotlin.NoWhenBranchMatchedException;

public abstract class PointStatusResources {
    /**
     * A null status gives 0, which Android never assigns as a resource id, so callers can treat it
     * as no title.
     */
    public static final int getTitleRes(PointStatus status) {
        if (status == null) {
            return 0;
        }
        switch (status) {
            case ORGANIZATIONAL:
                return R.string.pointStatusOrganizationalTitle;
            case DAILY_BALANCE:
                return R.string.pointStatusDailyBalanceTitle;
            case REWARDS:
                return R.string.pointStatusRewardsTitle;
            // Reached only if a constant is added to PointStatus without a branch here. The same
            // holds for getIconRes, so both switches must gain a case together.
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * The icon of a point group's row (PointGroupAdapter); 0 for no group.
     */
    public static final int getIconRes(PointStatus status) {
        if (status == null) {
            return 0;
        }
        switch (status) {
            case ORGANIZATIONAL:
                return R.drawable.pointStatusOrganizationalIcon;
            case DAILY_BALANCE:
                return R.drawable.pointStatusDailyBalanceIcon;
            case REWARDS:
                return R.drawable.pointStatusRewardsIcon;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}
