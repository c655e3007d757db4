/*
 * Shows the point balance screen, with available, frozen and soon-expiring points, point groups, a
 * description and terms, plus entry points to the FAQ, history and guide. The main data is
 * requested in onCreate, and every emission of mainResponse rebinds the whole screen. An event
 * from the host activity triggers another request. Choosing a group stores it on the view model
 * and opens the group detail screen. Tapping history only asks for groups, and the history screen
 * opens when the groups data emits.
 */
package digital.neobank.features.newPointingSystem

import digital.neobank.R

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import digital.neobank.databinding.PointingSystemMainBinding
import digital.neobank.core.extentions.openLink
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.extentions.setOnSafeClick
import digital.neobank.core.extentions.setVisible
import digital.neobank.core.extentions.setupOptionList
import digital.neobank.features.mainPage.navigateSafely
import digital.neobank.platform.BaseActivity
import digital.neobank.platform.BaseFragment

class PointingSystemMainFragment : BaseFragment<PointingSystemViewModel, PointingSystemMainBinding>() {

    private val titleResId: Int = R.drawable.toolbar_icon

    private val menuResId: Int = 0

    override fun getLeftIconRes(): Int {
        return menuResId
    }

    override fun getRightIconRes(): Int {
        return titleResId
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.loadMain()
        // The adapter is created here rather than in onViewCreated, so one adapter outlives view
        // recreation. Because onCreate runs before onViewCreated, the lateinit is set before
        // bindMainData reads it.
        adapter = PointGroupAdapter()
    }

    override fun inflateBinding() = PointingSystemMainBinding.inflate(layoutInflater)

    lateinit var adapter: PointGroupAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(getString(R.string.pointingSystemTitle), Gravity.RIGHT, R.color.toolbarColor)
        handleBackPressIfRoot()
        observeMainData()
        // observeErrors casts the activity to BaseActivity, so the fragment must be hosted by one
        // or this throws ClassCastException.
        observeErrors()
        setupPointHistory()
        setupFaqView()
        binding.tvGuid.setOnDebouncedClickListener { openGuide() }
    }

    override fun handleRightClick() {
        activity?.onBackPressed()
    }

    private fun observeMainData() {
        viewModel.mainResponse.observe(viewLifecycleOwner) { bindMainData(it) }
    }

    private fun setupFaqView() {
        binding.faqViewGroup.setOnSafeClick { onInfoClick(binding.faqViewGroup) }
    }

    private fun setupPointHistory() {
        binding.pointHistoryViewGroup.setOnSafeClick { onHistoryClick(binding.pointHistoryViewGroup) }
        viewModel.groups.observe(viewLifecycleOwner) { openGroupFilter(it) }
    }

    private fun bindMainData(response: PointingSystemMainResponseDto) {
        binding.rcPointGroup.apply {
            adapter = this@PointingSystemMainFragment.adapter
            overScrollMode = View.OVER_SCROLL_NEVER
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        }
        adapter.apply {
            submitPoints(response.pointGroups)
            // The listener is attached again on every emission. pointStatus is set before
            // navigating, so it holds the selected group when pointGroupDetail opens.
            attachListener(object : PointGroupListener {
                override fun onPointGroupSelected(item: PointGroupDto) {
                    viewModel.pointStatus = item.group
                    findNavController().navigateSafely(R.id.pointGroupDetail)
                }
            })
        }
        binding.subheading.text = response.totalAvailablePoint.toString()
        // A null field hides its group. For example, with no upcomingExpiry the expiry block is
        // hidden and its texts keep their old values.
        setExpireVisible(response.upcomingExpiry != null)
        setFreezeVisible(response.totalFrozenPoint != null)
        binding.detailText.text = response.totalFrozenPoint.toString()
        response.upcomingExpiry?.let {
            // With remainingDays 5, the title reads 5, a space, then the days string.
            binding.titleText.text = "${it.remainingDays} ${getString(R.string.days)}"
            binding.ratingText.text = it.totalPoint.toString()
        }
        binding.statusText.text = response.mainPageDescription
        binding.captionText.text = response.mainPageSpecialServicesTermsTitle
        // The terms are shown as a non-selectable option list, and an empty list gives an empty
        // array.
        binding.rcRequirements.setupOptionList(
            response.mainPageSpecialServicesTerms.toTypedArray<String?>(),
            selectable = false,
        )
    }

    private fun onInfoClick(view: View) {
        findNavController().navigateSafely(R.id.pointingSystemFaq)
    }

    private fun onHistoryClick(view: View) {
        // No navigation happens here; it waits for the groups observer set up in
        // setupPointHistory.
        viewModel.loadGroups()
    }

    private fun onRefreshChanged(refresh: Boolean?) {
        // The refresh flag is ignored, so any emission, null included, reloads the main data.
        viewModel.loadMain()
    }

    private fun openGuide() {
        requireActivity().openLink(getString(R.string.guideLink))
    }

    private fun openGroupFilter(response: GroupResponse) {
        // Filters are reset to a fresh FilterItems before the history screen opens.
        viewModel.applyFilters(FilterItems())
        findNavController().navigateSafely(R.id.pointHistory)
    }

    // Reloads the main data whenever the hosting activity emits its event.
    private fun observeErrors() {
        (activity as BaseActivity).liveEvent.observe(viewLifecycleOwner) {
            onRefreshChanged(it)
        }
    }

    private fun setExpireVisible(visible: Boolean) {
        binding.expireViewGroup.setVisible(visible)
    }

    private fun setFreezeVisible(visible: Boolean) {
        binding.freezeViewGroup.setVisible(visible)
    }
}
