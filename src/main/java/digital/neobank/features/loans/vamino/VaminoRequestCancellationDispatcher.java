/*
 * Routes one no-argument callback to one of four actions of the request-cancellation screen,
 * chosen by caseId. The value returned is the handler's own result.
 */
package digital.neobank.features.loans.vamino;

public final class VaminoRequestCancellationDispatcher implements CallbackTypes.NoArgCallback {
    public final int caseId;
    public final VaminoRequestCancellationFragment fragment;

    public VaminoRequestCancellationDispatcher(VaminoRequestCancellationFragment vaminoRequestCancellationFragment, int i) {
        this.caseId = i;
        this.fragment = vaminoRequestCancellationFragment;
    }

    @Override
    public final Object invoke() {
        // Cases 0, 1 and 2 map to the primary, secondary and tertiary actions. Every other caseId,
        // including negative values, runs onDefaultAction.
        switch (this.caseId) {
            case 0:
                return VaminoRequestCancellationFragment.onPrimaryAction(this.fragment);
            case 1:
                return VaminoRequestCancellationFragment.onSecondaryAction(this.fragment);
            case 2:
                return VaminoRequestCancellationFragment.onTertiaryAction(this.fragment);
            default:
                return VaminoRequestCancellationFragment.onDefaultAction(this.fragment);
        }
    }
}
