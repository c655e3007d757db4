/*
 * Forwards a click to one of three static handlers on ManageBankCardFragment, passing the card and
 * fragment captured when the listener was built. The selector picks the handler: 0 calls
 * onTransactionsClicked, 1 calls onCardActionsClicked, and any other value calls
 * onOpenCardSettingsClick.
 */
package digital.neobank.features.myCards;

import android.view.View;

import digital.neobank.core.util.BankCardDto;

public final class BankCardClickListener implements View.OnClickListener {

    public final int selector;

    public final ManageBankCardFragment fragment;

    public final BankCardDto bankCardDto;

    /**
     * This form always sets the selector to 0, so a listener built this way only reaches
     * onTransactionsClicked.
     */
    public BankCardClickListener(BankCardDto bankCardDto, ManageBankCardFragment fragment) {
        this.selector = 0;
        this.bankCardDto = bankCardDto;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (selector) {
            case 0 -> ManageBankCardFragment.onTransactionsClicked(bankCardDto, fragment, view);

            case 1 -> ManageBankCardFragment.onCardActionsClicked(bankCardDto, fragment, view);

            default -> ManageBankCardFragment.onOpenCardSettingsClick(bankCardDto, fragment, view);
        }
    }

    public BankCardClickListener(ManageBankCardFragment fragment, BankCardDto bankCardDto, int selector) {
        this.selector = selector;
        this.fragment = fragment;
        this.bankCardDto = bankCardDto;
    }


}
