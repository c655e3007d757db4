package digital.neobank.features.myCards

import android.widget.Button
import android.widget.TextView
import digital.neobank.BankServerTest
import digital.neobank.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/**
 * My cards: a card of the own-cards list opens its manage screen (ManageBankCardFragment), from which the card's
 * transaction limits open, its suspension switch suspends the card at the bank and lifts the suspension, and its
 * block leads, for a lost card, to the suspended card's screen, whose unblock activates it again.
 */
@RunWith(RobolectricTestRunner::class)
class ManageBankCardTest : BankServerTest() {

    private fun openListedCard(token: String, cardId: Long): ManageBankCardFragment {
        server.addSession(token, "04993708$cardId", "Sara", "Karimi")
        server.addAccount(token, cardId, "76543$cardId", 0.0, "6037-9900-0000-00$cardId")
        val host = openGraph(R.navigation.graph_my_cards_activity, token)
        // the graph takes the back press, as MyCardsActivity's own host does
        host.parentFragmentManager.beginTransaction().setPrimaryNavigationFragment(host).commitNow()
        idleBriefly(100)
        val myCards = host.childFragmentManager.fragments.single() as MyCardsFragment
        val list = (myCards.tabFragments[1] as OwnCardsFragment).binding.listView
        waitFor { list.findViewHolderForAdapterPosition(0) != null }
        tap(list.findViewHolderForAdapterPosition(0)!!.itemView)
        val manage = awaitScreen<ManageBankCardFragment>()
        assertEquals("6037-9900-0000-00$cardId", manage.binding.tvCardNumber.text.toString())
        assertEquals("Sara Karimi", manage.binding.tvCardHolderName.text.toString())
        return manage
    }

    /** Taps [control] and confirms the dialog it shows (LaunchGuard's own dialog shows on the host too). */
    private fun confirmAfter(control: android.view.View) {
        val before = ShadowDialog.getLatestDialog()
        tap(control)
        waitFor { ShadowDialog.getLatestDialog()?.let { it !== before && it.isShowing } == true }
        tap(ShadowDialog.getLatestDialog().findViewById<Button>(R.id.btnOptionalDialogConfirm)!!)
    }

    /** The message of the dialog on show. */
    private fun dialogMessage() = ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.txtOptionalDialogMessage)?.text?.toString()

    @Test
    fun aListedCardOpensItsTransactionLimits() {
        val manage = openListedCard("manage-limits", 41L)
        tap(manage.binding.btnCardTransactions)
        val limits = awaitScreen<ManageCardTransactionsFragment>()
        waitFor { limits.viewModel.cardLimitStatusLive.value != null }
        assertEquals("41", ManageCardTransactionsArgs.fromBundle(limits.requireArguments()).cardModel!!.id)
        // turning the ATM switch off asks to limit them, and the bank then holds them limited
        confirmAfter(limits.binding.switchThree)
        assertEquals(limits.getString(R.string.label_enable_transaction_limit_confirm_atm), dialogMessage())
        waitFor { limits.binding.labelFive.text.toString() == limits.getString(R.string.label_disabled_atm_limit_status) }
        assertEquals(false, limits.binding.switchThree.isChecked)
    }

    @Test
    fun theSwitchSuspendsTheCardAndLiftsTheSuspension() {
        val manage = openListedCard("manage-suspend", 42L)
        val switch = manage.binding.switchSuspendCard
        tap(switch)
        // the bank's answer: the card is suspended, and the block button now unblocks it
        waitFor { manage.binding.btnCardActions.text.toString() == manage.getString(R.string.str_unblocking_card) }
        tap(switch)
        waitFor { manage.binding.btnCardActions.text.toString() == manage.getString(R.string.str_block_card) }
        assertEquals(false, switch.isChecked)
    }

    @Test
    fun aLostCardIsBlockedAndUnblocked() {
        val manage = openListedCard("manage-block", 43L)
        tap(manage.binding.btnCardActions)
        val block = awaitScreen<BlockBankCardFragment>()
        tap(block.binding.rbLoosenCard)
        confirmAfter(block.binding.btnSubmitBlockCard)
        val blocked = awaitScreen<BlockedCardFragment>()
        idleBriefly()
        confirmAfter(blocked.binding.btnUnblockBlockedCard)
        // the bank activates the suspended card again (it refuses to unsuspend a card it does not hold suspended)
        val shown = { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.txtOptionalDialogDescription)?.text?.toString() }
        waitFor { shown() == manage.getString(R.string.str_card_unblock_success) }
        assertEquals(manage.getString(R.string.str_card_unblock_success), shown())

        // back on the card's screen, it reads as the bank holds it: in use, to be blocked, not suspended
        tapInDialog(manage.getString(R.string.str_got_it))
        tap(awaitScreen<BlockBankCardFragment>().baseBinding.toolbar.rightImg)
        val again = awaitScreen<ManageBankCardFragment>()
        waitFor { again.binding.btnCardActions.text.toString() == manage.getString(R.string.str_block_card) && !again.binding.switchSuspendCard.isChecked }
        assertEquals(manage.getString(R.string.str_block_card), again.binding.btnCardActions.text.toString())
        assertEquals(false, again.binding.switchSuspendCard.isChecked)
    }

    /** The suspended card's unblock asks first, and the customer can say no: the dialog closes and nothing is unblocked. */
    @Test
    fun theUnblockConfirmationOfALostCardCanBeDeclined() {
        val manage = openListedCard("manage-unblock-no", 44L)
        tap(manage.binding.btnCardActions)
        val block = awaitScreen<BlockBankCardFragment>()
        tap(block.binding.rbLoosenCard)
        confirmAfter(block.binding.btnSubmitBlockCard)
        val blocked = awaitScreen<BlockedCardFragment>()
        idleBriefly()
        val before = ShadowDialog.getLatestDialog()
        tap(blocked.binding.btnUnblockBlockedCard)
        waitFor { ShadowDialog.getLatestDialog()?.let { it !== before && it.isShowing } == true }
        val ask = ShadowDialog.getLatestDialog()
        tap(ask.findViewById<Button>(R.id.btnOptionalDialogCancel)!!)
        idleBriefly(500)
        assertFalse(ask.isShowing)
        assertEquals(null, blocked.viewModel.getUnblockCardResult().value)
        assertEquals(true, blocked.binding.btnUnblockBlockedCard.isShown)
    }

    /** The edit screen's delete icon asks first, and the customer can say no: the dialog closes and the card stays. */
    @Test
    fun theEditScreensDeleteCanBeDeclined() {
        server.addSession("edit-delete-no", "0499370851", "Sara", "Karimi")
        // the bank lists the card's bank, as a real one does: an empty list has the screen ask for the banks again and again
        server.addBank(1L, "Saman", listOf("621986"))
        openGraph(R.navigation.graph_my_cards_activity, "edit-delete-no")
        val card = digital.neobank.core.util.BankCardDto.empty().copy(id = "51", cardNumber = "6219861000005151", holderName = "Sara Karimi")
        graphHost.navController.navigate(R.id.editBankCardFragment, androidx.core.os.bundleOf("card" to card))
        val edit = awaitScreen<EditBankCardFragment>()
        idleBriefly()
        val before = ShadowDialog.getLatestDialog()
        tap(edit.baseBinding.toolbar.rightImg)
        waitFor { ShadowDialog.getLatestDialog()?.let { it !== before && it.isShowing } == true }
        val ask = ShadowDialog.getLatestDialog()
        assertEquals(edit.getString(R.string.str_question_confirm_delete_card), dialogMessage())
        tap(ask.findViewById<Button>(R.id.btnOptionalDialogCancel)!!)
        idleBriefly(500)
        assertFalse(ask.isShowing)
        assertEquals(null, edit.viewModel.favoritesLive.value)
        assertEquals(edit, currentScreen())
    }
}
