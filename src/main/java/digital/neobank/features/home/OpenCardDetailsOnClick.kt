/*
 * Click listener that opens the card pins screen for the card held in a shared reference. It
 * dismisses the dialog, passes the card as Gson JSON with finish-activity false, navigates, and
 * then hides the bottom navigation.
 */
package digital.neobank.features.home

import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.navigation.fragment.findNavController
import com.google.gson.Gson
import digital.neobank.core.util.BankCardDto
import digital.neobank.features.mainPage.MainActivity
import kotlin.jvm.internal.Ref

class OpenCardDetailsOnClick(
    private val card: Ref.ObjectRef<BankCardDto?>,
    private val dialog: Ref.ObjectRef<AlertDialog?>,
    private val fragment: HomeFragment,
) : View.OnClickListener {

    override fun onClick(view: View?) {
        // With no card set, the click does nothing and the dialog stays open.
        val bankCardDto = card.element ?: return
        dialog.element?.dismiss()
        val action = HomeNavDirections.toCardPins()
        val cardDetails = action.setBankCardDto(Gson().toJson(bankCardDto)).setFinishActivity(false)
        fragment.findNavController().navigate(cardDetails)
        (fragment.activity as MainActivity).setBottomNavVisible(false)
    }
}
