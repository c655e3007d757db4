/*
 * Shows the points of one status, taken from the view model's pointStatus, as a titled list with a
 * caption and a status icon. Loading starts in onCreate and again on each activity liveEvent.
 * Results reach the screen through the pointingSystemDetails observer, which sets the title, the
 * caption and the adapter items. Tapping an item loads the groups and finds the group matching the
 * item's group name. It then stores FilterItems built from the item in the view model and
 * navigates.
 */
package digital.neobank.features.newPointingSystem

import digital.neobank.R

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.CaptionListBinding
import digital.neobank.features.mainPage.navigateSafely
import digital.neobank.platform.BaseActivity
import digital.neobank.platform.BaseFragment

class PointingSystemDetailsPerCategoryFragment :
    BaseFragment<PointingSystemViewModel, CaptionListBinding>() {

    override fun getLeftIconRes(): Int = 0

    override fun getRightIconRes(): Int = R.drawable.toolbar_icon

    /**
     * Built in onCreate, so it exists before onViewCreated sets it on the list and attaches the
     * click listener.
     */
    lateinit var adapter: PointingSystemDetailsAdapter

    override fun inflateBinding(): CaptionListBinding =
        CaptionListBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Requested before the view exists; the response is shown once onViewCreated observes
        // pointingSystemDetails.
        viewModel.loadDetails(viewModel.pointStatus)
        adapter = PointingSystemDetailsAdapter()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        observePointsUpdates()
        observeItemClicks()
        observeRefreshEvents()
    }

    override fun handleRightClick() {
        activity?.onBackPressed()
    }

    private fun setupViews() {
        binding.imageView.setImageResource(PointStatusResources.getIconRes(viewModel.pointStatus))
        binding.itemList.apply {
            adapter = this@PointingSystemDetailsPerCategoryFragment.adapter
            overScrollMode = View.OVER_SCROLL_NEVER
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        }
        // A response already held sets the title and caption at once; its items reach the adapter
        // only through the observer.
        viewModel.pointingSystemDetails.value?.let {
            setTitle(it.title)
            binding.captionText.text = it.desc
        }
    }

    private fun bindResponse(response: PointingSystemDetailsResponseDto) {
        setTitle(response.title)
        binding.captionText.text = response.desc
        adapter.submitPoints(response.items)
    }

    private fun observePointsUpdates() {
        // Tied to the view lifecycle, so the observer stops when the view is destroyed.
        viewModel.pointingSystemDetails.observe(viewLifecycleOwner, ::onPointsChanged)
    }

    private fun observeItemClicks() {
        adapter.attachListener(ItemClickListener(this))
    }

    // Reloads the points of the selected status whenever the activity emits an event
    private fun observeRefreshEvents() {
        (activity as BaseActivity).liveEvent.observe(viewLifecycleOwner) {
            viewModel.loadDetails(viewModel.pointStatus)
        }
    }

    private fun onPointsChanged(dto: PointingSystemDetailsResponseDto) {
        bindResponse(dto)
    }

    private fun setTitle(title: String) {
        setToolbar(title, Gravity.RIGHT, R.color.primary)
    }

    /**
     * Builds a filter with one sub-item from the tapped item, reading null names as empty text.
     * Example: pointName "a" and pointStatus S give userPoints ["a", "S"]. The category is named
     * after the item's group and labelled with the current details title.
     */
    private fun buildFilterItems(item: PointingSystemDetailsItemDto, showChecked: Boolean): FilterItems {
        val subItem = GroupSubItem(
            item.pointName.orEmpty(),
            item.pointFilterNameFa.orEmpty()
        )
        val subItems = linkedSetOf(subItem)
        val status = ArrayList<String>().apply {
            addAll(subItems.map { it.name })
            add(viewModel.pointStatus?.name.orEmpty())
        }
        val group = GroupItem(
            item.pointGroupName?.name.orEmpty(),
            viewModel.pointingSystemDetails.value?.title.orEmpty(),
            subItems.toList()
        )
        // showChecked is true when the matched group has exactly one sub-item; then no sub-item is
        // selected, otherwise the item's own sub-item is.
        val selectedSubItem = if (showChecked) emptyList() else subItems.toList()
        return FilterItems(
            categoryItem = group,
            userPoints = status,
            subCategoryItems = selectedSubItem.toMutableSet()
        )
    }

    class ItemClickListener(
        private val fragment: PointingSystemDetailsPerCategoryFragment
    ) : PointingSystemDetailsItemListener {
        override fun onDetailsItemSelected(item: PointingSystemDetailsItemDto) {
            with(fragment.viewModel) {
                // Selection is reset before observing, and any observer added by an earlier click
                // is removed first, so only the latest click navigates when selectedItem changes.
                loadGroups()
                // Removes every observer of groups registered for this view owner, not only those
                // added here.
                groups.removeObservers(fragment.viewLifecycleOwner)
                // The lambda runs on each later emission of groups while the view lives,
                // navigating whenever a matching group is found.
                groups.observe(fragment.viewLifecycleOwner) {
                    navigateToSubItems(item, it)
                }
            }
        }

        private fun navigateToSubItems(
            item: PointingSystemDetailsItemDto,
            groupResponse: GroupResponse
        ) {
            // Matches by the item's PointStatus enum name. With no matching group, or null
            // subItems, nothing is applied and no navigation happens.
            val subItems =
                groupResponse.items?.find { it.name == item.pointGroupName?.name }?.subItems
            subItems?.let {
                val filterItems = fragment.buildFilterItems(item, it.size == 1)
                fragment.viewModel.applyFilters(filterItems)
                fragment.findNavController().navigateSafely(
                    PointingSystemMainDirections.getDefaultAction()
                )
            }
        }
    }
}
