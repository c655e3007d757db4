package digital.neobank.features.myCards

import android.widget.Button
import androidx.core.os.bundleOf
import com.google.gson.Gson
import digital.neobank.BankServerTest
import digital.neobank.R
import digital.neobank.core.util.BankCardDto
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/**
 * A card's transaction limits in MyCardsActivity's graph (ManageCardTransactionsFragment on CardsViewModel):
 * turning the ATM switch off limits the card's ATM transactions once confirmed, and the bank's answer
 * redraws the switch; turning it on again lifts the limit.
 */
@RunWith(RobolectricTestRunner::class)
class CardTransactionLimitsTest : BankServerTest() {

    private var confirmed: android.app.Dialog? = null

    // Each switch asks anew: the dialog confirmed before is not the one to confirm.
    private fun confirm() {
        waitFor { ShadowDialog.getLatestDialog()?.let { it.isShowing && it !== confirmed } == true }
        confirmed = ShadowDialog.getLatestDialog()
        confirmed!!.findViewById<Button>(R.id.btnOptionalDialogConfirm)!!.performClick()
    }

    @Test
    fun theAtmSwitchLimitsAndFreesTheCardsAtmTransactions() {
        server.addSession("limits-token", "0499370877", "Sara", "Karimi")
        server.addAccount("limits-token", 9L, "7654331", 0.0, "6037-9900-0000-5555")
        val card = Gson().fromJson("""{"id":"9","cardNumber":"6037-9900-0000-5555"}""", BankCardDto::class.java)
        val host = openGraph(R.navigation.graph_my_cards_activity, "limits-token")
        val activity = host.requireActivity()
        host.navController.navigate(R.id.manageCardTransactionsFragment, bundleOf("cardModel" to card))
        val limits = awaitScreen<ManageCardTransactionsFragment>()
        waitFor { limits.viewModel.cardLimitStatusLive.value != null }
        val atm = limits.binding.switchThree
        assertTrue(atm.isChecked)
        // each switch says what it is; the dialog's confirm says it sets the limit
        assertEquals(listOf(R.string.label_manage_transactions_pos, R.string.label_manage_transactions_ipg, R.string.label_manage_transactions_atm)
            .map { activity.getString(it) }, listOf(limits.binding.switchOne, limits.binding.switchTwo, atm).map { it.text.toString() })

        atm.performClick()
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertTrue(ShadowDialog.getLatestDialog().findViewById<Button>(R.id.btnOptionalDialogConfirm)!!.text.contains("limit"))
        confirm()
        waitFor { !atm.isChecked }
        assertEquals(activity.getString(R.string.label_disabled_atm_limit_status), limits.binding.labelFive.text.toString())
        assertTrue(limits.binding.switchOne.isChecked && limits.binding.switchTwo.isChecked)

        idleBriefly(1000) // past the switch's debounce
        atm.performClick()
        confirm()
        waitFor { atm.isChecked }
        assertEquals(activity.getString(R.string.label_enabled_atm_limit_status), limits.binding.labelFive.text.toString())
    }
}
