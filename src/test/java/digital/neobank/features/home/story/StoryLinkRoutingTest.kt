/*
 * Drives the story sheet's link handler on a sheet opened from the home tab inside MainGraphHost,
 * and checks which activity, screen or dialog each link leads to. storySheet seeds the bank stub,
 * opens the graph, waits for the story icon, pauses the choreographer and taps the icon. After
 * that, frames moves time forward in 16 ms steps, so a story advances only as far as the test
 * allows. follow calls the private handler by reflection and takes the next started intent, so
 * each call consumes one intent. Other tests cover the sheet's pager, the colour parsing in both
 * story adapters, and the reset when the story list shrinks.
 */
package digital.neobank.features.home.story

import android.content.Intent
import android.graphics.Color
import android.view.ContextThemeWrapper
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import digital.neobank.BankServerTest
import digital.neobank.R
import digital.neobank.core.extentions.getRecyclerView
import digital.neobank.features.broker.BrokerActivity
import digital.neobank.features.carServices.CarServicesActivity
import digital.neobank.features.cardToCard.CardToCardActivity
import digital.neobank.features.chargePackage.ChargePackageMyPhonesFragment
import digital.neobank.features.home.HomeFragment
import digital.neobank.features.home.MainGraphHost
import digital.neobank.features.home.UserStoriesItemResponse
import digital.neobank.features.home.UserStoriesItemTextResponse
import digital.neobank.features.home.banner.BannerDeepLink
import digital.neobank.features.intraBanksMoneyTransfer.IntraBanksMoneyTransferActivity
import digital.neobank.features.mobileBankServices.MobileBankServicesActivity
import digital.neobank.features.myAccounts.MyAccountsActivity
import digital.neobank.features.myCards.MyCardsActivity
import digital.neobank.features.openAccount.OpenAccountActivity
import digital.neobank.features.standingOrder.StandingOrderActivity
import digital.neobank.platform.AndroidApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import android.os.Looper
import java.time.Duration

/**
 * The story sheet's link router (StoryMainFragment.handleBannerAction, which a story's ACTION_LINK
 * button calls), on the sheet opened from the home tab's story icon: each link to its screen, an
 * unknown one to nothing, and the card links without an active card to the no-active-card dialog.
 */
@RunWith(RobolectricTestRunner::class)
class StoryLinkRoutingTest : BankServerTest() {

    private val app get() = ApplicationProvider.getApplicationContext<AndroidApplication>()

    /** The sheet as the home tab opens it: its toolbar's story icon, which a layout with stories shows. */
    private fun storySheet(token: String): StoryMainFragment {
        server.addSession(token, "0499370866", "Sara", "Karimi")
        server.addStory(token, "s-$token", "Offers") // the sheet loads the customer's stories
        server.homeLayout = server.homeLayout.deepCopy().apply { addProperty("isUserStoryEnabled", true) }
        // The token is set before the graph opens, so the home tab's requests carry this session.
        app.authToken = token
        val host = MainGraphHost.open()
        val home = host.childFragmentManager.fragments.single() as HomeFragment
        val storyIcon = home.baseBinding.toolbar.storyImage
        waitFor { storyIcon.visibility == View.VISIBLE }
        // From here the test steps the frames: a story plays for seconds, and past the last one the sheet's close
        // casts its activity to MainActivity, which this host is not.
        ShadowChoreographer.setPaused(true)
        storyIcon.performClick()
        // With the choreographer paused, frame callbacks run only when the looper clock moves
        // forward, which is why this step uses frames and not waitFor.
        frames { host.childFragmentManager.fragments.lastOrNull() is StoryMainFragment }
        return host.childFragmentManager.fragments.last() as StoryMainFragment
    }

    /**
     * Each pass advances the main looper's clock by 16 ms and runs the work that falls due, then
     * sleeps 20 ms of real time. After ten seconds it gives up without failing, so a condition
     * that never holds shows up at the next assertion.
     */
    private fun frames(done: () -> Boolean) {
        val until = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            Thread.sleep(20)
        }
    }

    /**
     * The second argument defaults to an empty code. nextStartedActivity removes and returns the
     * oldest started intent, or null, so a null result means the link started no activity.
     */
    private fun StoryMainFragment.follow(link: String, code: String? = ""): Intent? {
        StoryMainFragment::class.java.getDeclaredMethod("handleBannerAction", String::class.java, String::class.java)
            .apply { isAccessible = true }.invoke(this, link, code)
        // Lets the work the handler posted run before the started intents are read.
        idleBriefly()
        return shadowOf(app).nextStartedActivity
    }

    @Test
    fun eachLinkOpensItsScreen() {
        val sheet = storySheet("story-links")
        // Some links share a screen: INTRA and SATNA_PLUS both open
        // IntraBanksMoneyTransferActivity, and SATNA and INTERNAL both open
        // MobileBankServicesActivity.
        val table = mapOf(
            BannerDeepLink.STANDING_ORDER to StandingOrderActivity::class.java,
            BannerDeepLink.CAR_SERVICES to CarServicesActivity::class.java,
            BannerDeepLink.MY_ACCOUNTS to MyAccountsActivity::class.java,
            BannerDeepLink.MY_CARDS to MyCardsActivity::class.java,
            BannerDeepLink.INTRA to IntraBanksMoneyTransferActivity::class.java,
            BannerDeepLink.SATNA_PLUS to IntraBanksMoneyTransferActivity::class.java,
            BannerDeepLink.SATNA to MobileBankServicesActivity::class.java,
            BannerDeepLink.INTERNAL to MobileBankServicesActivity::class.java,
            BannerDeepLink.BROKER to BrokerActivity::class.java,
            BannerDeepLink.BROKER_MAIN to BrokerActivity::class.java
        )
        // The link's name is the assertion message, so a failure names the link that went wrong.
        for ((link, screen) in table) assertEquals(link.name, screen.name, sheet.follow(link.deepLink)!!.component!!.className)
        // Card-to-card hands its code to the screen as the account-number extra.
        sheet.follow(BannerDeepLink.CARD_TO_CARD.deepLink, "0101-7")!!.let {
            assertEquals(CardToCardActivity::class.java.name, it.component!!.className)
            assertEquals("0101-7", it.getStringExtra("EXTRA_CARD_TO_CARD_ACCOUNT_NUMBER"))
        }
        // An outside web link comes back as an intent whose data is the link itself.
        assertEquals("https://bank.example/offer", sheet.follow("https://bank.example/offer")!!.dataString)
        // a link the table doesn't know opens nothing
        assertNull(sheet.follow("sampleapp://unknown-service"))
        // This link runs last because it also finishes the host activity, which the next line
        // checks.
        assertEquals(OpenAccountActivity::class.java.name, sheet.follow(BannerDeepLink.ACCOUNT_INITIATE.deepLink)!!.component!!.className)
        assertEquals(true, sheet.requireActivity().isFinishing)
    }

    @Test
    fun theSheetShowsTheCustomersStoriesAndAStorysButtonOpensItsFeature() {
        // Added before storySheet, which adds its own story afterwards, so this story sits at
        // position 0.
        server.addStory("story-open", "s-1", "Your cards, your way", "My cards", BannerDeepLink.MY_CARDS.deepLink)
        val sheet = storySheet("story-open")
        // The sheet's pager is read through its inner RecyclerView so the view holder at a
        // position can be looked up.
        val pager = sheet.binding.viewPagerStories.getRecyclerView()!!
        frames { pager.findViewHolderForAdapterPosition(0) != null }
        val story = (pager.findViewHolderForAdapterPosition(0) as StoryActions.StoryHandler).binding
        frames { story.listView.childCount == 1 }
        assertEquals("Your cards, your way", story.listView.getChildAt(0).findViewById<TextView>(R.id.lineText)!!.text.toString())
        assertEquals("My cards", story.button.text.toString())
        story.button.performClick()
        assertEquals(MyCardsActivity::class.java.name, shadowOf(app).nextStartedActivity!!.component!!.className)
    }

    @Test
    fun cardLinksWithoutAnActiveCardShowTheNoActiveCardDialog() {
        val sheet = storySheet("story-nocard")
        // The seeded session has no account or card. Each link starts nothing, and the latest
        // dialog carries the no-active-card title.
        for (link in listOf(BannerDeepLink.OTP, BannerDeepLink.PIN_MANAGEMENT, BannerDeepLink.PIN_1_EXPIRE)) {
            assertNull(link.name, sheet.follow(link.deepLink))
            assertEquals(sheet.getString(R.string.no_active_card_title),
                ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.txtOptionalDialogTitle)!!.text.toString())
        }
    }

    @Test
    fun theMobileTopUpLinkOpensTheChargeScreens() {
        // This account lets the sheet's view model load a primary account, and the test waits for
        // it before following the link.
        server.addAccount("story-topup", 61L, "0101-61", 500000.0, null)
        val sheet = storySheet("story-topup")
        val host = sheet.parentFragment as NavHostFragment
        waitFor { sheet.viewModel.primaryAccountLiveData().value != null }

        // The top-up link starts no activity. It navigates on the host's own graph to the
        // saved-numbers destination.
        assertNull(sheet.follow(BannerDeepLink.MOBILE_TOP_UP.deepLink))
        waitFor { host.childFragmentManager.fragments.lastOrNull() is ChargePackageMyPhonesFragment }
        assertEquals(R.id.savedNumbersDestination, host.navController.currentDestination!!.id)
    }

    @Test
    fun aStorysColorsWithoutTheirHashShowAsColors() {
        // A themed context lets the inflated rows resolve the app's theme attributes.
        val parent = FrameLayout(ContextThemeWrapper(app, R.style.AppTheme))
        val lines = UserStoriesAdapter()
        // The colour is given without a leading hash and must still come out as white text.
        lines.submitList(listOf(UserStoriesItemTextResponse(null, null, null, "Offers", "FFFFFF")))
        val line = lines.onCreateViewHolder(parent, 0).also { lines.onBindViewHolder(it, 0) }
        assertEquals(Color.WHITE, line.bind.text.currentTextColor)
        val stories = StoryActions()
        stories.submitStories(listOf(UserStoriesItemResponse(null, buttonText = "Go", buttonTextColor = "FFFFFF", hasButton = true,
            iconColor = "FFFFFF", backgroundUrl = null, seen = false, storyConfigId = "s-1", userStoryTexts = emptyList())))
        val story = stories.onCreateViewHolder(parent, 0).also { stories.onBindViewHolder(it, 0) }
        assertEquals(Color.WHITE, story.binding.button.currentTextColor)
    }

    @Test
    fun storiesLoadedAgainFewerThanTheOneShownStartAgainAtTheFirst() {
        server.addStory("story-fewer", "s-1", "Your cards, your way")
        server.addStory("story-fewer", "s-2", "Loans")
        val sheet = storySheet("story-fewer")
        // Three dots: the two stories seeded here plus the one storySheet adds.
        frames { sheet.binding.indicatorStories.childCount == 3 }
        // the third story is shown
        repeat(2) { sheet.binding.indicatorStories.next() }
        assertEquals(2, sheet.binding.viewPagerStories.currentItem)
        // the stories come again (as the sheet's story link loads them), now only the first one
        sheet.viewModel.storiesLiveData.value = sheet.viewModel.storiesLiveData.value!!.take(1)
        frames { sheet.binding.indicatorStories.childCount == 1 }
        assertEquals(1, sheet.binding.indicatorStories.childCount)
        assertEquals(0, sheet.binding.viewPagerStories.currentItem)
    }
}
