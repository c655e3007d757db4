package digital.neobank.features.openAccount

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import digital.neobank.BankServerTest
import digital.neobank.R
import digital.neobank.features.openAccount.otherDocument.OpenAccountOtherDocumentSelectBirthCertificateTypeFragment
import digital.neobank.features.openAccount.otherDocument.OpenAccountOtherDocumentSelectNationalCardTypeFragment
import digital.neobank.platform.AndroidApplication
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The other documents step's national card screen in OpenAccountActivity's graph: a customer without
 * a national card sends an empty document for it, which the request then holds; likewise the birth
 * certificate screen's "none".
 */
@RunWith(RobolectricTestRunner::class)
class OpenAccountOtherDocumentTest : BankServerTest() {

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

    @Test
    fun withoutANationalCardAnEmptyDocumentIsSentForIt() {
        server.addSession("doc-token", "0499370815", "Reza", "Moradi")
        server.addAccountType("1", "Current account", true)
        ApplicationProvider.getApplicationContext<AndroidApplication>().authToken = "doc-token"
        GlobalContext.get().get<OpenAccountRepository>().setRequestId("req-6")
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val host = NavHostFragment.create(R.navigation.open_account_graph)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
        idle()
        host.navController.navigate(R.id.extraMelliCardScreen)
        idle()
        val screen = host.childFragmentManager.primaryNavigationFragment as OpenAccountOtherDocumentSelectNationalCardTypeFragment
        val vm = screen.viewModel

        assertFalse(screen.binding.submitButton.isEnabled)
        screen.binding.secondRadio.isChecked = true
        assertTrue(screen.binding.submitButton.isEnabled)
        screen.binding.submitButton.performClick()
        repeat(200) { if (vm.bankListEvent.value == null) { Thread.sleep(25); idle() } }

        vm.loadDocumentUrl(DOCUMENT_TYPE.EXTRA_MELLI_CARD_FRONT)
        repeat(200) { if (vm.issueDateEvent.value.isNullOrEmpty()) { Thread.sleep(25); idle() } }
        assertTrue(vm.issueDateEvent.value!!.endsWith("/open-account/documents/req-6/EXTRA_MELLI_CARD_FRONT"))

        host.navController.navigate(R.id.extraBirthCertificateScreen)
        idle()
        val birth = host.childFragmentManager.primaryNavigationFragment as OpenAccountOtherDocumentSelectBirthCertificateTypeFragment
        assertFalse(birth.binding.confirmButton.isEnabled)
        birth.binding.optionTwoRadio.isChecked = true
        birth.binding.confirmButton.performClick()
        repeat(200) { if (vm.bankListEvent.value?.documentType != "EXTRA_BIRTH_CERTIFICATE_DESC") { Thread.sleep(25); idle() } }
        assertEquals("req-6", vm.bankListEvent.value!!.openAccountId)
    }
}
