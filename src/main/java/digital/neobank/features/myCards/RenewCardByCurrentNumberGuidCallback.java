/*
 * Dispatches one value callback to one of two RenewCardByCurrentNumberGuidFragment handlers,
 * chosen by the classId given at construction: 0 passes a ReqeustRenewCardResult, and any other
 * value passes a Boolean unboxed before the call.
 */
package digital.neobank.features.myCards;

import callbacks.ValueCallback;

public final class RenewCardByCurrentNumberGuidCallback implements ValueCallback {

    public final int classId;
    public final RenewCardByCurrentNumberGuidFragment fragment;

    public RenewCardByCurrentNumberGuidCallback(RenewCardByCurrentNumberGuidFragment renewCardByCurrentNumberGuidFragment, int i) {
        this.classId = i;
        this.fragment = renewCardByCurrentNumberGuidFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.classId) {
            case 0:
                return RenewCardByCurrentNumberGuidFragment.onRenewResultReceived$lambda$8(this.fragment, (ReqeustRenewCardResult) obj);
            default:
                // Unboxing means a null value throws NullPointerException here.
                return RenewCardByCurrentNumberGuidFragment.onShowRenewDialog$lambda$3(this.fragment, ((Boolean) obj).booleanValue());
        }
    }
}
