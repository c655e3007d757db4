/*
 * Walks a customer from the home to issuing a note and back, which loads the last note into the
 * view model, then opens the owner page of the my-notes list and the one owned note's settlement
 * request details. The test waits until the issuer name the server set appears, presses
 * settlement, and confirms the signature dialog. It then checks that the amount screen's request
 * names the owned note epn-s1 rather than epn-last, which the home loaded earlier. The device key
 * is registered as an issued signature so that the confirmation is the one offered.
 */
package digital.neobank.features.profile.newEPromissoryNote

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import digital.neobank.BankServerTest
import digital.neobank.R
import digital.neobank.core.util.dastinelib.DastineClient
import digital.neobank.features.profile.newEPromissoryNote.myEpn.NewMyBankinoEpnFragment
import digital.neobank.features.profile.newEPromissoryNote.myEpn.NewMyBankinoOwnerEpnFragment
import digital.neobank.features.profile.newEPromissoryNote.myEpn.NewMyEpnGuidFragment
import digital.neobank.features.profile.newEPromissoryNote.myEpn.details.NewEPNSettlementRequestDetailsFragment
import digital.neobank.features.profile.newEPromissoryNote.myEpn.details.NewEpnSettlementAmountFragment
import digital.neobank.platform.AndroidApplication
import digitalsignature.DigitalSignatureVerifier
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/**
 * A note the customer owns (the my-notes list's owner page): its row opens the settlement request's details with
 * the issuer the bank names; the settlement button checks the customer's digital signature, whose confirm opens
 * the settlement's amount for this note (not the last note the home loaded before).
 */
@RunWith(RobolectricTestRunner::class)
class NewEpnSettlementRequestTest : BankServerTest() {

    @Test
    fun theOwnersSettlementAsksItsAmountOnceTheSignatureIsIssued() {
        val app = ApplicationProvider.getApplicationContext<AndroidApplication>()
        DigitalSignatureVerifier.sign2(app, "contract", "0499370873")
        val deviceKey = DastineClient(app).getPublicKey("BankinoDigitalSignatureKey0499370873").toString()
        server.addSession("epn-settle-req", "0499370873", "Sara", "Karimi")
        server.addIssuedSignature("epn-settle-req", "ds-9", deviceKey)
        server.addBankinoEpn("epn-settle-req", "OWNER", "epn-s1", "COMPLETED", 500_000.0, "t-s1")
        server.setBankinoEpnParty("epn-settle-req", "epn-s1", "ISSUER", "INDIVIDUAL", "Reza Ahmadi", "0499370872", "09120000001")
        // epn-last in state NEW is the note the home loads when the customer looks at issuing; the
        // final assertion shows that it does not leak into the settlement request.
        server.addLastEpn("epn-settle-req", "epn-last", "NEW")
        openGraph(R.navigation.newEpnGraph, "epn-settle-req")
        // The customer first looks at issuing a note (the home loads the last note) and comes back.
        tap(awaitScreen<NewEPNHomeFragment>().binding.textView2)
        // handleRightClick returns from the issuing description to the home.
        awaitScreen<NewEPNDescriptionFragment>().handleRightClick()
        tap(awaitScreen<NewEPNHomeFragment>().binding.textView4)
        awaitScreen<NewMyEpnGuidFragment>().binding.actionButton.performClick()
        val list = awaitScreen<NewMyBankinoEpnFragment>()
        // Page 1 of the pager is the owner page.
        list.binding.bodyPager.currentItem = 1
        fun owned(): RecyclerView? = list.childFragmentManager.fragments.firstOrNull { it is NewMyBankinoOwnerEpnFragment }
            ?.view?.findViewById(R.id.rcHistoryList)
        // Each poll forces a measure and a 1080x1920 layout, so rows bind as children; childCount
        // counts laid-out rows, and it is 1 once the single owned note's row exists.
        waitFor { owned()?.let { it.measure(0, 0); it.layout(0, 0, 1080, 1920); it.childCount == 1 } == true }
        idleBriefly()
        owned()!!.getChildAt(0).performClick()

        val details = awaitScreen<NewEPNSettlementRequestDetailsFragment>()
        waitFor { details.binding.tvIssuerNameResult.text.toString() == "Reza Ahmadi" }
        assertTrue(details.binding.btnSettlementRequest.isEnabled)
        details.binding.btnSettlementRequest.performClick()

        // (LaunchGuard's dialog shows first on the host.)
        val asked = details.getString(R.string.user_has_signature)
        fun confirmation() = ShadowDialog.getShownDialogs().lastOrNull {
            it.isShowing && it.findViewById<TextView>(R.id.txtOptionalDialogMessage)?.text?.toString() == asked
        }
        waitFor { confirmation() != null }
        confirmation()!!.findViewById<View>(R.id.btnOptionalDialogConfirm)!!.performClick()

        val amount = awaitScreen<NewEpnSettlementAmountFragment>()
        // The amount screen's request argument is a CreateEpnActionRequest; its epnId must be the
        // clicked note's id.
        assertEquals("epn-s1", (amount.requireArguments().get("request") as CreateEpnActionRequest).epnId)
    }
}
