/*
 * Shows the user's electronic promissory notes in three tabs of a ViewPager2 and asks
 * EpnPromissoryNoteViewModel.loadEpnList for data, with the role taken from the current page.
 * promissoryLiveData sets isLoading. That flag switches the toolbar's left icon between close and
 * stop, and it decides what the left button and page swipes do. When idle, the left button opens a
 * status dialog whose confirm button stores selectedStatus and reloads with it. While loading, the
 * left button reloads by role alone.
 */
package digital.neobank.features.profile.newEPromissoryNote.myEpn

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import digital.neobank.databinding.DialogOptionalRadioBinding
import app.ui.binding.TabPagerBinding
import digital.neobank.R
import digital.neobank.core.extentions.setEnabledSelected
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.features.profile.ePromissoryNote.EPNStatusType
import digital.neobank.features.profile.newEPromissoryNote.EpnPromissoryNoteViewModel
import digital.neobank.features.profile.newEPromissoryNote.RoleType
import digital.neobank.platform.BaseActivity
import digital.neobank.platform.BaseFragment
import digital.neobank.platform.custom_views.ItemModel
import digital.neobank.platform.custom_views.ItemSelectAdapter

class NewMyBankinoEpnFragment : BaseFragment<EpnPromissoryNoteViewModel, TabPagerBinding>() {

    /**
     * Lazy, so getString runs on first use, which is inside the TabLayoutMediator callback after
     * the fragment is attached.
     */
    val tabTitles by lazy { createTabTitles() }
    private lateinit var adapter: EpnPagerAdapter
    private lateinit var viewPager: ViewPager2

    /**
     * Last status confirmed in the dialog. It stays set across tab changes and is reused when a
     * page is selected while loading.
     */
    var selectedStatus: EPNStatusType? = null
    /**
     * The dialog's button listeners are built before the dialog is assigned here, so they read
     * this field at click time to dismiss it.
     */
    private var statusDialog: AlertDialog? = null

    override fun getLeftIconRes(): Int = R.drawable.ic_close
    override fun getRightIconRes(): Int = R.drawable.ic_refresh

    private var isLoading = false
    /**
     * 4 matches no tab position (0 to 2), so the first idle onPageSelected always differs from it.
     * For example, position 0 gives 4 != 0, so onRoleSelected(0) runs, loads nothing, and
     * currentTab becomes 0.
     */
    private var currentTab = 4

    /**
     * Builds a new dialog on every call. The list order below is the order shown to the user.
     */
    private fun createStatusDialog(): AlertDialog {
        val statuses = ArrayList<ItemModel>().apply {
            add(ItemModel(name = getString(R.string.statusCompleted), statusType = EPNStatusType.COMPLETED))
            add(ItemModel(name = getString(R.string.statusNew), statusType = EPNStatusType.NEW))
            add(ItemModel(name = getString(R.string.statusCanceled), statusType = EPNStatusType.CANCELED))
            add(ItemModel(name = getString(R.string.statusSettled), statusType = EPNStatusType.SETTLED))
            add(ItemModel(name = getString(R.string.statusGradualSettled), statusType = EPNStatusType.GRADUAL_SETTLED))
            add(ItemModel(name = getString(R.string.statusRevoked), statusType = EPNStatusType.REVOKED))
            add(ItemModel(name = getString(R.string.statusDemanded), statusType = EPNStatusType.DEMANDED))
        }

        val builder = AlertDialog.Builder(requireContext(), R.style.BottomSheetDialogTheme)
        val binding = DialogOptionalRadioBinding.inflate(LayoutInflater.from(requireContext()))
        builder.setView(binding.root)

        binding.tvDialogTitle.text = getString(R.string.statusDialogTitle)
        val adapter = ItemSelectAdapter()

        binding.rcOptionalRadioDialog.apply {
            this.adapter = adapter
            overScrollMode = View.OVER_SCROLL_NEVER
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        }

        adapter.replaceItems(statuses)
        // The chosen item is kept on the adapter so the confirm listener can read it later.
        adapter.onSelect = { item ->
            binding.btnSelectCardItems.setEnabledSelected(true)
            adapter.selectedItem = item
        }

        val dialog = builder.create()
        val window = dialog.window
        window?.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)

        binding.btnSelectCardItems.setOnDebouncedClickListener {
            // Reloads with the chosen status, the role of the visible page and canceled notes
            // included, then closes the dialog.
            selectedStatus = adapter.selectedItem?.statusType as EPNStatusType
            viewModel.loadEpnList(
                selectedStatus = selectedStatus,
                role = RoleType.fromCode(viewPager.currentItem),
                showCanceledStatus = true
            )
            statusDialog?.dismiss()
        }

        binding.btnCancel.setOnDebouncedClickListener {
            statusDialog?.dismiss()
        }

        return dialog
    }

    private fun observeLoading() {
        viewModel.promissoryLiveData.observe(viewLifecycleOwner) { result ->
            isLoading = result.second
            setLeftIcon(if (isLoading) R.drawable.ic_stop else R.drawable.ic_close)
        }

        setOnLeftClick {
            // When idle, the left button opens the filter dialog. While loading, it reloads with
            // the current role and no status.
            guardedClick {
                if (!isLoading) {
                    statusDialog = createStatusDialog()
                    statusDialog?.show()
                } else {
                    viewModel.loadEpnList(
                        role = RoleType.fromCode(viewPager.currentItem)
                    )
                }
            }
        }
    }

    private fun createTabTitles(): List<String> {
        return ArrayList<String>().apply {
            add(getString(R.string.epnTabAll))
            add(getString(R.string.epnTabOwner))
            add(getString(R.string.epnTabGuarantor))
        }
    }

    /**
     * Handles role selection from the tabs
     */
    private fun onRoleSelected(position: Int) {
        // Position 0 has no branch, so selecting the first tab does not start a load here.
        when (position) {
            1 -> viewModel.loadEpnList(
                role = RoleType.OWNER
            )
            2 -> viewModel.loadEpnList(
                role = RoleType.GUARANTOR
            )
        }
    }

    private fun setupPager() {
        adapter = EpnPagerAdapter(childFragmentManager, lifecycle)
        viewPager = binding.bodyPager
        val tabLayout = binding.tabHeaders

        viewPager.adapter = adapter
        TabLayoutMediator(tabLayout, viewPager) { tab, pos ->
            tab.text = tabTitles[pos]
        }.attach()

        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // currentTab changes only in the idle branch. During loading it keeps the last
                // idle position, and the next idle selection compares against that.
                if (!isLoading) {
                    if (currentTab != position) onRoleSelected(position)
                    currentTab = position
                } else {
                    // While loading, a swipe reloads only if a status was confirmed earlier.
                    // currentItem already equals position here.
                    selectedStatus?.let { status ->
                        viewModel.loadEpnList(
                            selectedStatus = status,
                            role = RoleType.fromCode(viewPager.currentItem),
                            showCanceledStatus = true
                        )
                    }
                }
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // Re-applies the icon from the last known isLoading whenever the fragment resumes.
        setLeftIcon(if (isLoading) R.drawable.ic_stop else R.drawable.ic_close)
    }

    private fun setLeftIcon(leftIconRes: Int) {
        baseBinding.toolbar.leftImg.setImageResource(leftIconRes)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setToolbar(getString(R.string.myEpnTitle), Gravity.RIGHT, R.color.n_900)

        registerBackPressCallback {
            guardedClick {
                findNavController().popBackStack()
            }
        }

        (activity as BaseActivity).liveEvent.observe(viewLifecycleOwner) {
            // Any event from the hosting activity reloads the visible page's role with no status
            // filter.
            viewModel.loadEpnList(
                role = RoleType.fromCode(viewPager.currentItem)
            )
        }

        // viewPager is lateinit and is read by the activity observer and the left-click handler,
        // so setupPager must run before either can fire.
        setupPager()
        observeLoading()
    }

    override fun handleRightClick() {
        // The right toolbar action leaves the screen through the same guard as back press.
        guardedClick { findNavController().popBackStack() }
    }

    override fun inflateBinding() = TabPagerBinding.inflate(layoutInflater)
}
