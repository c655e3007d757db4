/*
 * Covers the redesigned add-bill screen in two test classes. BillAddBillTest goes from the main
 * page to my bills, opens the add-bill screen and picks the water type from the dialog of the
 * bank's types. It then fills the identifier and name, submits, cancels the pay-now dialog and
 * finds the new bill listed back in my bills. BillAddBillContactTest registers a phone book
 * provider, grants the contacts permission and feeds a picked contact's URI back to the telephone
 * form, whose number field then holds the contact's number.
 */
package digital.neobank.features.billPaymentNew

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.MatrixCursor
import android.net.Uri
import android.os.Looper
import android.provider.ContactsContract
import android.provider.ContactsContract.CommonDataKinds.Phone
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import digital.neobank.BankServerTest
import digital.neobank.R
import digital.neobank.features.billPayment.BillPaymentMainPageFragment
import digital.neobank.features.billPayment.BillPaymentMyBillsFragment
import digital.neobank.features.billPayment.MyBillsHost
import digital.neobank.features.billPaymentNew.redesign.BillPaymentAddBillFragment
import digital.neobank.platform.AndroidApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** My bills' add button opens the add-bill screen: a water bill picked from the bank's types, its identifier and name are saved, and my bills lists it. */
@RunWith(RobolectricTestRunner::class)
class BillAddBillTest : BankServerTest() {

    @Test
    fun waterBillIsAddedFromMyBills() {
        // Only WATER is seeded, so the type dialog later lists a single row.
        server.addSession("add-bill-token", "0499370811", "Reza", "Hosseini")
        server.addBillType("WATER", "Water")
        ApplicationProvider.getApplicationContext<AndroidApplication>().authToken = "add-bill-token"

        // MyBillsHost supplies the BaseActivity that the main page needs.
        val activity = Robolectric.buildActivity(MyBillsHost::class.java).setup().get()
        val host = NavHostFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
        host.navController.graph = host.navController.navInflater.inflate(R.navigation.bill_payment_graph)
        // Idling the main looper commits the start destination, so the main page fragment can be
        // looked up.
        shadowOf(Looper.getMainLooper()).idle()
        val main = host.childFragmentManager.fragments.last() as BillPaymentMainPageFragment
        // The bank's bill types are loaded before the screens after it offer them.
        waitFor { main.viewModel.getSupportedBillTypes().isNotEmpty() }
        main.baseBinding.toolbar.leftImg.performClick()
        waitFor { host.childFragmentManager.fragments.last() is BillPaymentMyBillsFragment }
        val myBills = host.childFragmentManager.fragments.last() as BillPaymentMyBillsFragment
        // The add button is tapped only after my bills' progress flag clears, so its own load does
        // not race the navigation.
        waitFor { myBills.viewModel.progressFlag.value != true }
        shadowOf(Looper.getMainLooper()).idle()
        tap(myBills.binding.confirmButton)
        // The add-bill screen must be resumed, not just added, before its views are used.
        waitFor { host.childFragmentManager.fragments.last().let { it is BillPaymentAddBillFragment && it.isResumed } }
        val add = host.childFragmentManager.fragments.last() as BillPaymentAddBillFragment
        shadowOf(Looper.getMainLooper()).idle()

        // The type dialog: the water row, then select.
        add.binding.etSelectBillType.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = ShadowDialog.getLatestDialog()
        // The dialog's list is found through ShadowDialog because the dialog is not part of the
        // fragment's binding.
        val types = dialog.findViewById<RecyclerView>(R.id.rvItems)!!
        waitFor { types.childCount == 1 }
        types.getChildAt(0).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val select = dialog.findViewById<View>(R.id.btnSelectCardItems)!!
        // The select button is enabled once a row is picked; selecting fills the type field with
        // the type's display name "Water" and shows the water form.
        assertTrue(select.isEnabled)
        select.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Water", add.binding.etSelectBillType.text.toString())
        assertTrue(add.binding.layoutWater.root.isShown)

        // Both the identifier and the name are needed before the submit button is enabled.
        add.binding.layoutWater.etWaterBillId.setText("3333444455556")
        add.binding.etBillName.setText("Villa water")
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(add.binding.btnSubmit.isEnabled)
        add.binding.btnSubmit.performClick()

        // The bank keeps the bill; the screen asks whether to pay it now, and cancel goes back to my bills.
        tapInDialog(add.getString(R.string.cancel))
        waitFor { host.childFragmentManager.fragments.last().let { it is BillPaymentMyBillsFragment && it.isResumed } }
        val back = host.childFragmentManager.fragments.last() as BillPaymentMyBillsFragment
        // The list is polled until "Villa water" appears, because my bills reloads after
        // navigating back.
        waitFor { back.adapter.getItems().any { !it.isHeader && it.name == "Villa water" } }
        assertEquals(listOf("Villa water"), back.adapter.getItems().filter { !it.isHeader }.map { it.name })
    }
}

/** The add-bill screen's telephone form takes its number from a picked contact (a class of its own: the bank's bill types are shared by a class's tests). */
@RunWith(RobolectricTestRunner::class)
class BillAddBillContactTest : BankServerTest() {

    /** The device's phone book (Robolectric has no contacts provider): one contact with a landline number. */
    class PhoneBook : ContentProvider() {
        /**
         * Answers every query with one row of display name and number, whatever URI or arguments
         * are asked; writes do nothing.
         */
        override fun onCreate() = true
        override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) =
            MatrixCursor(arrayOf(Phone.DISPLAY_NAME, Phone.NUMBER)).apply { addRow(arrayOf("Home", "02188776655")) }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
    }

    /** A contact picked from the telephone form's contact icon fills the telephone number, and the bill can be submitted. */
    @Test
    fun contactPickedInTelephoneFormFillsItsNumber() {
        // Registers the provider under the contacts authority, so contact lookups in the app reach
        // it.
        Robolectric.setupContentProvider(PhoneBook::class.java, ContactsContract.AUTHORITY)
        val app = ApplicationProvider.getApplicationContext<AndroidApplication>()
        // READ_CONTACTS is granted up front, so the pick starts without a permission request.
        shadowOf(app as Application).grantPermissions(Manifest.permission.READ_CONTACTS)
        server.addSession("add-telecom-token", "0499370812", "Nima", "Ahmadi")
        server.addBillType("TELECOM", "Telephone")
        openGraph(R.navigation.bill_payment_graph, "add-telecom-token")
        val main = awaitScreen<BillPaymentMainPageFragment>()
        // The supported types are loaded on the main page before navigating, since the add-bill
        // screen's dialog offers them.
        waitFor { main.viewModel.getSupportedBillTypes().isNotEmpty() }
        graphHost.navController.navigate(R.id.billPaymentAddBillFragment)
        val add = awaitScreen<BillPaymentAddBillFragment>()

        tap(add.binding.etSelectBillType)
        val dialog = ShadowDialog.getLatestDialog()
        val types = dialog.findViewById<RecyclerView>(R.id.rvItems)!!
        waitFor { types.childCount == 1 }
        tap(types.getChildAt(0))
        tap(dialog.findViewById(R.id.btnSelectCardItems)!!)
        assertTrue(add.binding.layoutTelecom.root.isShown)

        // The contact icon is the text input layout's end icon, found by the Material library's
        // id.
        tap(add.binding.layoutTelecom.textInputLayout.findViewById<View>(com.google.android.material.R.id.text_input_end_icon)!!)
        val activity = shadowOf(add.requireActivity())
        // The form starts the picker for a result with ACTION_PICK; the result is then delivered
        // by hand with a data URI under Data.CONTENT_URI.
        val picker = activity.nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK, picker.intent.action)
        // The URI's "1" is only a path segment; the provider answers it with its single row like
        // any other query.
        activity.receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.withAppendedPath(ContactsContract.Data.CONTENT_URI, "1")))
        idleBriefly()

        // trimPhoneNumber yields the provider's number unchanged, and the filled number is enough
        // to enable submit.
        assertEquals("02188776655", add.binding.layoutTelecom.etTeleCome.trimPhoneNumber)
        assertTrue(add.binding.btnSubmit.isEnabled)
    }
}
