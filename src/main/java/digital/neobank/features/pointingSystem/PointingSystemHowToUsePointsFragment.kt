/*
 * Shows the guide to spending points: a description text above a vertical list of use items. The
 * adapter is created once in onCreate. Each time the view is created, the fragment asks
 * PointsViewModel for the use details and observes pointUseDetails. Each result rebinds the list,
 * sets the description and passes the items to the adapter through setUseItems. A tap on an item
 * with a long description opens the shared points description screen with that item as its
 * argument.
 */
package digital.neobank.features.pointingSystem

import digital.neobank.R
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import digital.neobank.databinding.FragmentPointingSystemHowToUsePointsBinding
import digital.neobank.features.mainPage.navigateSafely
import digital.neobank.features.points.GetPointUseDetailsResponse
import digital.neobank.features.points.PointingSystemInfoModel
import digital.neobank.features.points.PointsViewModel
import digital.neobank.platform.BaseBindingFragment

class PointingSystemHowToUsePointsFragment :
    BaseBindingFragment<PointsViewModel, FragmentPointingSystemHowToUsePointsBinding>() {

    override fun backIconRes(): Int = R.drawable.ic_back

    override fun createBinding() = FragmentPointingSystemHowToUsePointsBinding.inflate(layoutInflater)

    override fun navigationMenuRes() = 0

    /**
     * Built in onCreate, so it survives the view being destroyed and recreated; it is lateinit and
     * throws if read before onCreate.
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
        setToolbar(getString(R.string.how_to_use_points), Gravity.RIGHT, R.color.toolbar_background)
        // The load request is made before the observer is attached, and the observer is tied to
        // the view lifecycle so results arriving after the view is gone are not delivered.
        viewModel().loadPointUseDetails()
        viewModel().pointUseDetails.observe(viewLifecycleOwner, ::onUseDetailsLoaded)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // After the base handling, the press is forwarded to the hosting activity; a detached
        // fragment has a null activity and forwards nothing.
        activity?.onBackPressed()
    }

    private fun onUseDetailsLoaded(response: GetPointUseDetailsResponse?) {
        // Repeated for each emitted result, so the adapter and a fresh LinearLayoutManager are
        // assigned every time.
        requireViewBinding().rcBtnList.apply {
            adapter = this@PointingSystemHowToUsePointsFragment.adapter
            overScrollMode = View.OVER_SCROLL_NEVER
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        }
        // A null response or a missing description shows an empty string.
        requireViewBinding().tvDescription.text = response?.pointUsePageDescription ?: ""
        // When the item list is absent, the adapter's earlier contents stay and no click listener
        // is set.
        response?.pointUsePageItems?.let {
            this.adapter.setUseItems(it)
            this.adapter.setOnItemClickListener { onUseInfoItemClicked(it) }
        }
    }

    private fun onUseInfoItemClicked(it: PointingSystemInfoModel) {
        // Items whose long description is null do nothing when tapped.
        if (it.longDescription != null) {
            findNavController().navigateSafely(
                PointingSystemHowToUsePointsFragmentDirections
                    .actionPointingSystemHowToUsePointsFragmentToPointingSystemPointsDescription(it)
            )
        }

    }
}
