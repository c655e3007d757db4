package digital.neobank.features.profile.newEPromissoryNote

import android.os.Bundle
import androidx.test.core.app.ApplicationProvider
import com.google.gson.JsonObject
import digital.neobank.BankServerTest
import digital.neobank.R
import digital.neobank.core.extentions.formatAmount
import digital.neobank.features.profile.newEPromissoryNote.details.NewEPNCompanyTypeDetailsFragment
import digital.neobank.platform.AndroidApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.ext.android.viewModelForClass
import org.robolectric.RobolectricTestRunner

/**
 * A company's note: once its due date is chosen the bank generates the draft, and the draft of a note whose
 * beneficiary is a company opens the company's details (the company, its registration date, the issuer); its
 * terms accepted, continue leads to the transaction PIN that signs it.
 */
@RunWith(RobolectricTestRunner::class)
class NewEpnCompanyDetailsTest : BankServerTest() {

    @Test
    fun aCompanysDraftShowsTheCompanyAndGoesOnToThePin() {
        server.addSession("epn-company-draft", "0499370815", "Sara", "Karimi")
        ApplicationProvider.getApplicationContext<AndroidApplication>().authToken = "epn-company-draft"
        server.addEpn("epn-company-draft", "epn-61", "COMPANY", needInquiry = false)
        // The beneficiary company the bank kept from the company's form.
        server.epn("epn-company-draft", "epn-61")!!.add("owner", JsonObject().apply {
            addProperty("organizationName", "Azadico")
            addProperty("identityNumber", "10101234567")
            addProperty("organizationRegisterDate", "1398-02-11")
            addProperty("organizationSupportingNumber", "09121234567")
        })

        openGraph(R.navigation.newEpnGraph, "epn-company-draft")
        // The note the amount step worked on, as the view model holds it.
        graphHost.requireActivity().viewModelForClass(EpnPromissoryNoteViewModel::class, null, graphHost.requireActivity()).value.epnId = "epn-61"
        graphHost.navController.setGraph(
            graphHost.navController.navInflater.inflate(R.navigation.newEpnGraph).apply { setStartDestination(R.id.newEPNChoiceDateFragment) },
            Bundle().apply {
                putParcelable("epnReason", EpnReason.COLLATERAL)
                putString("amount", "40000000")
                putString("paymentPlace", "Tehran")
                putString("description", "Goods")
            })
        val date = awaitScreen<NewEPNChoiceDateFragment>()
        waitFor { date.viewModel.progressFlag.value != true }
        idleBriefly()
        date.binding.firstOption.isChecked = true
        date.binding.submitButton.performClick()

        val details = awaitScreen<NewEPNCompanyTypeDetailsFragment>()
        idleBriefly()
        assertEquals(40_000_000.0.formatAmount(), details.binding.txtAmount.text.toString())
        assertEquals("Azadico", details.binding.txtOwnerName.text.toString())
        assertEquals("1398/02/11", details.binding.txtOwnerRegisterDate.text.toString())
        assertEquals("09121234567", details.binding.txtOwnerSupportingNumber.text.toString())
        assertFalse(details.binding.btnContinue.isEnabled)
        details.binding.checkBox.performClick()
        details.binding.btnContinue.performClick()
        awaitScreen<NewEPNTransactionPinFragment>()
    }
}
