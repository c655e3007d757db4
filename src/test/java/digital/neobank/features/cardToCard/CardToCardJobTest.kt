package digital.neobank.features.cardToCard

import digital.neobank.shownWords
import digital.neobank.BankServerTest
import digital.neobank.R
import digital.neobank.core.extentions.navigateToGraph
import digital.neobank.features.smartTransaction.RequestAndResponseSubmitCardDto
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.ext.android.viewModelForClass
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

/**
 * Card-to-card's job through the screens of card_to_card_graph, entered as CardToCardActivity enters it for
 * FROM_SUMMERY (a submitted transfer's request and answer in the view model; the form stays out): summary →
 * OTP/CVV2 step → transaction PIN (checked by the bank, then the transfer is confirmed with it) → invoice,
 * which asks for the receipt of the confirmed transfer (the one the OTP/CVV2 step submitted).
 */
@RunWith(RobolectricTestRunner::class)
class CardToCardJobTest : BankServerTest() {

    @Test
    fun aTransferGoesFromItsSummaryThroughOtpAndPinToItsInvoice() {
        server.addSession("c2c-job", "0499370844", "Sara", "Karimi")
        server.addSession("c2c-job-d", "0912000044", "Reza", "Ahmadi")
        server.addAccount("c2c-job", 44L, "0101-44", 900000.0, "6037991000004444")
        server.addSourceCard("c2c-job", "6037991000004444", "Sara Karimi")
        server.addSourceCard("c2c-job-d", "5022291000002222", "Reza Ahmadi")
        server.addBank(1L, "Bank", listOf("603799", "502229"))
        server.setTransactionPin("c2c-job", "123456")
        val activity = openGraph(0, "c2c-job").requireActivity()
        val vm = activity.viewModelForClass(CardToCardViewModel::class, null, activity).value

        // What the caller hands over (EXTRA_CARDS_SUBMIT_REQUEST_DETAILS) and the bank list the form loaded.
        val request = CardToCardSubmitRequestDto(
            amount = "50000", sourceCardNo = "6037991000004444", destinationCardNo = "5022291000002222")
        val submitted = runBlocking { GlobalContext.get().get<CardToCardRepository>().submitTransfer(request) }
            .fold({ it }, { it }) as CardToCardSubmitResultDto
        vm.setSubmitCardDto(RequestAndResponseSubmitCardDto(request, submitted))
        vm.loadBanks()
        activity.navigateToGraph(android.R.id.content, R.navigation.card_to_card_graph, R.id.fromSummeryDestination)

        val summary = awaitScreen<CardToCardSummeryFragment>()
        val words = listOf("Amount", "50,000", "From card", "6037 - 9910 - 0000 - 4444", "To card", "5022 - 2910 - 0000 - 2222", "Reza Ahmadi", "Fee", "0", "Continue")
        waitFor { summary.binding.textTwo.text.isNotEmpty() && shownWords(summary.binding.root) == words } // bound, with its click listener, once the banks arrive
        assertEquals(words, shownWords(summary.binding.root))
        summary.binding.primaryButton.performClick()

        val step = awaitScreen<CardToCardFormStepOtpCvvFragment>()
        step.binding.inputOne.setText("123")
        step.binding.inputTwo.setText("12")
        step.binding.inputThree.setText("03")
        step.binding.textB.performClick()
        waitFor { step.binding.submitButton.isEnabled }
        step.binding.submitButton.performClick()

        val pin = awaitScreen<EnterTransactionPinFragment>()
        pin.binding.cardToCardViewEnterTransactionPin.setText("123456")
        pin.binding.btnSubmitEnterTransactionPin.performClick()

        awaitScreen<CardToCardInvoiceFragment>()
        waitFor { vm.getProfileLiveData().value != null }
        val result = vm.getResultLiveData().value!!
        // The transfer confirmed is the one the OTP/CVV2 step submitted, with the CVV2 and the bank's OTP.
        val confirmed = server.intraTransfers("c2c-job").single { it.get("state").asString == "CONFIRMED" }
        assertEquals(listOf(result.transactionId, "123", "0312"),
            listOf("transactionId", "cvv2", "expDate").map { confirmed.get(it).asString })
        assertTrue(vm.getProfileLiveData().value!!.textReceipt!!.contains(result.traceCode!!))
        assertEquals(850_000.0, server.accountBalance("c2c-job", 44L)!!, 0.0) // taken from the source card's account
    }
}
