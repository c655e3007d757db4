/*
 * Exercises the campaign list and the screens its rows and routes lead to, with campaigns added to
 * the bank server per test. openCampaigns sets the auth token, gives a bare activity a FrameLayout
 * with the main nav-host id, and adds a NavHostFragment for the campaign graph, kept in graphHost.
 * Each test then does one of two things. It taps or hand-binds a row of the first adapter inside
 * the list's ConcatAdapter, or it sets the list view model's query and pageIndex and navigates to
 * the detail destination. The calculator tests trace the plus and minus arithmetic and the chances
 * the server returns.
 */
package digital.neobank.features.campaign

import android.widget.FrameLayout
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.ConcatAdapter
import androidx.test.core.app.ApplicationProvider
import digital.neobank.BankServerTest
import digital.neobank.R
import digital.neobank.features.campaign.inviteFriends.InviteFriendCampaignExpireFragment
import digital.neobank.features.campaign.inviteFriends.InviteFriendsCampaignFragment
import digital.neobank.features.campaign.minBalance.MinBalanceFragment
import digital.neobank.platform.AndroidApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The campaign list (CampaignActivity's graph start) opens an active min-balance campaign with its tasks
 * and an invite-friends campaign with its sections (its end screen once expired); a notification's
 * campaign opens in its calculator. */
@RunWith(RobolectricTestRunner::class)
class CampaignListTest : BankServerTest() {

    /** CampaignActivity's graph in a nav host under the activity's id for it (nav_host_fragment_content_main). */
    private fun openCampaigns(): CampaignAllCampaignListFragment {
        // Set before the activity is built, so the list's first request already carries it.
        ApplicationProvider.getApplicationContext<AndroidApplication>().authToken = "campaign-list"
        val activity = Robolectric.buildActivity(Host::class.java).setup().get()
        // The transaction below adds the nav host to a container with exactly this id, so the
        // content view must supply it.
        activity.setContentView(FrameLayout(activity).apply { id = R.id.nav_host_fragment_content_main })
        // create() sets the graph itself, so the list, the graph's start, opens without a setGraph
        // call.
        graphHost = NavHostFragment.create(R.navigation.campaign_nav_graph)
        activity.supportFragmentManager.beginTransaction().add(R.id.nav_host_fragment_content_main, graphHost).commitNow()
        // The screen type is inferred from the return type, CampaignAllCampaignListFragment.
        return awaitScreen()
    }

    @Test
    fun aNotificationOpensTheCalculatorOfItsCampaign() {
        server.addCampaign("t-1", "Top up and win", "TOP_UP_WIN", "ACTIVE",
            """{"winningChance":2.0,"maxStepSize":500000.0,"currentPeriodAverageAmount":3000000.0}""")
        server.setCampaignChances("t-1", 5)
        val list = openCampaigns()
        // as CampaignActivity routes the "cmgcalc" action: the campaign's id and the screen to open
        list.viewModel.query = "t-1"
        // pageIndex holds a destination id; campaignDetailFragment is then expected to forward to
        // the calculator for the queried campaign.
        list.viewModel.pageIndex = R.id.calculateChanceFragment
        graphHost.navController.navigate(R.id.campaignDetailFragment)

        val calculator = awaitScreen<CampaignCalculatorFragment>()
        // badgeImage is the plus control: one press on the chance side shows "3", one more than
        // the campaign's winningChance of 2.0.
        calculator.binding.badgeImage.performClick()
        assertEquals("3", calculator.binding.nameText.text.toString())
        // The server was set to answer 5 chances for t-1; the answer arrives asynchronously, hence
        // the wait.
        calculator.binding.saveButton.performClick()
        waitFor { calculator.binding.valueThree.text.toString() == "5" }
        assertEquals("5", calculator.binding.valueThree.text.toString())
    }

    @Test
    fun anActiveTopUpWinCampaignOpensIt() {
        server.addCampaign("w-3", "Top up and win", "TOP_UP_WIN", "ACTIVE", """{"winningChance":2.0,"lotteryDate":"1403/10/01"}""")
        val list = openCampaigns()
        // The campaigns live in the ConcatAdapter's first child adapter; its snapshot items are
        // nullable, hence the it?.id checks.
        val campaigns = (list.binding.recyclerView.adapter as ConcatAdapter).adapters[0] as CampaignViewModel2
        // A lambda, not a value: each call re-reads the snapshot, so -1 turns into the real
        // position once the page has loaded.
        val position = { campaigns.snapshot().indexOfFirst { it?.id == "w-3" } }
        waitFor { position() >= 0 }
        // Scrolling lets the RecyclerView lay the row out; an off-screen position has no view
        // holder and would stay null.
        list.binding.recyclerView.scrollToPosition(position())
        waitFor { list.binding.recyclerView.findViewHolderForAdapterPosition(position()) != null }
        tap(list.binding.recyclerView.findViewHolderForAdapterPosition(position())!!.itemView)

        val campaign = awaitScreen<CampaignMainFragment>()
        // The lotteryDate string from the campaign's JSON is expected shown unformatted, so it is
        // compared as given.
        waitFor { campaign.binding.dateText.text.toString() == "1403/10/01" }
        assertEquals("1403/10/01", campaign.binding.dateText.text.toString())
    }

    @Test
    fun anExpiredTopUpWinCampaignOpensItToo() {
        // Same path as the active case: an EXPIRED top-up-win campaign must still open the main
        // screen with its own lottery date.
        server.addCampaign("w-4", "Top up and win (ended)", "TOP_UP_WIN", "EXPIRED", """{"winningChance":1.0,"lotteryDate":"1403/09/01"}""")
        val list = openCampaigns()
        val campaigns = (list.binding.recyclerView.adapter as ConcatAdapter).adapters[0] as CampaignViewModel2
        val position = { campaigns.snapshot().indexOfFirst { it?.id == "w-4" } }
        waitFor { position() >= 0 }
        list.binding.recyclerView.scrollToPosition(position())
        waitFor { list.binding.recyclerView.findViewHolderForAdapterPosition(position()) != null }
        tap(list.binding.recyclerView.findViewHolderForAdapterPosition(position())!!.itemView)

        val campaign = awaitScreen<CampaignMainFragment>()
        waitFor { campaign.binding.dateText.text.toString() == "1403/09/01" }
        assertEquals("1403/09/01", campaign.binding.dateText.text.toString())
    }

    @Test
    fun theCalculatorsBalanceGoesDownAStepAfterTwoSteps() {
        server.addCampaign("t-2", "Top up and win", "TOP_UP_WIN", "ACTIVE",
            """{"winningChance":2.0,"maxStepSize":500000.0,"currentPeriodAverageAmount":3000000.0}""")
        val list = openCampaigns()
        list.viewModel.query = "t-2"
        list.viewModel.pageIndex = R.id.calculateChanceFragment
        graphHost.navController.navigate(R.id.campaignDetailFragment)

        val calculator = awaitScreen<CampaignCalculatorFragment>()
        calculator.binding.secondChip.performClick() // the balance side
        // On the balance side each press adds maxStepSize to the average: 3,000,000 + 2 × 500,000
        // = 4,000,000.
        calculator.binding.badgeImage.performClick()
        calculator.binding.badgeImage.performClick()
        assertEquals("4,000,000", calculator.binding.nameText.text.toString())
        // avatarIcon is the minus control: 4,000,000 − 500,000 = 3,500,000.
        calculator.binding.avatarIcon.performClick()
        assertEquals("3,500,000", calculator.binding.nameText.text.toString())
        assertTrue(calculator.binding.saveButton.isEnabled)
    }

    @Test
    fun theCalculatorsPlusAddsAChanceWhenTheCampaignGivesNoStep() {
        server.addCampaign("t-4", "Top up and win", "TOP_UP_WIN", "ACTIVE",
            """{"winningChance":2.0,"currentPeriodAverageAmount":3000000.0}""")
        val list = openCampaigns()
        list.viewModel.query = "t-4"
        list.viewModel.pageIndex = R.id.calculateChanceFragment
        graphHost.navController.navigate(R.id.campaignDetailFragment)

        val calculator = awaitScreen<CampaignCalculatorFragment>()
        // With no maxStepSize in the campaign, the chance side's plus still adds one chance to
        // winningChance 2.0, giving "3".
        tap(calculator.binding.badgeImage)
        assertEquals("3", calculator.binding.nameText.text.toString())
    }

    @Test
    fun theCalculatorsBalanceSideShowsWhatTheChosenAverageAddsToTheCustomers() {
        server.addCampaign("t-3", "Top up and win", "TOP_UP_WIN", "ACTIVE",
            """{"winningChance":2.0,"maxStepSize":500000.0,"currentPeriodAverageAmount":3000000.0}""")
        val list = openCampaigns()
        list.viewModel.query = "t-3"
        list.viewModel.pageIndex = R.id.calculateChanceFragment
        graphHost.navController.navigate(R.id.campaignDetailFragment)

        val calculator = awaitScreen<CampaignCalculatorFragment>()
        calculator.binding.secondChip.performClick() // the balance side
        // Before any press, the balance side shows the campaign's winningChance, 2, under the
        // number-of-chances label.
        assertEquals(listOf("Number of chances", "2"), listOf(calculator.binding.labelThree.text, calculator.binding.valueTwo.text).map { it.toString() })
        calculator.binding.badgeImage.performClick()
        calculator.binding.badgeImage.performClick()
        // Two steps chose 4,000,000; saving shows 4,000,000 − 3,000,000 = 1,000,000 still to add,
        // once the server answers.
        calculator.binding.saveButton.performClick()
        waitFor { listOf(calculator.binding.labelTwo.text, calculator.binding.valueThree.text).map { it.toString() } == listOf("Still to add to your average balance", "1,000,000") }
        assertEquals(listOf("Still to add to your average balance", "1,000,000"),
            listOf(calculator.binding.labelTwo.text, calculator.binding.valueThree.text).map { it.toString() })
    }

    @Test
    fun anExpiredInviteFriendsCampaignOpensItsEndScreen() {
        server.addCampaign("r-2", "Invite friends (ended)", "REFER_AND_REWARD", "EXPIRED",
            """{"expiredTitle":"The campaign has ended","expiredDescription":"Thanks for inviting"}""")
        val list = openCampaigns()
        val campaigns = (list.binding.recyclerView.adapter as ConcatAdapter).adapters[0] as CampaignViewModel2
        // The row is created and bound by hand instead of laid out by the RecyclerView, so its
        // click works whatever its scroll position.
        waitFor { campaigns.itemCount > 0 }
        val position = campaigns.snapshot().indexOfFirst { it?.id == "r-2" }
        val row = campaigns.onCreateViewHolder(list.binding.recyclerView, campaigns.getItemViewType(position))
        campaigns.onBindViewHolder(row, position)
        row.itemView.performClick()

        val ended = awaitScreen<InviteFriendCampaignExpireFragment>()
        assertEquals("The campaign has ended", ended.binding.titleText.text.toString())
    }

    @Test
    fun anActiveInviteFriendsCampaignOpensWithItsSections() {
        server.addCampaign("r-1", "Invite friends", "REFER_AND_REWARD", "ACTIVE",
            """{"briefTitle":"Invite and earn","sectionDetails":[
               {"header":"Points per friend","type":"DEFAULT","fields":[{"persianTitle":"Sign-up","value":"50","fieldType":"POINT"}]},
               {"header":"Earned so far","type":"BRIEF_REWARD_RESULT","headerDynamicValue":"150"}]}""")
        val list = openCampaigns()
        val campaigns = (list.binding.recyclerView.adapter as ConcatAdapter).adapters[0] as CampaignViewModel2
        waitFor { campaigns.itemCount > 0 }
        // Created with view type 0 and bound to r-1's position in the snapshot.
        val row = campaigns.onCreateViewHolder(list.binding.recyclerView, 0)
        campaigns.onBindViewHolder(row, campaigns.snapshot().indexOfFirst { it?.id == "r-1" })
        row.itemView.performClick()

        val invite = awaitScreen<InviteFriendsCampaignFragment>()
        assertEquals("Invite and earn", invite.binding.headingText.text.toString())
        // The JSON's two sections, one DEFAULT and one BRIEF_REWARD_RESULT, must become two
        // adapter items.
        waitFor { invite.adapter.itemCount == 2 }
        assertEquals(2, invite.adapter.itemCount)
    }

    @Test
    fun aFullPageOfWhichSomeCampaignsAreNotListedStillLeadsToTheNextPage() {
        // the first page's 30 campaigns hold scheduled ones, which the list leaves out; the last one is on the next page
        server.addCampaign("z-00", "Keep a balance", "COMPLETE_TASKS", "ACTIVE")
        (1..29).forEach { server.addCampaign("z-%02d".format(it), "Coming soon", "COMPLETE_TASKS", "SCHEDULED") }
        // The first page holds z-00 and 29 scheduled campaigns, 30 in all, of which only z-00 is
        // listed. The test passes only if the list still asks for the next page.
        server.addCampaign("zz", "Invite friends", "REFER_AND_REWARD", "ACTIVE")
        val list = openCampaigns()
        val campaigns = (list.binding.recyclerView.adapter as ConcatAdapter).adapters[0] as CampaignViewModel2
        // zz appears in the snapshot only once the second page has loaded, although the first page
        // added a single visible row.
        waitFor { campaigns.snapshot().any { it?.id == "zz" } }
        assertTrue(campaigns.snapshot().any { it?.id == "zz" })
    }

    @Test
    fun anActiveMinBalanceCampaignOpensWithItsTasks() {
        server.addCampaign("c-1", "Keep a balance", "COMPLETE_TASKS", "ACTIVE",
            """{"tasksHeaderTitle":"Your tasks","showTasksSection":true,"allTasksAreDone":false,
               "tasks":[{"title":"Open an account","taskDone":true},{"title":"Keep 1,000,000","taskDone":false}]}""")
        val list = openCampaigns()
        val rows = list.binding.recyclerView
        val campaigns = (rows.adapter as ConcatAdapter).adapters[0] as CampaignViewModel2
        waitFor { campaigns.itemCount > 0 }
        // Position 0 is used without looking c-1 up, as it is the only campaign added in this
        // test.
        val row = campaigns.onCreateViewHolder(rows, campaigns.getItemViewType(0))
        campaigns.onBindViewHolder(row, 0)
        row.itemView.performClick()

        val minBalance = awaitScreen<MinBalanceFragment>()
        waitFor { (minBalance.binding.listView.adapter?.itemCount ?: 0) > 0 }
        // Both tasks in the JSON are listed, the done one as well as the open one.
        assertEquals(2, minBalance.binding.listView.adapter!!.itemCount)
        // The tasksHeaderTitle value is expected in amountText.
        assertEquals("Your tasks", minBalance.binding.amountText.text.toString())
    }
}
