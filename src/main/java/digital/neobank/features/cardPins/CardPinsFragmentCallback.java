/*
 * Adapts a no-argument callback to one of two static methods on the PIN fragment, picked by an
 * integer fixed at construction.
 */
package digital.neobank.features.cardPins;

import callbacks.NoArgCallback;

// Calls the fragment handler chosen by selector.
public final class CardPinsFragmentCallback implements NoArgCallback {
    public final int selector;
    public final CardPinsFragment fragment;

    public CardPinsFragmentCallback(CardPinsFragment fragment, int selector) {
        this.selector = selector;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // Selector 0 runs the back-request handler; any other value returns the tab titles.
        switch (this.selector) {
            case 0:
                return CardPinsFragment.handleBackRequest(fragment);
            default:
                return CardPinsFragment.getTabTitles(fragment);
        }
    }
}
