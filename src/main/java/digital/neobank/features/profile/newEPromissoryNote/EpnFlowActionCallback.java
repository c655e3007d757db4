/*
 * Forwards a successful result from either the submit or the create step of EpnFlow to its
 * handler, together with two flags captured at construction.
 */
package digital.neobank.features.profile.newEPromissoryNote;

public final class EpnFlowActionCallback implements CallbackTypes.ValueCallback {
    public final int id;
    public final EpnPromissoryNoteViewModel.EpnFlow flow;
    public final boolean firstFlag;
    public final boolean secondFlag;

    /**
     * This parameter order sets id 1, which casts the value to GetEpnResponse for the
     * create-success handler.
     */
    public EpnFlowActionCallback(EpnPromissoryNoteViewModel.EpnFlow epnFlow, boolean firstFlag, boolean secondFlag) {
        this.id = 1;
        this.flow = epnFlow;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.id) {
            case 0:
                return EpnPromissoryNoteViewModel.EpnFlow.SubmitEpnCoroutine.onSubmitSuccess(this.firstFlag, this.flow, this.secondFlag, (GetEpnActionResponse) obj);
            default:
                return EpnPromissoryNoteViewModel.EpnFlow.CreateEpnCoroutine.onCreateSuccess(this.flow, this.firstFlag, this.secondFlag, (GetEpnResponse) obj);
        }
    }

    /**
     * Swapping the first two parameters selects id 0, the submit-success path, which casts the
     * value to GetEpnActionResponse; a value of the other type throws ClassCastException.
     */
    public EpnFlowActionCallback(boolean firstFlag, EpnPromissoryNoteViewModel.EpnFlow epnFlow, boolean secondFlag) {
        this.id = 0;
        this.firstFlag = firstFlag;
        this.flow = epnFlow;
        this.secondFlag = secondFlag;
    }
}
