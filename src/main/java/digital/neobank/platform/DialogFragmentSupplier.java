/*
 * Lets one Function0 class serve two lookups on a BaseDialogFragment: selector 0 returns the
 * result of modelKClass, and any other selector returns the result of obtainModel.
 */
package digital.neobank.platform;

import kotlin.jvm.functions.Function0;

public final class DialogFragmentSupplier implements Function0 {
    public final int selector;
    public final BaseDialogFragment fragment;

    public DialogFragmentSupplier(BaseDialogFragment fragment, int selector) {
        this.selector = selector;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                return BaseDialogFragment.modelKClass(this.fragment);
            default:
                return BaseDialogFragment.obtainModel(this.fragment);
        }
    }
}
