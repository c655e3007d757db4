package digital.neobank.features.followAccounts

import digital.neobank.BankServerTest
import digital.neobank.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Following an opening request from the follow-up's first screen (FollowOpenAccountActivity's graph start): its
 * button opens the request's steps, which the screen loads from the bank; a card in delivery shows its tracking
 * code, and its activation row opens the account's activation.
 */
@RunWith(RobolectricTestRunner::class)
class FollowOpenAccountStepsTest : BankServerTest() {

    @Test
    fun aRequestInDeliveryShowsItsTrackingAndOpensTheActivation() {
        server.addSession("follow-steps", "0499370897", "Sara", "Karimi")
        server.addOpenAccountRequest("follow-steps", "oa-31", "12", "DELIVERY")
        server.updateOpenAccountRequest("follow-steps", "oa-31", mapOf("deliveryTrackingUrl" to "https://post.example/track?id=7788"))
        openGraph(R.navigation.follow_open_account_graph, "follow-steps")
        awaitScreen<FollowOpenAccountsFragment>().binding.btnFollowShortTimeAccount.performClick()

        val steps = awaitScreen<FollowOpenAccountStepsFragment>()
        val delivery = steps.binding.thirdStep.binding
        waitFor { delivery.tvItemFollowAccountSubtitle.text.toString() == steps.getString(R.string.str_package_tracking_description_part1) + " 7788 " + steps.getString(R.string.str_package_tracking_description_part2) }
        assertEquals(steps.getString(R.string.str_package_tracking_description_part1) + " 7788 " +
            steps.getString(R.string.str_package_tracking_description_part2), delivery.tvItemFollowAccountSubtitle.text.toString())
        assertEquals(steps.getString(R.string.str_package_tracking), delivery.tvItemFollowAccountAction.text.toString())

        steps.binding.followOpenAccountStepActiveCode.performClick()
        awaitScreen<FollowOpenAccountActiveAccountFragment>()
    }
}
