/*
 * Reformats typed input into a dash-grouped card number and filters a card list by it. On each
 * change, afterTextChanged shows or hides the clear button, then rewrites the text into blocks of
 * four digits when it differs from the last accepted value kept in the shared holder. Finally it
 * keeps the cards whose number starts with the normalized text and hands them to the adapter.
 */
package digital.neobank.platform.custom_views

import android.text.Editable
import android.text.TextWatcher
import digital.neobank.R
import app.ui.binding.ListScreenBinding7
import digital.neobank.core.util.normalizeNumber
import digital.neobank.core.extentions.setVisible
import digital.neobank.core.util.BankCardDto
import digital.neobank.features.home.CardSelectionAdapter
import kotlin.jvm.internal.Ref

class CardNumberSearchWatcher(
    val binding: ListScreenBinding7,
    private val cardNumberHolder: Ref.ObjectRef<String>,
    private val cardList: List<BankCardDto>,
    private val cardAdapter: CardSelectionAdapter
) : TextWatcher
{
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        if (s.toString().isEmpty()) {
            binding.clearButton.setImageResource(R.drawable.ic_right_arrow)
            binding.clearButton.setVisible(false)


        } else {
            binding.clearButton.setVisible(true)
            binding.clearButton.setImageResource(R.drawable.ic_close)
        }
        // This check ends the loop: the replace below fires this watcher again, and that second
        // pass finds the text equal to the holder and skips the rewrite.
        if (s.toString() != cardNumberHolder.element) {
            // Keep only the digits of the input
            val rawInput = s.toString().replace(Regex("[^\\d]"), "")

            val formatted = rawInput

            // For example, "12345678" becomes "1234-5678". With 17 or more digits the holder keeps
            // its previous value, so the replace restores that value.
            if (formatted.length <= 16) {
                // Group the digits in blocks of four separated by dashes
                cardNumberHolder.element = formatted.chunked(4).joinToString("-")

                s?.filters = arrayOf()
            }

            // Update EditText; longer input falls back to the last accepted value
            if (s != null) {
                s.replace(0, s.length, cardNumberHolder.element, 0, cardNumberHolder.element.length)
            }
        }

        val searchText = s.toString().normalizeNumber()
        // Every card needs a non-null number; a null one throws here.
        val filteredList  = cardList.filter { it.cardNumber!!.startsWith(searchText) }

        cardAdapter.setCards(filteredList)
    }

}
