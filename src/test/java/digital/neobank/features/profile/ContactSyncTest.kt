/*
 * Checks the contact sync switch on the security settings screen end to end. A stub contacts
 * provider serves two phone-book rows, READ_CONTACTS is granted, and the main graph is opened on
 * the misc tab and then on the settings screen. The test builds the rows by calling
 * populateSettingsItems through reflection, finds the last switch by walking the view tree, taps
 * its row and confirms the dialog. It then expects the bank to hold the contacts in provider
 * order, and both the switch and the view model to report sync as on.
 */
package digital.neobank.features.profile

import android.Manifest
import android.app.Application
import android.content.ContentProvider
import android.content.ContentValues
import android.database.MatrixCursor
import android.net.Uri
import android.provider.ContactsContract.CommonDataKinds.Phone
import android.provider.ContactsContract
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.switchmaterial.SwitchMaterial
import digital.neobank.BankServerTest
import digital.neobank.R
import digital.neobank.features.home.MainGraphHost
import digital.neobank.platform.AndroidApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The profile tab's security settings (R.id.authenticationServicesFragment of the main graph): the
 * contact sync switch reads the device's phone book, sends it to the bank and keeps the switch on.
 */
@RunWith(RobolectricTestRunner::class)
class ContactSyncTest : BankServerTest() {

    /** The device's phone book (Robolectric has no contacts provider). */
    class PhoneBook : ContentProvider() {
        /**
         * Returning true tells the framework that the provider has started.
         */
        override fun onCreate() = true
        /**
         * Every query returns the same two rows, with display name and number columns, whatever
         * projection or selection is passed.
         */
        override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) =
            MatrixCursor(arrayOf(Phone.DISPLAY_NAME, Phone.NUMBER)).apply {
                addRow(arrayOf("Ali Rezaei", "09121234567"))
                addRow(arrayOf("Mina Sadeghi", "09351234567"))
            }
        /**
         * Writes change nothing here: no type, no inserted row, and zero rows deleted or updated.
         */
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
    }

    /**
     * Collects every SwitchMaterial under the view depth first in child order, so last() is the
     * final switch in tree order.
     */
    private fun switches(view: View): List<SwitchMaterial> = when (view) {
        is SwitchMaterial -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { switches(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun theSwitchSendsThePhoneBookAndStaysOn() {
        // Registered under the contacts authority, so phone-book queries reach PhoneBook.
        Robolectric.setupContentProvider(PhoneBook::class.java, ContactsContract.AUTHORITY)
        val app = ApplicationProvider.getApplicationContext<AndroidApplication>()
        // Granted up front, so no permission request stands between the tap and the read.
        shadowOf(app as Application).grantPermissions(Manifest.permission.READ_CONTACTS)
        server.addSession("sync-token", "0499370833", "Sara", "Karimi")
        app.authToken = "sync-token"
        graphHost = MainGraphHost.open()
        // Opens the misc tab first, so the settings screen sits on top of it.
        graphHost.navController.navigate(R.id.btn_misc)
        graphHost.navController.navigate(R.id.authenticationServicesFragment)
        // resumed = false, because the screen is not expected to get through onResume here.
        val screen = awaitScreen<ProfileSecuritySettingFragment>(resumed = false)
        // What onResume runs (it first asks MainActivity, which LaunchGuard keeps from running here).
        ProfileSecuritySettingFragment::class.java.getDeclaredMethod("populateSettingsItems")
            .apply { isAccessible = true }.invoke(screen)
        waitFor { switches(screen.binding.root).isNotEmpty() }
        // Walks up from the switch to the view whose parent is the RecyclerView. That is the row
        // that takes the click.
        var row: View = switches(screen.binding.root).last()
        while (row.parent !is RecyclerView) row = row.parent as View
        row.performClick()
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        // info_subtitle_text is the dialog view the test taps to go on with the sync.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.info_subtitle_text)!!.performClick()

        // Waits for the switch before reading the server, so the upload has been answered by then.
        waitFor { switches(screen.binding.root).lastOrNull()?.isChecked == true }
        // Index 1 is the second row PhoneBook returned, so the cursor's order is expected to
        // survive the upload.
        assertEquals("09351234567", server.syncedContacts("sync-token")!![1].asJsonObject.get("phoneNumber").asString)
        assertTrue(screen.viewModel.isContactSyncEnabled())
        assertTrue(switches(screen.binding.root).last().isChecked)
    }
}
