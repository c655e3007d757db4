/*
 * Shows the guide to earning points: one description text above a vertical list of gain items. The
 * adapter is built once per fragment instance in onCreate. Each time the view is created, the
 * fragment asks PointsViewModel to load the gain details and observes pointGainDetails for the
 * result. Each result rebinds the list, fills the description and hands the items to the adapter.
 * Tapping an item opens the points description screen, but only for items that carry a long
 * description.
 */
package digital.neobank.features.pointingSystem

import digital.neobank.R
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import digital.neobank.databinding.FragmentPointingSystemHowToGetPointsBinding
import digital.neobank.features.mainPage.navigateSafely
import digital.neobank.features.points.GetPointGainDetailsResponse
import digital.neobank.features.points.PointingSystemInfoModel
import digital.neobank.features.points.PointsViewModel
import digital.neobank.platform.BaseBindingFragment

class PointingSystemHowToGetPointsFragment :
    BaseBindingFragment<PointsViewModel, FragmentPointingSystemHowToGetPointsBinding>() {

    override fun backIconRes(): Int = R.drawable.ic_back

    override fun createBinding() = FragmentPointingSystemHowToGetPointsBinding.inflate(layoutInflater)

    override fun navigationMenuRes() = 0

    /**
     * Created in onCreate rather than per view, so it outlives view recreation; reading it before
     * onCreate throws because it is lateinit.
     */
    lateinit var adapter: PointingSystemGuideAdapter

    private fun setupObservers() {
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        adapter = PointingSystemGuideAdapter()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(getString(R.string.how_to_get_points), Gravity.RIGHT, R.color.toolbar_background)
        viewModel().loadPointGainDetails()
        // Observing with viewLifecycleOwner stops callbacks once the view is destroyed, so
        // requireViewBinding in the callback is not reached without a view.
        viewModel().pointGainDetails.observe(viewLifecycleOwner, ::onGainDetailsLoaded)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Once the base class has handled the press, it is also passed to the hosting activity;
        // when the fragment is detached, activity is null and nothing is forwarded.
        activity?.onBackPressed()
    }

    private fun onGainDetailsLoaded(response: GetPointGainDetailsResponse?) {
        // This runs on every result, so the list's adapter and layout manager are set again each
        // time data arrives.
        requireViewBinding().rcBtnList.apply {
            adapter = this@PointingSystemHowToGetPointsFragment.adapter
            overScrollMode = View.OVER_SCROLL_NEVER
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        }
        // A null response or description leaves the text empty instead of showing "null".
        requireViewBinding().tvDescription.text = response?.pointGainPageDescription ?: ""
        // When the item list is null, the adapter keeps its earlier items and no click listener is
        // registered.
        response?.pointGainPageItems?.let {
            this.adapter.setGainItems(it)
            this.adapter.setOnItemClickListener { onInfoItemClicked(it) }
        }
    }

    private fun onInfoItemClicked(it: PointingSystemInfoModel) {
        // Items without a long description ignore taps; otherwise the whole item is passed as the
        // navigation argument.
        if (it.longDescription != null) {
            findNavController().navigateSafely(
                PointingSystemHowToGetPointsFragmentDirections
                    .actionPointingSystemHowToGetPointsFragmentToPointingSystemPointsDescription(it)
            )
        }

    }

}
