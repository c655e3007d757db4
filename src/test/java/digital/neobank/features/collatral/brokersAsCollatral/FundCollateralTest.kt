/*
 * Drives fund units as loan collateral through the collateral graph against the test's bank
 * server. The first test walks a new request. It prepares a signature key for the customer's
 * national code and registers its public key as an issued signature, and seeds one product whose
 * only way is FUND and one fund. It then goes from the ways list through the introduction, fund
 * choice, confirmation, contract, transaction PIN, signing result and texted code. Finally it
 * checks that the server's single record is COMPLETED for the loan. The second test opens an
 * existing fund collateral from the collateral home's fund row.
 */
package digital.neobank.features.collatral.brokersAsCollatral

import android.widget.FrameLayout
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import digital.neobank.BankServerTest
import digital.neobank.R
import digital.neobank.core.extentions.navigateToGraph
import digital.neobank.features.collatral.CollateralHomeFragment
import digital.neobank.features.collatral.CollateralSelectedProductDetailsFragment
import digital.neobank.features.collatral.brokersAsCollatral.digitalSigniture.BrokerAsCollateralSuccessDigitalSignatureFragment
import digital.neobank.features.collatral.brokersAsCollatral.digitalSigniture.BrokerAsCollateralTransactionPinFragment
import digital.neobank.features.collatral.brokersAsCollatral.otp.BrokerAsCollateralOtpFragment
import digital.neobank.core.util.dastinelib.DastineClient
import digital.neobank.platform.AndroidApplication
import digitalsignature.DigitalSignatureVerifier
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * Fund units as collateral for a loan (CollateralActivity opened for an installment loan's collateral step: the
 * product's ways, whose fund row needs an issued digital signature): the bank's introduction, the fund whose units
 * cover the collateral, the request confirmed, its contract signed with the transaction PIN, and the texted code.
 */
@RunWith(RobolectricTestRunner::class)
class FundCollateralTest : BankServerTest() {

    @Test
    fun fundUnitsArePledgedForTheLoan() {
        val app = ApplicationProvider.getApplicationContext<AndroidApplication>()
        // sign2 runs before the public key is read from DastineClient, and both use the session's
        // national code 0499370890; the issued signature registered with that key is what the fund
        // row needs.
        DigitalSignatureVerifier.sign2(app, "contract", "0499370890")
        server.addSession("fund-coll", "0499370890", "Sara", "Karimi")
        // This number reappears near the end, masked as 0912****567 on the code screen.
        server.setMobileNumber("fund-coll", "09121234567")
        // The same six digits are typed into the PIN screen later; a different value would not be
        // accepted as the transaction PIN.
        server.setTransactionPin("fund-coll", "135790")
        server.addAccount("fund-coll", 7L, "1020304050", 250_000.0, null)
        server.addIssuedSignature("fund-coll", "sig-1", DastineClient(app).getPublicKey("BankinoDigitalSignatureKey0499370890").toString())
        server.addCollateralProduct("1", "Installment loan", "INSTALLMENT_LOAN", 0)
        // The loan needs 30,000,000 of collateral and FUND is its only way, so the ways list has
        // exactly one row.
        server.setCollateralWays("INSTALLMENT_LOAN", 30_000_000, "FUND")
        // A single fund, so the fund selection list below has exactly one row.
        server.addFund("fund-coll", "ATL", "Atlas fund", 50_000_000, 1000)
        // The intro's title is what the introduction screen is waited on.
        server.setFundCollateralIntro("FUND_COLLATERAL_INTRODUCTION", "Pledge your fund units", "The units stay yours")
        app.authToken = "fund-coll"

        val activity = Robolectric.buildActivity(Host::class.java).setup().get()
        activity.findViewById<FrameLayout>(android.R.id.content)!!.addView(FrameLayout(activity).apply { id = R.id.navHostFragment })
        graphHost = NavHostFragment()
        activity.supportFragmentManager.beginTransaction().add(R.id.navHostFragment, graphHost).commitNow()
        // With only one product, the empty screen goes straight to that product's ways;
        // CollateralSelectTypeTest's two products open the type list instead.
        activity.navigateToGraph(R.id.navHostFragment, R.navigation.navCollateral, R.id.collateralEmptyFragment)

        // One product: its ways to give collateral; the loan's request and account as CollateralActivity sets them for a loan.
        val ways = awaitScreen<CollateralSelectedProductDetailsFragment>()
        ways.viewModel.selectedSayadId = "loan-7"
        // Here the account id is the vamino_bank_account_key string resource;
        // FundCollateralWageTest uses account 7 instead.
        ways.viewModel.selectedAccountId = activity.getString(R.string.vamino_bank_account_key)
        val list = ways.binding.rcCollateralsTypes
        waitFor { (list.adapter?.itemCount ?: 0) == 1 && ways.viewModel.progressFlag.value != true }
        idleBriefly()
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()

        // No request yet: the introduction first.
        val intro = awaitScreen<BrokerAsCollateralTermsFragment>()
        // Matching the seeded title and the end of progress means the introduction has loaded
        // before its button is checked.
        waitFor { intro.binding.titleText.text.toString() == "Pledge your fund units" && intro.viewModel.progressFlag.value != true }
        idleBriefly()
        // isShown also requires every ancestor to be visible, so this fails if the introduction
        // hides its action.
        assertTrue(intro.binding.actionButton.isShown && intro.binding.actionButton.isEnabled)
        intro.binding.actionButton.performClick()

        val select = awaitScreen<SelectionBrokerAsCollateralFragment>()
        val funds = select.binding.primaryList
        waitFor { (funds.adapter?.itemCount ?: 0) == 1 && select.viewModel.progressFlag.value != true }
        idleBriefly()
        // The title shows the required collateral, the 30,000,000 set for the loan, with thousands
        // separators.
        assertEquals("30,000,000", select.binding.titleText.text.toString())
        funds.measure(0, 0); funds.layout(0, 0, 1080, 1920)
        funds.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // The pick reaches the list through its differ (a background diff posted back): Submit reads it from there.
        waitFor { (funds.adapter as FundCollateralOptionActions).selectedOption() != null }
        // The extra idle lets the submit button's enabled state catch up with the selection before
        // it is checked.
        idleBriefly(600)
        assertTrue(select.binding.btnSubmit.isEnabled)
        select.binding.btnSubmit.performClick()

        val confirm = awaitScreen<ConfirmBrokerAsCollateralFragment>()
        // The fund is shown as name(symbol) and the pledged units as 600, the same count the
        // contract text names.
        assertEquals("Atlas fund(ATL)", confirm.binding.thirteenthLabel.text.toString())
        assertEquals("600", confirm.binding.seventhLabel.text.toString())
        confirm.binding.btnConfirm.performClick()

        val contract = awaitScreen<ConfirmAndSignBrokerAsCollateralFragment>()
        // The contract text comes from the server and names request fc-1, the id later used to
        // fetch the texted code.
        waitFor { contract.binding.descriptionText.text.toString() == "I pledge 600 units of Atlas fund as collateral of 30000000 for LOAN (request fc-1)." && contract.viewModel.progressFlag.value != true }
        idleBriefly()
        assertEquals("I pledge 600 units of Atlas fund as collateral of 30000000 for LOAN (request fc-1).", contract.binding.descriptionText.text.toString())
        // Confirm stays disabled until the agreement box is ticked; performClick on the CheckBox
        // ticks it.
        assertTrue(!contract.binding.btnConfirm.isEnabled)
        contract.binding.checkBox.performClick()
        assertTrue(contract.binding.btnConfirm.isEnabled)
        contract.binding.btnConfirm.performClick()

        // Signed with the transaction PIN; the bank signs the contract while the processing screen asks for the result.
        val pin = awaitScreen<BrokerAsCollateralTransactionPinFragment>()
        waitFor { pin.viewModel.progressFlag.value != true }
        idleBriefly()
        pin.binding.cardToCardViewEnterTransactionPin.setText("135790")
        waitFor { pin.binding.btnSubmitEnterTransactionPin.isEnabled }
        pin.binding.btnSubmitEnterTransactionPin.performClick()
        // Each round sleeps 25 ms so background signing gets real time, which main-looper idling
        // alone does not give, then idles. The loop stops once the success screen is current, for
        // at most 600 rounds.
        repeat(600) { if (currentScreen() !is BrokerAsCollateralSuccessDigitalSignatureFragment) { Thread.sleep(25); idleBriefly(40) } }

        // No wage: the code texted to the customer confirms the request.
        val signed = awaitScreen<BrokerAsCollateralSuccessDigitalSignatureFragment>()
        assertTrue(signed.binding.btnConfirm.isEnabled)
        signed.binding.btnConfirm.performClick()
        val otp = awaitScreen<BrokerAsCollateralOtpFragment>()
        // 09121234567 is shown as 0912****567: its first four and last three digits are kept.
        waitFor { otp.binding.firstText.text.toString() == "0912****567" && otp.viewModel.progressFlag.value != true }
        idleBriefly()
        // fundCollateralCode reads the code the server made for request fc-1, so the test types
        // exactly what was texted.
        otp.binding.includedHeader.editPin.setText(server.fundCollateralCode("fund-coll", "fc-1"))
        waitFor { otp.binding.btnVerify.isEnabled }
        otp.binding.btnVerify.performClick()

        val done = awaitScreen<BrokerAsCollateralCompletedFragment>()
        assertEquals("600 units of Atlas fund are pledged as your collateral.", done.binding.messageText.text.toString())
        // single() fails unless the session has exactly one fund collateral; it must be COMPLETED
        // and tied to loan-7, the id placed in selectedSayadId on the ways screen.
        val pledged = server.fundCollaterals("fund-coll").single()
        assertEquals("COMPLETED", pledged.get("status").asString)
        assertEquals("loan-7", pledged.get("loanRequestId").asString)
    }
    @Test
    fun theHomesFundRowListsTheFundCollateralsAndOpensOne() {
        server.addSession("fund-list", "0499370891", "Sara", "Karimi")
        server.addCollateralProduct("1", "Installment loan", "INSTALLMENT_LOAN", 0)
        server.setCollateralWays("INSTALLMENT_LOAN", 30_000_000, "FUND")
        // An existing COMPLETED collateral of 600 units covering 30,000,000; this test seeds no
        // signature or account and only opens existing records.
        server.addFundCollateral("fund-list", "ATL", "Atlas fund", 600, 30_000_000, "COMPLETED")
        ApplicationProvider.getApplicationContext<AndroidApplication>().authToken = "fund-list"

        val activity = Robolectric.buildActivity(Host::class.java).setup().get()
        activity.findViewById<FrameLayout>(android.R.id.content)!!.addView(FrameLayout(activity).apply { id = R.id.navHostFragment })
        graphHost = NavHostFragment()
        activity.supportFragmentManager.beginTransaction().add(R.id.navHostFragment, graphHost).commitNow()
        activity.navigateToGraph(R.id.navHostFragment, R.navigation.navCollateral, R.id.collateralProviderPageFragment)

        val home = awaitScreen<CollateralHomeFragment>()
        val types = home.binding.rcCollateralsTypes
        // One type row, since FUND is the product's only way.
        waitFor { (types.adapter?.itemCount ?: 0) == 1 && home.viewModel.progressFlag.value != true }
        idleBriefly()
        types.measure(0, 0); types.layout(0, 0, 1080, 1920)
        types.findViewHolderForAdapterPosition(0)!!.itemView.performClick()

        val list = awaitScreen<BrokersAsCollateralFragment>()
        val rows = list.binding.rcBrokerAsCollaterals
        waitFor { (rows.adapter?.itemCount ?: 0) == 1 }
        idleBriefly()
        rows.measure(0, 0); rows.layout(0, 0, 1080, 1920)
        // The list needs a manual measure and layout before its only row's holder exists to be
        // clicked.
        rows.findViewHolderForAdapterPosition(0)!!.itemView.performClick()

        val details = awaitScreen<BrokerAsCollateralStatusFragment>()
        // The status screen shows the fund as name(symbol) in footerText and the unit count in
        // timeText.
        assertEquals("Atlas fund(ATL)", details.binding.footerText.text.toString())
        assertEquals("600", details.binding.timeText.text.toString())
    }
}
