package digital.neobank.features.internetPackage

import digital.neobank.BankServerTest
import digital.neobank.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Buying an internet package on InternetPackageActivity's graph, hosted in a plain BaseActivity
 * (the screens read the host's liveEvent; InternetPackageActivity itself stops at LaunchGuard's
 * dialog here and then finds no nav host): from the saved numbers on the graph's start screen, a number's package list,
 * through the package's confirmation with the account's balance to the transaction PIN, which the
 * bank checks before it debits the account, and on to the purchase's receipt, fetched from the bank.
 */
@RunWith(RobolectricTestRunner::class)
class InternetPackagePurchaseTest : BankServerTest() {

    @Test
    fun aMonthlyPackageIsBoughtFromTheAccountWithTheTransactionPin() {
        server.addSession("net-buy-token", "0499370844", "Ali", "Ahmadi")
        server.addAccount("net-buy-token", 31L, "5566778", 500_000.0, null)
        server.setTransactionPin("net-buy-token", "123456")
        server.addInternetPackage("MCI", "PRE_PAID", "MONTHLY", "Monthly", "p-30", "30 GB", 200_000)
        server.addSavedNetNumber("net-buy-token", "n-1", "Mine", "09121234567", "MCI", "PRE_PAID")

        val host = openGraph(R.navigation.internet_package_graph, "net-buy-token")
        idleBriefly(100)

        // the start screen: the saved numbers under their operator's header
        val numbers = host.childFragmentManager.fragments.single() as InternetPackageMyPhoneNumbersFragment
        val saved = numbers.binding.resultsRecyclerView
        waitFor { (saved.adapter?.itemCount ?: 0) > 1 }
        saved.measure(0, 0); saved.layout(0, 0, 1080, 1920)
        saved.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        idleBriefly(100)

        val types = host.childFragmentManager.fragments.single() as InternetPackageSelectInternetTypeFragment
        // the account InternetPackageActivity takes from its EXTRA_ACCOUNT_ID
        types.viewModel.selectedPhoneNumber = "31"
        val packages = types.binding.bottomList
        waitFor { (packages.adapter?.itemCount ?: 0) > 1 }
        packages.measure(0, 0); packages.layout(0, 0, 1080, 1920)
        packages.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        idleBriefly(100)

        val details = host.childFragmentManager.fragments.single() as InternetPackageDetailsFragment
        waitFor { details.binding.detailText4.text.toString() == "200,000" }
        assertEquals("200,000", details.binding.detailText4.text.toString())
        details.binding.actionButton.performClick()
        idleBriefly(100)

        val pin = host.childFragmentManager.fragments.single() as InternetPackageTransactionPinFragment
        pin.binding.pinField.setText("123456")
        tap(pin.binding.confirmButton)
        waitFor { host.childFragmentManager.fragments.singleOrNull() is InternetPackageReceiptFragment }

        val receipt = host.childFragmentManager.fragments.single() as InternetPackageReceiptFragment
        waitFor { receipt.viewModel.receipt.value != null }
        assertEquals("1", receipt.args.id)
        assertEquals("1", receipt.viewModel.receipt.value!!.publicId)
        val purchase = server.internetPurchase("1")!!
        assertEquals("09121234567", purchase.get("number").asString)
        assertEquals("p-30", purchase.get("internetPackage").asJsonObject.get("packageCode").asString)
        assertEquals("5566778", purchase.get("accountNumber").asString)

        // its share icon hands the receipt's picture to the chooser through the app's file provider
        awaitServedPicture(receipt.binding.appCompatImageView4)
        val messenger = android.content.ComponentName("com.example.messenger", "com.example.messenger.Share") // takes shared pictures
        shadowOf(receipt.requireActivity().packageManager).apply {
            addActivityIfNotPresent(messenger)
            addIntentFilterForActivity(messenger, android.content.IntentFilter(android.content.Intent.ACTION_SEND).apply { addCategory(android.content.Intent.CATEGORY_DEFAULT); addDataType("image/*") })
        }
        tap(receipt.baseBinding.toolbar.leftImg)
        var chooser: android.content.Intent? = null
        waitFor { chooser = shadowOf(receipt.requireActivity()).nextStartedActivity; chooser != null }
        val stream = chooser!!.getParcelableExtra(android.content.Intent.EXTRA_INTENT, android.content.Intent::class.java)!!
            .getParcelableExtra(android.content.Intent.EXTRA_STREAM, android.net.Uri::class.java)!!
        assertEquals("digital.neobank.provider", stream.authority)
    }

    @Test
    fun eachDeletedSavedNumberIsToldByItsOwnName() {
        server.addSession("net-del-token", "0499370845", "Ali", "Ahmadi")
        server.addSavedNetNumber("net-del-token", "n-1", "Mine", "09121234567", "MCI", "PRE_PAID")
        server.addSavedNetNumber("net-del-token", "n-2", "Home", "09351234567", "MTN", "PRE_PAID")

        val host = openGraph(R.navigation.internet_package_graph, "net-del-token")
        idleBriefly(100)
        val numbers = host.childFragmentManager.fragments.single() as InternetPackageMyPhoneNumbersFragment
        val saved = numbers.binding.resultsRecyclerView
        // in delete mode the first number (below its operator's header) is picked and its delete confirmed
        fun deleteFirstNumber() {
            tap(numbers.baseBinding.toolbar.middleImg)
            idleBriefly(600)
            saved.measure(0, 0); saved.layout(0, 0, 1080, 1920)
            tap(saved.findViewHolderForAdapterPosition(1)!!.itemView)
            idleBriefly(600)
            tap(numbers.binding.logoutButton)
            idleBriefly(600)
            tapInDialog(numbers.getString(R.string.confirm))
        }
        waitFor { (saved.adapter?.itemCount ?: 0) == 4 }
        deleteFirstNumber()
        waitFor { (saved.adapter?.itemCount ?: 0) == 2 }
        assertEquals(numbers.getString(R.string.singleNumberDeleted, "Mine"), numbers.baseBinding.snackbar.text.toString())

        // a second delete tells its own number, not the first one's
        idleBriefly(600)
        deleteFirstNumber()
        waitFor { (saved.adapter?.itemCount ?: 0) == 0 }
        assertEquals(numbers.getString(R.string.singleNumberDeleted, "Home"), numbers.baseBinding.snackbar.text.toString())
    }
}
