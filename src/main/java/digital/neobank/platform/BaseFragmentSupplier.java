/*
 * Binds a BaseFragment to a no-argument Kotlin Function0 whose call is picked by the selector.
 * Selectors 0 to 4 reach the navigation, click and hook bridges, and 5 reaches the view-model
 * class bridge. Every other value reaches the activity view-model bridge.
 */
package digital.neobank.platform;

import kotlin.jvm.functions.Function0;

public final class BaseFragmentSupplier implements Function0 {
    public final int selector;
    public final BaseFragment fragment;

    public BaseFragmentSupplier(BaseFragment fragment, int selector) {
        this.selector = selector;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // The default branch takes every unlisted selector, negatives included.
        switch (this.selector) {
            case 0:
                return BaseFragment.navigateToMainBridge(this.fragment);
            case 1:
                return BaseFragment.callLeftClickBridge(this.fragment);
            case 2:
                return BaseFragment.callHookBridge(this.fragment);
            case 3:
                return BaseFragment.callRightClickBridge(this.fragment);
            case 4:
                return BaseFragment.callMiddleClickBridge(this.fragment);
            case 5:
                return BaseFragment.resolveViewModelClassBridge(this.fragment);
            default:
                return BaseFragment.resolveActivityViewModelBridge(this.fragment);
        }
    }
}
