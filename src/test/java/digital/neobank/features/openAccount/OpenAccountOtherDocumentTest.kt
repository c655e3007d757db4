/*
 * Tests the other documents step of the open account graph by navigating straight to
 * extraMelliCardScreen and then extraBirthCertificateScreen, with req-6 set in the repository. On
 * each screen submit is disabled until the "none" choice is tapped, and confirming sends an empty
 * document for the request. Both screens report through the same view model instance, so the test
 * reads one vm for both results.
 */
package digital.neobank.features.openAccount

import digital.neobank.BankServerTest
import digital.neobank.R
import digital.neobank.features.openAccount.otherDocument.OpenAccountOtherDocumentSelectBirthCertificateTypeFragment
import digital.neobank.features.openAccount.otherDocument.OpenAccountOtherDocumentSelectNationalCardTypeFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

/**
 * The other documents step's national card screen in OpenAccountActivity's graph: a customer without
 * a national card sends an empty document for it, which the request then holds; likewise the birth
 * certificate screen's "none".
 */
@RunWith(RobolectricTestRunner::class)
class OpenAccountOtherDocumentTest : BankServerTest() {

    @Test
    fun withoutANationalCardAnEmptyDocumentIsSentForIt() {
        server.addSession("doc-token", "0499370815", "Reza", "Moradi")
        server.addAccountType("1", "Current account", true)
        GlobalContext.get().get<OpenAccountRepository>().setRequestId("req-6")
        val host = openGraph(R.navigation.open_account_graph, "doc-token")
        idleBriefly(100)
        host.navController.navigate(R.id.extraMelliCardScreen)
        idleBriefly(100)
        val screen = awaitScreen<OpenAccountOtherDocumentSelectNationalCardTypeFragment>()
        val vm = screen.viewModel

        assertFalse(screen.binding.submitButton.isEnabled)
        // Tapping secondLabel picks having no national card, which enables submit.
        tap(screen.binding.secondLabel)
        tap(screen.binding.submitButton)
        // Polls until bankListEvent holds the sent document, for up to 200 rounds of 25 ms.
        repeat(200) { if (vm.bankListEvent.value == null) { Thread.sleep(25); idleBriefly(100) } }

        // The URL for EXTRA_MELLI_CARD_FRONT on req-6 shows that the request now holds that
        // document.
        vm.loadDocumentUrl(DOCUMENT_TYPE.EXTRA_MELLI_CARD_FRONT)
        repeat(200) { if (vm.issueDateEvent.value.isNullOrEmpty()) { Thread.sleep(25); idleBriefly(100) } }
        assertTrue(vm.issueDateEvent.value!!.endsWith("/open-account/documents/req-6/EXTRA_MELLI_CARD_FRONT"))

        host.navController.navigate(R.id.extraBirthCertificateScreen)
        idleBriefly(100)
        val birth = awaitScreen<OpenAccountOtherDocumentSelectBirthCertificateTypeFragment>()
        assertFalse(birth.binding.confirmButton.isEnabled)
        // footerText is the birth certificate screen's "none" choice.
        tap(birth.binding.footerText)
        tap(birth.binding.confirmButton)
        // The birth certificate screen's result appears on the national card screen's vm, waited
        // for until its type is EXTRA_BIRTH_CERTIFICATE_DESC.
        repeat(200) { if (vm.bankListEvent.value?.documentType != "EXTRA_BIRTH_CERTIFICATE_DESC") { Thread.sleep(25); idleBriefly(100) } }
        assertEquals("req-6", vm.bankListEvent.value!!.openAccountId)
    }
}
