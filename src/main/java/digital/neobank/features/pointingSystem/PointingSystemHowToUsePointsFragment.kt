package digital.neobank.features.pointingSystem

import digital.neobank.R
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import digital.neobank.databinding.FragmentPointingSystemHowToUsePointsBinding
import digital.neobank.features.mainPage.navigateSafely
import digital.neobank.features.points.GetPointUseDetailsResponse
import digital.neobank.features.points.PointingSystemInfoModel
import digital.neobank.features.newPointingSystem.PointingSystemViewModel
import digital.neobank.platform.BaseFragment

class PointingSystemHowToUsePointsFragment :
    BaseFragment<PointingSystemViewModel, FragmentPointingSystemHowToUsePointsBinding>() {

    override fun backgroundResId(): Int = R.drawable.bg_page

    override fun createBinding() = FragmentPointingSystemHowToUsePointsBinding.inflate(layoutInflater)

    override val themeResId = 0

    lateinit var adapter: PointingSystemGuideAdapter


    override fun setupObservers() {
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // Created once per fragment instance, so the same adapter survives view recreation and is
        // reattached on each load.
        adapter = PointingSystemGuideAdapter()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showToolbar(getString(R.string.how_to_use_points), 5, R.color.toolbar_background)
        viewModel().fetchPointUseDetails()
        // Observing with viewLifecycleOwner drops the observer when the view is destroyed, so a
        // late response never touches a dead binding.
        viewModel().pointUseDetails().observe(viewLifecycleOwner, ::onUseDetailsLoaded)
    }

    override fun onBackClicked() {
        super.onBackClicked()
        activity?.onBackPressed()
    }

    private fun onUseDetailsLoaded(response: GetPointUseDetailsResponse?) {
        // The list is (re)configured on every emission; the adapter is attached here rather than
        // in onViewCreated.
        requireViewBinding().rcBtnList.apply {
            adapter = this@PointingSystemHowToUsePointsFragment.adapter
            overScrollMode = View.OVER_SCROLL_NEVER
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        }
        // A null response clears the description to empty text instead of keeping a stale value.
        requireViewBinding().tvDescription.text = response?.pointUsePageDescription ?: ""
        // Items and the click listener are only set when the response carries a list; otherwise
        // the adapter keeps whatever it had.
        response?.pointUsePageItems?.let {
            this.adapter.setUseItems(it)
            this.adapter.setOnItemClickListener { onUseInfoItemClicked(it) }
        }
    }

    private fun onUseInfoItemClicked(it: PointingSystemInfoModel) {
        // Items without a long description are not clickable in effect: tapping them does nothing.
        if (it.longDescription != null) {
            findNavController().navigateSafely(
                PointingSystemHowToUsePointsFragmentDirections
                    .actionPointingSystemHowToUsePointsFragmentToPointingSystemPointsDescription(it)
            )
        }

    }
}
