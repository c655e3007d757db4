/*
 * Shows the first step of the forget-PIN video guide: it sets a back-icon toolbar with a title
 * from resources, then passes this fragment to the click listeners for the guide link and the
 * submit button, which hold the follow-up actions.
 */
package digital.neobank.features.profile.pin.forget

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import digital.neobank.databinding.ProfileForgetPinVideoGuidStep1Binding
import digital.neobank.core.extentions.onClick
import digital.neobank.features.profile.ProfileForgetPinViewModel
import digital.neobank.platform.BaseFragment
import digital.neobank.R

class ProfileForgetPinTransactionVideoGuidStep1Fragment :
    BaseFragment<ProfileForgetPinViewModel, ProfileForgetPinVideoGuidStep1Binding>() {

    /**
     * Starts at 0 and is returned as the secondary toolbar icon; setSecondaryIcon is the only
     * writer.
     */
    private var secondaryIconRes = 0

    private val navArgs: ProfileForgetPinVideoGuidStep1Args by navArgs()

    override fun getToolbarIcon() = R.drawable.ic_toolbar_back

    override fun getSecondaryIcon(): Int = secondaryIconRes

    fun setSecondaryIcon(value: Int) {
        secondaryIconRes = value
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar(getString(R.string.forget_pin_video_guide_title), 5)

        binding.guidLink.onClick(action = VideoGuidLinkClickListener(this))

        binding.btnSubmitUserImage.onClick(action = VideoGuidSubmitClickListener(this))
    }

    override fun createBinding(): ProfileForgetPinVideoGuidStep1Binding =
        ProfileForgetPinVideoGuidStep1Binding.inflate(layoutInflater)

    /**
     * The toolbar back icon defers to the activity's back handling. When the fragment is detached,
     * activity is null and nothing happens.
     */
    override fun onBackClicked() {
        activity?.onBackPressed()
    }
}
