/*
 * An introductory screen for QR login that sets a right-aligned toolbar title and opens the QR
 * scanner when its single button is tapped. Clicks on either toolbar icon go back through the
 * activity's onBackPressed. The left icon resource comes from toolbarMenuId, whose only assignment
 * in this class is 0.
 */
package digital.neobank.features.profile

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.navigation.fragment.findNavController
import app.ui.binding.ScreenDetailsBinding
import digital.neobank.R
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.features.mainPage.navigateSafely
import digital.neobank.platform.BaseFragment

class ProfileQrLoginIntroFragment : BaseFragment<ProfileViewModel, ScreenDetailsBinding>() {

    private val rightIconRes: Int = R.drawable.arro_24_right
    private var toolbarMenuId: Int = 0

    override fun getLeftIconRes() = toolbarMenuId
    override fun getRightIconRes() = rightIconRes

    override fun inflateBinding() = ScreenDetailsBinding.inflate(layoutInflater)
    override fun handleLeftClick() {
        activity?.onBackPressed()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val title = getString(R.string.go_to_qr_login_intro)
        setToolbar(title, Gravity.RIGHT, R.color.neutralPrimary)

        // The debounced listener keeps rapid repeated taps from firing the navigation more than
        // once.
        binding.button.setOnDebouncedClickListener {
            navigateToQrScanner()
        }
    }

    override fun handleRightClick() {
        activity?.onBackPressed()
    }

    private fun navigateToQrScanner() {
        // navigateSafely is used for the scanner action instead of calling navigate directly.
        findNavController().navigateSafely(
            R.id.action_profile_qrLogin_intro_to_qrScanner
        )
    }
}
