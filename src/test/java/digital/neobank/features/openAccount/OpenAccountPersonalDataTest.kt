package digital.neobank.features.openAccount

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import digital.neobank.BankServerTest
import digital.neobank.R
import digital.neobank.features.openAccount.identityInfo.OpenAccountAdditionalInformationPageFragment
import digital.neobank.platform.custom_views.KeepStateRadioAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/**
 * The personal data step of OpenAccountActivity's graph: the steps screen opens it for a request at
 * PERSONAL_DATA; the job and the place of birth are picked from the bank's lists, and the form is sent
 * for the request, after which the steps show again.
 */
@RunWith(RobolectricTestRunner::class)
class OpenAccountPersonalDataTest : BankServerTest() {

    private fun pick(field: View, title: String) {
        val before = ShadowDialog.getLatestDialog()
        field.performClick()
        waitFor { ShadowDialog.getLatestDialog().let { it !== before && it?.findViewById<View>(R.id.rvMessages) != null } }
        val picker = ShadowDialog.getLatestDialog()
        (picker.findViewById<RecyclerView>(R.id.rvMessages)!!.adapter as KeepStateRadioAdapter).radioSelectItem.onStringConfirmed(title)
        picker.findViewById<View>(R.id.toolbarSubtitle)!!.performClick()
    }

    @Test
    fun thePersonalDataAreSentForTheRequestAndTheStepsShowAgain() {
        server.addSession("pd-token", "0499370819", "Sara", "Karimi")
        server.addAccountType("3", "Current account", true)
        server.addOpenAccountRequest("pd-token", "req-15", "3", "NEW")
        server.updateOpenAccountRequest("pd-token", "req-15", mapOf("openAccountStep" to "PERSONAL_DATA"))
        server.addConfigCity("21", "Tehran")
        server.addConfigJob("Industry", "7", "Engineer")
        openGraph(R.navigation.open_account_graph, "pd-token")
        val steps = awaitScreen<OpenAccountStepsFragment>()
        waitFor { steps.binding.openAccountForm.visibility == View.VISIBLE }
        steps.binding.confirmButton.performClick()

        val page = awaitScreen<OpenAccountAdditionalInformationPageFragment>()
        waitFor { page.viewModel.dialogEvent.value != null }
        assertFalse(page.binding.saveButton.isEnabled)
        pick(page.binding.inputTwo, "Engineer")
        pick(page.binding.inputThree, "Tehran")
        assertEquals("Tehran", page.binding.inputThree.text.toString())
        page.binding.inputOne.setText(OpenAccountEntitiesKt.getCertificateList()[2])
        page.binding.inputFour.setText("Tabriz")
        assertTrue(page.binding.saveButton.isEnabled)
        page.binding.saveButton.performClick()

        val next = awaitScreen<OpenAccountStepsFragment>()
        next.viewModel.loadAccountDetails()
        waitFor { next.viewModel.profileData.value?.placeOfIssue == "Tabriz" }
        val sent = next.viewModel.profileData.value!!
        assertEquals("Engineer", sent.occupation)
        assertEquals("Tehran", sent.placeOfBirth)
        assertEquals(OpenAccountEntitiesKt.getCertificateList()[2], sent.education)
    }
}
