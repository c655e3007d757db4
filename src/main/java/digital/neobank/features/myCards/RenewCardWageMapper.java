/*
 * Forwards a Boolean to one of two RenewCardWageFragment handlers, picked by the selector set at
 * construction, and returns the handler's result.
 */
package digital.neobank.features.myCards;

public final class RenewCardWageMapper implements CallbackTypes.ValueCallback {

    public final int selector;
    public final RenewCardWageFragment fragment;

    public RenewCardWageMapper(RenewCardWageFragment fragment, int selector) {
        this.selector = selector;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object value) {
        // Selector 0 reaches onSubmitStatusChanged; any other value reaches onWalletUpdate. A
        // non-Boolean value throws ClassCastException.
        switch (selector) {
            case 0 -> {
                return RenewCardWageFragment.onSubmitStatusChanged(fragment, (Boolean) value);
            }

            default -> {
                return RenewCardWageFragment.onWalletUpdate(fragment, (Boolean) value);
            }
        }
    }
}
