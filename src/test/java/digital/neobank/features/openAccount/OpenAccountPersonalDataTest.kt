package digital.neobank.features.openAccount

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import digital.neobank.BankServerTest
import digital.neobank.R
import digital.neobank.features.oAuth2Feature.FakeAndroidKeyStore
import digital.neobank.features.openAccount.identityInfo.OpenAccountAdditionalInformationPageFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/**
 * The personal data step of OpenAccountActivity's graph: the steps screen opens it for a request at
 * PERSONAL_DATA; the education, the job and the places of birth and of issue are picked from their
 * lists (each picker's confirm enabled by the user's choice), and the form is sent for the request;
 * then the home address (OpenAccountAddressPageFragment): its province and city from the bank's lists,
 * the street and the postal code are sent for the request, after which the steps show again.
 */
@RunWith(RobolectricTestRunner::class)
class OpenAccountPersonalDataTest : BankServerTest() {

    private fun pick(field: View, title: String) {
        val before = ShadowDialog.getLatestDialog()
        field.performClick()
        waitFor { ShadowDialog.getLatestDialog().let { it !== before && it?.findViewById<View>(R.id.rvMessages) != null } }
        val picker = ShadowDialog.getLatestDialog()
        // The user taps the option's radio button in the list, then the picker's confirm, which the
        // tap has enabled.
        val list = picker.findViewById<RecyclerView>(R.id.rvMessages)!!
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1000, list.measuredHeight)
        val confirm = picker.findViewById<View>(R.id.toolbarSubtitle)!!
        assertFalse(confirm.isEnabled)
        (0 until list.adapter!!.itemCount).map { list.findViewHolderForAdapterPosition(it) as digital.neobank.platform.custom_views.RadioItemViewHolder }
            .first { it.binding.radioButton.text.toString() == title }.binding.radioButton.performClick()
        assertTrue(confirm.isEnabled)
        confirm.performClick()
        idleBriefly()
    }

    @Test
    fun thePersonalDataAndTheHomeAddressAreSentForTheRequest() {
        server.addSession("pd-token", "0499370819", "Sara", "Karimi")
        server.addAccountType("3", "Current account", true)
        server.addOpenAccountRequest("pd-token", "req-15", "3", "NEW")
        server.updateOpenAccountRequest("pd-token", "req-15", mapOf("openAccountStep" to "PERSONAL_DATA"))
        server.addConfigCity("21", "Tehran")
        server.addConfigCity("41", "Tabriz")
        server.addConfigJob("Industry", "7", "Engineer")
        server.addProvince("8", "Tehran", mapOf("80" to "Tehran city", "81" to "Rey"))
        openGraph(R.navigation.open_account_graph, "pd-token")
        val steps = awaitScreen<OpenAccountStepsFragment>()
        waitFor { steps.binding.openAccountForm.visibility == View.VISIBLE }
        steps.binding.confirmButton.performClick()

        // The page's loads (the request's profile, the bank's jobs) are in before the user taps.
        val page = awaitScreen<OpenAccountAdditionalInformationPageFragment>()
        waitFor { page.viewModel.dialogEvent.value != null && page.viewModel.profileData.value != null && page.viewModel.progressFlag.value != true }
        idleBriefly()
        assertFalse(page.binding.saveButton.isEnabled)
        // Each field is picked from its list: the education, the job, the places of birth and of issue.
        pick(page.binding.inputOne, OpenAccountEntitiesKt.getCertificateList()[2])
        pick(page.binding.inputTwo, "Engineer")
        pick(page.binding.inputThree, "Tehran")
        pick(page.binding.inputFour, "Tabriz")
        idleBriefly()
        assertEquals("Tehran", page.binding.inputThree.text.toString())
        assertEquals("Tabriz", page.binding.inputFour.text.toString())
        assertTrue(page.binding.saveButton.isEnabled)
        page.binding.saveButton.performClick()

        // The bank keeps what was sent and moves the request on to the home address.
        val address = awaitScreen<OpenAccountAddressPageFragment>()
        waitFor { server.openAccountRequest("pd-token", "req-15")!!.get("openAccountStep").asString == "HOME_ADDRESS" }
        assertEquals("HOME_ADDRESS", server.openAccountRequest("pd-token", "req-15")!!.get("openAccountStep").asString)
        val sent = server.openAccountProfile("req-15")!!
        assertEquals("Engineer", sent.get("occupation").asString)
        assertEquals("Tehran", sent.get("placeOfBirth").asString)
        assertEquals("Tabriz", sent.get("placeOfIssue").asString)
        assertEquals(OpenAccountEntitiesKt.getCertificateList()[2], sent.get("education").asString)

        // The page first asks to check the address; then the province and the city are picked from the bank's lists.
        tapInDialog(address.getString(R.string.str_understanded))
        pickPlace(address.binding.etOpenAccountAddressProvince, "Tehran")
        waitFor { address.binding.tilOpenAccountAddressCity.isEnabled }
        pickPlace(address.binding.etOpenAccountAddressCity, "Rey")
        address.binding.etOpenAccountAddressMainStreet.setText("Vali-e Asr St., No. 5")
        address.binding.etOpenAccountAddressPostalCode.setText("1234567890")
        assertTrue(address.binding.btnSubmitOpenAccountAddressInfo.isEnabled)
        address.binding.btnSubmitOpenAccountAddressInfo.performClick()

        // The bank keeps the home address and moves the request past it; the steps show again.
        awaitScreen<OpenAccountStepsFragment>()
        val kept = server.keptOpenAccountAddresses("req-15").single()
        assertEquals(listOf("HOME_ADDRESS", "8", "Tehran", "81", "Rey", "Vali-e Asr St., No. 5", "1234567890"),
            listOf("category", "provinceId", "provinceName", "cityId", "cityName", "mainStreet", "postalCode").map { kept.get(it).asString })
        assertTrue(server.openAccountRequest("pd-token", "req-15")!!.get("openAccountStep").asString !in listOf("PERSONAL_DATA", "HOME_ADDRESS"))
    }

    @Test
    fun theFormSentAgainMovesOnOnlyWhenTheBankKeepsIt() {
        server.addSession("pd-again", "0499370820", "Reza", "Karimi")
        server.addAccountType("3", "Current account", true)
        server.addOpenAccountRequest("pd-again", "req-16", "3", "NEW")
        server.updateOpenAccountRequest("pd-again", "req-16", mapOf("openAccountStep" to "PERSONAL_DATA"))
        server.addConfigCity("21", "Tehran")
        server.addConfigCity("41", "Tabriz")
        server.addConfigJob("Industry", "7", "Engineer")
        openGraph(R.navigation.open_account_graph, "pd-again")
        val steps = awaitScreen<OpenAccountStepsFragment>()
        waitFor { steps.binding.openAccountForm.visibility == View.VISIBLE }
        tap(steps.binding.confirmButton)
        val page = awaitScreen<OpenAccountAdditionalInformationPageFragment>()
        waitFor { page.viewModel.dialogEvent.value != null && page.viewModel.profileData.value != null && page.viewModel.progressFlag.value != true }
        idleBriefly()
        pick(page.binding.inputOne, OpenAccountEntitiesKt.getCertificateList()[2])
        pick(page.binding.inputTwo, "Engineer")
        pick(page.binding.inputThree, "Tehran")
        pick(page.binding.inputFour, "Tabriz")
        tap(page.binding.saveButton)
        val address = awaitScreen<OpenAccountAddressPageFragment>()
        tapInDialog(address.getString(R.string.str_understanded))

        // Back on the page (filled from what the bank kept), the form is sent again once the session has run out:
        // the bank refuses it, and the page stays (the first answer, still held, moved it on at once).
        graphHost.navController.popBackStack()
        val again = awaitScreen<OpenAccountAdditionalInformationPageFragment>()
        waitFor { again.binding.inputFour.text.toString() == "Tabriz" && again.viewModel.progressFlag.value != true }
        idleBriefly(1000)
        FakeAndroidKeyStore.install() // the sign-in that a run-out session opens makes its key there
        server.expireSession("pd-again")
        val before = again.viewModel.failureMessage.value
        tap(again.binding.saveButton)
        waitFor { again.viewModel.failureMessage.value !== before }
        idleBriefly()
        assertTrue(currentScreen() is OpenAccountAdditionalInformationPageFragment)
    }

    /** Opens [field]'s picker (once the bank's list is in), taps [name]'s row and the picker's select. */
    private fun pickPlace(field: View, name: String) {
        val before = ShadowDialog.getLatestDialog()
        waitFor {
            field.performClick()
            idleBriefly()
            ShadowDialog.getLatestDialog().let { it !== before && it?.findViewById<View>(R.id.tvOptionalRadioTitle) != null }
        }
        val picker = ShadowDialog.getLatestDialog()
        val list = picker.findViewById<RecyclerView>(R.id.rcOptionalRadioDialog)!!
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1000, list.measuredHeight)
        val select = picker.findViewById<View>(R.id.btnSelectCardItems)!!
        assertFalse(select.isEnabled)
        (0 until list.adapter!!.itemCount).map { list.findViewHolderForAdapterPosition(it) as digital.neobank.platform.custom_views.RadioOptionViewHolder }
            .first { it.binding.radioButton.text.toString() == name }.binding.radioButton.performClick()
        assertTrue(select.isEnabled)
        select.performClick()
        idleBriefly()
    }
}
