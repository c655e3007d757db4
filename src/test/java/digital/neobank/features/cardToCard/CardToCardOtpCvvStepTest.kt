package digital.neobank.features.cardToCard

import digital.neobank.BankServerTest
import digital.neobank.R
import digital.neobank.core.extentions.navigateToGraph
import digital.neobank.features.smartTransaction.RequestAndResponseSubmitCardDto
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.ext.android.viewModelForClass
import org.robolectric.RobolectricTestRunner

/**
 * Card-to-card's OTP/CVV2 step (CardToCardFormStepOtpCvvFragment), started as CardToCardActivity starts it
 * for FROM_OTP_AND_CVV2 (the submit request in the view model, the graph's start set to the step):
 * submit waits for the CVV2, a valid month, the year and the bank's one-time password; the "save card
 * info" switch goes with the submit (the invoice saves the card's CVV2 and expiry when it is on).
 */
@RunWith(RobolectricTestRunner::class)
class CardToCardOtpCvvStepTest : BankServerTest() {

    @Test
    fun submitWaitsForTheCardFieldsAndTheBanksOtp() {
        server.addSession("c2c-otp", "0499370833", "Sara", "Karimi")
        server.addAccount("c2c-otp", 41L, "0101-41", 900000.0, "6037991000004141")
        val activity = openGraph(0, "c2c-otp").requireActivity()
        val vm = activity.viewModelForClass(CardToCardViewModel::class, null, activity).value
        vm.setSubmitCardDto(RequestAndResponseSubmitCardDto(CardToCardSubmitRequestDto(
            amount = "50000", sourceCardNo = "6037991000004141", destinationCardNo = "5022291000002222")))
        activity.navigateToGraph(android.R.id.content, R.navigation.card_to_card_graph, R.id.fromOtpAndCvv2Destination)
        val step = awaitScreen<CardToCardFormStepOtpCvvFragment>()

        step.binding.inputOne.setText("123")
        step.binding.inputTwo.setText("13")
        assertEquals(" ", step.binding.inputLayoutTwo.error)
        step.binding.inputTwo.setText("12")
        step.binding.inputThree.setText("03")
        assertNull(step.binding.inputLayoutTwo.error)
        assertFalse(step.binding.submitButton.isEnabled)

        step.binding.textB.performClick()
        waitFor { step.binding.submitButton.isEnabled }
        assertEquals(6, vm.getOtpLiveData().value!!.length)

        step.binding.checkBoxB.isChecked = true
        step.binding.submitButton.performClick()
        assertTrue(vm.isMobileBankEnabled())
    }
}
