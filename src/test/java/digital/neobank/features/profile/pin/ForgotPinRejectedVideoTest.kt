package digital.neobank.features.profile.pin

import digital.neobank.BankServerTest
import digital.neobank.R
import digital.neobank.features.profile.ForgotTransactionPinVerifyVideoFragment
import digital.neobank.features.profile.ProfileChooseResetTransactionPinTypeFragment
import digital.neobank.features.profile.pin.forget.ProfileForgetPinTransactionRejectedReasonsFragment
import digital.neobank.features.profile.pin.forget.ProfileForgetPinTransactionStateFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A forgotten transaction PIN whose face-video request the bank rejected: the PIN list's forgot row tells
 * so and opens the request's state, whose reasons screen lists the bank's reasons; its repair asks the
 * bank for a reset by a texted code and opens the code step.
 */
@RunWith(RobolectricTestRunner::class)
class ForgotPinRejectedVideoTest : BankServerTest() {

    @Test
    fun aRejectedVideoShowsItsReasonsAndLeadsToACodeReset() {
        server.addSession("rejected-pin-token", "0499371088", "Sara", "Karimi")
        val host = openGraph(R.navigation.profile_setting_graph, "rejected-pin-token")
        idleBriefly(1000)
        host.navController.navigate(R.id.profileChooseResetTransactionPinTypeFragment)
        val chooser = awaitScreen<ProfileChooseResetTransactionPinTypeFragment>()
        chooser.binding.groupResetTransactionPinWithUploadVideo.performClick()
        chooser.binding.btnSubmitResetTransactionPinType.performClick()
        awaitScreen<ForgotTransactionPinVerifyVideoFragment>()
        server.rejectProtectedRequest("rejected-pin-token", "The face is not clear in the video.")

        host.navController.navigate(R.id.profilePinTransactionFragment)
        val pins = awaitScreen<ProfilePinTransactionFragment>()
        fun forgotRow() = pins.binding.recyclerList.findViewHolderForAdapterPosition(1) as ProfilePinAdapter.ProfilePinViewHolder?
        waitFor { forgotRow()?.binding?.subtitle?.text?.toString() == pins.getString(R.string.statusDescriptionSecondary) }
        tap(forgotRow()!!.itemView)

        val state = awaitScreen<ProfileForgetPinTransactionStateFragment>()
        waitFor { !state.binding.footerSection.container.isShown }
        assertTrue(state.binding.headerSection.container.isShown)
        assertFalse(state.binding.footerSection.container.isShown)
        state.binding.btnShowDetails.performClick()

        val reasons = awaitScreen<ProfileForgetPinTransactionRejectedReasonsFragment>()
        assertEquals(1, reasons.binding.itemsRecyclerView.adapter!!.itemCount)
        // the screen's title says what it lists, and its one button (the second has no handler here) is shown alone
        assertEquals("Reasons for rejection", reasons.baseBinding.toolbar.txtToolbarTitle.text.toString())
        assertFalse(reasons.binding.secondaryButton.isShown)
        reasons.binding.primaryButton.performClick()
        val code = awaitScreen<ProfileResetTransactionPinStep1Fragment>()
        assertNotNull(server.resetPinCode("rejected-pin-token"))
        assertTrue(code.binding.titleText.text.contains("0912****088"))
    }
}
