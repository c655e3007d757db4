/*
 * Covers two screens of the profile settings graph. The invite-friends page shows the customer's
 * own code from the server, shares the invitation text through a chooser and opens the
 * image-sharing screen. The invitation code page enables submission only for a seven-character
 * code and sends it to the server. Both tests open the graph with a session token, navigate
 * straight to the destination and read the screen once awaitScreen finds it.
 */
package digital.neobank.features.profile

import android.content.Intent
import android.widget.TextView
import digital.neobank.BankServerTest
import digital.neobank.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The invite-friends page (EXTRA_PROFILE_INVITE_FRIENDS, resourceIdF50) and the invitation code page
 * (EXTRA_PROFILE_INVITATION_CODE, resourceIdE50) of ProfileSettingActivity's graph.
 */
@RunWith(RobolectricTestRunner::class)
class ProfileInviteFriendsTest : BankServerTest() {

    @Test
    fun inviteFriendsShowsTheCodeSharesItsTextAndOpensTheImage() {
        server.addSession("invite-token", "0499370813", "Sara", "Karimi")
        // The code and the share text are seeded as separate values, so the assertions can tell
        // the displayed code (tvInviteLink) apart from the shared text.
        server.setOwnInvitation("invite-token", "SARA1234", "Join the bank with my code SARA1234")
        openGraph(R.navigation.profile_setting_graph, "invite-token")
        graphHost.navController.navigate(R.id.resourceIdF50)
        val screen = awaitScreen<ProfileInviteFriendsFragment>()

        waitFor { screen.binding.tvInviteLink.text.toString() == "SARA1234" }
        assertEquals("SARA1234", screen.binding.tvInviteLink.text.toString())
        screen.binding.btnShareLink.performClick()
        idleBriefly(600)
        // The share button starts a chooser. The text to share sits in the Intent nested under
        // EXTRA_INTENT, not in an extra of the chooser itself.
        val chooser = shadowOf(screen.requireActivity()).nextStartedActivity
        val shared = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals("Join the bank with my code SARA1234", shared.getStringExtra(Intent.EXTRA_TEXT))

        screen.binding.btnShareImage.performClick()
        awaitScreen<ProfileShareImageInviteFriendsFragment>()
    }

    /**
     * Returns the latest dialog's title, or null when there is no dialog or no title view, so
     * waitFor can poll it before the dialog appears.
     */
    private fun dialogTitle() =
        ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.txtOptionalDialogTitle)?.text?.toString()

    @Test
    fun aSevenCharacterCodeIsSubmittedToTheBank() {
        server.addSession("code-token", "0499370814", "Sara", "Karimi")
        openGraph(R.navigation.profile_setting_graph, "code-token")
        // As the navigator's openInvitationCode starts ProfileSettingActivity.
        graphHost.requireActivity().intent = Intent().putExtra("EXTRA_FROM_REGISTER", true)
        graphHost.navController.navigate(R.id.resourceIdE50)
        val screen = awaitScreen<ProfileInvitationCodeFragment>()

        // Seven characters enable the button and six disable it: ALI1234 passes, ALI123 does not.
        screen.binding.etInvitationCode.setText("ALI1234")
        assertTrue(screen.binding.btnSubmitInvitationCode.isEnabled)
        screen.binding.etInvitationCode.setText("ALI123")
        assertFalse(screen.binding.btnSubmitInvitationCode.isEnabled)
        // The submitted text mixes Latin letters with Persian digits. The later assertion requires
        // it to reach the bank as ALI1234, so the digits must end up as ASCII on the way.
        screen.binding.etInvitationCode.setText("ALI۱۲۳۴")
        screen.binding.btnSubmitInvitationCode.performClick()

        // The success dialog shows over LaunchGuard's.
        val success = screen.getString(R.string.success_msg)
        waitFor { dialogTitle() == success }
        // Checked only after the dialog title matches, because the request completes
        // asynchronously.
        assertEquals("ALI1234", server.invitationCode("code-token"))
        assertEquals(success, dialogTitle())
    }
}
