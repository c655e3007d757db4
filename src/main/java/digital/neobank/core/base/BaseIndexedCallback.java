package digital.neobank.core.base;

import CallbackTypes.ValueCallback;

import digital.neobank.core.exception.Failure;

/**
 * Kind 0 expects a Boolean argument; any other kind expects a Failure.
 */
public final class BaseIndexedCallback implements ValueCallback {

    public final int kind;
    public final BaseBottomSheetDialogFragment receiver;

    public BaseIndexedCallback(BaseBottomSheetDialogFragment receiver, int kind) {
        this.kind = kind;
        this.receiver = receiver;
    }

    @Override // CallbackTypes.ValueCallback
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // A wrong argument type throws ClassCastException at this cast.
                return BaseBottomSheetDialogFragment.dispatchProgressVisible(this.receiver, (Boolean) obj);
            default:
                return BaseBottomSheetDialogFragment.dispatchFailure(this.receiver, (Failure) obj);
        }
    }
}
