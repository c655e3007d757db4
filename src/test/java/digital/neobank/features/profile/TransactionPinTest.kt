/*
 * Drives the transaction PIN screens of the profile settings graph against the test bank server,
 * then checks the PIN the server keeps afterwards. Each test registers a session and puts its
 * token on the application's authToken before any screen is opened. It then reaches the screens
 * either at a chosen start through open, or from the settings list through changePin. The type
 * extension fills the six PIN boxes one digit at a time, and setPin chains step 1 into step 2.
 * Results are read back through server.transactionPin and polled with waitFor rather than read at
 * once.
 */
package digital.neobank.features.profile

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import digital.neobank.BankServerTest
import digital.neobank.R
import digital.neobank.platform.AndroidApplication
import digital.neobank.platform.custom_views.CustomOtpPinView
import digital.neobank.shownWords
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/**
 * The transaction PIN screens of the profile's settings graph: set (step 1, then step 2 takes the
 * PIN only when both entries match), reset with the sign-in password (then set as a new PIN), and
 * changed (the old PIN, the new one twice; the bank refuses an old PIN it does not keep).
 */
@RunWith(RobolectricTestRunner::class)
class TransactionPinTest : BankServerTest() {

    /**
     * Hosts the graph in a bare AppCompatActivity and overrides its start destination before the
     * graph is assigned to the controller. The test then lands straight on the screen it names
     * instead of the graph's own start.
     */
    private fun open(start: Int) {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        graphHost = NavHostFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, graphHost).commitNow()
        val graph = graphHost.navController.navInflater.inflate(R.navigation.profile_setting_graph)
        graph.setStartDestination(start)
        graphHost.navController.graph = graph
        // Gives the start screen time to be created before a test casts currentScreen.
        idleBriefly(1000)
    }

    /**
     * Fills the view's six boxes from the first six characters of pin, in order. A pin shorter
     * than six characters throws on the missing index, and characters past the sixth are ignored.
     */
    private fun CustomOtpPinView.type(pin: String) = with(view) {
        listOf(etPin1, etPin2, etPin3, etPin4, etPin5, etPin6).forEachIndexed { i, box -> box.setText(pin[i].toString()) }
    }

    /**
     * Enters first on step 1 and again on step 2. The pause between them lets the navigation to
     * step 2 finish, or the cast to the step 2 fragment would fail.
     */
    private fun setPin(first: String, again: String) {
        (currentScreen() as ProfileSetTransactionPinStep1Fragment).binding.apply {
            pinTransactionPinStep1.type(first)
            btnSubmitTransactionPinStep1.performClick()
        }
        idleBriefly(1000)
        (currentScreen() as ProfileSetTransactionPinStep2Fragment).binding.apply {
            pinView.type(again)
            btnSubmitTransactionPinStep2.performClick()
        }
    }

    @Test
    fun theSecondEntryMustMatchBeforeThePinIsSet() {
        server.addSession("pin-token", "0499370811", "Sara", "Karimi")
        ApplicationProvider.getApplicationContext<AndroidApplication>().authToken = "pin-token"
        open(R.id.profileSetTransactionPinStep1Fragment)

        // 135790 and 135791 differ in the last digit, so step 2 refuses the PIN: the mismatch
        // error shows and the entered PIN is cleared, as the next two checks confirm.
        setPin("135790", "135791")
        idleBriefly(1000)
        val step2 = currentScreen() as ProfileSetTransactionPinStep2Fragment
        assertEquals(View.VISIBLE, step2.binding.llTransactionPinNotMatchErrorView.visibility)
        assertEquals("", step2.binding.pinView.getPin())

        step2.binding.pinView.type("135790")
        step2.binding.btnSubmitTransactionPinStep2.performClick()
        // Only after the matching entry does the server hold a PIN for this national code.
        waitFor { server.transactionPin("0499370811") != null }
        assertEquals("135790", server.transactionPin("0499370811"))
    }

    @Test
    fun theSignInPasswordLetsANewPinBeSet() {
        // The server must know the customer's sign-in password before the reset screen checks it.
        server.addCustomer("0499370822", "Secret#2024")
        server.addSession("reset-pin-token", "0499370822", "Ali", "Rezaei")
        ApplicationProvider.getApplicationContext<AndroidApplication>().authToken = "reset-pin-token"
        open(R.id.profileResetTransactionPinEnterSignInPassFragment)

        val password = (currentScreen() as ProfileResetTransactionPinEnterSignInPassFragment).binding
        // A wrong password opens a dialog and leaves the current destination unchanged, so the
        // flow cannot go on to setting a PIN.
        password.etSignInPassword.setText("Wrong#2024")
        password.btnCheckUserPasswordValidation.performClick()
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        assertEquals(R.id.profileResetTransactionPinEnterSignInPassFragment, graphHost.navController.currentDestination?.id)

        // Lets the dialog's handling settle before the right password is tried on the same screen.
        idleBriefly(1000)
        password.etSignInPassword.setText("Secret#2024")
        password.btnCheckUserPasswordValidation.performClick()
        // The right password leads to the set-PIN screens, where setPin records 246801 as the new
        // PIN.
        waitFor { currentScreen() is ProfileSetTransactionPinStep1Fragment }
        setPin("246801", "246801")
        waitFor { server.transactionPin("0499370822") != null }
        assertEquals("246801", server.transactionPin("0499370822"))
    }

    /** The settings list's PIN row, the PIN settings' change row (on the settings activity, whose action that page reads), then the change's steps. */
    private fun changePin(token: String, old: String, new: String): ProfileChangeTransactionPinStep3Fragment {
        // Unlike open, this starts ProfileSettingActivity with the role granted and hosts the
        // graph from its own start, the settings list.
        server.addRole(token, "ROLE_ACCOUNT")
        ApplicationProvider.getApplicationContext<AndroidApplication>().authToken = token
        val activity = Robolectric.buildActivity(ProfileSettingActivity::class.java).setup().get()
        graphHost = NavHostFragment.create(R.navigation.profile_setting_graph)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, graphHost).commitNow()
        val settings = awaitScreen<ProfileSettingFragment>()
        // The PIN row is tapped only once the list's view model reports that a PIN exists.
        waitFor { settings.viewModel.transactionPinResult.value?.exist == true }
        tap(settings.binding.btnProfileSettingTransactionPin)
        val pinSettings = awaitScreen<ProfileTransactionPinSettingFragment>()
        // each row says what it does
        assertEquals(listOf("Change transaction PIN", "Forgot transaction PIN"),
            pinSettings.binding.run { listOf(btnChangeTransactionPin, btnForgotTransactionPin) }.map { it.binding.tvRegularArrowTitleText.text.toString() })
        tap(pinSettings.binding.btnChangeTransactionPin)
        // each step says which PIN it asks for
        val asked = mutableListOf<String>()
        awaitScreen<ProfileChangeTransactionPinStep1Fragment>().binding.apply {
            asked += shownWords(root).first()
            pinInput.type(old)
            btnSubmitChangeTransactionPinStep1.performClick()
        }
        awaitScreen<ProfileChangeTransactionPinStep2Fragment>().binding.apply {
            asked += shownWords(root).first()
            pinInput.type(new)
            btnSubmitChangeTransactionPinStep2.performClick()
        }
        // Step 3 is returned after its submit, so a caller can check whether it is still showing
        // when the bank refuses the change.
        return awaitScreen<ProfileChangeTransactionPinStep3Fragment>().apply {
            asked += shownWords(binding.root).first()
            assertEquals(listOf("Enter your current PIN", "Enter your new PIN", "Enter the new PIN again"), asked)
            binding.pinInput.type(new)
            binding.btnSubmitChangeTransactionPinStep3.performClick()
        }
    }

    @Test
    fun theKeptPinIsChangedToTheNewOneAndTheStepsClose() {
        server.addSession("change-pin-token", "0499370833", "Reza", "Ahmadi")
        // The kept PIN is 135790, so changePin's old PIN matches it and the server ends up holding
        // 246802.
        server.setTransactionPin("change-pin-token", "135790")

        changePin("change-pin-token", "135790", "246802")
        waitFor { server.transactionPin("0499370833") == "246802" }
        assertEquals("246802", server.transactionPin("0499370833"))
        // the steps close back to the PIN settings they were opened from
        waitFor { graphHost.navController.currentDestination?.id == R.id.resourceIdH40 }
        assertEquals(R.id.resourceIdH40, graphHost.navController.currentDestination?.id)
    }

    @Test
    fun aWrongOldPinShowsTheBanksErrorAndKeepsThePin() {
        server.addSession("wrong-old-pin", "0499370844", "Nasrin", "Ahmadi")
        server.setTransactionPin("wrong-old-pin", "135790")

        // 111111 is not the kept 135790, so the server's message shows in a dialog, the kept PIN
        // stays 135790 and step 3 stays resumed.
        val step3 = changePin("wrong-old-pin", "111111", "246802")
        val message = { ShadowDialog.getLatestDialog()?.findViewById<android.widget.TextView>(R.id.txtOptionalDialogMessage)?.text?.toString() }
        waitFor { message() == "wrong transaction pin" }
        assertEquals("wrong transaction pin", message())
        assertEquals("135790", server.transactionPin("0499370844"))
        assertTrue(step3.isResumed)
    }
}
