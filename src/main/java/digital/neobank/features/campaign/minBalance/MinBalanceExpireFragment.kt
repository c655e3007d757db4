/*
 * Shows the expired state of the minimum-balance campaign: a theme-dependent banner, the expired
 * description and an optional more-info link. Its data comes from the shared CampaignViewModel's
 * generalInfo. When that is not a CompletedTaskDetailsResponse, or its details are null, setup
 * stops after the toolbar is set. The image loader's callback drives the loading indicator through
 * applyLoadingVisibility. The toolbar's right icon navigates up.
 */
package digital.neobank.features.campaign.minBalance

import digital.neobank.R

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.load.engine.DiskCacheStrategy
import app.ui.binding.LoadingBinding
import digital.neobank.core.extentions.isDarkTheme
import digital.neobank.core.extentions.loadUrlImageWithLoading
import digital.neobank.core.extentions.openLink
import digital.neobank.core.extentions.setOptionalText
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.extentions.setTextResources
import digital.neobank.core.extentions.setVisible
import digital.neobank.features.campaign.CampaignViewModel
import digital.neobank.features.campaign.CompletedTaskDetails
import digital.neobank.features.campaign.CompletedTaskDetailsResponse
import digital.neobank.platform.BaseFragment

class MinBalanceExpireFragment : BaseFragment<CampaignViewModel, LoadingBinding>() {
    companion object {
        /**
         * Shows or hides the loading view and always clears its text, so only the indicator
         * appears while the banner loads.
         */
        private fun applyLoadingVisibility(
            binding: LoadingBinding,
            visible: Boolean,
        ) {
            binding.loadingView.setVisible(visible)
            binding.loadingView.hideText()
        }

        /**
         * Does nothing when the details carry no link or the fragment is no longer attached to an
         * activity.
         */
        private fun openExpiredMoreInfoLink(
            details: CompletedTaskDetails,
            fragment: MinBalanceExpireFragment,
        ) {
            val link = details.expiredMoreInfoLink
            val activity = fragment.activity
            if (link == null || activity == null) {
                return
            }
            activity.openLink(link)
        }
    }

    override fun getLeftIconRes(): Int = 0

    override fun getRightIconRes(): Int = R.drawable.right_icon

    override fun inflateBinding(): LoadingBinding = LoadingBinding.inflate(layoutInflater)

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(getString(R.string.minBalanceCampaignTitle), Gravity.RIGHT, R.color.toolbarColor)
        with(binding) {
            // Because with is inline, this return leaves onViewCreated itself, so nothing below is
            // bound when details are missing.
            val details = (viewModel.generalInfo as? CompletedTaskDetailsResponse)?.details ?: return
            iconView.run {
                // The dark theme checks only the dark image and the light theme only the light
                // one. There is no fallback, so the banner is hidden when the image for the
                // current theme is null.
                setVisible(
                    if (requireContext().isDarkTheme()) {
                        details.expiredBannerDarkImage != null
                    } else {
                        details.expiredBannerImage != null
                    },
                )
                // A null URL is replaced with an empty string. In that case the view was already
                // hidden above. this@with is the binding whose loadingView is toggled while the
                // image loads.
                loadUrlImageWithLoading(
                    url = if (requireContext().isDarkTheme()) {
                        details.expiredBannerDarkImage
                    } else {
                        details.expiredBannerImage
                    } ?: "",
                    round = resources.getDimension(R.dimen.bannerRadius).toInt(),
                    onLoading = { isLoading -> applyLoadingVisibility(this@with, isLoading) },
                    diskCacheStrategy = DiskCacheStrategy.ALL,
                    placeholderResId = R.drawable.banner_placeholder,
                )
            }
            titleText.setOptionalText(details.expiredDescription)
            // The divider and the link text appear only when an expired more-info link exists.
            dividerView.setVisible(details.expiredMoreInfoLink != null)
            subtitleText.setVisible(details.expiredMoreInfoLink != null)
            // The link text is built from two string resources: a prefix and the link text itself.
            subtitleText.setTextResources(
                before = R.string.moreInfoPrefix,
                text = R.string.moreInfoText,
            )
            // The listener is attached even when the text is hidden. openExpiredMoreInfoLink
            // checks for a null link before opening anything.
            subtitleText.setOnDebouncedClickListener {
                openExpiredMoreInfoLink(details, this@MinBalanceExpireFragment)
            }
        }
    }

    override fun handleRightClick() {
        // The right toolbar icon acts as back and pops this destination.
        findNavController().navigateUp()
    }
}
