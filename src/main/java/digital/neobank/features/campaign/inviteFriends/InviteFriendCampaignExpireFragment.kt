package digital.neobank.features.campaign.inviteFriends

import digital.neobank.R

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.load.engine.DiskCacheStrategy
import app.ui.binding.LoadingBinding2
import digital.neobank.core.extentions.isDarkTheme
import digital.neobank.core.extentions.loadImage
import digital.neobank.core.extentions.openLink
import digital.neobank.core.extentions.setOnClick
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.extentions.setOptionalText
import digital.neobank.core.extentions.setTextAppearanceRes
import digital.neobank.core.extentions.setVisible
import digital.neobank.features.campaign.CampaignViewModel
import digital.neobank.features.campaign.ReferAndReWardDetailsResponse
import digital.neobank.platform.BaseFragment

/**
 * Shows an expired refer-and-reward campaign taken from the shared CampaignViewModel; the screen
 * stays empty when no campaign info is present.
 */
class InviteFriendCampaignExpireFragment : BaseFragment<CampaignViewModel, LoadingBinding2>() {

    override val leftIcon: Int
        get() = themeRes

    override val rightIcon: Int
        get() = R.drawable.toolbar_icon

    override fun inflateBinding() = LoadingBinding2.inflate(layoutInflater)
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Returns before setting the toolbar, so a missing campaign leaves the screen without a
        // title as well as without content.
        val campaign = viewModel.generalInfo ?: return
        binding.apply {
            setToolbar(campaign.name.orEmpty(), 5, R.color.toolbarColor)

            // Only refer-and-reward campaigns carry details; other types keep the toolbar title
            // but show no body.
            val details = (campaign as? ReferAndReWardDetailsResponse)?.details ?: return@apply
            tvTopic.setOptionalText(details.expiredTitle)
            // In dark theme the dark banner wins and the light one is the fallback, so the banner
            // is hidden only when the chosen image is null.
            imgBanner.setVisible(if (requireContext().isDarkTheme()) (details.expiredBannerDarkImage ?: details.expiredBannerImage) != null else details.expiredBannerImage != null)
            imgBanner.loadImage(
                if (requireContext().isDarkTheme()) (details.expiredBannerDarkImage ?: details.expiredBannerImage.orEmpty()) else details.expiredBannerImage.orEmpty(),
                radius = imgBanner.resources.getDimension(R.dimen.imageCornerRadius).toInt(),
                // Shows the loading view while the banner is being loaded
                onLoadingChanged = { isLoading: Boolean ->
                    loadingView.setVisible(isLoading)
                    loadingView.hideText()
                },
                diskCacheStrategy = DiskCacheStrategy.ALL,
                placeholder = R.drawable.image_placeholder
            )
            tvDescription.setOptionalText(details.expiredDescription)


            contentGroup.apply {
                // The link group is shown only when a result link exists; orEmpty() in the click
                // handler is reached only when it is non-null.
                setVisible(details.campaignResulLink != null)
                setOnClick { activity?.openLink(details.campaignResulLink.orEmpty()) }
            }
            // The separator follows the more-info link, not the result link, so it appears and
            // hides together with messageText.
            separator.setVisible(details.expiredMoreInfoLink != null)


            messageText.apply {
                setTextAppearanceRes(R.style.typo_size_12, R.style.typo_style_r)

                setVisible(details.expiredMoreInfoLink!=null)
                setOnDebouncedClickListener { activity?.openLink(details.expiredMoreInfoLink.orEmpty()) }
            }
        }
    }

    override fun handleRightClick() {
        super.handleRightClick()
        findNavController().popBackStack()
    }

    /**
     * Stays 0 because nothing here assigns it, so leftIcon always reports 0.
     */
    private var themeRes = 0

}
