package digital.neobank.features.profile

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import digital.neobank.BankServerTest
import digital.neobank.R
import digital.neobank.core.util.AccountDetailDto
import digital.neobank.core.util.AssignSignatureStatus
import digital.neobank.core.util.OtpTransactionSmsResponse
import digital.neobank.features.home.MainGraphHost
import digital.neobank.platform.AndroidApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/**
 * The SMS settings (profileSmsSettingFragment of the main graph; no row opens them): they turn an account's
 * transaction SMS on for the customer's number; turning it off goes by the code the bank texts (the code screen).
 */
@RunWith(RobolectricTestRunner::class)
class ProfileSmsSettingsTest : BankServerTest() {

    private fun title() =
        ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.tvOptionalDialogTitle)?.text?.toString()

    private fun confirm() = ShadowDialog.getLatestDialog()!!.findViewById<Button>(R.id.btnOptionalDialogConfirm)!!.performClick()

    @Test
    fun anAccountsTransactionSmsTurnsOn() {
        server.addSession("sms-token", "0499370844", "Sara", "Karimi")
        server.setMobileNumber("sms-token", "09120000002")
        server.addAccount("sms-token", 7, "0107000007", 1000.0, null)
        ApplicationProvider.getApplicationContext<AndroidApplication>().authToken = "sms-token"
        graphHost = MainGraphHost.open()
        graphHost.navController.navigate(R.id.profileSmsSettingFragment)
        val sms = awaitScreen<ProfileSmsSettingFragment>(resumed = false)
        waitFor { sms.viewModel.transactionSmsLiveData.value != null }
        sms.binding.thirdArrowButton.performClick()
        waitFor { title() == sms.getString(R.string.enableTransactionSmsTitle) }
        confirm()
        waitFor { title() == sms.getString(R.string.transactionSmsResultTitle) }
        confirm()
        waitFor { sms.viewModel.transactionSmsLiveData.value?.items?.first()?.assignPhoneNumberStatus == AssignSignatureStatus.ASSIGNED }
        assertTrue(sms.binding.thirdArrowButton.findViewById<View>(R.id.switchRegularArrow).let { it is android.widget.CompoundButton && it.isChecked })
    }

    @Test
    fun anAccountTurnedOnAgainShowsOnlyItsOwnResult() {
        server.addSession("sms-again-token", "0499370877", "Sara", "Karimi")
        server.setMobileNumber("sms-again-token", "09120000004")
        server.addAccount("sms-again-token", 9, "0109000009", 1000.0, null)
        ApplicationProvider.getApplicationContext<AndroidApplication>().authToken = "sms-again-token"
        graphHost = MainGraphHost.open()
        graphHost.navController.navigate(R.id.profileSmsSettingFragment)
        val sms = awaitScreen<ProfileSmsSettingFragment>(resumed = false)
        val results = { ShadowDialog.getShownDialogs().count { it.isShowing && it.findViewById<TextView>(R.id.tvOptionalDialogTitle)?.text?.toString() == sms.getString(R.string.transactionSmsResultTitle) } }
        fun turnOn() {
            waitFor { sms.viewModel.transactionSmsLiveData.value?.items?.first()?.assignPhoneNumberStatus == AssignSignatureStatus.UNASSIGNED }
            tap(sms.binding.thirdArrowButton)
            waitFor { title() == sms.getString(R.string.enableTransactionSmsTitle) }
            tap(ShadowDialog.getLatestDialog()!!.findViewById<Button>(R.id.btnOptionalDialogConfirm)!!)
        }
        turnOn()
        waitFor { results() == 1 }
        // the bank has turned it off meanwhile (the list reloaded on the result's confirm says so); turned on
        // again, only the new answer shows a result (before: the first answer, held, showed one at once, and the
        // new answer one more for each confirm so far)
        server.unassignTransactionSms("sms-again-token", 9)
        val listed = sms.viewModel.transactionSmsLiveData.value
        confirm()
        waitFor { sms.viewModel.transactionSmsLiveData.value !== listed }
        idleBriefly(600)
        turnOn()
        waitFor { sms.viewModel.progressFlag.value != true && results() > 0 }
        idleBriefly(1000)
        assertEquals(1, results())
    }

    @Test
    fun theLoginSmsRowTappedAgainAsksOnce() {
        server.addSession("login-sms-token", "0499370866", "Mina", "Sadeghi")
        server.setUserConfig("0499370866", "LOGIN_SMS", true)
        ApplicationProvider.getApplicationContext<AndroidApplication>().authToken = "login-sms-token"
        graphHost = MainGraphHost.open()
        graphHost.navController.navigate(R.id.profileSmsSettingFragment)
        val sms = awaitScreen<ProfileSmsSettingFragment>(resumed = false)
        val asking = { ShadowDialog.getShownDialogs().count { it.isShowing && it.findViewById<TextView>(R.id.tvOptionalDialogTitle)?.text?.toString() == sms.getString(R.string.disableLoginSmsTitle) } }
        tap(sms.binding.firstArrowButton)
        waitFor { asking() == 1 }
        val firstAnswer = sms.viewModel.loginSmsConfig.value
        tap(ShadowDialog.getLatestDialog()!!.findViewById<Button>(R.id.btnOptionalDialogCancel)!!)
        idleBriefly(1000)
        assertEquals(0, asking())
        // the second tap's own answer from the bank opens one dialog (before: the first answer, held, opened one at once,
        // and the new answer one more for each tap so far)
        tap(sms.binding.firstArrowButton)
        waitFor { sms.viewModel.loginSmsConfig.value !== firstAnswer }
        idleBriefly(1000)
        assertEquals(1, asking())
    }

    @Test
    fun theTextedCodeTurnsItOff() {
        server.addSession("sms-off-token", "0499370855", "Sara", "Karimi")
        server.setMobileNumber("sms-off-token", "09120000003")
        server.addAccount("sms-off-token", 8, "0108000008", 1000.0, null)
        server.assignTransactionSms("sms-off-token", 8)
        ApplicationProvider.getApplicationContext<AndroidApplication>().authToken = "sms-off-token"
        graphHost = MainGraphHost.open()
        // The code screen as the SMS settings open it (their onStop needs MainActivity, which LaunchGuard keeps
        // from running here); a code that has run out offers a new one.
        val account = AccountDetailDto("8", "0108000008", "NON", AssignSignatureStatus.ASSIGNED)
        graphHost.navController.navigate(R.id.profileTransactionSmsOtpVerifyFragment, Bundle().apply {
            putParcelable("account", account)
            putParcelable("otpResponse", OtpTransactionSmsResponse(remainingTime = 0, securePhoneNumber = "0912***0003"))
        })
        val code = awaitScreen<ProfileTransactionSmsOtpVerifyFragment>(resumed = false)
        waitFor { code.binding.labelText.visibility == View.VISIBLE }
        code.binding.labelText.performClick()
        waitFor { server.transactionSmsOtp("sms-off-token", 8) != null }
        code.binding.summarySection.otpInput.setText(server.transactionSmsOtp("sms-off-token", 8))
        assertTrue(code.binding.actionButton.isEnabled)
        code.binding.actionButton.performClick()
        waitFor { title() == code.getString(R.string.codeSentTitle) }
        assertEquals(code.getString(R.string.codeSentTitle), title())
        assertEquals(null, server.transactionSmsOtp("sms-off-token", 8))
    }
}
