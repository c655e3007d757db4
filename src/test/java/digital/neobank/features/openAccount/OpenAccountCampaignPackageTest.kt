package digital.neobank.features.openAccount

import androidx.core.os.bundleOf
import digital.neobank.BankServerTest
import digital.neobank.R
import digital.neobank.features.openAccount.campaignAndWage.OpenAccountCampaignWithBalanceFragment
import digital.neobank.features.openAccount.campaignAndWage.OpenAccountWageFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

/**
 * The account package step (OpenAccountCampaignActivity's graph, hosted as the activity hosts it): with several
 * packages the activity opens the package list (actionCampaignPackages); the customer picks the free one, its fees
 * show (nothing to pay), and its confirm sends the package to the bank and opens the submission's screen.
 */
@RunWith(RobolectricTestRunner::class)
class OpenAccountCampaignPackageTest : BankServerTest() {

    @Test
    fun aFreePackageIsChosenAndSentToTheBank() {
        server.addSession("campaign-token", "0499370893", "Reza", "Moradi")
        server.addOpenAccountRequest("campaign-token", "req-93", "4", "DRAFT")
        server.addAccountTypeConfig("4", "basic", "Basic", 0.0, selected = false, giftBalance = 200_000.0)
        server.addAccountTypeConfig("4", "gold", "Gold", 50000.0, selected = false)
        val repository = GlobalContext.get().get<OpenAccountRepository>()
        repository.setCityName("4")
        repository.setRequestId("req-93")

        val host = openGraph(R.navigation.open_account_campaign_graph, "campaign-token")
        // as OpenAccountCampaignActivity: load the packages, then open the list with them
        val empty = awaitScreen<OpenAccountEmptyFragment>()
        empty.viewModel.loadBanks()
        waitFor { empty.viewModel.networkErrorEvent.value != null }
        val packages = empty.viewModel.networkErrorEvent.value!!
        host.navController.popBackStack()
        host.navController.navigate(R.id.actionCampaignPackages, bundleOf("response" to packages))

        val list = awaitScreen<OpenAccountCampaignWithBalanceFragment>()
        waitFor { list.binding.recyclerView.findViewHolderForAdapterPosition(1) != null }
        assertEquals(3, list.binding.recyclerView.adapter!!.itemCount)
        assertFalse(list.binding.actionButton.isEnabled) // nothing picked yet
        // a package's radio has no word of its own: its name sits beside it, its gift balance at the row's end
        val basic = (list.binding.recyclerView.findViewHolderForAdapterPosition(1) as digital.neobank.features.openAccount.campaignAndWage.ConfigurationsAdapter.ConfigurationViewHolder).binding
        assertEquals(listOf("", "Basic", "200,000 Rials"), listOf(basic.selectRadio.text, basic.valueText.text, basic.titleText.text).map { it.toString() })
        org.junit.Assert.assertTrue(basic.valueText.left >= basic.selectRadio.right && basic.valueText.top < basic.selectRadio.bottom)
        tap(list.binding.recyclerView.findViewHolderForAdapterPosition(1)!!.itemView)
        tap(list.binding.actionButton)

        val fees = awaitScreen<OpenAccountWageFragment>()
        // the package's gift balance beside its label
        assertEquals(listOf("Gift balance", "200,000 Rials"), listOf(fees.binding.captionText, fees.binding.tvGiftBalanceAmount).map { it.text.toString() })
        assertEquals(listOf("Total to pay", "0"), listOf(fees.binding.valueText4, fees.binding.tvTotalPaymentAmount).map { it.text.toString() })
        assertEquals(fees.getString(R.string.open_account_configuration_confirm), fees.binding.btnConfirm.text.toString())
        tap(fees.binding.btnConfirm)
        awaitScreen<OpenAccountConfirmFragment>()
        assertEquals("basic", server.openAccountRequest("campaign-token", "req-93")!!.get("openAccountConfigurationId").asString)
    }
}
