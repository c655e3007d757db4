/*
 * Stores the card picked from the list in the shared holder and enables the second button once any
 * card is chosen.
 */
package digital.neobank.platform.custom_views

import app.ui.binding.ListScreenBinding7
import digital.neobank.core.extentions.setButtonEnabled
import digital.neobank.core.util.BankCardDto
import digital.neobank.features.home.BankCardCallback
import kotlin.jvm.internal.Ref

class CardSelectCallback (private val holder: Ref.ObjectRef<BankCardDto>, val binding: ListScreenBinding7):
    BankCardCallback {

    override fun onBankCardSelected(data: BankCardDto) {
        holder.element = data
        binding.secondButton.setButtonEnabled(true)
    }
}
