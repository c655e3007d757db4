/*
 * Shows the direct-debit home screen: a vertical list of auto-payment services fed by the view
 * model's mandates. The list is reloaded on first view, on pull-to-refresh and whenever the
 * hosting activity's liveEvent fires. A tap is routed by the service's status and type. An
 * available direct-debit item is stored in the view model and opens the main direct-debit flow. An
 * item that needs an upgrade opens a non-cancelable dialog, whose confirm button starts a version
 * check and passes each result to the update link opener.
 */
package digital.neobank.features.directDebit

import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import digital.neobank.databinding.DialogOptionalBinding
import app.ui.binding.RefreshListBinding
import digital.neobank.R
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.extentions.setVisible
import digital.neobank.core.util.UpdateCheckViewModel
import digital.neobank.features.mainPage.navigateSafely
import digital.neobank.platform.BaseActivity
import digital.neobank.platform.BaseFragment
import org.koin.android.ext.android.inject

class DirectDebitMainFragment :
    BaseFragment<DirectDebitViewModel, RefreshListBinding>(),
    SwipeRefreshLayout.OnRefreshListener {

    /**
     * Injected through Koin and used only on the upgrade path behind the optional dialog.
     */
    private val updateCheckViewModel: UpdateCheckViewModel by inject()

    lateinit var directDebitTypeAdapter: AutoPaymentServicesAdapter
    private var themeId = 0
    /**
     * Drawable id returned as the right toolbar icon, and tapping that icon goes back through
     * handleRightClick.
     */
    private val titleRes = R.drawable.ic_toolbar_right

    override fun getLeftIconRes() = themeId

    override fun getRightIconRes() = titleRes

    override fun handleLeftClick() {}

    override fun onRefresh() {
        binding.refreshLayout.isEnabled = false
    }

    override fun inflateBinding() = RefreshListBinding.inflate(layoutInflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(getString(R.string.direct_debit_title), Gravity.RIGHT, R.color.dest_green)
        binding.refreshLayout.setOnRefreshListener {
            // The spinner is hidden at once, so it does not stay on screen while
            // loadPendingRequests runs.
            binding.refreshLayout.isRefreshing = false
            viewModel.loadPendingRequests()
        }
        handleBackPressIfRoot()
        (activity as BaseActivity).liveEvent.observe(viewLifecycleOwner) { viewModel.loadPendingRequests() }
        viewModel.loadPendingRequests()
        setupTypesList()
    }

    override fun handleRightClick() {
        activity?.onBackPressed()
    }

    private fun setupTypesList() {
        directDebitTypeAdapter = AutoPaymentServicesAdapter()
        binding.recyclerView.adapter = directDebitTypeAdapter
        binding.recyclerView.overScrollMode = RecyclerView.OVER_SCROLL_NEVER
        binding.recyclerView.layoutManager =
            LinearLayoutManager(binding.recyclerView.context, RecyclerView.VERTICAL, false)
        // Each new mandates value replaces the adapter's items as a whole.
        viewModel.mandates.observe(viewLifecycleOwner) {
            directDebitTypeAdapter.setItems(it)
        }
        directDebitTypeAdapter.setOnItemClick {
            guardedClick {
                // A null status or UPCOMING ignores the tap, AVAILABLE is then split by type, and
                // UPGRADE_REQUIRED asks the user to update.
                when (it.status) {
                    null, AutoPaymentServiceAppStatus.UPCOMING -> Unit
                    AutoPaymentServiceAppStatus.AVAILABLE -> {
                        when (it.type) {
                            null -> Unit
                            Type.DIRECT_DEBIT -> {
                                // The tapped item is saved in the view model before navigating, so
                                // the selection is held there when the next screen opens.
                                viewModel.setAutoPaymentServices(it)
                                findNavController().navigateSafely(
                                    DirectDebitMainDirections.mainDirections()
                                )
                            }
                            // The navigator opens no split-pay or auto-transfer screen: no file holds one.
                            Type.SPLIT_PAY, Type.AUTO_TRANSFER -> Unit
                        }
                    }
                    AutoPaymentServiceAppStatus.UPGRADE_REQUIRED -> {
                        showOptionalDialog()
                    }
                }
            }
        }
    }

    private fun showOptionalDialog() {
        // Nothing is shown if the fragment has no activity.
        activity?.let { activity ->
            var dialog: AlertDialog? = null
            val title = getString(R.string.msg_optional_service_registration)
            val message = getString(R.string.msg_service_registration)
            val positiveBtnText = getString(R.string.register)
            val negativeBtnText = getString(R.string.cancel)
            @DrawableRes
            val CONFIRM_ICON = R.drawable.ic_add_access
            @ColorRes
            val CONFIRM_COLOR = R.color.amber_A700

            val builder = AlertDialog.Builder(activity, R.style.AlertDialogTheme)
            val dialogBinding =
                DialogOptionalBinding.inflate(activity.layoutInflater)
            builder.setView(dialogBinding.root)

            dialogBinding.txtOptionalDialogTitle.text = title
            dialogBinding.btnOptionalDialogConfirm.setTypeface(dialogBinding.btnOptionalDialogConfirm.typeface, Typeface.BOLD)
            dialogBinding.btnOptionalDialogConfirm.setTextColor(ContextCompat.getColor(activity, CONFIRM_COLOR))

            // When the icon id is set, the Lottie view is shown and the static image is hidden but
            // keeps its layout space.
            if (CONFIRM_ICON != 0) {
                dialogBinding.imgOptionalLottie.setVisible(true)
                dialogBinding.imgOptionalDialog.visibility = View.INVISIBLE
            }
            dialogBinding.btnOptionalDialogConfirm.text = positiveBtnText
            dialogBinding.btnOptionalDialogCancel.text = negativeBtnText


            dialogBinding.btnOptionalDialogConfirm.setOnDebouncedClickListener {
                // The dialog is closed before the version check begins.
                dialog!!.dismiss()
                    observeDirectDebitUpdates()
            }

            dialogBinding.btnOptionalDialogCancel.setOnDebouncedClickListener {
                dialog!!.dismiss()
            }

            dialogBinding.txtOptionalDialogMessage.text = message
            // Not cancelable, so a back press or a touch outside does not close it, and only the
            // two buttons do.
            dialog = builder.setCancelable(false)
                .create()
            dialog.show()
        }
    }

    private fun observeDirectDebitUpdates() {
        // The check is started first and its LiveData is then observed, so every value it emits
        // goes to openUpdateLink while the view is active.
        updateCheckViewModel.checkVersion()
        updateCheckViewModel.checkVersion.observe(viewLifecycleOwner) { updateCheckViewModel.openUpdateLink(it) }
    }

}
