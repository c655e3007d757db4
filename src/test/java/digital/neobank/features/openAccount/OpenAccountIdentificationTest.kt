package digital.neobank.features.openAccount

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import digital.neobank.BankServerTest
import digital.neobank.R
import android.view.inputmethod.EditorInfo
import digital.neobank.features.openAccount.nationalCard.OpenAccountOldNationalCardInputFragment
import digital.neobank.features.openAccount.nationalCard.OpenAccountSelectNationalCardTypeFragment
import digital.neobank.features.openAccount.nationalCard.OpenAccountSmartNationalCardInputFragment
import digital.neobank.platform.AndroidApplication
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The identification step of OpenAccountActivity's graph (the activity itself stops at LaunchGuard's
 * dialog here): the national card's type, then a smart card's reference, sent for the request.
 */
@RunWith(RobolectricTestRunner::class)
class OpenAccountIdentificationTest : BankServerTest() {

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

    @Test
    fun aSmartCardsReferenceIsSentForTheRequestOnceItHasTenCharacters() {
        server.addSession("id-token", "0499370811", "Sara", "Karimi")
        server.addAccountType("1", "Current account", true)
        ApplicationProvider.getApplicationContext<AndroidApplication>().authToken = "id-token"
        GlobalContext.get().get<OpenAccountRepository>().setRequestId("req-9")
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val host = NavHostFragment.create(R.navigation.open_account_graph)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
        idle()
        host.navController.navigate(R.id.identificationInfoScreen)
        idle()

        val type = host.childFragmentManager.primaryNavigationFragment as OpenAccountSelectNationalCardTypeFragment
        assertFalse(type.binding.confirmButton.isEnabled)
        type.binding.secondOptionButton.isChecked = true
        type.binding.confirmButton.performClick()
        idle()

        val smart = host.childFragmentManager.primaryNavigationFragment as OpenAccountSmartNationalCardInputFragment
        smart.binding.input.setText("AB1234567")
        assertFalse(smart.binding.button.isEnabled)
        smart.binding.input.setText("AB12345678")
        assertTrue(smart.binding.button.isEnabled)
        smart.binding.button.performClick()
        waitFor { smart.viewModel.provinceEvent.value != null }
        assertEquals("UPLOAD_INFO", smart.viewModel.provinceEvent.value!!.openAccountStep)

        smart.viewModel.loadAccountDetails()
        waitFor { smart.viewModel.profileData.value?.melliCardType != null }
        assertEquals(MelliCardType.NEW, smart.viewModel.profileData.value!!.melliCardType)
        assertEquals("AB12345678", smart.viewModel.profileData.value!!.melliCardReferenceNumber)
    }

    @Test
    fun anOldCardsShortReferenceIsFlaggedOnDoneAndTheOldCardIsPrefilledFromTheProfile() {
        server.addSession("old-token", "0499370814", "Reza", "Moradi")
        server.addAccountType("1", "Current account", true)
        ApplicationProvider.getApplicationContext<AndroidApplication>().authToken = "old-token"
        GlobalContext.get().get<OpenAccountRepository>().setRequestId("req-4")
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val host = NavHostFragment.create(R.navigation.open_account_graph)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
        idle()
        host.navController.navigate(R.id.identificationInfoScreen)
        idle()
        val type = host.childFragmentManager.primaryNavigationFragment as OpenAccountSelectNationalCardTypeFragment
        type.binding.firstOptionButton.isChecked = true
        type.binding.confirmButton.performClick()
        idle()
        val old = host.childFragmentManager.primaryNavigationFragment as OpenAccountOldNationalCardInputFragment

        old.binding.inputEditText.setText("123۴5")
        old.binding.inputEditText.onEditorAction(EditorInfo.IME_ACTION_DONE)
        assertNotNull(old.binding.inputLayout.error)
        old.binding.inputEditText.setText("123۴567890")
        assertNull(old.binding.inputLayout.error)
        old.binding.button.performClick()
        waitFor { old.viewModel.provinceEvent.value != null }

        old.viewModel.loadAccountDetails()
        waitFor { old.viewModel.profileData.value?.melliCardType != null }
        assertEquals(MelliCardType.OLD, old.viewModel.profileData.value!!.melliCardType)
        assertEquals("1234567890", old.viewModel.profileData.value!!.melliCardReferenceNumber)
    }
}
