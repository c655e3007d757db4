/*
 * Wraps one of two BaseFragment bridges as a Kotlin Function1 bound to a fragment. Selector 0
 * forwards a Boolean to the progress bridge, any other selector forwards a Failure to the failure
 * bridge, and the bridge's return value is handed back unchanged.
 */
package digital.neobank.platform;

import kotlin.jvm.functions.Function1;

import digital.neobank.core.exception.Failure;

public final class BaseFragmentFunction implements Function1 {
    public final int selector;
    public final BaseFragment fragment;

    public BaseFragmentFunction(BaseFragment fragment, int selector) {
        this.selector = selector;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.selector) {
            case 0:
                return BaseFragment.updateProgressBridge(this.fragment, (Boolean) value);
            default:
                return BaseFragment.handleFailureBridge(this.fragment, (Failure) value);
        }
    }
}
