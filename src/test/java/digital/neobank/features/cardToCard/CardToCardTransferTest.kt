/*
 * Exercises CardToCardViewModel's calls without any screen, taking the view model from Koin's
 * global context after signIn seeds the test server. The first test chains submit, PIN check and
 * confirm, feeding each step the transaction id from the step before. The second turns on the
 * save-card-info option and stores a card's properties through the view model. Every call answers
 * asynchronously, so results are read from LiveData or the repository only after waitFor sees
 * them.
 */
package digital.neobank.features.cardToCard

import androidx.test.core.app.ApplicationProvider
import digital.neobank.BankServerTest
import digital.neobank.core.util.CardProperties
import digital.neobank.platform.AndroidApplication
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

/** Card-to-card's jobs through CardToCardViewModel (as Koin builds it) against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class CardToCardTransferTest : BankServerTest() {

    private fun signIn(token: String, nationalCode: String) {
        server.addSession(token, nationalCode, "Sara", "Karimi")
        // A second session, named with the -d suffix, owns the destination card, so the submit can
        // report its holder's name.
        server.addSession("$token-d", "0912000011", "Reza", "Ahmadi")
        server.addSourceCard(token, "6037991000001111", "Sara Karimi")
        server.addSourceCard("$token-d", "5022291000002222", "Reza Ahmadi")
        // Requests made after this point go out under this session's token.
        ApplicationProvider.getApplicationContext<AndroidApplication>().authToken = token
    }

    @Test
    fun aSubmittedTransferConfirmedWithThePinGivesItsReceipt() {
        signIn("c2c-t", "0499370811")
        server.setTransactionPin("c2c-t", "1234")
        val vm = GlobalContext.get().get<CardToCardViewModel>()

        vm.submitCardToCard(
            CardToCardSubmitRequestDto(
                amount = "50000", sourceCardNo = "6037991000001111", destinationCardNo = "5022291000002222",
                cvv2 = "123", expDate = "0312", pin2 = "99999"
            )
        )
        waitFor { vm.getSubmitResultLiveData().value != null }
        // The submit LiveData holds a pair; .second is the bank's answer, holding the holder's
        // name and the transaction id.
        val submitted = vm.getSubmitResultLiveData().value!!.second
        assertEquals("Reza Ahmadi", submitted.destinationAccountHolderName)

        // submitTransaction is given only the PIN, so the id from the submit answer is set on the
        // view model first.
        vm.setTransactionId(submitted.transactionId!!)
        vm.submitTransaction("1234")
        waitFor { vm.getResultLiveData().value != null }
        val result = vm.getResultLiveData().value!!

        // Confirming with the result's id and an empty second argument yields the receipt, whose
        // text must contain the trace code.
        vm.confirmTransaction(result.transactionId!!, "")
        waitFor { vm.getProfileLiveData().value != null }
        assertTrue(vm.getProfileLiveData().value!!.textReceipt!!.contains(result.traceCode!!))
    }

    @Test
    fun theSaveCardInfoSwitchStoresTheSourceCardsProperties() {
        signIn("c2c-s", "0499370822")
        val vm = GlobalContext.get().get<CardToCardViewModel>()

        vm.postStepEnabled(true)
        // After requestTransferOtp(true), the server records SAVE_CARD_INFO as true under the
        // session's national code, and the view model reports mobile banking as enabled.
        vm.requestTransferOtp(true)
        waitFor { vm.getClearedLive().value != null }
        assertEquals(true, server.userConfig("0499370822", "SAVE_CARD_INFO"))
        assertTrue(vm.isMobileBankEnabled())

        vm.saveCardProperties(CardProperties("6037991000001111", true, "123", "12", "03"))
        val repository = GlobalContext.get().get<CardToCardRepository>()
        // Saving is asynchronous, so the repository is polled until a card appears; exactly one
        // must be stored, equal field by field.
        waitFor { runBlocking { repository.getSavedCards() }.isNotEmpty() }
        assertEquals(
            CardProperties("6037991000001111", true, "123", "12", "03"),
            runBlocking { repository.getSavedCards() }.single()
        )
    }
}
