/*
 * Builds the main minimum-balance campaign screen from CampaignViewModel.generalInfo. It shows a
 * theme-dependent banner, a task list through MinBalanceAdapter and a task header whose value and
 * unit are colored by completion. It also shows brief texts, an expiration section, an all-done
 * message, a more-info link and invite and top-up buttons. The list is always configured. The rest
 * is bound only when generalInfo is a CompletedTaskDetailsResponse with non-null details. Each
 * optional section is shown from a nullable Boolean flag, where null means hidden. Button actions
 * go through the companion helpers to the base fragment's navigator.
 */
package digital.neobank.features.campaign.minBalance

import digital.neobank.R

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.load.engine.DiskCacheStrategy
import app.ui.binding.LoadingScrollBinding
import digital.neobank.core.extentions.isDarkTheme
import digital.neobank.core.extentions.loadUrlImageWithLoading
import digital.neobank.core.extentions.openLink
import digital.neobank.core.extentions.setOptionalText
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.extentions.setVisible
import digital.neobank.features.campaign.CampaignViewModel
import digital.neobank.features.campaign.CompletedTaskDetails
import digital.neobank.features.campaign.CompletedTaskDetailsResponse
import digital.neobank.platform.BaseFragment

class MinBalanceFragment : BaseFragment<CampaignViewModel, LoadingScrollBinding>() {
    /**
     * Created in onCreate, so it outlives the view and is reused when the view is recreated. It
     * must be assigned before onViewCreated attaches it.
     */
    private lateinit var adapterMinBalance: MinBalanceAdapter

    override fun getLeftIconRes(): Int = 0

    override fun getRightIconRes(): Int = R.drawable.right_icon

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        adapterMinBalance = MinBalanceAdapter()
    }

    override fun inflateBinding(): LoadingScrollBinding = LoadingScrollBinding.inflate(layoutInflater)

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(getString(R.string.minBalanceCampaignTitle), Gravity.RIGHT, R.color.toolbarColor)
        with(binding) {
            with(listView) {
                adapter = adapterMinBalance
                // Disables the overscroll glow or stretch effect on the task list.
                overScrollMode = View.OVER_SCROLL_NEVER
                layoutManager =
                    LinearLayoutManager(
                        context,
                        LinearLayoutManager.VERTICAL,
                        false,
                    )
            }
            (viewModel.generalInfo as? CompletedTaskDetailsResponse)?.let { generalInfo ->
                generalInfo.details?.let { details ->
                    iconView.run {
                        // Uses the same theme-based choice as the loader below: the dark theme
                        // checks only the dark image, so a missing image for the current theme
                        // hides the banner.
                        setVisible(
                            if (requireContext().isDarkTheme()) {
                                details.headerBannerDarkImage != null
                            } else {
                                details.headerBannerImage != null
                            },
                        )
                        // A null URL becomes an empty string, but the view is already hidden in
                        // that case. The loading callback toggles the binding's loadingView.
                        loadUrlImageWithLoading(
                            url =
                                if (requireContext().isDarkTheme()) {
                                    details.headerBannerDarkImage
                                } else {
                                    details.headerBannerImage
                                } ?: "",
                            round = resources.getDimension(R.dimen.bannerRadius).toInt(),
                            onLoading = { isLoading -> applyLoadingVisible(this@with, isLoading) },
                            diskCacheStrategy = DiskCacheStrategy.ALL,
                            placeholderResId = R.drawable.banner_placeholder,
                        )
                    }
                    // A null task list becomes empty and null entries are dropped. For example,
                    // [a, null, b] becomes [a, b], so the adapter's last row, which has no
                    // divider, is b.
                    adapterMinBalance.submitTasks(details.tasks.orEmpty().filterNotNull())
                    amountText.setOptionalText(details.tasksHeaderTitle)
                    // One color is shared by the header value and unit. A null allTasksAreDone
                    // picks the pending color.
                    val valuesColor =
                        ContextCompat.getColor(
                            requireContext(),
                            if (details.allTasksAreDone == true) {
                                R.color.colorTaskDone
                            } else {
                                R.color.colorTaskPending
                            },
                        )
                    labelText.run {
                        setOptionalText(details.tasksHeaderValue)
                        setTextColor(valuesColor)
                    }
                    footerText.run {
                        setOptionalText(details.tasksHeaderUnit)
                        setTextColor(valuesColor)
                    }
                    subtitleText.setOptionalText(details.briefDescription)
                    titleText.setOptionalText(details.briefTitle)
                    hintText.setOptionalText(details.description)
                    // Elvis binds tighter than &&, so this reads (flag ?: false) && expirationDate
                    // != null. The section shows only when the flag is true and a date exists.
                    detailsGroup.setVisible(
                        details.showCampaignExpirationSection ?: false &&
                            generalInfo.expirationDate != null,
                    )
                    // The text is set even when the section is hidden. A null date becomes empty
                    // text.
                    statusText.text = generalInfo.expirationDate.orEmpty()
                    // Shown only when allTasksAreDone is true and a done message exists. The
                    // message text is assigned below regardless of visibility.
                    footerGroup.setVisible(
                        details.allTasksAreDone ?: false &&
                            details.allTasksDoneMessage != null,
                    )
                    valueText.text = details.allTasksDoneMessage
                    // A null showTasksSection or showTasksSectionHeader flag hides the task list
                    // or its header.
                    itemsGroup.setVisible(details.showTasksSection ?: false)
                    contentGroup.setVisible(details.showTasksSectionHeader ?: false)
                    dateText.run {
                        // dateText serves as the more-info link and is visible only when
                        // moreInfoLink is non-null.
                        setVisible(details.moreInfoLink != null)
                        setOnDebouncedClickListener {
                            openMoreInfoLink(this@MinBalanceFragment, details)
                        }
                    }
                    secondaryButton.run {
                        // The secondary button is the invite-friends action and is gated by
                        // showInviteFriendsButton.
                        setVisible(details.showInviteFriendsButton ?: false)
                        setOnDebouncedClickListener(action = {
                                triggerStartAction(this@MinBalanceFragment)
                            },
                        )
                    }
                    primaryButton.run {
                        // The primary button is gated by showTopUpButton, but its click opens the
                        // main page through onMainPageClick.
                        setVisible(details.showTopUpButton ?: false)
                        setOnDebouncedClickListener(action = {
                                onMainPageClick(this@MinBalanceFragment)
                            },
                        )
                    }
                }
            }
        }
    }

    override fun handleRightClick() {
        // The right toolbar icon acts as back.
        findNavController().navigateUp()
    }

    companion object {
        private fun onMainPageClick(fragment: MinBalanceFragment) {
            // Uses the navigator inherited from BaseFragment.
            fragment.navigator.openMain()
        }

        private fun triggerStartAction(fragment: MinBalanceFragment) {
            fragment.navigator.openInviteFriends()
        }

        /**
         * Toggles the loading view for the banner and always hides its text.
         */
        private fun applyLoadingVisible(
            binding: LoadingScrollBinding,
            visible: Boolean,
        ) {
            binding.loadingView.setVisible(visible)
            binding.loadingView.hideText()
        }

        private fun openMoreInfoLink(
            fragment: MinBalanceFragment,
            details: CompletedTaskDetails,
        ) {
            // Returns without action if the fragment is detached. A null link is passed on as an
            // empty string, although the link view is hidden when moreInfoLink is null.
            val activity = fragment.activity ?: return
            activity.openLink(details.moreInfoLink ?: "")
        }
    }
}
