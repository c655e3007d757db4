/*
 * Shows the about screen: sets a right-aligned toolbar, hides the bottom navigation, writes a
 * fixed version string, and fills the body text from the first item of the first section of the
 * layout the view model returns. The click area is wired only after that layout arrives with an
 * about section, and its taps feed a tap counter that copies the messaging token.
 */
package digital.neobank.features.profile

import digital.neobank.R

import android.os.Bundle
import android.view.Gravity
import android.view.View
import com.google.firebase.messaging.FirebaseMessaging
import digital.neobank.databinding.AboutUsBinding
import digital.neobank.core.extentions.copyToClipboard
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.util.AboutSections
import digital.neobank.core.util.ServiceItem
import digital.neobank.features.mainPage.MainActivity
import digital.neobank.platform.BaseFragment

class AboutUsFragment : BaseFragment<ProfileViewModel, AboutUsBinding>() {

    private var titleResId = 0

    override fun getLeftIconRes(): Int = titleResId
    override fun getRightIconRes(): Int = 0
    fun getLayoutId(): Int = R.layout.about_us

    private var tapCount = 0
    private var lastTapTime: Long = 0

    // Five taps within three seconds of the first one copy the Firebase messaging token.
    private fun onVersionClick() {
        val currentTime = System.currentTimeMillis()
        // lastTapTime changes only when a new series starts, so the window is measured from the
        // first tap: taps at 0, 1, 2, 2.5 and 2.9 s reach 5, but a tap at 3.1 s restarts at 1.
        if (lastTapTime == 0L || currentTime - lastTapTime > 3000) {
            lastTapTime = currentTime
            tapCount = 1
        } else {
            tapCount++
        }
        // Only the fifth tap copies; further taps in the same window count past 5 and do nothing.
        if (tapCount == 5) {
            try {
                // The token arrives asynchronously and is copied only on success, so a failed
                // fetch copies nothing.
                FirebaseMessaging.getInstance().token.addOnSuccessListener { token ->
                    copyToClipboard(token)
                }
            } catch (_: Exception) {
            }
        }
    }

    override fun inflateBinding() = AboutUsBinding.inflate(layoutInflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(getString(R.string.about_us), Gravity.RIGHT, R.color.about_us_toolbar)
        (activity as? MainActivity)?.setBottomNavVisible(false)

        binding.tvAboutUsVersion.text =
            getString(R.string.about_us_header) + "\n" + getString(R.string.version) + " 2.1.127-myket "

        viewModel.getAccountList()
        viewModel.getAboutUsLayout().observe(viewLifecycleOwner, ::onAboutLoaded)
        binding.tvAboutUsLink.setOnDebouncedClickListener {
            activity?.copyToClipboard(getString(R.string.about_us_link))
        }
    }

    private fun copyToClipboard(str: String) {
        activity?.copyToClipboard(str)
    }

    private fun onAboutLoaded(dto: LayoutDto?) {
        dto?.let {
            // Null or empty sections leave the text and click area unset.
            if(it.sections.isNullOrEmpty()) return
            val aboutSection = it.sections[0]
            if (aboutSection is AboutSections) {
                if(aboutSection.items.isNullOrEmpty()) return
                // This cast throws if the first item is not a ServiceItem.
                val userGuideItem = aboutSection.items[0] as ServiceItem
                binding.tvAboutUsText.text = userGuideItem.text
                binding.aboutUsClickArea.setOnClickListener {
                    onVersionClick()
                }
            }
        }
    }

    override fun handleLeftClick() {
        activity?.onBackPressed()
    }
}
