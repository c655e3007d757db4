/*
 * Resumes a fund collateral request that is waiting for its wage and pays that wage from an
 * account. The session has account 7 with 250,000, an issued signature, and a fund collateral for
 * loan-7 in WAIT_FOR_WAGE_SUBMISSION with a 40,000 wage. Because of that status, the single fund
 * row on the ways list leads to the wage screen rather than the introduction. Pressing the action
 * must open the code screen, leave the account at 210,000 and move the request to
 * WAIT_FOR_OTP_SUBMISSION.
 */
package digital.neobank.features.collatral.brokersAsCollatral

import android.widget.FrameLayout
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import digital.neobank.BankServerTest
import digital.neobank.R
import digital.neobank.core.extentions.navigateToGraph
import digital.neobank.core.util.dastinelib.DastineClient
import digital.neobank.features.collatral.CollateralSelectedProductDetailsFragment
import digital.neobank.features.collatral.brokersAsCollatral.otp.BrokerAsCollateralOtpFragment
import digital.neobank.platform.AndroidApplication
import digitalsignature.DigitalSignatureVerifier
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * A fund collateral request whose contract is signed and whose wage is due (the product's fund row resumes it): the
 * wage screen shows the bank's fee against the customer's account, pays it from the account, then the texted code.
 */
@RunWith(RobolectricTestRunner::class)
class FundCollateralWageTest : BankServerTest() {

    @Test
    fun theWageIsPaidFromTheAccountBeforeTheCode() {
        val app = ApplicationProvider.getApplicationContext<AndroidApplication>()
        // sign2 and the public key read below use the same national code, 0499370892, as the
        // session; the issued signature is registered with that key.
        DigitalSignatureVerifier.sign2(app, "contract", "0499370892")
        server.addSession("fund-wage", "0499370892", "Sara", "Karimi")
        server.setMobileNumber("fund-wage", "09121234567")
        server.addAccount("fund-wage", 7L, "1020304050", 250_000.0, null)
        server.addIssuedSignature("fund-wage", "sig-2", DastineClient(app).getPublicKey("BankinoDigitalSignatureKey0499370892").toString())
        server.addCollateralProduct("1", "Installment loan", "INSTALLMENT_LOAN", 0)
        server.setCollateralWays("INSTALLMENT_LOAN", 30_000_000, "FUND")
        // The request is tied to loan-7, the same id later set as selectedSayadId on the ways
        // screen.
        server.addFundCollateral("fund-wage", "ATL", "Atlas fund", 600, 30_000_000, "WAIT_FOR_WAGE_SUBMISSION", "loan-7")
        // The 40,000 wage is the fee the wage screen must show and the amount taken from the
        // account.
        server.setFundCollateralWage("fund-wage", 40_000)
        app.authToken = "fund-wage"

        val activity = Robolectric.buildActivity(Host::class.java).setup().get()
        activity.findViewById<FrameLayout>(android.R.id.content)!!.addView(FrameLayout(activity).apply { id = R.id.navHostFragment })
        graphHost = NavHostFragment()
        activity.supportFragmentManager.beginTransaction().add(R.id.navHostFragment, graphHost).commitNow()
        activity.navigateToGraph(R.id.navHostFragment, R.navigation.navCollateral, R.id.collateralEmptyFragment)

        val ways = awaitScreen<CollateralSelectedProductDetailsFragment>()
        ways.viewModel.selectedSayadId = "loan-7"
        // Account 7 is the seeded account with 250,000, the one the wage is paid from.
        ways.viewModel.selectedAccountId = "7"
        val list = ways.binding.rcCollateralsTypes
        waitFor { (list.adapter?.itemCount ?: 0) == 1 && ways.viewModel.progressFlag.value != true }
        idleBriefly()
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()

        // The request waits for its wage: the fee against the account's balance, which covers it.
        val wage = awaitScreen<BrokerAsCollateralWageFragment>()
        // Once the 40,000 fee shows with thousands separators and progress has ended, the wage and
        // balance are loaded.
        waitFor { wage.binding.subtitleText.text.toString() == "40,000" && wage.viewModel.progressFlag.value != true }
        idleBriefly()
        assertEquals("250,000", wage.binding.balanceLayout.tvAmountBalance.text.toString())
        // With a 250,000 balance covering the 40,000 fee, the action button is expected to read
        // confirmActionText.
        assertEquals(app.getString(R.string.confirmActionText), wage.binding.actionButton.text.toString())
        wage.binding.actionButton.performClick()

        awaitScreen<BrokerAsCollateralOtpFragment>()
        // 250,000 minus 40,000 gives 210,000; a delta of 0.0 requires the exact balance, so the
        // wage must have been taken once and in full.
        assertEquals(210_000.0, server.accountBalance("fund-wage", 7L)!!, 0.0)
        // single() also requires that no second fund collateral was created while the wage was
        // paid.
        assertEquals("WAIT_FOR_OTP_SUBMISSION", server.fundCollaterals("fund-wage").single().get("status").asString)
    }
}
