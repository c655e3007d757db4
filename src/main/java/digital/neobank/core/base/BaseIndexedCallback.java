/*
 * One Function1 class stands for two one-argument callbacks on a BaseBottomSheetDialogFragment,
 * with kind choosing the static helper that gets the fragment and the cast argument.
 */
package digital.neobank.core.base;

import kotlin.jvm.functions.Function1;

import digital.neobank.core.exception.Failure;

public final class BaseIndexedCallback implements Function1 {

    public final int kind;
    public final BaseBottomSheetDialogFragment receiver;

    public BaseIndexedCallback(BaseBottomSheetDialogFragment receiver, int kind) {
        this.kind = kind;
        this.receiver = receiver;
    }

    @Override // Function1
    public final Object invoke(Object obj) {
        // Kind 0 casts the argument to Boolean and any other kind casts it to Failure, so an
        // argument of the wrong type throws ClassCastException.
        switch (this.kind) {
            case 0:
                return BaseBottomSheetDialogFragment.dispatchProgressVisible(this.receiver, (Boolean) obj);
            default:
                return BaseBottomSheetDialogFragment.dispatchFailure(this.receiver, (Failure) obj);
        }
    }
}
