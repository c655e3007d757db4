/*
 * Screen for a point-based lottery campaign: it draws the campaign held in
 * CampaignViewModel.infoSummary and lets the user join it. bindCampaignDetails is the single
 * drawing entry, called from the infoSummary observer and again from onResume, and it hands parts
 * to bindEnrollmentState, bindChanceList and bindFinishedLotteries. Joining calls
 * loadPointsStatus. Its pointsStatusLive result triggers fetchCampaignById, which reloads the
 * general info, and the new infoSummary value comes back through processCampaignInfo to redraw
 * everything.
 */
package digital.neobank.features.campaign.pointLottery

import digital.neobank.R

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.load.engine.DiskCacheStrategy
import digital.neobank.databinding.FragmentPointLotteryBinding
import digital.neobank.core.extentions.formatAmount
import digital.neobank.core.extentions.isDarkTheme
import digital.neobank.core.extentions.loadUrlImageWithLoading
import digital.neobank.core.extentions.openLink
import digital.neobank.core.extentions.setDebouncedClickListener
import digital.neobank.core.extentions.setOptionalText
import digital.neobank.core.extentions.setVisible
import digital.neobank.core.extentions.setupOptionList
import digital.neobank.core.extentions.toPersianWords
import digital.neobank.features.campaign.CampaignViewModel
import digital.neobank.features.campaign.GeneralBaseInfo
import digital.neobank.features.campaign.LotteryDetails
import digital.neobank.features.campaign.PointLotteryCampaignDetails
import digital.neobank.features.campaign.PointLotteryCampaignDetailsResponse
import digital.neobank.features.mainPage.navigateSafely
import digital.neobank.platform.BaseFragment

class PointLotteryFragment :
    BaseFragment<CampaignViewModel, FragmentPointLotteryBinding>() {

    val args: PointLotteryFragmentArgs by navArgs()
    private var themeResId: Int = 0


    lateinit var chanceAdapter: ChanceAdapter
    lateinit var remindAdapter: LotteryInfoAdapter
    lateinit var finishLotteryAdapter: LotteryDetailsAdapter


    override fun getLeftIconRes(): Int {
        return themeResId
    }

    override fun getRightIconRes(): Int {
        return R.drawable.toolbar_action_icon
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun handleLeftClick() {
        // The left toolbar icon opens the chance history screen.
        navigateToEnhanceHistory()
    }


    override fun onResume() {
        super.onResume()
        // Redraws from the cached value without waiting for an emission. Because the observer is
        // also active, one value may be bound twice, so every bind step reassigns adapters,
        // listeners and visibility instead of adding to them.
        bindCampaignDetails(infoSummary = viewModel.infoSummary.value)
    }

    private fun bindChanceList(pointCampaignDetails: PointLotteryCampaignDetails) {
        with(binding) {
            dateText.text = "(${pointCampaignDetails.lastActiveLotteryTitle})"

            rcChance.apply {
                adapter = chanceAdapter
                overScrollMode = View.OVER_SCROLL_NEVER

                layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            }

            // Each row is copied with the campaign-level enrollment flag, where null means false,
            // so ChanceAdapter shows a dash for every count until the user is enrolled.
            chanceAdapter.submitList(pointCampaignDetails.lastActiveLotteryItemsDetails.map {
                it.copy(
                    isEnrolled = pointCampaignDetails.isEnrolled ?: false,
                )
            })

        }
    }

    private fun bindFinishedLotteries(finishedLotteries: List<LotteryDetails>, hasLottery : Boolean?) {
        with(binding) {
            // The badge is touched only when the flag is known: true with at least one finished
            // lottery shows the finished icon, while false or an empty list passes 0.
            if (hasLottery != null) {
                val campaignTimeId =
                    if (finishedLotteries.isNotEmpty() && hasLottery) R.drawable.finished_lottery_icon else 0

                requireViewBinding().toolbarLayout.badgeImage.setImageResource(campaignTimeId)
            }
            rcFinishLottery.setVisible(finishedLotteries.isNotEmpty())

            finishLotteryAdapter.apply {

                rcFinishLottery.apply {
                    adapter = finishLotteryAdapter
                    overScrollMode = View.OVER_SCROLL_NEVER

                    layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                }
                submitList(finishedLotteries)
                // The listener is set again on each bind. A click stores the lottery id in
                // viewModel.savedId when present and then navigates to the home destination; a row
                // without an id navigates without changing savedId.
                setOnItemClickListener(object : LotteryDetailsCallback {
                    override fun onLotteryDetails(dto: LotteryDetails) {
                        dto.id?.let {
                            viewModel.savedId = it.toLong()
                        }
                        openHomeScreen()
                    }
                })
            }
        }
    }


    private fun bindEnrollmentState(pointLotteryCampaignDetails: PointLotteryCampaignDetails) {
        with(binding) {
            // Only isEnrolled == true counts as enrolled. False and null both get the not-enrolled
            // drawables and the inactive color, applied alike to the divider, the icon, its tint
            // and the detail text.
            headerDivider.background = ContextCompat.getDrawable(
                requireContext(),
                if (pointLotteryCampaignDetails.isEnrolled == true)
                    R.drawable.enrolled_background
                else
                    R.drawable.not_enrolled_background
            )
            iconTwo.setImageResource(
                if (pointLotteryCampaignDetails.isEnrolled == true)
                    R.drawable.enrolled_icon
                else
                    R.drawable.not_enrolled_icon
            )
            detailText.apply {
                text = pointLotteryCampaignDetails.lastActiveLotteryPointsDescription
                setTextColor(
                    ContextCompat.getColor(
                        context,
                        if (pointLotteryCampaignDetails.isEnrolled == true)
                            R.color.colorActive
                        else
                            R.color.colorInactive
                    )
                )
            }
            iconTwo.setColorFilter(
                ContextCompat.getColor(
                    iconTwo.context,
                    if (pointLotteryCampaignDetails.isEnrolled == true)
                        R.color.colorActive
                    else
                        R.color.colorInactive
                )
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapters are built for each new view, so no adapter outlives the RecyclerViews
        // it was attached to.
        chanceAdapter = ChanceAdapter()
        remindAdapter = LotteryInfoAdapter()
        finishLotteryAdapter = LotteryDetailsAdapter()
        // Both observers are tied to viewLifecycleOwner, so they stop with the view and are
        // registered again on each new view; their callbacks bind into the adapters created just
        // above.
        observeCampaignDetails()
        observeCampaignState()
    }

    private fun bindCampaignDetails(infoSummary: GeneralBaseInfo?) {
        // Null, or any GeneralBaseInfo other than PointLotteryCampaignDetailsResponse, draws
        // nothing and leaves the previous state on screen.
        if (infoSummary == null) return

        if (infoSummary is PointLotteryCampaignDetailsResponse) {

            setToolbar(infoSummary.name ?: "", Gravity.RIGHT)

            with(binding) {
                val details = infoSummary.details

                with(imgBanner) {
                    // The banner follows the theme: dark theme checks bannerDarkUrl, otherwise
                    // bannerUrl. A null URL hides the image, but an empty string is still passed
                    // to the loader.
                    setVisible(
                        if (requireContext().isDarkTheme())
                            infoSummary.bannerDarkUrl != null
                        else
                            infoSummary.bannerUrl != null
                    )

                    loadUrlImageWithLoading(
                        url = if (requireContext().isDarkTheme())
                            infoSummary.bannerDarkUrl ?: ""
                        else
                            infoSummary.bannerUrl ?: "",
                        onLoading = { isLoading ->
                            with(loadingView) {
                                setVisible(isLoading)
                                hideText()
                            }
                        },
                        placeholderResId = R.drawable.banner_placeholder,
                        diskCacheStrategy = DiskCacheStrategy.ALL
                    )
                }
                // The join header shows only for a user not yet enrolled who has lotteries left.
                // It is hidden again below when no lotteries remain, and after any enrollment
                // result in fetchCampaignById.
                headerBinding.container.setVisible(
                    details.isEnrolled != true && details.remainedLotteries.isNotEmpty()
                )

                // Joining sends the campaign id to loadPointsStatus; the result arrives on
                // pointsStatusLive and starts the reload through fetchCampaignById. With a null id
                // the click does nothing.
                headerBinding.btnAcceptLotteryInfo.setDebouncedClickListener {
                    infoSummary.id?.let {
                        viewModel.loadPointsStatus(it.toLong())
                    }
                }

                labelText.text = details.logicDescription ?: ""

                tvDescription.setOptionalText(details.description)

                rcExtra.setVisible(details.extraDescriptionItems.isNotEmpty())
                rcExtra.setupOptionList(
                    details.extraDescriptionItems.toTypedArray(),
                    false,
                    true
                )

                // This divider and rcExtra's visibility above are only provisional: the
                // empty-items checks below can hide them again, and the later write wins.
                firstDivider.setVisible(details.description != null)

                // A null winningDetails means there is no win to show, so the chance section is
                // used; otherwise the winner section replaces it. In both cases an empty
                // lastActiveLotteryItemsDetails hides the descriptive parts, and in the first case
                // it hides the chance group too.
                if (details.winningDetails == null) {

                    chancePointGroup.setVisible(true)
                    winnerGroup.setVisible(false)
                    if (details.lastActiveLotteryItemsDetails.isEmpty()) {
                        chancePointGroup.setVisible(false)
                        firstDivider.setVisible(false)
                        secondDivider.setVisible(false)
                        tvDescription.setVisible(false)
                        tvExtra.setVisible(false)
                        tvExtraTitle.setVisible(false)
                        rcExtra.setVisible(false)
                    }
                } else {

                    chancePointGroup.setVisible(false)
                    winnerGroup.setVisible(true)
                    if (details.lastActiveLotteryItemsDetails.isEmpty()) {
                        firstDivider.setVisible(false)
                        secondDivider.setVisible(false)
                        tvDescription.setVisible(false)
                        tvExtra.setVisible(false)
                        tvExtraTitle.setVisible(false)
                        rcExtra.setVisible(false)
                    }
                    val winningDetails = details.winningDetails
                    // Fills the winner pattern with the formatted reward points and the loan
                    // amount in words plus the same trailing letter the adapter uses. Null values
                    // become empty strings.
                    actionText.text = getString(
                        R.string.prizeWinnerPattern,
                        winningDetails.pointRewardAmount?.formatAmount() ?: "",
                        "${winningDetails.loanAmount?.let { toPersianWords(it) } ?: ""}ی",
                    )
                }

                // Enrollment styling and the chance list are drawn in both branches, even when the
                // chance group is hidden.
                bindEnrollmentState(pointLotteryCampaignDetails = details)
                bindChanceList(pointCampaignDetails = details)

                // The extra title and text are refreshed only when items exist; with no items
                // their views were hidden above and keep their old text.
                if (details.lastActiveLotteryItemsDetails.isNotEmpty()) {
                    tvExtraTitle.setOptionalText(details.extraDescriptionTitle)
                    tvExtra.setOptionalText(details.extraDescription)
                }

                rcRemindLottery.apply {
                    adapter = remindAdapter
                    overScrollMode = View.OVER_SCROLL_NEVER
                    layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                }
                // With no remaining lotteries, the list, its container and the join header are all
                // hidden, yet the empty list is still submitted on the next line.
                if (details.remainedLotteries.isEmpty()) {
                    rcRemindLottery.setVisible(false)
                    campaignsContainer.setVisible(false)
                    headerBinding.container.setVisible(false)
                }
                remindAdapter.submitList(details.remainedLotteries)

                // The campaign's isEnrolled is passed as the hasLottery flag.
                bindFinishedLotteries(details.finishedLotteries, details.isEnrolled)

                // The more-action row and its divider appear only when there is a link; if the
                // link is null, the click still passes an empty string.
                thirdDivider.setVisible(details.moreActionLink != null)
                valueText.apply {
                    setText(R.string.moreActionTitleRes)
                    setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.moreActionIconRes, 0)
                    setVisible(details.moreActionLink != null)
                    setDebouncedClickListener {
                        activity?.openLink(details.moreActionLink ?: "")
                    }
                }
            }
        }
    }

    private fun observeCampaignDetails() {
        viewModel.pointsStatusLive.observe(
            viewLifecycleOwner,
            ::fetchCampaignById
        )
    }

    /**
     * Fires on every pointsStatusLive emission (the enrollment's result) and ignores the value. It
     * hides the join header and reloads the general info of the cached campaign id.
     */
    private fun fetchCampaignById(status: Any?) {
        binding.headerBinding.container.setVisible(false)
        // Reads the cached campaign, not the status value, so the reload uses the id of the
        // campaign on screen. If the cache holds another type or a null id, the header is hidden
        // but nothing reloads.
        val info = viewModel.infoSummary.value
        if (info is PointLotteryCampaignDetailsResponse) {
            info.id?.let {
                viewModel.loadGeneralInfo(it)
            }
        }
    }

    private fun observeCampaignState() {
        viewModel.infoSummary.observe(
            viewLifecycleOwner
        ) { info ->
            processCampaignInfo(info)
        }
    }

    private fun processCampaignInfo(info: GeneralBaseInfo?) {
        // Unlike bindCampaignDetails, any non-null value of any type also turns the progress flag
        // off; a null value leaves it unchanged.
        if (info == null) return

        if (info is PointLotteryCampaignDetailsResponse) {
            // The toolbar gets the generic title on every valid campaign emission; binding the
            // details then sets the campaign's name.
            setToolbar(
                backgroundColor = R.color.errorTitleRes,
                title = getString(R.string.genericErrorRes)
            )
            bindCampaignDetails(info)
        }

        viewModel.setProgressFlag(false)
    }

    private fun navigateToEnhanceHistory() {
        val action = PointLotteryNavDirections.actionPointLotteryFragmentToChanceHistoryFragment()
        findNavController().navigateSafely(action)
    }

    private fun openHomeScreen() {
        findNavController().navigateSafely(R.id.homeScreenDestination)
    }

    override fun handleRightClick() {
        super.handleRightClick()
        // Closing the screen pops the back stack after the base handling runs.
        findNavController().popBackStack()
    }

    override fun inflateBinding(): FragmentPointLotteryBinding {
        return FragmentPointLotteryBinding.inflate(layoutInflater)
    }
}
