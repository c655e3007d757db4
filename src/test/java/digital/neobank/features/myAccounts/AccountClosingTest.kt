/*
 * Opens my accounts' graph at the account detail screen for account 52, which has a zero balance,
 * and walks through closing it. The path goes from the services grid's one item to the reasons
 * list and then the video screen. The server is seeded with two close-account causes and a
 * services layout holding a single enabled "close-account" item. After the reasons are submitted,
 * the test reads the protected request the server received. It then hands a picked video back
 * through the activity result and checks the server stored its bytes under that request's id.
 */
package digital.neobank.features.myAccounts

import android.app.Activity
import android.content.Intent
import android.util.Base64
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import digital.neobank.BankServerTest
import digital.neobank.R
import digital.neobank.platform.AndroidApplication
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

/**
 * Closing an account from its detail screen's close-account service: an empty account goes to the
 * bank's causes, the picked cause makes the close request, and the customer's video goes to it.
 */
@RunWith(RobolectricTestRunner::class)
class AccountClosingTest : BankServerTest() {

    /**
     * Fetched on each access; the seeded session's token is set through it before the host
     * activity is built.
     */
    private val app get() = ApplicationProvider.getApplicationContext<AndroidApplication>()

    @Test
    fun closingAnEmptyAccountSendsTheCauseAndTheVideo() {
        server.addSession("acc-close", "0499370881", "Sara", "Karimi")
        server.addAccount("acc-close", 52L, "1002003052", 0.0, null)
        // Keyed by the request's action; the two causes become the two rows the reasons list waits
        // for.
        server.protectedRequestCauses["CLOSE_ACCOUNT"] = listOf("Moving abroad", "Fees")
        // The detail screen's services grid comes from this layout; its single item is why the
        // wait below expects an itemCount of 1.
        server.mobileBankServicesLayout = JsonObject().apply {
            add("sections", JsonArray().apply {
                add(JsonObject().apply {
                    addProperty("viewType", "BANK_SERVICES")
                    add("items", JsonArray().apply {
                        add(JsonObject().apply { addProperty("target", "close-account"); addProperty("title", "Close"); addProperty("enabled", true) })
                    })
                })
            })
        }
        app.authToken = "acc-close"
        val activity = Robolectric.buildActivity(Host::class.java).setup().get()
        graphHost = NavHostFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, graphHost).commitNow()
        val graph = graphHost.navController.navInflater.inflate(R.navigation.my_accounts_graph)
        // Starting the graph at the detail screen with "accountId" as its argument opens the
        // details of the seeded account 52 directly.
        graph.setStartDestination(R.id.account_detail_screen)
        graphHost.navController.setGraph(graph, bundleOf("accountId" to "52"))
        val detail = awaitScreen<AccountDetailFragment>()
        waitFor { detail.viewModel.progressFlag.value == false && detail.binding.rvAccountDetailServices.adapter?.itemCount == 1 &&
            detail.binding.tvAccountDetailAccountNumber.text.isNotEmpty() }
        val grid = detail.binding.rvAccountDetailServices
        // Measuring and laying out the RecyclerView creates its view holders; without this,
        // findViewHolderForAdapterPosition finds none.
        grid.measure(0, 0); grid.layout(0, 0, 1080, 1920)
        grid.findViewHolderForAdapterPosition(0)!!.itemView.performClick()

        val reasons = awaitScreen<AccountClosingReasonsFragment>()
        val list = reasons.binding.rvAccountClosingReasons
        waitFor { list.adapter?.itemCount == 2 }
        // The first row's first child is clicked after layout, which picks the first cause,
        // "Moving abroad".
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        (list.findViewHolderForAdapterPosition(0)!!.itemView as android.view.ViewGroup).getChildAt(0).performClick()
        reasons.binding.btnAccountClosingSubmitReasons.performClick()

        val video = awaitScreen<AccountClosingVerifyVideoFragment>()
        // The request sent by the reasons' submit. Its "id" later keys the uploaded video.
        val sent = server.lastProtectedRequest("acc-close")!!
        assertEquals("CLOSE_ACCOUNT", sent.get("action").asString)
        assertEquals("52", sent.get("accountId").asString)
        // Only the first cause was picked, so causes is a one-element JSON array.
        assertEquals("[\"Moving abroad\"]", sent.get("causes").toString())
        assert(video.binding.description.text.contains("Sara Karimi"))

        video.binding.btnPickVerifyVideo.performClick()
        // The pick button starts an activity for result on the host; the shadow returns that
        // intent so a result can be fed back to it.
        val picker = shadowOf(activity).nextStartedActivityForResult
        assertEquals("digital.neobank.features.pickPhoto.PickPhotoActivity", picker.intent.component!!.className)
        val clip = File.createTempFile("closing", ".mp4").apply { writeBytes(byteArrayOf(1, 2, 3, 4)) }
        // Delivers RESULT_OK with the temp file's path under the extra key given here, standing in
        // for the picker's answer.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().putExtra("EXTRA_PICK_FACE_VIDEO_ADDRESS_RESULT", clip.path))
        video.binding.btnSubmitVerifyVideo.performClick()
        waitFor { server.uploadedVideo(sent.get("id").asString) != null }
        // The stored content must equal the file's four bytes, Base64-encoded without line wraps.
        assertEquals(Base64.encodeToString(byteArrayOf(1, 2, 3, 4), Base64.NO_WRAP), server.uploadedVideo(sent.get("id").asString)!!.get("content").asString)
    }
}
