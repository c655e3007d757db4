/*
 * Shows a campaign's winning-chance summary and routes the user to its related screens. Each
 * start, and each live event from the hosting activity, reads the campaign id extra from the
 * activity intent and asks the view model to load general info. The resulting infoSummary fills
 * the texts, banner and an animated progress bar. Tapping the banner, title or arrow requests full
 * details and sets a flag, so the details screen opens only when the detailsWithCategory emission
 * answers that request.
 */
package digital.neobank.features.campaign

import digital.neobank.R

import android.animation.ValueAnimator
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.load.engine.DiskCacheStrategy
import app.ui.binding.CampaignMainBinding
import digital.neobank.core.extentions.formatAmount
import digital.neobank.core.extentions.loadUrlImage
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.extentions.setVisible
import digital.neobank.core.util.AttributionTracker
import digital.neobank.features.mainPage.navigateSafely
import digital.neobank.platform.BaseActivity
import digital.neobank.platform.BaseFragment
import kotlin.math.abs
import kotlin.math.roundToInt

class CampaignMainFragment : BaseFragment<CampaignViewModel, CampaignMainBinding>() {
    override fun getLeftIconRes(): Int = R.drawable.toolbar_left_icon

    override fun getRightIconRes(): Int = R.drawable.toolbar_right_icon

    /**
     * True only between a details request from fetchCampaignById and the next detailsWithCategory
     * emission; without it, any emission would open the details screen.
     */
    private var awaitingDetails = false

    override fun inflateBinding() = CampaignMainBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(getString(R.string.campaignTitle), Gravity.RIGHT)
        AttributionTracker.trackEvent("ynpxi")
        handleBackPressIfRoot()

        // The bar is display only; its progress comes from applyCampaignDetails and
        // animateProgress.
        binding.seekBar.isEnabled = false

        viewModel.infoSummary.observe(viewLifecycleOwner) { info ->
            applyCampaignDetails(info)
        }
        viewModel.detailsWithCategory.observe(viewLifecycleOwner) {
            // Emissions that arrive without a pending request are ignored, and the flag is cleared
            // before navigating so one request opens the screen once.
            if (awaitingDetails) {
                awaitingDetails = false
                openCampaignDetailsScreen()
            }
        }
        (activity as BaseActivity).liveEvent
            .observe(viewLifecycleOwner) {
                readCampaignIdFromIntent()
            }

        binding.layoutActions.setOnDebouncedClickListener {
            navigateToCalculator()
        }
        binding.actionButton.setOnDebouncedClickListener {
            navigateToIncreaseAmount()
        }

        binding.seekBar.setPadding(0, 0, 0, 0)
    }

    override fun handleLeftClick() {
        // The left toolbar icon opens the chance history.
        findNavController().navigateSafely(CampaignNavDirections.openChanceHistory())
    }

    override fun handleRightClick() {
        super.handleRightClick()
        // The right toolbar icon acts as the system back press.
        requireActivity().onBackPressed()
    }

    /**
     * The extra is read on each start, and again whenever the live event fires.
     */
    override fun onStart() {
        super.onStart()
        this.readCampaignIdFromIntent()
    }

    private fun navigateToCalculator() {
        findNavController().navigateSafely(CampaignNavDirections.openCampaignCalculator())
    }

    private fun applyCampaignDetails(info: GeneralBaseInfo) {
        // The cast throws if the summary is any other GeneralBaseInfo subtype.
        val response = info as TopUpWinCampaignDetailsResponse
        binding.titleText.text = response.name

        setToolbar(
            response.name ?: getString(R.string.campaignTitle),
            Gravity.RIGHT,
        )
        binding.descriptionText.text = response.details?.briefDescriptionTitle
        binding.dateText.text = response.details?.lotteryDate

        binding.valueText.text = response.details?.winningChance?.roundToInt().toString()

        val currentWinningChance = response.details?.winningChance?.roundToInt() ?: 0

        // The rounded chance is compared with the view model's stored value; for example, 2.6
        // rounds to 3, and against a stored 2 the badge shows and 3 is stored.
        if (currentWinningChance > viewModel.homeBalance) {
            viewModel.setHomeIndex(response.details?.winningChance?.roundToInt() ?: 0)
            binding.badgeIcon.visibility = View.VISIBLE
        } else {
            binding.badgeIcon.visibility = View.GONE
        }

        binding.timeText.text = response.details?.currentDate.orEmpty()
        // winningChance must be non-null here or the assertion throws; 2.4 gives 3.4, shown as
        // "3".
        binding.labelText.text =
            (response.details?.winningChance!! + 1).toInt().toString()

        binding.amountText.text =
            response.details.previousPeriodAverageAmount?.let { amount ->
                amount.formatAmount()
            }
        binding.totalText.text =
            response.details.averageBalanceToGetNextChance?.let { amount ->
                amount.formatAmount()
            }
        binding.noteText.text = response.details.gainLotteryChanceBriefGuide

        binding.noteText.text =
            response.details.gainLotteryChanceBriefGuide

        // A missing banner URL is passed as an empty string, and the load callback toggles the
        // loading overlay.
        binding.imageAvatar.loadUrlImage(
            requireContext(),
            response.details.bannerUrl ?: "",
            resources.getDimension(R.dimen.bannerImageRadius)
                .toInt(),
            { isLoading -> showLoading(isLoading) },
            DiskCacheStrategy.ALL,
        )

        // Set at once to chance times 100 (0.5 gives 50); the animation below then restarts the
        // bar from 0.
        binding.seekBar.progress =
            (response.details.winningChance!! * 100.0).toInt()

        // This replaces the briefDescriptionTitle text set earlier.
        binding.descriptionText.text = response.details.briefDescription
        binding.balanceText.text =
            response.details.currentPeriodAverageAmount?.let { amount -> amount.formatAmount() }

        // The progress bar is split into tiers: below 75 before the first chance,
        // 75..100 while under one chance, full scale from one chance upwards.
        val gap = response.details.gapToGainNextChance!!
        // Worked targets: gap -0.4 gives 75 × 0.6 = 45; chance 0.5 with gap 0.2 gives 75 + 25 ×
        // 0.8 = 95; chance 2 with gap 0.3 gives 100 × 0.7 = 70.
        if (gap < 0.0) {
            binding.statusText.text = getString(R.string.campaignNoChance)
            binding.captionText.text = "میانگین ماه قبل"
            binding.labelText.text = "1"
            animateProgress(75 * (1 - abs(gap)))
        } else if (response.details.winningChance!! < 1) {
            binding.statusText.text = getString(R.string.campaignNoChance)
            binding.captionText.text = "میانگین ماه قبل"
            binding.labelText.text = "1"
            // A fractional chance above zero hides the caption and the middle divider; exactly
            // zero keeps them.
            if (response.details.winningChance!! > 0) {
                binding.captionText.setVisible(false)
                binding.dividerMiddle.setVisible(false)
            }
            animateProgress(75 + 25 * (1 - abs(gap)))
        } else {
            // Whole chances only, so 2.7 shows "2" here and "3" as the next-chance label.
            binding.statusText.text = (response.details.winningChance!!).toInt().toString()
            binding.captionText.setVisible(false)
            binding.dividerMiddle.setVisible(false)
            binding.labelText.text =
                (response.details.winningChance!!.toInt() + 1).toString()
            animateProgress(100 * (1 - abs(gap)))
        }

        // The banner, title and arrow all issue the same details request for this summary.
        binding.imageAvatar.setOnDebouncedClickListener {
            fetchCampaignById(response)
        }
        binding.titleText.setOnDebouncedClickListener {
            fetchCampaignById(response)
        }
        binding.arrowIcon.setOnDebouncedClickListener {
            fetchCampaignById(response)
        }
    }

    private fun openCampaignDetailsScreen() {
        findNavController().navigateSafely(
            CampaignNavDirections.openCampaignDetails(),
        )
    }

    private fun navigateToIncreaseAmount() {
        findNavController().navigateSafely(CampaignNavDirections.openIncreaseAmount())
    }

    private fun showLoading(visible: Boolean) {
        binding.loadingView.setVisible(visible)
        binding.loadingView.hideText()
    }

    /**
     * The details screen opens once the requested details arrive.
     */
    private fun fetchCampaignById(info: GeneralBaseInfo) {
        // The flag must be set before the load starts, so the detailsWithCategory observer treats
        // the answer as requested; a null id is sent as an empty string.
        awaitingDetails = true
        viewModel.loadCampaignDetails(info.id ?: "", null)
    }

    private fun readCampaignIdFromIntent() {
        // Without the extra, nothing is loaded here.
        if (this.requireActivity().intent.hasExtra("EXTRA_CAMPAIGN_ID")) {
            this.refreshCampaignId()
        }
    }

    private fun refreshCampaignId() {
        // The intent's id takes precedence; otherwise the id of the summary already shown is used,
        // or an empty string when there is none.
        val id =
            this.requireActivity().intent.getStringExtra("EXTRA_CAMPAIGN_ID")
                ?: (viewModel.infoSummary.value as? GeneralBaseInfo)?.id.orEmpty()
        viewModel.loadGeneralInfo(id)
    }

    private fun animateProgress(targetProgress: Double) {
        // The target is truncated to an int, and the bar climbs from 0 over one second; each call
        // starts a new animator.
        val animator = ValueAnimator.ofInt(0, targetProgress.toInt())
        animator.duration = 1000L
        animator.addUpdateListener { progressAnimation ->
            val progress = progressAnimation.animatedValue as Int
            binding.seekBar.setProgress(progress)
        }
        animator.start()
    }
}
