package digital.neobank.features.intraBanksMoneyTransfer

import digital.neobank.shownWords
import android.content.Intent
import android.hardware.biometrics.BiometricManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import digital.neobank.BankServerTest
import digital.neobank.R
import digital.neobank.features.mobileBankServices.InternalTransactionRequestDto
import digital.neobank.features.mobileBankServices.InternalTransactionSummeryFragment
import digital.neobank.features.mobileBankServices.MobileBankServicesViewModel
import digital.neobank.platform.AndroidApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.androidx.viewmodel.ext.android.viewModelForClass
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import org.robolectric.shadows.ShadowDialog

/**
 * The transfer's screens in IntraBanksMoneyTransferActivity's graph, hosted in a bare BaseActivity
 * (the screens cast their host to it; LaunchGuard's dialog stays up over it, as expected here):
 * a transfer filled in on the form, its type chosen, submitted on its summary, confirmed on the PIN
 * screen with the typed transaction PIN (a wrong one is told there) and its receipt fetched on the
 * receipt screen; and a Sheba
 * looked up on the add-Sheba screen is saved as a favourite destination once confirmed.
 */
@RunWith(RobolectricTestRunner::class)
class IntraBanksTransferScreensTest : BankServerTest() {

    private val iban = "IR820540102680020817909002"

    /** The transfer graph in the host, moved on to one of its screens as its actions do. */
    private fun open(activity: Host, destination: Int, args: android.os.Bundle? = null): Fragment {
        val host = NavHostFragment.create(R.navigation.intra_banks_graph)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        val start = host.childFragmentManager.primaryNavigationFragment
        host.navController.navigate(destination, args)
        waitFor { host.childFragmentManager.primaryNavigationFragment.let { it != start && it?.isResumed == true } }
        return host.childFragmentManager.primaryNavigationFragment!!
    }

    @Test
    fun aShebaLookedUpAndConfirmedIsSavedAsAFavouriteDestination() {
        server.addSession("intra-sheba", "0499370899", "Sara", "Karimi")
        server.addIbanHolder(iban, "Reza Ahmadi", "Parsian")
        ApplicationProvider.getApplicationContext<AndroidApplication>().authToken = "intra-sheba"
        val activity = Robolectric.buildActivity(Host::class.java).setup().get()
        val add = open(activity, R.id.addDestinationShebaFragment) as AddDestinationShebaFragment

        val guardDialog = ShadowDialog.getLatestDialog()
        add.binding.input.setText(iban.removePrefix("IR"))
        add.binding.submitButton.performClick()
        waitFor { ShadowDialog.getLatestDialog() != guardDialog }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnOptionalDialogConfirm)!!.performClick()
        waitFor { server.favoriteDestinations("intra-sheba").isNotEmpty() }

        val saved = server.favoriteDestinations("intra-sheba").single()
        assertEquals(iban, saved.get("number").asString)
        assertEquals("Reza Ahmadi", saved.get("holderName").asString)
    }

    /**
     * A transfer from where the intraBank service opens it (openStanaTransfer(false), in its activity's
     * nav host container_nav): the form (source account, IBAN, amount), the transfer types, the summary
     * with the destination's holder; submitted there: the PIN screen.
     */
    private fun submittedTransferPin(
        token: String, destination: String = iban, holder: String = "Reza Ahmadi",
        words: List<String> = listOf("Amount", "1,000,000", "Account holder", holder, "Destination IBAN", destination.removePrefix("IR"), "Bank",
            "Fee", "2,000 ", "Read the terms and rules", "I accept the terms and rules", "Continue"),
    ): Pair<IntraBankTransferViewModel, IntraBanksTransactionPinFragment> {
        server.addSession(token, "0499370899", "Sara", "Karimi")
        server.addAccount(token, 31L, "0101234567", 5_000_000.0, null)
        server.addIbanHolder(iban, "Reza Ahmadi", "Parsian")
        server.addTransferType("PAYA", "Paya", 2_000.0)
        server.setTransactionPin(token, "1357")
        ApplicationProvider.getApplicationContext<AndroidApplication>().authToken = token
        val intent = Intent(ApplicationProvider.getApplicationContext(), Host::class.java).putExtra("EXTRA_STANA_TYPE", false)
        val activity = Robolectric.buildActivity(Host::class.java, intent).setup().get()
        activity.findViewById<ViewGroup>(android.R.id.content)!!.addView(FragmentContainerView(activity).apply { id = R.id.container_nav })
        graphHost = NavHostFragment.create(R.navigation.intra_banks_graph)
        activity.supportFragmentManager.beginTransaction().add(R.id.container_nav, graphHost).commitNow()

        val form = awaitScreen<IntraBanksFormFragment>()
        waitFor { form.binding.sourceAccount.adapter?.count == 1 }
        form.binding.shebaInput.setText(destination.removePrefix("IR"))
        form.binding.amountInput.setText("1000000")
        // each field's label floats above what was typed in it
        assertEquals(listOf(R.string.intra_form_sheba_hint, R.string.intra_form_amount_hint).map(form::getString),
            listOf(form.binding.shebaInput, form.binding.amountInput).map { (it.parent.parent as? com.google.android.material.textfield.TextInputLayout)?.hint?.toString() })
        form.binding.submitButton.performClick()
        val types = awaitScreen<IntraBanksTransactionTypeSelectionFragment>()
        waitFor { types.binding.itemsList.childCount == 1 }
        types.binding.itemsList.getChildAt(0).performClick()

        val summary = awaitScreen<IntraBanksTransactionSummeryFragment>()
        assertEquals(destination.removePrefix("IR"), summary.binding.textViewFive.text.toString())
        assertEquals(holder, summary.binding.textViewTwo.text.toString())
        assertEquals(words, shownWords(summary.binding.root))
        summary.binding.checkBox.isChecked = true
        summary.binding.actionButton.performClick()
        return activity.getViewModel<IntraBankTransferViewModel>() to awaitScreen<IntraBanksTransactionPinFragment>()
    }

    @Test
    fun aTransferIsSubmittedOnItsSummaryConfirmedWithThePinAndItsReceiptFetched() {
        val (vm, pin) = submittedTransferPin("intra-screens")
        pin.binding.pinField.setText("1357")
        pin.binding.submitButton.performClick()
        waitFor { vm.transferReceipt.value != null }

        val transfer = server.intraTransfers("intra-screens").single()
        assertEquals("CONFIRMED", transfer.get("state").asString)
        assertEquals("0101234567", transfer.get("sourceAccountNo").asString)
        // the source paid the amount and the fee its summary showed
        assertEquals(5_000_000.0 - 1_000_000.0 - 2_000.0, server.accountBalance("intra-screens", 31L)!!, 0.0)
        assertEquals(R.id.intraBanksTransactionInvoiceFragment, graphHost.navController.currentDestination!!.id)
        assertTrue(vm.transferReceipt.value!!.url!!.endsWith("/receipts/" + transfer.get("transactionId").asString))
    }

    @Test
    fun anIbanOfTheBanksOwnAccountsIsTransferredInternally() {
        // the IBAN of another customer's account at this bank: the bank offers its internal transfer alone, to that account
        server.addSession("intra-own-owner", "0499370811", "Ali", "Moradi")
        server.addAccount("intra-own-owner", 77L, "0107777777", 0.0, null)
        server.addTransferType("INTERNAL", "Internal transfer", 0.0)
        val own = "IR" + "0107777777".padStart(24, '0')
        // its summary takes the internal branch: no fee and no inter-bank terms
        val (_, pin) = submittedTransferPin("intra-internal", own, "Ali Moradi",
            listOf("Amount", "1,000,000", "Account holder", "Ali Moradi", "Destination IBAN", own.removePrefix("IR"), "Bank", "I accept the terms and rules", "Continue"))
        server.setTransactionPin("intra-internal", "135791")
        pin.binding.pinField.setText("135791")
        assertTrue(pin.binding.submitButton.isEnabled)
        pin.binding.submitButton.performClick()
        waitFor { server.intraTransfers("intra-internal").singleOrNull()?.get("state")?.asString == "CONFIRMED" }

        val transfer = server.intraTransfers("intra-internal").single()
        assertEquals("CONFIRMED", transfer.get("state").asString)
        assertEquals("INTERNAL", transfer.get("transactionRequestedType").asString)
        assertEquals("0107777777", transfer.get("destinationAccountNo").asString)
        assertEquals(1_000_000.0, server.accountBalance("intra-own-owner", 77L)!!, 0.0) // added to that account
    }

    @Test
    fun aWrongPinIsToldOnThePinScreenAndTheTransferStaysUnconfirmed() {
        // a device with a fingerprint: the screen offers to confirm with it
        val app = ApplicationProvider.getApplicationContext<AndroidApplication>()
        Shadow.extract<ShadowBiometricManager>(app.getSystemService(BiometricManager::class.java)).setCanAuthenticate(true)
        val (_, pin) = submittedTransferPin("intra-wrong-pin")
        // One button, its own submit (the layout's other one, handled by no code, is not shown), below the PIN; no error yet.
        assertFalse(pin.requireView().findViewById<View>(R.id.pinButtonId)!!.isShown)
        assertFalse(pin.binding.labelThree.isShown)
        assertEquals(listOf("Confirm with your fingerprint to continue", "Forgot your transaction PIN?", "Submit"), shownWords(pin.binding.root))
        val (field, button) = listOf(pin.binding.pinField, pin.binding.submitButton).map { IntArray(2).apply(it::getLocationInWindow)[1] }
        assertTrue(field < button)
        pin.binding.pinField.setText("246802")
        pin.binding.submitButton.performClick()
        waitFor { pin.binding.labelThree.visibility == View.VISIBLE }

        assertTrue(pin.binding.labelThree.isShown)
        assertEquals(pin.getString(R.string.transactionPinWrong), pin.binding.labelThree.text.toString())
        assertEquals("", pin.binding.pinField.text.toString())
        assertEquals("SUBMITTED", server.intraTransfers("intra-wrong-pin").single().get("state").asString)
    }

    @Test
    fun aPinLockedByThreeWrongTriesLeavesForTheProfileScreen() {
        val (_, pin) = submittedTransferPin("intra-locked-pin")
        repeat(3) {
            idleBriefly(600) // a tap within half a second of the last is dropped (the debounced submit)
            pin.binding.pinField.setText("246802")
            assertTrue(pin.binding.submitButton.isEnabled)
            pin.binding.submitButton.performClick()
            if (it < 2) waitFor { pin.binding.pinField.text.isNullOrEmpty() }
        }

        // The third wrong PIN locks it (1205): the PIN screen's action opens the profile screen's activity.
        val host = pin.requireActivity()
        val profile = "digital.neobank.features.profile.ProfileSettingActivity"
        val started = mutableListOf<String?>()
        waitFor {
            generateSequence { shadowOf(host).nextStartedActivity }.forEach { started += it.component?.className }
            profile in started
        }
        assertTrue(profile in started)
        assertEquals("SUBMITTED", server.intraTransfers("intra-locked-pin").single().get("state").asString)
    }

    /**
     * A smart transfer's summary, as the smart transfer's type selection opens it (IntraBanksMoneyTransferActivity
     * FROM_SUMMERY to another bank's IBAN; MobileBankServicesActivity with the request to this bank's account), asks for
     * the reason among the bank's two: its picker closes by its word, the summary's "Close" or the transfer's "Cancel".
     */
    @Test
    fun aSmartTransfersReasonPickerClosesByItsWordOnEitherSummary() {
        server.addSession("intra-smart", "0499370899", "Sara", "Karimi")
        server.addTransferReason("RENT", "Rent", "")
        server.addTransferReason("FAMILY", "Family", "")
        ApplicationProvider.getApplicationContext<AndroidApplication>().authToken = "intra-smart"
        val activity = Robolectric.buildActivity(Host::class.java).setup().get()
        activity.getViewModel<IntraBankTransferViewModel>().run {
            setSubmitRequest(IntraTransferSubmitRequestDto(1_000_000.0, "", "", iban, "", "0101234567", "", true, "", IntraTransferProcessingType.PAYA))
            setIntraTransferType(IntraTransferTypeDto(true, null, null, "PAYA", IntraTransferProcessingType.PAYA, "Paya", true, 2_000.0))
        }
        val intra = open(activity, R.id.intraBanksTransactionSummeryFragment) as IntraBanksTransactionSummeryFragment
        waitFor { intra.viewModel.generalTransactionReasonList.value?.size == 2 }
        tap(intra.binding.input)
        tapInDialog("Rent") // the picker is up with the bank's reasons
        tapInDialog("Close")
        assertFalse(ShadowDialog.getLatestDialog().isShowing)

        val json = Gson().toJson(InternalTransactionRequestDto("0101234567", "0107654321", 1_000_000.0, null, "", "", "", true, "",
            "IR" + "0107654321".padStart(24, '0'), "Reza Ahmadi"))
        val host = Robolectric.buildActivity(Host::class.java, Intent().putExtra("EXTRA_INTERNAL_SUBMIT_DETAILS", json)).setup().get()
        host.viewModelForClass(MobileBankServicesViewModel::class, null, host).value
            .setPendingTransactionRequest(Gson().fromJson(json, InternalTransactionRequestDto::class.java))
        graphHost = NavHostFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, graphHost).commitNow()
        graphHost.navController.graph = graphHost.navController.navInflater.inflate(R.navigation.mobile_bank_services_graph)
            .apply { setStartDestination(R.id.internal_transaction_submit_fragment) }
        val internal = awaitScreen<InternalTransactionSummeryFragment>()
        waitFor { internal.viewModel.ibanReasonsLiveData.value?.size == 2 }
        tap(internal.binding.codeInput)
        tapInDialog("Rent")
        tapInDialog("Cancel")
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun aTypeRowOnceShownUnavailableShowsItsTypeAvailableWhenRebound() {
        server.addSession("intra-type-row", "0499370899", "Sara", "Karimi")
        ApplicationProvider.getApplicationContext<AndroidApplication>().authToken = "intra-type-row"
        val activity = Robolectric.buildActivity(Host::class.java).setup().get()
        val args = android.os.Bundle().apply { putString("destinationSheba", iban); putString("amount", "1000000") }
        val types = open(activity, R.id.intraBanksTransactionTypeSelectionFragment, args) as IntraBanksTransactionTypeSelectionFragment
        fun paya(enabled: Boolean) = IntraTransferTypeResponseDto(listOf(IntraTransferTypeDto(enabled, "Paya", "Closed now", "PAYA",
            IntraTransferProcessingType.PAYA, "Paya", true, 2_000.0)), false, exceptionMessage = "", showExceptionMessage = false)
        // the bank's types as the form's check hands them on: Paya unavailable, then (rebound in the same row) available
        types.viewModel.setIntraTransferTypes(paya(false))
        waitFor { types.binding.itemsList.childCount == 1 }
        assertFalse(types.binding.itemsList.getChildAt(0)!!.findViewById<View>(R.id.transactionTypeButton)!!.isEnabled)
        types.viewModel.setIntraTransferTypes(paya(true))
        idleBriefly(100)
        val row = types.binding.itemsList.getChildAt(0)!!
        assertTrue(row.findViewById<View>(R.id.transactionTypeButton)!!.isEnabled)
        assertEquals(null, row.findViewById<View>(R.id.rootLayout)!!.background)
        assertTrue(row.findViewById<View>(R.id.rialTransactionDescription)!!.isShown)
        assertFalse(row.findViewById<View>(R.id.tvTransactionDescriptionTopic)!!.isShown)
    }
}
