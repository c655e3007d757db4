/*
 * Binds a BaseActivity to a Function0 that returns the result of forwardStartUp for selector 0, or
 * of forwardLateInit for any other selector.
 */
package digital.neobank.platform;

import kotlin.jvm.functions.Function0;

public final class IndexedValueSupplier implements Function0 {
    public final int selector;
    public final BaseActivity helper;

    public IndexedValueSupplier(BaseActivity helper, int selector) {
        this.selector = selector;
        this.helper = helper;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                return BaseActivity.forwardStartUp(this.helper);
            default:
                return BaseActivity.forwardLateInit(this.helper);
        }
    }
}
