/*
 * Defers one of two RenewCardRequestAgainFragment handlers, both of which take the fragment and a
 * RenewCardStatusResultDto captured at construction. The order of the constructor's parameters
 * picks the handler: passing the status result first sets classId 0, and passing the fragment
 * first sets classId 1.
 */
package digital.neobank.features.myCards;

import callbacks.NoArgCallback;

public final class RenewCardRequestAgainTask implements NoArgCallback {

    public final int classId;
    public final RenewCardRequestAgainFragment fragment;
    /**
     * Captured when the task is built and passed unchanged to the handler on each invoke.
     */
    public final RenewCardStatusResultDto statusResult;

    public RenewCardRequestAgainTask(RenewCardStatusResultDto renewCardStatusResultDto, RenewCardRequestAgainFragment renewCardRequestAgainFragment) {
        this.classId = 0;
        this.statusResult = renewCardStatusResultDto;
        this.fragment = renewCardRequestAgainFragment;
    }

    public RenewCardRequestAgainTask(RenewCardRequestAgainFragment renewCardRequestAgainFragment, RenewCardStatusResultDto renewCardStatusResultDto) {
        this.classId = 1;
        this.fragment = renewCardRequestAgainFragment;
        this.statusResult = renewCardStatusResultDto;
    }

    @Override
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                return RenewCardRequestAgainFragment.onRenewStatus$lambda$11(this.fragment, this.statusResult);
            default:
                return RenewCardRequestAgainFragment.onTrackingClicked$lambda$8(this.fragment, this.statusResult);
        }
    }
}
