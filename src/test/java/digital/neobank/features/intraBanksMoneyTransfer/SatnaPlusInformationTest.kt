/*
 * Drives the satna plus pre-pay form to its limits screen. The test seeds a session and one
 * transfer reason on the test server, starts Host with the satna plus state, and fills the
 * activity's view model with the account, its satna plus type and the transfer's details. It then
 * hosts the transfer graph, opens the form and waits for its loads. Last, it clicks the toolbar
 * icon and counts both lists on the limits screen.
 */
package digital.neobank.features.intraBanksMoneyTransfer

import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import digital.neobank.BankServerTest
import digital.neobank.R
import digital.neobank.core.util.BankAccountDetilDto
import digital.neobank.core.util.TransferTypesDto
import digital.neobank.features.intraBanksMoneyTransfer.satnaPlus.SatnaPlusInformationFragment
import digital.neobank.features.intraBanksMoneyTransfer.satnaPlus.SatnaPlusPrePayFragment
import digital.neobank.features.mobileBankServices.TransactionType
import digital.neobank.platform.AndroidApplication
import androidx.navigation.fragment.NavHostFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * A satna plus transfer's pre-pay form, as IntraBanksMoneyTransferActivity opens it (EXTRA_INTRA_STATE
 * FROM_SATNA_PLUS, the account's details and the transfer kept first): its toolbar's satna icon opens satna
 * plus's limits and guide for the account's satna plus type.
 */
@RunWith(RobolectricTestRunner::class)
class SatnaPlusInformationTest : BankServerTest() {

    @Test
    fun thePrePaysSatnaIconOpensTheLimits() {
        server.addSession("satna-info", "0499370899", "Sara", "Karimi")
        server.addTransferReason("R9", "Paying rent", "", needsSatnaPlusDocuments = false)
        // Uses the token the session was seeded under, so the form's requests run as that
        // customer.
        ApplicationProvider.getApplicationContext<AndroidApplication>().authToken = "satna-info"
        val intent = Intent(ApplicationProvider.getApplicationContext(), Host::class.java)
            .putExtra("EXTRA_INTRA_STATE", "FROM_SATNA_PLUS")
        val activity = Robolectric.buildActivity(Host::class.java, intent).setup().get()
        val vm = activity.getViewModel<IntraBankTransferViewModel>()
        // One satna plus transfer type with an upperLimit of 2,000,000,000; the 1,500,000,000
        // amount set below lies under that limit and above the type's first value of
        // 1,000,000,000.
        val account = BankAccountDetilDto(null, null, null, "0103", null, null, null, null, null, null, null, null,
            null, null, "13", emptyList(), null,
            listOf(TransferTypesDto(1_000_000_000.0, TransactionType.SATNA_PLUS, "Satna plus", upperLimit = 2_000_000_000.0)))
        vm.setBankAccountDetails(account)
        // Picks the satna plus type from the same account object, after the account details are
        // set.
        vm.selectSatnaPlusTransferType(account)
        // Reason R9 is the seeded reason, so the form can show its title, Paying rent.
        vm.setSatnaPlusDetails(GetSatnaPlusDetailsResponseDto(id = "d3", amount = 1_500_000_000.0, reason = "R9",
            destinationIban = "IR120170000000000000000003", satnaType = SatnaType.SATNA_PLUS))
        graphHost = NavHostFragment.create(R.navigation.intra_banks_graph)
        // commitNow attaches the host at once, so its navController exists for the navigate call
        // that follows.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, graphHost).commitNow()
        graphHost.navController.navigate(R.id.satnaPlusPrePayFragment)

        val prePay = awaitScreen<SatnaPlusPrePayFragment>()
        // The bank's reasons for the transfer (one: it is filled in) are the form's last load.
        waitFor { prePay.binding.infoText2.text.isNotEmpty() && prePay.binding.infoText4.text.toString() == "Paying rent" }
        // Lets the remaining posted work settle, so the icon is read after the form's last load.
        idleBriefly()
        val satnaIcon = prePay.baseBinding.toolbar.leftImg
        assertTrue(satnaIcon.isShown && satnaIcon.isEnabled)
        satnaIcon.performClick()

        val info = awaitScreen<SatnaPlusInformationFragment>()
        // The limits list has three rows and the guide list has five.
        assertEquals(3, info.binding.firstList.adapter!!.itemCount)
        assertEquals(5, info.binding.secondList.adapter!!.itemCount)
    }
}
