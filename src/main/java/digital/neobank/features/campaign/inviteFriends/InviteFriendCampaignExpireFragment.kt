/*
 * Shows the expired state of a refer-and-reward campaign from the campaign that CampaignViewModel
 * already holds in generalInfo, and makes no request of its own. onViewCreated sets the toolbar
 * title first. It then fills the expired title, banner, description and two link views only when
 * that campaign is a ReferAndReWardDetailsResponse with non-null details. The right toolbar icon
 * pops the navigation back stack.
 */
package digital.neobank.features.campaign.inviteFriends

import digital.neobank.R

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.load.engine.DiskCacheStrategy
import app.ui.binding.LoadingBinding2
import digital.neobank.core.extentions.isDarkTheme
import digital.neobank.core.extentions.loadUrlImageWithLoading
import digital.neobank.core.extentions.openLink
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.extentions.setOptionalText
import digital.neobank.core.extentions.setTextAppearanceCompat
import digital.neobank.core.extentions.setVisible
import digital.neobank.features.campaign.CampaignViewModel
import digital.neobank.features.campaign.ReferAndReWardDetailsResponse
import digital.neobank.platform.BaseFragment

class InviteFriendCampaignExpireFragment : BaseFragment<CampaignViewModel, LoadingBinding2>() {

    override fun getLeftIconRes(): Int = themeRes

    override fun getRightIconRes(): Int = R.drawable.toolbar_icon

    override fun inflateBinding() = LoadingBinding2.inflate(layoutInflater)
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // With no campaign loaded, this returns before the toolbar is set, so the screen stays
        // blank.
        val campaign = viewModel.generalInfo ?: return
        binding.apply {
            setToolbar(campaign.name.orEmpty(), Gravity.RIGHT, R.color.toolbarColor)

            // return@apply leaves only the apply block. A campaign of another type, or one with
            // null details, still gets its toolbar title but no content.
            val details = (campaign as? ReferAndReWardDetailsResponse)?.details ?: return@apply
            titleText.setOptionalText(details.expiredTitle)
            // Visibility uses the same choice as the load below. In dark theme, a null dark image
            // with a light image "x" shows the view and loads "x". In light theme, a null
            // expiredBannerImage hides the view, and the load then gets an empty string.
            backgroundImage.setVisible(if (requireContext().isDarkTheme()) (details.expiredBannerDarkImage ?: details.expiredBannerImage) != null else details.expiredBannerImage != null)
            backgroundImage.loadUrlImageWithLoading(
                if (requireContext().isDarkTheme()) (details.expiredBannerDarkImage ?: details.expiredBannerImage.orEmpty()) else details.expiredBannerImage.orEmpty(),
                round = backgroundImage.resources.getDimension(R.dimen.imageCornerRadius).toInt(),
                // Shows the loading view while the banner is being loaded
                onLoading = { isLoading: Boolean ->
                    animationView.setVisible(isLoading)
                    animationView.hideText()
                },
                diskCacheStrategy = DiskCacheStrategy.ALL,
                placeholderResId = R.drawable.image_placeholder
            )
            titleText2.setOptionalText(details.expiredDescription)


            buttonGroup.apply {
                // The result button appears only when campaignResulLink is non-null. Its click
                // falls back to an empty string through orEmpty.
                setVisible(details.campaignResulLink != null)
                setOnDebouncedClickListener { activity?.openLink(details.campaignResulLink.orEmpty()) }
            }
            // The divider follows expiredMoreInfoLink, not the result link, so it appears and
            // disappears with titleText3.
            dividerLine.setVisible(details.expiredMoreInfoLink != null)


            titleText3.apply {
                // Both text appearances are applied to titleText3 in this order: size first, then
                // style.
                setTextAppearanceCompat(R.style.typo_size_12)
                setTextAppearanceCompat(R.style.typo_style_r)

                setVisible(details.expiredMoreInfoLink!=null)
                setOnDebouncedClickListener { activity?.openLink(details.expiredMoreInfoLink.orEmpty()) }
            }
        }
    }

    override fun handleRightClick() {
        super.handleRightClick()
        // The base handling runs first, then this screen is popped from the navigation stack.
        findNavController().popBackStack()
    }

    /**
     * Stays 0 because nothing here assigns it, so getLeftIconRes always reports 0.
     */
    private var themeRes = 0

}
