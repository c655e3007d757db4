/*
 * One Function0 class stands for seven no-argument actions on a BaseBottomSheetDialogFragment. The
 * kind fixed at construction picks which static helper invoke calls with the stored fragment, and
 * that helper's return value becomes invoke's result.
 */
package digital.neobank.core.base;

import kotlin.jvm.functions.Function0;

public final class BaseIndexedAction implements Function0 {

    /**
     * Values 0 to 5 each select one helper; any other value, negative ones included, falls through
     * to dispatchMainViewModel.
     */
    public final int kind;
    public final BaseBottomSheetDialogFragment receiver;

    public BaseIndexedAction(BaseBottomSheetDialogFragment receiver, int kind) {
        this.kind = kind;
        this.receiver = receiver;
    }

    @Override // Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return BaseBottomSheetDialogFragment.dispatchLeftClick(this.receiver);
            case 1:
                return BaseBottomSheetDialogFragment.dispatchContentReady(this.receiver);
            case 2:
                return BaseBottomSheetDialogFragment.dispatchRightClick(this.receiver);
            case 3:
                return BaseBottomSheetDialogFragment.dispatchMiddleClick(this.receiver);
            case 4:
                return BaseBottomSheetDialogFragment.dispatchNavigateToMain(this.receiver);
            case 5:
                return BaseBottomSheetDialogFragment.getModelClass(this.receiver);
            default:
                return BaseBottomSheetDialogFragment.dispatchMainViewModel(this.receiver);
        }
    }
}
