/*
 * Screen listing the chance history of the point-lottery campaign currently held in the shared
 * CampaignViewModel. onCreate builds the adapter and requests the history once. onViewCreated
 * attaches the adapter to a vertical list and starts observing campaignHistoryLive, whose values
 * are pushed into ChanceListAdapter. Tapping the right toolbar icon pops this screen off the
 * navigation stack.
 */
package digital.neobank.features.campaign.pointLottery.chanceHistory

import digital.neobank.R

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.RecyclerBinding
import digital.neobank.features.campaign.CampaignViewModel
import digital.neobank.features.campaign.PointLotteryCampaignDetailsResponse
import digital.neobank.platform.BaseFragment

class ChanceHistoryFragment : BaseFragment<CampaignViewModel, RecyclerBinding>() {

    /**
     * Created in onCreate rather than in onViewCreated, so the same adapter is reused if the view
     * is recreated while the fragment lives.
     */
    lateinit var adapter: ChanceListAdapter

    override fun getLeftIconRes() = 0

    override fun getRightIconRes() = R.drawable.chance_history_icon

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        adapter = ChanceListAdapter()

        // The load is requested only when infoSummary already holds a
        // PointLotteryCampaignDetailsResponse with a non-null id; in any other case nothing is
        // requested here.
        viewModel.infoSummary.value?.apply {
            if (this is PointLotteryCampaignDetailsResponse) {
                id?.let { viewModel.loadCampaignHistory(it.toLong()) }
            }
        }
    }

    override fun inflateBinding() = RecyclerBinding.inflate(layoutInflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(getString(R.string.chanceHistoryTitle), Gravity.RIGHT, R.color.toolbarColor)

        binding.recyclerView.apply {
            // The qualified this is needed because inside apply a bare adapter refers to the
            // RecyclerView's own property.
            adapter = this@ChanceHistoryFragment.adapter
            overScrollMode = View.OVER_SCROLL_NEVER
            layoutManager = LinearLayoutManager(
                context, LinearLayoutManager.VERTICAL, false
            )
        }

        observeViewModel()
    }

    override fun handleRightClick() {
        findNavController().popBackStack()
    }

    private fun observeViewModel() {
        // Observing with viewLifecycleOwner ties the observer to the view, so it is removed when
        // the view is destroyed. The !! throws if a null value is posted.
        viewModel.campaignHistoryLive.observe(viewLifecycleOwner) { adapter.submitList(it!!) }
    }
}
