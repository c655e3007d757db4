/*
 * Checks the contact-us list. One CALL item and one SMS item are seeded, and the settings graph is
 * opened and navigated to the contact-us screen. Tapping each row must start a dial intent with a
 * tel: URI or a messaging intent with an sms: URI.
 */
package digital.neobank.features.profile

import android.content.Intent
import digital.neobank.BankServerTest
import digital.neobank.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The contact-us page (EXTRA_PROFILE_CONTACT_US, the navigator's openContactUs): the bank's contact items, a call
 * item opening the dialer on its number and an SMS item the messaging app.
 */
@RunWith(RobolectricTestRunner::class)
class ProfileContactUsTest : BankServerTest() {

    @Test
    fun aContactItemCallsOrTextsItsNumber() {
        server.addSession("contact-token", "0499370816", "Sara", "Karimi")
        server.addContactUsItem("Call center", "CALL", "02112345678")
        server.addContactUsItem("Text us", "SMS", "3000123")
        openGraph(R.navigation.profile_setting_graph, "contact-token")
        graphHost.navController.navigate(R.id.profileContactUsFragment)
        val screen = awaitScreen<ProfileContactUsFragment>()
        val rows = screen.binding.recyclerView
        // Both rows must be counted and laid out, so that getChildAt(0) and getChildAt(1) exist.
        waitFor { rows.adapter!!.itemCount == 2 && rows.childCount == 2 }

        rows.getChildAt(0).performClick()
        // Gives the click time to start the activity before the started intent is read.
        idleBriefly(600)
        // nextStartedActivity takes the intent off the queue, so the second read sees only the SMS
        // row's intent.
        val call = shadowOf(screen.requireActivity()).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, call.action)
        assertEquals("tel:02112345678", call.data.toString())
        rows.getChildAt(1).performClick()
        idleBriefly(600)
        assertEquals("sms:3000123", shadowOf(screen.requireActivity()).nextStartedActivity.data.toString())
    }
}
