/*
 * Binds ManageBankCardFragment to one of five no-argument handlers, chosen by the selector, and
 * exposes it as a Function0 whose invoke returns the handler's result.
 */
package digital.neobank.features.myCards;

import kotlin.jvm.functions.Function0;

public final class ManageBankCardSupplier implements Function0 {

    public final int selector;

    public final ManageBankCardFragment fragment;

    public ManageBankCardSupplier(ManageBankCardFragment fragment, int selector) {
        this.selector = selector;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // Selectors 0 to 3 map to the first four handlers in order; 4 and any other value fall
        // through to onCardActivated.
        switch (selector) {
            case 0 -> {
                return ManageBankCardFragment.onCardSuspensionToggled(fragment);
            }

            case 1 -> {
                return ManageBankCardFragment.onFinishRequested(fragment);
            }

            case 2 -> {
                return ManageBankCardFragment.onCardContainerTapped(fragment);
            }

            case 3 -> {
                return ManageBankCardFragment.onCardSettingsRequested(fragment);
            }

            default -> {
                return ManageBankCardFragment.onCardActivated(fragment);
            }
        }

    }
}
