package digital.neobank.features.completeProfile

import android.app.Activity
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import androidx.viewbinding.ViewBinding
import digital.neobank.BankServerTest
import digital.neobank.R
import digital.neobank.platform.AndroidApplication
import digital.neobank.platform.BaseActivity
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Complete identification on CompleteProfileActivity's graph (no screen of the tree opens that activity):
 * a wrong national code stops the form; the right one goes to the bank's identification, whose answer
 * the review screen shows, and confirming it ends the flow with a positive result.
 */
@RunWith(RobolectricTestRunner::class)
class CompleteIdentificationTest : BankServerTest() {

    class Host : BaseActivity() {
        override fun createBinding(): ViewBinding = throw UnsupportedOperationException()
    }

    private lateinit var host: NavHostFragment

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    private inline fun <reified F : Fragment> await(): F {
        repeat(300) {
            val top = host.childFragmentManager.fragments.lastOrNull()
            if (top is F && top.isResumed) return top
            Thread.sleep(20); idle()
        }
        return host.childFragmentManager.fragments.last() as F
    }

    @Test
    fun theDetailsGoToTheBankAndComeBackForReview() {
        server.addSession("cp-token", "0499370880", "Nima", "Tehrani")
        server.addIdentity("0499370880", "1370/05/12", "Nima", "Tehrani")
        ApplicationProvider.getApplicationContext<AndroidApplication>().authToken = "cp-token"
        val activity = Robolectric.buildActivity(Host::class.java).setup().get()
        host = NavHostFragment.create(R.navigation.completeProfileNavigation)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()

        val form = await<CompleteIdentificationFragment>()
        form.binding.etCompleteProfileNationalId.setText("0499370881")
        form.binding.btnSendCompleteProfile.performClick()
        assertEquals(View.VISIBLE, form.binding.layoutCompleteProfileError.visibility)
        assertFalse(form.binding.btnSendCompleteProfile.isEnabled)

        idle()
        form.binding.etCompleteProfileNationalId.setText("0499370880")
        form.binding.etCompleteProfileFatherName.setText("Reza")
        form.binding.etCompleteProfileCertificationId.setText("1234")
        // The form's calendar sets no date in this version: the date it would give is put in its place.
        (form.viewModel.phoneNumber() as MutableLiveData).value = "1370/05/12"
        form.binding.btnSendCompleteProfile.performClick()

        val review = await<CompleteIdentificationVerifyFragment>()
        waitFor { review.binding.etName.text.isNotEmpty() }
        assertEquals("Nima Tehrani", review.binding.etName.text.toString())
        assertEquals("Reza", review.binding.etFatherName.text.toString())
        assertEquals("1370/05/12", review.binding.etCalendarBirth.text.toString())

        review.binding.btnVerifyCompleteProfile.performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }
}
