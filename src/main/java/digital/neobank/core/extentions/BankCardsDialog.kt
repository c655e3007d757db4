package digital.neobank.core.extentions

import android.content.Context
import androidx.appcompat.app.AlertDialog
import digital.neobank.R
import digital.neobank.core.util.BankCardDto

/**
 * A list of [cards] under [title] (bank name and card number a row): a tapped row goes to
 * [onSelect], the cancel button to [onCancel]; the caller shows the dialog.
 */
fun createBankCardsDialog(
    context: Context,
    title: String,
    cards: List<BankCardDto>,
    onSelect: (BankCardDto) -> Unit,
    onCancel: () -> Any?
): AlertDialog = AlertDialog.Builder(context, R.style.DialogTheme)
    .setTitle(title)
    .setItems(cards.map { "${it.bankName.orEmpty()}  ${it.cardNumber.orEmpty()}" }.toTypedArray()) { _, which ->
        onSelect(cards[which])
    }
    .setNegativeButton(R.string.cancel) { _, _ -> onCancel() }
    .create()
