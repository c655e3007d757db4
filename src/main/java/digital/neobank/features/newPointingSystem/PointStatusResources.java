package digital.neobank.features.newPointingSystem;

import app.resources2.ResourceIds;

import kotlin.NoWhenBranchMatchedException;

public abstract class PointStatusResources {
    /**
     * Maps a status to its title resource id; null yields 0, meaning no resource.
     */
    public static final int getTitleRes(PointStatus status) {
        if (status == null) {
            return 0;
        }
        switch (status) {
            case ORGANIZATIONAL:
                return ResourceIds.pointStatusOrganizationalTitle;
            case DAILY_BALANCE:
                return ResourceIds.pointStatusDailyBalanceTitle;
            case REWARDS:
                return ResourceIds.pointStatusRewardsTitle;
            default:
                // Unreachable for the three current constants; a new constant without a branch
                // fails here at runtime.
                throw new NoWhenBranchMatchedException();
        }
    }
}
