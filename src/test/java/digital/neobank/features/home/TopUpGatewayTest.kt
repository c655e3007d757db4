package digital.neobank.features.home

import androidx.test.core.app.ApplicationProvider
import digital.neobank.BankServerTest
import android.content.Intent
import android.net.Uri
import android.view.View
import digital.neobank.R
import digital.neobank.features.home.banner.BannerDeepLink
import digital.neobank.features.home.story.StoryMainFragment
import digital.neobank.features.mainPage.MainActivity
import digital.neobank.features.mainPage.MainPageViewModel
import digital.neobank.platform.AndroidApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.ext.android.viewModelForClass
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer

/**
 * The wallet top-up from the home tab (its story sheet's top-up link → IncreaseAmountFragment on the
 * main graph → requestPaymentWithIPG): the amount typed goes to the bank's gateway charge with the
 * top-up's return link, and the gateway page the bank answers opens. The gateway's return link opens
 * MainActivity, whose onNewIntent goes back and hands the result to the home, which shows it.
 */
@RunWith(RobolectricTestRunner::class)
class TopUpGatewayTest : BankServerTest() {

    @Test
    fun theAmountGoesToTheGatewayWithTheReturnLinkAndTheHomeShowsTheResult() {
        server.addSession("topup-token", "0499370874", "Sara", "Karimi")
        server.addStory("topup-token", "s-1", "Top up") // the sheet loads the customer's stories
        server.homeLayout = server.homeLayout.deepCopy().apply { addProperty("isUserStoryEnabled", true) }
        val app = ApplicationProvider.getApplicationContext<AndroidApplication>()
        app.authToken = "topup-token"
        val host = MainGraphHost.open()
        val home = host.childFragmentManager.fragments.single() as HomeFragment
        waitFor { home.baseBinding.toolbar.storyImage.visibility == View.VISIBLE }
        ShadowChoreographer.setPaused(true) // the story plays on frames; its close needs MainActivity
        home.baseBinding.toolbar.storyImage.performClick()
        waitFor { host.childFragmentManager.fragments.lastOrNull() is StoryMainFragment }
        idleBriefly(100) // a frame lays the sheet out
        StoryMainFragment::class.java.getDeclaredMethod("handleBannerAction", String::class.java, String::class.java)
            .apply { isAccessible = true }.invoke(host.childFragmentManager.fragments.last(), BannerDeepLink.TOP_UP.deepLink, "")

        waitFor { host.childFragmentManager.fragments.lastOrNull() is IncreaseAmountFragment }
        ShadowChoreographer.setPaused(false) // the sheet is gone, and its story stopped
        idleBriefly(20)
        val topUp = host.childFragmentManager.fragments.last() as IncreaseAmountFragment
        topUp.binding.mobileEditText.setText("0")
        assertFalse(topUp.binding.submitButton.isEnabled) // no top-up of nothing
        topUp.binding.mobileEditText.setText("50000")
        topUp.binding.submitButton.performClick()

        var page: android.content.Intent? = null
        waitFor { shadowOf(app).nextStartedActivity?.also { page = it } != null }
        val paymentId = page!!.data!!.lastPathSegment!!
        assertEquals("/ipg/$paymentId", page!!.data!!.path)
        val charge = server.charge(paymentId)!!
        assertEquals(50000L, charge.get("amount").asLong)
        assertEquals("bankino://charge-wallet-topup", charge.get("callbackUrl").asString)
        assertEquals("TOP_UP", charge.get("paymentType").asString)
        assertEquals("0499370874", charge.get("mobile").asString)
        val back = Intent(Intent.ACTION_VIEW, Uri.parse(charge.get("callbackUrl").asString + "?success=true"))
        assertEquals(MainActivity::class.java.name, app.packageManager.resolveActivity(back, 0)!!.activityInfo.name)

        // what MainActivity.onNewIntent does with it (MainActivity can't run behind LaunchGuard)
        host.navController.popBackStack()
        waitFor { home.view != null }
        host.requireActivity().viewModelForClass(MainPageViewModel::class, null, host.requireActivity()).value
            .setSubscription(back.data!!.getBooleanQueryParameter("success", false))
        idleBriefly(300) // the message shows after a short pause
        assertEquals(home.getString(R.string.successMessage), home.baseBinding.snackbar.text.toString())
    }
}
