/*
 * Opens my accounts' graph, goes to the add-account screen and types the IBAN without its "IR"
 * prefix. A 23-digit entry leaves submit disabled, while the full 24 digits enable it. After the
 * confirm dialog is acknowledged, the server stores the account among the other banks' accounts
 * with the full IBAN. The test ends once a dialog titled with the KYC title string is shown.
 */
package digital.neobank.features.myAccounts

import androidx.test.core.app.ApplicationProvider
import digital.neobank.BankServerTest
import digital.neobank.R
import digital.neobank.platform.AndroidApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/**
 * Adding the customer's account at another bank on my accounts' graph: the IBAN's 24 digits are
 * looked up, the customer confirms its holder, and the bank keeps the account among the other
 * banks' accounts.
 */
@RunWith(RobolectricTestRunner::class)
class AddAccountTest : BankServerTest() {

    private val app get() = ApplicationProvider.getApplicationContext<AndroidApplication>()

    @Test
    fun aConfirmedIbanIsAddedAsAnotherBanksAccount() {
        val iban = "IR120170000000123456789012"
        server.addSession("acc-add", "0499370881", "Sara", "Karimi")
        server.addIbanHolder(iban, "Sara Karimi", "Melli")
        openGraph(R.navigation.my_accounts_graph, "acc-add")
        graphHost.navController.navigate(R.id.addAccountFragment)
        val screen = awaitScreen<AddAccountFragment>()

        // drop(2) removes "IR" and dropLast(1) one digit, leaving 23 of the 24 digits.
        screen.binding.etAddAccountShebaId.setText(iban.drop(2).dropLast(1))
        assertFalse(screen.binding.btnSubmitAddAccount.isEnabled)
        screen.binding.etAddAccountShebaId.setText(iban.drop(2))
        screen.binding.btnSubmitAddAccount.performClick()
        tapInDialog(app.getString(R.string.str_got_it))

        // The server keeps the IBAN with its "IR" prefix, though only the digits were typed.
        waitFor { server.otherBankAccounts("acc-add").isNotEmpty() }
        assertEquals(iban, server.otherBankAccounts("acc-add").single().get("sheba").asString)
        waitFor { ShadowDialog.getShownDialogs().any { d -> d.isShowing && d.findViewById<android.widget.TextView>(R.id.tvOptionalDialogTitle)?.text == app.getString(R.string.str_kyc_title) } }
    }
}
