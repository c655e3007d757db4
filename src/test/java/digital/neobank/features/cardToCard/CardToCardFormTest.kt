package digital.neobank.features.cardToCard

import android.view.View
import digital.neobank.BankServerTest
import digital.neobank.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Card-to-card's graph as CardToCardActivity opens it without extras (the home's service): the form is the
 * graph's start, fills the source with the customer's first active card, names both holders as the bank
 * knows them, and its submit leads to the summary of the transfer the bank answered.
 */
@RunWith(RobolectricTestRunner::class)
class CardToCardFormTest : BankServerTest() {

    @Test
    fun theFormFilledInLeadsToTheSummaryOfTheSubmittedTransfer() {
        server.addSession("c2c-form", "0499370845", "Sara", "Karimi")
        server.addSession("c2c-form-d", "0912000045", "Reza", "Ahmadi")
        server.addAccount("c2c-form", 45L, "0101-45", 900000.0, "6037991000004545")
        server.addSourceCard("c2c-form", "6037991000004545", "Sara Karimi")
        server.addSourceCard("c2c-form-d", "5022291000002525", "Reza Ahmadi")
        server.addBank(1L, "Bank", listOf("603799", "502229"))
        // CardToCardActivity without extras opens card_to_card_graph at its start (the activity itself stops at
        // LaunchGuard's dialog here, so the graph is hosted as the other card-to-card tests host it).
        openGraph(R.navigation.card_to_card_graph, "c2c-form")

        val form = awaitScreen<CardToCardFormFragment>()
        waitFor { form.binding.tvCardToCardSourceName.visibility == View.VISIBLE }
        assertEquals("Sara Karimi", form.binding.tvCardToCardSourceName.text.toString())
        form.binding.etCardToCardDestinationCard.setText("5022291000002525")
        waitFor { form.binding.tvCardToCardDestinationName.text.toString() == "Reza Ahmadi" }
        assertEquals("Reza Ahmadi", form.binding.tvCardToCardDestinationName.text.toString())
        form.binding.etCardToCardAmount.setText("50000")
        form.binding.etCardToCardCvv2.setText("123")
        form.binding.etCardToCardExpMoth.setText("03")
        form.binding.etCardToCardExpYear.setText("05")
        assertFalse(form.binding.btnSubmitCardToCard.isEnabled) // the second password is still empty
        form.binding.etCardToCardSecondPass.setText("445566")
        form.binding.btnSubmitCardToCard.performClick()

        val summary = awaitScreen<CardToCardSummeryFragment>()
        waitFor { summary.binding.textThree.text.toString() == "Reza Ahmadi" }
        assertEquals("Reza Ahmadi", summary.binding.textThree.text.toString())
        val request = summary.responseAndRequestSubmitCardDto!!.cardToCardSubmitRequestDto
        assertEquals("6037991000004545", request.sourceCardNo)
        assertEquals("5022291000002525", request.destinationCardNo)
        assertEquals("0503", request.expDate)
    }
}
