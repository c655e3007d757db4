/*
 * Tests the registry check that a fund's register button starts, opening on the fund's detail page
 * in the investment fund graph. openTheCheck sets up the fund and the customer's registry status
 * and taps register. It returns the check screen once its primary button is enabled. The following
 * tests cover an unknown customer, a known customer going on to the contract, and accepting the
 * contract, which leads to the registry's code screen and a wrong code refused in one dialog. Each
 * test uses its own token on the shared server.
 */
package digital.neobank.features.broker

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import digital.neobank.BankServerTest
import digital.neobank.R
import digital.neobank.platform.AndroidApplication
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import org.robolectric.Robolectric
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** A fund's register button runs the registry (Sejam) check: a customer it doesn't know is sent to its website, one it knows goes on to the fund's contract. */
@RunWith(RobolectricTestRunner::class)
class BrokerSejamInquiryTest : BankServerTest() {

    /**
     * The fund's details and the registry status are both set before the screens ask for them.
     */
    private fun openTheCheck(token: String, registered: Boolean): BrokerSejamInquiryFragment {
        server.addSession(token, "0499370866", "Sara", "Karimi")
        server.addFundDetails("F7", "Fixed income", 11000L, 12000L, 500L, 2.5, -1.5)
        server.setSejamRegistered(token, registered)
        // As BrokerActivity opens a fund's profile (WHICH_PAGE DETAIL); the graph's start, the investments tab, needs MainActivity.
        ApplicationProvider.getApplicationContext<AndroidApplication>().authToken = token
        val activity = Robolectric.buildActivity(Host::class.java).setup().get()
        graphHost = NavHostFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, graphHost).commitNow()
        val graph = graphHost.navController.navInflater.inflate(R.navigation.investment_fund_graph)
        graph.setStartDestination(R.id.investmentFundsPageDetailFragment)
        // The detail page reads its fund from the fundDsCode argument, so it must match the F7
        // details added above.
        graphHost.navController.setGraph(graph, bundleOf("fundDsCode" to "F7"))
        val details = awaitScreen<InvestmentFundDetailsFragment>()
        waitFor { details.binding.fourthRowValue.text.isNotEmpty() }
        // the register button (Continue) stands in the window below the fund's details, which scroll above it
        tap(details.binding.buttonLayout.button)

        val check = awaitScreen<BrokerSejamInquiryFragment>()
        // Idles half a second on each try, since the button becomes enabled only after the
        // registry's answer arrives.
        waitFor { idleBriefly(500); check.binding.primaryButton.isEnabled }
        return check
    }

    @Test
    fun aCustomerTheRegistryDoesNotKnowIsSentToItsWebsite() {
        val check = openTheCheck("fund-sejam", false)
        // An unknown customer gets the link title and button, plus a visible secondary button.
        assertEquals(check.getString(R.string.sejamLinkTitle), check.binding.subtitleText.text.toString())
        assertEquals(check.getString(R.string.sejamLinkButtonText), check.binding.primaryButton.text.toString())
        assertEquals(View.VISIBLE, check.binding.secondaryButton.visibility)
    }

    @Test
    fun aCustomerTheRegistryKnowsGoesOnToTheFundsContract() {
        // The contract is set before the check opens, so it is in place by the time the contract
        // screen asks for it.
        server.setFundContract("F7", "Fixed income fund contract", "The fund invests in bonds.", "Terms", "Units are issued daily", "Fees are 1%")
        val check = openTheCheck("fund-sejam-known", true)
        assertEquals(check.getString(R.string.sejamConfirmedTitle), check.binding.subtitleText.text.toString())
        check.binding.primaryButton.performClick()

        val contract = awaitScreen<BrokerContractFragment>()
        // The description lands in secondText and the title in thirdText, and the list has two
        // items.
        waitFor { contract.binding.secondText.text.toString() == "The fund invests in bonds." && contract.binding.thirdText.text.toString() == "Fixed income fund contract" && contract.binding.itemList.adapter?.itemCount == 2 }
        assertEquals("The fund invests in bonds.", contract.binding.secondText.text.toString())
        assertEquals("Fixed income fund contract", contract.binding.thirdText.text.toString())
        assertEquals(2, contract.binding.itemList.adapter!!.itemCount)
    }

    @Test
    fun acceptingTheContractAsksTheRegistryForItsCode() {
        server.setFundContract("F7", "Fixed income fund contract", "The fund invests in bonds.", "Terms", "Units are issued daily")
        val check = openTheCheck("fund-sejam-otp", true)
        check.binding.primaryButton.performClick()
        val contract = awaitScreen<BrokerContractFragment>()
        waitFor { contract.binding.secondText.text.isNotEmpty() }
        contract.binding.headerInclude.button.performClick()
        // Accepting the contract opens a dialog, whose registry button leads on to the code
        // screen.
        tapInDialog(contract.getString(R.string.broker_sejam_inquiry_sejam_button_title))

        val otp = awaitScreen<BrokerSejamOtpFragment>()
        waitFor { otp.viewModel.progressFlag.value == false && otp.binding.footerText.isShown }
        assertEquals(otp.getString(R.string.otpHintText), otp.binding.hintText.text.toString())
        // The server has stored a registration code for this token, which the wrong-code step
        // below reads.
        assertTrue(server.sejamRegistrationOtp("fund-sejam-otp") != null)

        // a wrong code: the registry's refusal is told in one dialog, whose button clears the digits for another
        val wrong = if (server.sejamRegistrationOtp("fund-sejam-otp") == "11111") "22222" else "11111"
        // Whichever of 11111 or 22222 differs from the stored code is typed, so the code is always
        // a mismatch.
        otp.binding.otpView.setText(wrong)
        tap(otp.binding.actionButton)
        fun has(v: View, text: String): Boolean = v is TextView && v.text.toString() == text ||
            v is ViewGroup && (0 until v.childCount).any { has(v.getChildAt(it), text) }
        // Counts only dialogs still showing whose view tree contains the refusal text, so a dialog
        // that is already closed is not counted.
        val telling = { ShadowDialog.getShownDialogs().count { it.isShowing && has(it.window!!.decorView, "The code is wrong") } }
        waitFor { telling() > 0 }
        // Exactly one such dialog, so the refusal is not shown twice.
        assertEquals(1, telling())
        tapInDialog(otp.getString(R.string.confirmButtonText))
        // The dialog's confirm button clears the typed digits, leaving the field empty for another
        // try.
        assertEquals("", otp.binding.otpView.text.toString())
    }
}
