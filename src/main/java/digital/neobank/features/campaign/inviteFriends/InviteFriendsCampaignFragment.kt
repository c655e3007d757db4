/*
 * Shows the details of an active refer-and-reward campaign from the campaign in
 * CampaignViewModel.generalInfo. onCreate builds the section adapter once for each fragment
 * instance, before any view exists. onViewCreated then fills the banner, texts, optional lottery
 * and deadline rows and the section list, and wires the more-info link and the invite button.
 * Nothing is bound, not even the toolbar, unless that campaign is a ReferAndReWardDetailsResponse
 * with non-null details. The right toolbar icon pops the back stack.
 */
package digital.neobank.features.campaign.inviteFriends

import digital.neobank.R

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.load.engine.DiskCacheStrategy
import app.ui.binding.LoadingScreenBinding2
import digital.neobank.core.extentions.isDarkTheme
import digital.neobank.core.extentions.loadUrlImageWithLoading
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.extentions.setOptionalText
import digital.neobank.core.extentions.setTextAppearanceCompat
import digital.neobank.core.extentions.setVisible
import digital.neobank.core.extentions.setVisibleOrInvisible
import digital.neobank.core.extentions.openLink
import digital.neobank.features.campaign.CampaignViewModel
import digital.neobank.features.campaign.ReferAndReWardDetailsResponse
import digital.neobank.platform.BaseFragment

class InviteFriendsCampaignFragment : BaseFragment<CampaignViewModel, LoadingScreenBinding2>() {
    override fun getLeftIconRes(): Int = themeRes

    override fun getRightIconRes(): Int = R.drawable.toolbar_icon

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The adapter is created here because onCreate runs before onViewCreated. The lateinit
        // field is therefore set by the time the list is given it, and the same adapter is reused
        // when the view is recreated.
        adapter = SectionDetailsAdapter()
    }

    override fun inflateBinding() = LoadingScreenBinding2.inflate(layoutInflater)
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            // The return here leaves onViewCreated itself. A campaign of another type, or one with
            // null details, leaves the whole screen unbound, including the toolbar.
            val campaign = viewModel.generalInfo as? ReferAndReWardDetailsResponse ?: return
            val details = campaign.details ?: return
            setToolbar(campaign.name.orEmpty(), Gravity.RIGHT, R.color.toolbarColor)

            logoImage.apply {
                // In dark theme this prefers bannerDarkUrl and falls back to bannerUrl. The view
                // is hidden only when the chosen URL is null, and in that case the load below gets
                // an empty string.
                setVisible(if (requireContext().isDarkTheme()) (campaign.bannerDarkUrl ?: campaign.bannerUrl) != null else campaign.bannerUrl != null)
                loadUrlImageWithLoading(
                    if (requireContext().isDarkTheme()) (campaign.bannerDarkUrl ?: campaign.bannerUrl.orEmpty()) else campaign.bannerUrl.orEmpty(),
                    round = resources.getDimension(R.dimen.imageCornerRadius).toInt(),
                    // Shows the loading view while the banner is being loaded
                    onLoading = { isLoading: Boolean ->
                        loadingView.setVisible(isLoading)
                        loadingView.hideText()
                    },
                    diskCacheStrategy = DiskCacheStrategy.ALL,
                    placeholderResId = R.drawable.image_placeholder
                )
            }

            headingText.setOptionalText(details.briefTitle)
            bodyText.setOptionalText(details.briefDescription)
            captionText.setOptionalText(details.rewardTitle)
            priceText.setOptionalText(details.rewardingGuideline)

            val lotteryDate = details.lotteryDate
            taxText.setOptionalText(lotteryDate)
            // The divider and feeText share the same null-or-empty test, so a lotteryDate of ""
            // hides both, just as null does.
            bottomDivider.setVisibleOrInvisible(!lotteryDate.isNullOrEmpty())
            feeText.setVisible(!lotteryDate.isNullOrEmpty())

            noteText.setText(campaign.startDate)
            discountText.setText(campaign.expirationDate)
            // The deadline label is shown only when invitationDeadline is non-empty, keeping it
            // paired with addressText below.
            itemNameText.setVisible(!details.invitationDeadline.isNullOrEmpty())
            addressText.setOptionalText(details.invitationDeadline)

            resultList.apply {
                // Inside resultList.apply a bare adapter refers to the RecyclerView property, so
                // the qualified this is needed to reach the fragment's field.
                adapter = this@InviteFriendsCampaignFragment.adapter
                overScrollMode = View.OVER_SCROLL_NEVER
                layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            }
            val sectionDetails = details.sectionDetails
            // A null sectionDetails is submitted as an empty list, so the adapter is always given
            // a list. The list view is hidden whenever sectionDetails is null or empty.
            adapter.submitSections(sectionDetails ?: emptyList())
            resultList.setVisible(!details.sectionDetails.isNullOrEmpty())

            totalText.apply {
                setTextAppearanceCompat(R.style.typo_size_12)
                setTextAppearanceCompat(R.style.typo_style_r)

                // The more-info text is shown only when moreInfoLink is non-null. The click passes
                // an empty string if the link is null.
                setVisible(details.moreInfoLink!=null)
                setOnDebouncedClickListener { activity?.openLink(details.moreInfoLink.orEmpty()) }
            }
            actionButton.apply {
                // The invite button does not depend on any details field and is always wired to
                // open the invite-friends flow.
                setOnDebouncedClickListener { navigator.openInviteFriends() }
            }

        }
    }

    lateinit var adapter: SectionDetailsAdapter
    private var themeRes = 0

    override fun handleRightClick() {
        super.handleRightClick()
        // The base handling runs first, then this screen is popped from the navigation stack.
        findNavController().popBackStack()
    }
}
