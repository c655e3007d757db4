/*
 * Adapts one-argument callbacks to ManageBankCardFragment handlers. The selector fixed at
 * construction decides which handler receives the value and what type the value is cast to. Values
 * of several types (a List, Booleans, CardPropertiesConfigDto, BlockCardResponseDto) each arrive
 * through an instance built with its own selector.
 */
package digital.neobank.features.myCards;

import digital.neobank.core.util.CardPropertiesConfigDto;

import java.util.List;

public final class ManageBankCardMapper implements CallbackTypes.ValueCallback {

    public final int selector;

    public final ManageBankCardFragment fragment;

    public ManageBankCardMapper(ManageBankCardFragment fragment, int selector) {
        this.selector = selector;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object value) {
        // The cast must match the selector: passing, say, a List to selector 1 throws
        // ClassCastException, while a null value passes any cast. Selector 6 and any value outside
        // 0 to 5 go to onSuspendedStateChanged.
        switch (selector) {
            case 0 -> {
                return ManageBankCardFragment.onCardListLoaded(fragment, (List) value);
            }

            case 1 -> {
                return ManageBankCardFragment.onCardUpdated(fragment, (Boolean) value);
            }

            case 2 -> {
                return ManageBankCardFragment.onFaceVisibilityRequested(fragment, (Boolean) value);
            }

            case 3 -> {
                return ManageBankCardFragment.onCardVerified(fragment, (Boolean) value);
            }

            case 4 -> {
                return ManageBankCardFragment.onCardEnabledReceived(fragment, (CardPropertiesConfigDto) value);
            }

            case 5 -> {
                return ManageBankCardFragment.onCardBlockResponse(fragment, (BlockCardResponseDto) value);
            }

            default -> {
                return ManageBankCardFragment.onSuspendedStateChanged(fragment, (Boolean) value);
            }
        }

    }
}
