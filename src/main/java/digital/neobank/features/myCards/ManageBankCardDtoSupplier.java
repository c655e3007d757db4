/*
 * Wraps one of two switch handlers of ManageBankCardFragment as a no-argument function. It binds
 * the switch view, fragment and card when built, so the handler can run later without arguments.
 */
package digital.neobank.features.myCards;

import kotlin.jvm.functions.Function0;

import androidx.appcompat.widget.SwitchCompat;

import digital.neobank.core.util.BankCardDto;

public final class ManageBankCardDtoSupplier implements Function0 {

    public final int selector;

    public final SwitchCompat switchView;

    public final ManageBankCardFragment fragment;

    public final BankCardDto bankCardDto;

    public ManageBankCardDtoSupplier(SwitchCompat switchView, ManageBankCardFragment fragment, BankCardDto bankCardDto, int selector) {
        this.selector = selector;
        this.switchView = switchView;
        this.fragment = fragment;
        this.bankCardDto = bankCardDto;
    }

    @Override
    public final Object invoke() {
        // Selector 0 runs the suspend-switch handler; every other value runs the save-card
        // handler. The handler's return value is passed back unchanged.
        switch (selector) {
            case 0 -> {
                return ManageBankCardFragment.onSuspendSwitchChanged(switchView, fragment, bankCardDto);
            }

            default -> {
                return ManageBankCardFragment.onSaveCardSwitchChanged(switchView, fragment, bankCardDto);
            }
        }
    }

}
