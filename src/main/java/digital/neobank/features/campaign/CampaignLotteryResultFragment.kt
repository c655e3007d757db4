/*
 * Shows the lottery outcome of the current top-up-and-win campaign, read from details already held
 * in the shared view model rather than fetched here. It fills in a title, an optional description,
 * a won or not-won icon and a link to more information. If the details carry no lottery result,
 * the status views keep their layout defaults. The right toolbar icon pops this screen.
 */
package digital.neobank.features.campaign

import android.os.Bundle
import android.text.Html
import android.view.Gravity
import android.view.View
import androidx.navigation.fragment.findNavController
import app.ui.binding.LottieStatusBinding9
import digital.neobank.core.extentions.openLink
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.platform.BaseFragment
import digital.neobank.R

class CampaignLotteryResultFragment : BaseFragment<
        CampaignViewModel,
        LottieStatusBinding9
        >() {

    private var menuRes: Int = 0
    override fun getLeftIconRes() = menuRes


    override fun getRightIconRes() = R.drawable.toolbar_right_icon

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun inflateBinding() = LottieStatusBinding9.inflate(layoutInflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val title = getString(R.string.lottery_result_title)
        setToolbar(title, Gravity.RIGHT)

        // The cast assumes the current campaign details are a top-up-and-win campaign's (the details
        // screen opens this one for them only); a different type or a null value throws here.
        val campaignDetails =
            (viewModel.campaignDetails.value as GetTopUpWinCampaignDetailsResponse).details
        val lotteryResult = campaignDetails?.lotteryResult

        lotteryResult?.apply {
            binding.statusText.text = this.title
            binding.titleText.text = description
            // An empty or null description hides its view instead of leaving a blank line.
            if (description.isNullOrEmpty())
                binding.titleText.visibility = View.GONE

            // An unknown outcome (null) shows the same icon as a loss; only a true value also
            // reveals the animation.
            if (hasUserWonLottery == null) {
                binding.iconView.setImageResource(R.drawable.lottery_not_won)
            } else if (hasUserWonLottery!!) {
                binding.iconView.setImageResource(R.drawable.lottery_won)
                binding.animationView.visibility = View.VISIBLE
            } else if (hasUserWonLottery == false) {
                binding.iconView.setImageResource(R.drawable.lottery_not_won)
            }
        }
        val subtitleStr = getString(R.string.lottery_more_info)
            .replace("سایت نمونه", "<font color='#FF8C22'>سایت نمونه</font>")

        binding.subtitleText.text = Html.fromHtml(subtitleStr)
        binding.subtitleText.setOnDebouncedClickListener {
            // The link comes from resources; after the fragment is detached, activity is null and
            // the tap opens nothing.
            activity?.openLink(getString(R.string.lottery_more_info_link))
        }


    }

    override fun handleRightClick() {
        super.handleRightClick()
        findNavController().popBackStack()
    }
}
