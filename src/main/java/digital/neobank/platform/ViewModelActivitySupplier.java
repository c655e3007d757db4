/*
 * Binds a BaseViewModelActivity to a Function0. Selector 0 returns the result of viewModelClassOf
 * for the activity, and any other selector returns the result of viewModelOf.
 */
package digital.neobank.platform;

import kotlin.jvm.functions.Function0;

public final class ViewModelActivitySupplier implements Function0 {
    public final int selector;
    public final BaseViewModelActivity activity;

    public ViewModelActivitySupplier(BaseViewModelActivity activity, int selector) {
        this.selector = selector;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                return BaseViewModelActivity.viewModelClassOf(this.activity);
            default:
                return BaseViewModelActivity.viewModelOf(this.activity);
        }
    }
}
