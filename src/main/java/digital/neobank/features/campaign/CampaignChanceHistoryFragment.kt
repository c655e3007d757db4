/*
 * Shows a campaign's daily winning chances. onViewCreated sets up the list and hides it. onStart
 * then loads participants for the id in the host activity's intent, and the observer passes each
 * result to setHistoryList, which switches between the list group and the empty container. The
 * amount header is read from the view model's infoSummary, which must already hold a
 * TopUpWinCampaignDetailsResponse.
 */
package digital.neobank.features.campaign

import digital.neobank.R

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.SummaryListBinding
import digital.neobank.core.extentions.setVisible
import digital.neobank.platform.BaseFragment

class CampaignChanceHistoryFragment : BaseFragment<CampaignViewModel,SummaryListBinding>() {
    val historyAdapter: TopUpWinChanceAdapter? = TopUpWinChanceAdapter()
    private val menuResId: Int = 0

    override fun getLeftIconRes(): Int {
        return menuResId
    }

    override fun getRightIconRes(): Int {
        return R.drawable.toolbar_right_icon
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
    }


    override fun inflateBinding() = SummaryListBinding.inflate(layoutInflater)

    override fun onStart() {
        super.onStart()
        // Without this extra nothing is loaded and the list group stays hidden, as onViewCreated
        // left it. If the extra's value is null, the id becomes an empty string.
        if (requireActivity().intent.hasExtra("EXTRA_CAMPAIGN_ID")) {
            val id = requireActivity().intent.getStringExtra("EXTRA_CAMPAIGN_ID") ?: ""
            viewModel.loadParticipants(id)
            viewModel.participants.observe(viewLifecycleOwner, { response ->
                setHistoryList(this, response)
            })
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)
        setToolbar(getString(R.string.chanceHistoryTitle), Gravity.RIGHT, R.color.chanceHistoryToolbar)
        binding.list.layoutManager = LinearLayoutManager(requireContext(),
            RecyclerView.VERTICAL,
            false)
        binding.list.adapter = historyAdapter
        binding.group.setVisible(false)
        // This cast is unchecked, so it fails unless infoSummary already holds a
        // TopUpWinCampaignDetailsResponse. The chance is converted with toInt before it is shown.
        binding.amount.text = (viewModel.infoSummary.value as TopUpWinCampaignDetailsResponse).details?.winningChance?.toInt().toString()

    }
    companion object {

        fun setHistoryList(fragment: CampaignChanceHistoryFragment, list: List<TopUpWinCampaignDailyChance>) {
            // A non-empty list shows the group and replaces the adapter's items. An empty list
            // shows the container instead and leaves the adapter's earlier items as they were.
            if (list.size > 0){
                fragment.binding.group.setVisible(true)
                fragment.binding.container.setVisible(false)
                fragment.historyAdapter?.submitChances(list)
            }else{
                fragment.binding.container.setVisible(true)
                fragment.binding.group.setVisible(false)
            }
        }
    }

    override fun handleRightClick() {
        super.handleRightClick()
        findNavController().popBackStack()
    }
}
