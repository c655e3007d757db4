package digital.neobank.features.profile.pin

import android.os.Looper
import digital.neobank.BankServerTest
import digital.neobank.R
import digital.neobank.features.profile.ProfileChooseResetTransactionPinTypeFragment
import digital.neobank.features.profile.ProfileResetTransactionPinStep2Fragment
import digital.neobank.features.profile.ProfileResetTransactionPinStep3Fragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * A forgotten transaction PIN, reset by a texted code: the chooser's request, which the bank lets go
 * ahead at once (ACTION_EXECUTED, the code texted), opens the code step; the code, then the new PIN
 * twice, go to the bank, which sets the PIN.
 */
@RunWith(RobolectricTestRunner::class)
class ProfileResetPinByCodeTest : BankServerTest() {

    @Test
    fun theTextedCodeLetsANewPinBeSet() {
        server.addSession("code-pin-token", "0499371077", "Mina", "Sadeghi")
        server.setProtectedRequestStatus("code-pin-token", "ACTION_EXECUTED")
        val host = openGraph(R.navigation.profile_setting_graph, "code-pin-token")
        idleBriefly(1000)
        host.navController.navigate(R.id.profileChooseResetTransactionPinTypeFragment)

        val chooser = awaitScreen<ProfileChooseResetTransactionPinTypeFragment>()
        chooser.binding.groupResetTransactionPinWithUploadVideo.performClick()
        chooser.binding.btnSubmitResetTransactionPinType.performClick()
        val code = awaitScreen<ProfileResetTransactionPinStep1Fragment>()
        assertTrue(code.binding.titleText.text.contains("0912****077"))

        code.binding.header.editPin.setText(server.resetPinCode("code-pin-token"))
        idleBriefly()
        assertTrue(code.binding.button.isEnabled)
        code.binding.button.performClick()

        val newPin = awaitScreen<ProfileResetTransactionPinStep2Fragment>()
        newPin.binding.etNewPinTransaction.setText("482913")
        newPin.binding.btnSubmit.performClick()
        val again = awaitScreen<ProfileResetTransactionPinStep3Fragment>()
        again.binding.etNewPinTransaction.setText("482913")
        assertTrue(again.binding.btnSubmit.isEnabled)
        again.binding.btnSubmit.performClick()

        // The bank's answer then opens the PIN settings again, a page that reads ProfileSettingActivity,
        // which LaunchGuard keeps from running here: the main looper runs one task at a time only until
        // the bank holds the new PIN, so that answer is not run.
        repeat(500) { if (server.transactionPin("0499371077") == null) { shadowOf(Looper.getMainLooper()).runOneTask(); Thread.sleep(10) } }
        assertEquals("482913", server.transactionPin("0499371077"))
    }
}
