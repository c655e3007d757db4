/*
 * No-arg callback for the wait-for-settlement fragment: index 0 forwards a back request, any other
 * index forwards a done request, and the handler's result is returned.
 */
package digital.neobank.features.profile.newEPromissoryNote.myEpn.details;

public final class NewMyEpnWaitForSettlementSupplier implements CallbackTypes.NoArgCallback {
    public final int caseIndex;
    public final NewMyEpnWaitForSettlementFragment fragment;

    public NewMyEpnWaitForSettlementSupplier(NewMyEpnWaitForSettlementFragment fragment, int caseIndex) {
        this.caseIndex = caseIndex;
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        // Only 0 selects back. Any other value, including negatives, is treated as done.
        switch (caseIndex) {
            case 0:
                return NewMyEpnWaitForSettlementFragment.onBackRequested(fragment);

            default:
                return NewMyEpnWaitForSettlementFragment.onDoneRequested(fragment);
        }
    }
}
