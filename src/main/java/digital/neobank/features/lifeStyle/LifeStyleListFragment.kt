/*
 * Shows the user's direct-debit mandates in three vertical lists grouped by status: awaiting
 * verification (PENDING, ICS_PASSED, DEBT_PASSED), signed, and expired, rejected or revoked. A
 * chip change, resume, pull-to-refresh or activity live event calls filterByChip, which asks the
 * view model for mandates under a status filter. The view model's mandateResponse emission then
 * drives updateMandateLists, which sets the empty-state views, the info icon and the three
 * adapters. Tapping a waiting or signed mandate stores its summary and loads its details, and the
 * mandateDetails emission picks a navigation destination by status. setupRecyclerViews must run
 * before any emission, because updateMandateLists uses the lateinit adapters.
 */
package digital.neobank.features.lifeStyle

import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.ui.binding.ChipsListBinding
import digital.neobank.databinding.DialogOptionalBinding
import digital.neobank.R
import digital.neobank.core.extentions.openLink
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.extentions.setVisible
import digital.neobank.features.directDebit.MandateAdapter
import digital.neobank.features.directDebit.MandateDetailsResponse
import digital.neobank.features.directDebit.MandateResponse
import digital.neobank.features.directDebit.MandateStatus
import digital.neobank.features.directDebit.MandateSummary
import digital.neobank.features.directDebit.SigningStatus
import digital.neobank.features.mainPage.navigateSafely
import digital.neobank.platform.BaseActivity
import digital.neobank.platform.BaseFragment

class LifeStyleListFragment : BaseFragment<LifeStyleViewModel, ChipsListBinding>(),
    SwipeRefreshLayout.OnRefreshListener {

    /**
     * Drawable used as the right toolbar icon; handleRightClick makes that icon act as back
     * navigation.
     */
    private val layoutRes = R.drawable.ic_toolbar_right

    override fun getLeftIconRes() = R.drawable.ic_toolbar_left

    override fun getRightIconRes() = layoutRes

    /**
     * Assigned in setupRecyclerViews during onViewCreated; reading one earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var directDebitWaitForVerifyRequestAdapter: MandateAdapter
    lateinit var directDebitActiveRequestAdapter: MandateAdapter
    lateinit var directDebitDeaActiveRequestAdapter: MandateAdapter

    override fun inflateBinding(): ChipsListBinding = ChipsListBinding.inflate(layoutInflater)

    override fun onResume() {
        super.onResume()
        // Reloads with the current chip on every return to the screen, so changes made on a
        // details screen appear when the user comes back.
        filterByChip(binding.chipGroup.checkedChipId)
    }

    override fun onRefresh() {
        binding.refreshLayout.isRefreshing = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(getString(R.string.str_life_style), Gravity.RIGHT, R.color.colorToolbar)
        handleBackPressIfRoot()

        // The spinner is cleared at once instead of when loading ends, so it never reflects the
        // reload it starts.
        binding.refreshLayout.setOnRefreshListener {
            binding.refreshLayout.isRefreshing = false
            filterByChip(binding.chipGroup.checkedChipId)
        }
        // All three sections start hidden and are only revealed by updateMandateLists once a
        // response with items arrives.
        setListsVisible(false)
        setupRecyclerViews()
        (activity as BaseActivity).liveEvent.observe(viewLifecycleOwner) { refreshFilter() }

        binding.chipGroup.setOnCheckedChangeListener { group, _ ->
            filterByChip(group.checkedChipId)
        }

        viewModel.mandateDetails.observe(viewLifecycleOwner) { navigateOnDetails(it) }
    }

    override fun handleRightClick() {
        activity?.onBackPressed()
    }

    private fun setListsVisible(setVisible: Boolean) {
        binding.listPrimary.setVisible(setVisible)
        binding.imageLeft.setVisible(setVisible)
        binding.textSubtitle.setVisible(setVisible)

        binding.listSecondary.setVisible(setVisible)
        binding.imageCenter.setVisible(setVisible)
        binding.textBody.setVisible(setVisible)

        binding.listTertiary.setVisible(setVisible)
        binding.imageRight.setVisible(setVisible)
        binding.textFooter.setVisible(setVisible)
    }

    private fun setupRecyclerViews() {
        directDebitWaitForVerifyRequestAdapter = MandateAdapter()
        directDebitActiveRequestAdapter = MandateAdapter()
        directDebitDeaActiveRequestAdapter = MandateAdapter()

        binding.listPrimary.apply {
            adapter = directDebitWaitForVerifyRequestAdapter
            overScrollMode = View.OVER_SCROLL_NEVER
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        }
        binding.listSecondary.apply {
            adapter = directDebitActiveRequestAdapter
            overScrollMode = View.OVER_SCROLL_NEVER
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        }
        binding.listTertiary.apply {
            adapter = directDebitDeaActiveRequestAdapter
            overScrollMode = View.OVER_SCROLL_NEVER
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        }

        // Observer is registered only after the adapters exist, so updateMandateLists can always
        // call replaceMandates on them.
        viewModel.mandateResponse.observe(viewLifecycleOwner) { updateMandateLists(it) }
    }

    /**
     * The pair's first value is the status filter the request was made with, where null means
     * unfiltered, and the second is the server response.
     */
    private fun updateMandateLists(statusMessage: Pair<String?, MandateResponse>) {
        val passedStatus = statusMessage.first
        val mandateResponse = statusMessage.second

        // The info icon and its click handler appear only when both infoTitle and infoDescription
        // are present; if either is null the icon is hidden.
        if (mandateResponse.infoTitle == null || mandateResponse.infoDescription == null) {
            hideLeftImage()
            hideLeftImage()
        } else {
            showLeftImageVisible()
            showLeftImage()
            setOnLeftClick { showInfoFromResponse(mandateResponse) }
        }

        val totalElements = mandateResponse.totalElements
        // A null totalElements leaves the chip group, divider, title and content layout as they
        // were from the previous response.
        if (totalElements != null) {
            if (totalElements.toInt() == 0) {
                // Zero results with no filter means the user has no mandates at all, so the chips
                // are hidden and the contract title is shown; zero results under a filter keeps
                // the chips so another filter can be picked, and shows the empty message.
                if (passedStatus == null) {
                    binding.chipGroup.setVisible(false)
                    binding.divider.setVisible(false)
                    binding.textTitle.setText(getString(R.string.str_contract_title))
                } else {
                    binding.chipGroup.setVisible(true)
                    binding.divider.setVisible(true)
                    binding.textTitle.setText(getString(R.string.str_empty_message))
                }
                binding.contentLayout.setVisible(true)
            } else {
                binding.chipGroup.setVisible(true)
                binding.divider.setVisible(true)
                binding.contentLayout.setVisible(false)
            }
        }
        // The hint and the tappable caption are shown only when responseIsEmptyMessage is
        // non-empty; tapping the caption opens the link from str_message.
        binding.textHint.setVisible(!mandateResponse.responseIsEmptyMessage.isNullOrEmpty())
        binding.textHint.text = mandateResponse.responseIsEmptyMessage

        binding.textCaption.setVisible(!mandateResponse.responseIsEmptyMessage.isNullOrEmpty())
        binding.textCaption.setOnDebouncedClickListener {
            showErrorMessage()
        }

        if (mandateResponse.items.isNullOrEmpty()) {
            setListsVisible(false)
        } else {
            // Each item lands in at most one bucket by status; items with any other status appear
            // in none of the three lists.
            val waitForVerifyList =
                mandateResponse.items?.filter {
                    (it.status == MandateStatus.PENDING || it.status == MandateStatus.ICS_PASSED || it.status == MandateStatus.DEBT_PASSED)
                }
            val activeList =
                mandateResponse.items?.filter { it.status == MandateStatus.SIGNED }
            val deActiveList = mandateResponse.items?.filter {
                it.status == MandateStatus.EXPIRED || it.status == MandateStatus.REJECTED || it.status == MandateStatus.REVOKED
            }

            // An empty bucket hides its section; a non-empty one is shown and refilled only under
            // today or its own chip. For example, with chipAll checked the request asks for
            // SIGNED, so the waiting bucket is usually empty and hidden while the signed section
            // is filled; a non-empty bucket under a non-matching chip keeps its previous
            // visibility and contents.
            if (waitForVerifyList != null && waitForVerifyList.size == 0) {
                binding.listPrimary.setVisible(false)
                binding.imageLeft.setVisible(false)
                binding.textSubtitle.setVisible(false)
            } else if (waitForVerifyList != null && (binding.chipGroup.checkedChipId == binding.chipToday.id || binding.chipGroup.checkedChipId == binding.chipMonth.id)) {
                binding.listPrimary.setVisible(true)
                binding.imageLeft.setVisible(true)
                binding.textSubtitle.setVisible(true)
                directDebitWaitForVerifyRequestAdapter.replaceMandates(waitForVerifyList!!)
            }

            // Signed section follows the same rule, refilled only under chipToday or chipAll.
            if (activeList != null && activeList.size == 0) {
                binding.listSecondary.setVisible(false)
                binding.imageCenter.setVisible(false)
                binding.textBody.setVisible(false)
            } else if (activeList != null && (binding.chipGroup.checkedChipId == binding.chipToday.id || binding.chipGroup.checkedChipId == binding.chipAll.id)) {
                binding.listSecondary.setVisible(true)
                binding.imageCenter.setVisible(true)
                binding.textBody.setVisible(true)
                directDebitActiveRequestAdapter.replaceMandates(activeList!!)
            }

            // Inactive section follows the same rule, refilled only under chipToday or chipWeek.
            if (deActiveList != null && deActiveList.size == 0) {
                binding.listTertiary.setVisible(false)
                binding.imageRight.setVisible(false)
                binding.textFooter.setVisible(false)
            } else if (deActiveList != null && (binding.chipGroup.checkedChipId == binding.chipToday.id || binding.chipGroup.checkedChipId == binding.chipWeek.id)) {
                binding.listTertiary.setVisible(true)
                binding.imageRight.setVisible(true)
                binding.textFooter.setVisible(true)
                directDebitDeaActiveRequestAdapter.replaceMandates(deActiveList!!)
            }
        }
        // Only signed and waiting mandates get a click listener here, so inactive rows open
        // nothing from this screen.
        directDebitActiveRequestAdapter.clickListener = ::openMandateDetails
        directDebitWaitForVerifyRequestAdapter.clickListener = ::openMandateInfo
    }

    private fun refreshFilter() {
        filterByChip(binding.chipGroup.checkedChipId)
    }

    /**
     * chipToday sends null to load every status; the other three chips send comma-separated status
     * lists matching the three sections. An id matching no chip, such as when none is checked,
     * loads nothing.
     */
    private fun filterByChip(checkedChipId: Int) {
        if (checkedChipId == binding.chipToday.id)
            viewModel.loadMandateResponse(null)
        else if (checkedChipId == binding.chipAll.id)
            viewModel.loadMandateResponse("SIGNED")
        else if (checkedChipId == binding.chipWeek.id)
            viewModel.loadMandateResponse("REJECTED,EXPIRED,${MandateStatus.REVOKED}")
        else if (checkedChipId == binding.chipMonth.id)
            viewModel.loadMandateResponse("PENDING,DEBT_PASSED,ICS_PASSED")
    }

    private fun openMandateDetails(mandateSummary: MandateSummary) {
        guardedClick { openSummary(mandateSummary) }
    }

    private fun openMandateInfo(mandateSummary: MandateSummary) {
        guardedClick { openSummary(mandateSummary) }
    }

    /**
     * The summary is stored before the details request so it is already in the view model when
     * mandateDetails emits and navigateOnDetails runs.
     */
    private fun openSummary(mandateSummary: MandateSummary) {
        viewModel.setMandateSummary(mandateSummary)
        viewModel.loadMandateDetails("${mandateSummary.id}", true)
    }

    private fun showInfoFromResponse(mandateResponse: MandateResponse) {
        showInfoDialog(mandateResponse.infoTitle, mandateResponse.infoDescription)
    }

    /**
     * Builds a non-cancelable dialog from the response's info title and description; confirm
     * dismisses it and opens the str_message link, cancel only dismisses.
     */
    private fun showInfoDialog(title: String?, description: String?) {
        var infoDialog: AlertDialog? = null
        val fragmentActivity = requireActivity()
        val dialogIcon = R.drawable.ic_optional_dialog
        val retryBtn: String = getString(R.string.str_activate)
        val cancelBtn: String = getString(R.string.str_abort)
        var dialogTitleColor: Int = R.color.colorAccent

        val dialogBuilder: AlertDialog.Builder = AlertDialog.Builder(fragmentActivity, R.style.DialogTheme)
        val dialogBinding = DialogOptionalBinding.inflate(fragmentActivity.layoutInflater)
        dialogBuilder.setView(dialogBinding.root)
        dialogBinding.txtOptionalDialogTitle.text = title
        dialogBinding.btnOptionalDialogConfirm.setTypeface(
            dialogBinding.btnOptionalDialogConfirm.typeface,
            Typeface.BOLD
        )
        dialogBinding.btnOptionalDialogConfirm.setTextColor(
            ContextCompat.getColor(
                fragmentActivity,
                dialogTitleColor
            )
        )

        if (dialogIcon != 0) {
            dialogBinding.imgOptionalDialog.setImageResource(dialogIcon)
            dialogBinding.imgOptionalDialog.setVisible(true)
        }

        dialogBinding.btnOptionalDialogConfirm.text = retryBtn
        dialogBinding.btnOptionalDialogCancel.text = cancelBtn

        dialogBinding.btnOptionalDialogConfirm.setOnDebouncedClickListener {
            infoDialog!!.dismiss()
            activity?.openLink(getString(R.string.str_message))
        }

        dialogBinding.btnOptionalDialogCancel.setOnDebouncedClickListener {
            infoDialog!!.dismiss()
        }

        dialogBinding.txtOptionalDialogMessage.text = description
        dialogBuilder.setCancelable(false)
        // infoDialog is assigned before show, so by the time either button can be tapped the
        // non-null assertions in their listeners hold.
        infoDialog = dialogBuilder.create()

        infoDialog.show()
    }

    private fun showErrorMessage() {
        activity?.openLink(getString(R.string.str_message))
    }

    // Pending mandates open the details page while signing is processing, otherwise the info page
    private fun navigateOnDetails(mandateDetailsResponse: MandateDetailsResponse?) {
        if (mandateDetailsResponse != null) {
            when (mandateDetailsResponse.status) {
                MandateStatus.PENDING, MandateStatus.ICS_PASSED, MandateStatus.DEBT_PASSED -> {
                    if (mandateDetailsResponse.signingStatus == SigningStatus.PROCESSING) {
                        findNavController().navigateSafely(LifeStyleNavDirections.openFirstDestination()
                        )
                    } else
                        findNavController().navigateSafely(LifeStyleNavDirections.openSecondDestination()
                        )
                }
                // Signed mandates always go to the first destination, whatever their signing
                // status.
                MandateStatus.SIGNED -> findNavController().navigateSafely(LifeStyleNavDirections.openFirstDestination()
                )
                else -> filterByChip(binding.chipGroup.checkedChipId)
            }
        }
    }
}
