package digital.neobank.features.openAccount

import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import androidx.viewbinding.ViewBinding
import digital.neobank.BankServerTest
import digital.neobank.R
import digital.neobank.features.openAccount.nationalCard.OpenAccountSelectNationalCardTypeFragment
import digital.neobank.features.openAccount.otherDocument.OpenAccountExtraDocumentSelectAddressTypeFragment
import digital.neobank.features.openAccount.otherDocument.OpenAccountExtraSelectDisabilityDocumentTypeFragment
import digital.neobank.features.openAccount.selfi.OpenAccountDeafVideoGuidBySignatureFragment
import digital.neobank.features.openAccount.selfi.OpenAccountDeafVideoTypeFragment
import digital.neobank.platform.AndroidApplication
import digital.neobank.platform.BaseActivity
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * OpenAccountActivity's graph starts on the steps screen: it loads the customer's last request of the
 * first account type, shows the step it stands at and its button opens that step's screen.
 */
@RunWith(RobolectricTestRunner::class)
class OpenAccountStepsTest : BankServerTest() {

    /** The steps sit on the app's own activity (BaseActivity); LaunchGuard's dialog shows over it here. */
    class Host : BaseActivity() {
        override fun createBinding(): ViewBinding = throw UnsupportedOperationException()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))

    private fun current(host: NavHostFragment): Fragment? = host.childFragmentManager.primaryNavigationFragment

    private fun openSteps(token: String): Pair<NavHostFragment, OpenAccountStepsFragment> {
        ApplicationProvider.getApplicationContext<AndroidApplication>().authToken = token
        val activity = Robolectric.buildActivity(Host::class.java).setup().get()
        val host = NavHostFragment.create(R.navigation.open_account_graph)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
        idle()
        val steps = current(host) as OpenAccountStepsFragment
        waitFor { steps.binding.openAccountForm.visibility == View.VISIBLE }
        return host to steps
    }

    @Test
    fun aRequestAtItsIdentificationStepContinuesToTheNationalCardScreen() {
        server.addSession("steps-token", "0499370816", "Sara", "Karimi")
        server.addAccountType("3", "Current account", true)
        server.addOpenAccountRequest("steps-token", "req-11", "3", "NEW")
        server.updateOpenAccountRequest("steps-token", "req-11",
            mapOf("openAccountStep" to "IDENTIFICATION_INFO", "identificationInfoStepEnabled" to true))
        val (host, steps) = openSteps("steps-token")
        assertEquals("req-11", GlobalContext.get().get<OpenAccountRepository>().getRequestId())
        assertEquals(steps.getString(R.string.continueOpenAccount), steps.binding.confirmButton.text.toString())
        val card = steps.binding.openAccountForm.binding
        assertEquals(View.VISIBLE, card.tvUploadInfo.visibility)
        assertEquals(View.GONE, card.tvCompleteInfo.visibility)

        steps.binding.confirmButton.performClick()
        repeat(100) { if (current(host) !is OpenAccountSelectNationalCardTypeFragment) { Thread.sleep(20); idle() } }
        assertEquals(OpenAccountSelectNationalCardTypeFragment::class.java, current(host)!!.javaClass)
    }

    @Test
    fun aDeafCustomersSelfieVideoGoesByTheChosenGuideWithTheRequestsSentence() {
        server.addSession("deaf-token", "0499370817", "Reza", "Moradi")
        server.addAccountType("3", "Current account", true)
        server.addOpenAccountRequest("deaf-token", "req-12", "3", "NEW")
        server.updateOpenAccountRequest("deaf-token", "req-12", mapOf("openAccountStep" to "SELFIE_VIDEO",
            "selfieVideoStepEnabled" to true, "userDisabilityType" to "DEAF"))
        val (host, steps) = openSteps("deaf-token")

        steps.binding.confirmButton.performClick()
        repeat(100) { if (current(host) !is OpenAccountDeafVideoTypeFragment) { Thread.sleep(20); idle() } }
        val type = current(host) as OpenAccountDeafVideoTypeFragment
        type.binding.descriptionText.performClick()
        assertTrue(type.binding.optionOneRadio.isChecked && type.binding.primaryButton.isEnabled)
        type.binding.primaryButton.performClick()
        repeat(100) { if (current(host) !is OpenAccountDeafVideoGuidBySignatureFragment) { Thread.sleep(20); idle() } }
        val guide = current(host) as OpenAccountDeafVideoGuidBySignatureFragment
        waitFor { guide.binding.btnStart.isEnabled }
        assertTrue(guide.binding.textFive.text.contains("Reza"))
    }

    @Test
    fun withoutResidenceAndDisabilityDocumentsEmptyOnesAreSentAndTheStepsShowAgain() {
        server.addSession("dis-token", "0499370818", "Sara", "Karimi")
        server.addAccountType("3", "Current account", true)
        server.addOpenAccountRequest("dis-token", "req-13", "3", "NEW")
        server.updateOpenAccountRequest("dis-token", "req-13", mapOf("openAccountStep" to "RESIDENCE_DOCUMENT",
            "isExtraDocumentRequired" to true, "requiredExtraDocumentSteps" to listOf("RESIDENCE_DOCUMENT", "DISABILITY_DOCUMENT")))
        val (host, steps) = openSteps("dis-token")
        assertEquals(View.VISIBLE, steps.binding.openAccountForm.binding.tvUploadOtherDocument.visibility)

        steps.binding.confirmButton.performClick()
        repeat(100) { if (current(host) !is OpenAccountExtraDocumentSelectAddressTypeFragment) { Thread.sleep(20); idle() } }
        val residence = current(host) as OpenAccountExtraDocumentSelectAddressTypeFragment
        residence.binding.tvTwoSituOptScroll.performClick()
        residence.binding.btnCompactOptionsScroll.performClick()
        repeat(200) { if (current(host) !is OpenAccountExtraSelectDisabilityDocumentTypeFragment) { Thread.sleep(20); idle() } }
        assertEquals("RESIDENCE_DOCUMENT", residence.viewModel.bankListEvent.value!!.documentType)

        val screen = current(host) as OpenAccountExtraSelectDisabilityDocumentTypeFragment
        screen.binding.labelTwo.performClick()
        screen.binding.submitButton.performClick()
        repeat(200) { if (current(host) !is OpenAccountStepsFragment) { Thread.sleep(20); idle() } }
        assertEquals("DISABILITY_DOCUMENT", screen.viewModel.bankListEvent.value!!.documentType)
    }
}
