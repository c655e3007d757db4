/*
 * Reads the edit screen's card argument from a navigation bundle into an immutable holder, which
 * the screen reads back through getCard. The bundle's class loader is set before the card is
 * unparceled.
 */
package digital.neobank.features.myCards;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import digital.neobank.core.util.BankCardDto;

/**
 * The edit-card screen's argument (graph_my_cards_activity's editBankCardFragment): the card to edit, if any.
 */
public class EditBankCardFragmentArgs implements NavArgs {
    @Nullable
    private final BankCardDto card;

    private EditBankCardFragmentArgs(@Nullable BankCardDto card) {
        this.card = card;
    }

    public static EditBankCardFragmentArgs fromBundle(Bundle bundle) {
        bundle.setClassLoader(EditBankCardFragmentArgs.class.getClassLoader());
        // A bundle without the "card" key gives a null card rather than failing.
        return new EditBankCardFragmentArgs(bundle.containsKey("card") ? (BankCardDto) bundle.getParcelable("card") : null);
    }

    @Nullable
    public BankCardDto getCard() {
        return card;
    }
}
