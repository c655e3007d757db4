/*
 * Routes a click on a renew-card status view to one of two FollowRenewCardStepsFragment handlers,
 * passing the stored status DTO and the clicked view. The handler is fixed by which constructor
 * built the listener. Both constructors take the same two types in opposite order.
 */
package digital.neobank.features.myCards;

import android.view.View;

public final class FollowRenewCardStepsClickListener implements View.OnClickListener {

    // Selects which fragment handler onClick() runs; set by the constructor used.
    public final int id;

    public final RenewCardStatusResultDto status;

    public final FollowRenewCardStepsFragment fragment;

    /**
     * Status-first argument order sets id 1, so clicks reach onStatusDetailsClick.
     */
    public FollowRenewCardStepsClickListener(RenewCardStatusResultDto renewCardStatusResultDto, FollowRenewCardStepsFragment followRenewCardStepsFragment) {
        this.id = 1;
        this.status = renewCardStatusResultDto;
        this.fragment = followRenewCardStepsFragment;
    }

    @Override
    public final void onClick(View v10) {
        switch (this.id) {
            case 0:
                FollowRenewCardStepsFragment.onFollowStatusClick(this.fragment, this.status, v10);
                return;
            default:
                FollowRenewCardStepsFragment.onStatusDetailsClick(this.fragment, this.status, v10);
                return;
        }
    }

    /**
     * Fragment-first argument order sets id 0, so clicks reach onFollowStatusClick. Swapping the
     * arguments at a call site changes which handler runs.
     */
    public FollowRenewCardStepsClickListener(FollowRenewCardStepsFragment followRenewCardStepsFragment, RenewCardStatusResultDto renewCardStatusResultDto) {
        this.id = 0;
        this.fragment = followRenewCardStepsFragment;
        this.status = renewCardStatusResultDto;
    }
}
