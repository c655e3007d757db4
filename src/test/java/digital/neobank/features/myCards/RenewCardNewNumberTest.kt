package digital.neobank.features.myCards

import android.Manifest
import android.app.Activity
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import digital.neobank.BankServerTest
import digital.neobank.R
import digital.neobank.features.myCards.wage.RenewCardPaymentFragment
import digital.neobank.platform.AndroidApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * A card replaced with a new number: the renew steps (what openCardRenewal opens) of a request whose card the bank
 * has terminated offer its renewal, whose guide (RenewCardByNewNumberGuidFragment) asks the bank for a new renew
 * request of that card with a new number and then the face video of its sentence; the recorded video leads to the
 * request's fees.
 */
@RunWith(RobolectricTestRunner::class)
class RenewCardNewNumberTest : BankServerTest() {

    @Test
    fun anExpiredCardIsRenewedWithANewNumberThroughItsVideo() {
        server.addSession("renew-new", "0499370873", "Sara", "Karimi")
        server.addAccount("renew-new", 14L, "7654314", 400000.0, "6037-9900-0000-1414")
        val app = ApplicationProvider.getApplicationContext<AndroidApplication>()
        app.authToken = "renew-new"
        val cards = GlobalContext.get().get<CardsViewModel>()
        cards.triggerRefresh()
        waitFor { cards.cardsLiveData.value != null }
        // The card's earlier renew request; the bank has since terminated its card.
        server.addRenewCardRequest("renew-new", "14")
        server.setRenewCardStatusTag("renew-new", "TERMINATED")
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)

        val host = openGraph(R.navigation.graph_my_cards_activity, "renew-new")
        host.navController.run {
            setGraph(R.navigation.graph_my_cards_activity)
            popBackStack()
            navigate(R.id.newCardDeliveryFragment)
        }
        val steps = awaitScreen<FollowRenewCardStepsFragment>()
        waitFor { steps.binding.primaryButton.text.toString() == steps.getString(R.string.renew_card_button) }
        steps.binding.primaryButton.performClick()

        val guide = awaitScreen<RenewCardByNewNumberGuidFragment>()
        assertEquals("14", guide.requireArguments().getString("cardId"))
        guide.binding.button.performClick()

        // The new renew request (a new number) is made for the card, then the face video of its sentence is asked for.
        val activity = shadowOf(host.requireActivity())
        var picker: Intent? = null
        waitFor { picker = activity.nextStartedActivityForResult?.intent ?: picker; picker != null }
        assertEquals("digital.neobank.features.pickPhoto.PickPhotoActivity", picker!!.component!!.className)
        val renew = server.renewCardRequests("renew-new").last()
        assertEquals("14", renew.get("cardId").asString)
        assertFalse(renew.get("useOldPan").asBoolean)
        assertEquals(renew.get("id").asString, picker!!.getBundleExtra("EXTRA_FROM_WHICH_FLOW")!!.getString("ECTERA_REQUEST_ID"))
        activity.receiveResult(picker, Activity.RESULT_OK, Intent().putExtra("EXTRA_PICK_FACE_VIDEO_ADDRESS_RESULT", "/data/renew-new.mp4"))

        awaitScreen<RenewCardPaymentFragment>()
    }
}
