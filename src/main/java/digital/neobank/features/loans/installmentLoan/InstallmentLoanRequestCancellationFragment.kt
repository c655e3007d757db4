/*
 * Shows the cancellation details for an installment-loan request and asks the user to confirm. The
 * info list is built from the isGuarantorRequired navigation argument. The cancellation button
 * opens a non-cancelable dialog. Confirming calls fetchAdvanceMoneyDetail, and cancelling pops
 * back to popUpDestination. Whenever cancellationLiveData emits, the screen leaves through a deep
 * link: to the drugstore graph when this activity is the task root, otherwise to the main page.
 * The right toolbar icon forwards to the activity's back press.
 */
package digital.neobank.features.loans.installmentLoan

import digital.neobank.R

import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import digital.neobank.databinding.OptionalDialogBinding
import digital.neobank.databinding.ProductListBinding
import digital.neobank.core.extentions.openLink
import digital.neobank.core.extentions.sendDeepLinkIntent
import digital.neobank.core.extentions.setupOptionList
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.extentions.setVisible
import digital.neobank.features.drugStore.DrugstoreActivity
import digital.neobank.features.mainPage.MainActivity
import digital.neobank.platform.BaseFragment

class InstallmentLoanRequestCancellationFragment :
    BaseFragment<InstallmentLoanViewModel, ProductListBinding>() {

    /**
     * navArgs reads the arguments lazily. They are first accessed in onViewCreated, so the bundle
     * must carry isGuarantorRequired by then.
     */
    val args: RequestCancellationFragmentArgs by navArgs()

    override fun getLeftIconRes(): Int = themeId
    override fun getRightIconRes(): Int = R.drawable.toolbar_icon
    private var themeId: Int = 0

    override fun handleRightClick() {
        activity?.onBackPressed()
    }

    override fun inflateBinding(): ProductListBinding =
        ProductListBinding.inflate(layoutInflater)

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)

        setToolbar(getString(R.string.requestCancellationTitle), Gravity.RIGHT, R.color.toolbarBackground)

        // The list always starts with the common item. It then gets either two guarantor items or
        // one no-guarantor item. For example, isGuarantorRequired true gives three rows, and false
        // gives two.
        val items = ArrayList<String>()
        items.add(getString(R.string.cancellationInfoCommon))
        if (args.isGuarantorRequired) {
            items.add(getString(R.string.cancellationInfoGuarantorFirst))
            items.add(getString(R.string.cancellationInfoGuarantorSecond))
        } else {
            items.add(getString(R.string.cancellationInfoNoGuarantor))
        }

        binding.rcInfo.setupOptionList(items.toTypedArray(), false, true)

        // The emitted value is ignored. Every emission triggers navigation, and the observer stops
        // with the view's lifecycle.
        viewModel.cancellationLiveData().observe(viewLifecycleOwner) {
            // As task root go on to the drugstore screen, otherwise back to the main page
            if (activity?.isTaskRoot == true) {
                try {
                    // The view model's businessProductType is handed to the drugstore destination
                    // under the key "businessProductType".
                    val bundle = Bundle().apply {
                        putString("businessProductType", viewModel.businessProductType)
                    }
                    requireContext().sendDeepLinkIntent(
                        R.navigation.drugstore_graph,
                        R.id.drugstoreMainDestination,
                        bundle,
                        DrugstoreActivity::class.java
                    )
                } catch (e: Exception) {
                }
            } else {
                // When this is not the task root, the main page is opened from nav_graph with no
                // extras. Failures are swallowed here too.
                try {
                    requireContext().sendDeepLinkIntent(
                        R.navigation.nav_graph,
                        R.id.mainPageDestination,
                        null,
                        MainActivity::class.java
                    )
                } catch (e: Exception) {
                }
            }
        }

        // The help link comes from a string resource. It is opened only while the fragment is
        // attached to an activity.
        binding.tvHelp.setOnDebouncedClickListener {
            activity?.let {
                val message = getString(R.string.helpLink)
                it.openLink(message)
            }
        }

        binding.btnCancellation.setOnDebouncedClickListener {
            // Confirming sends the selected text, or an empty string when none is set, and
            // cancelling pops back to R.id.popUpDestination while keeping that destination.
            showConfirmDialog(
                onConfirm = { viewModel.fetchAdvanceMoneyDetail(viewModel.advanceMoneyId ?: "") },
                onCancel = { findNavController().popBackStack(R.id.popUpDestination, false) }
            )
        }
    }

    /**
     * Inflates OptionalDialogBinding as a custom view and fills in the title, message, icon and
     * button texts. The confirm button is bold and uses the accent color. Each button runs its
     * callback and then closes the dialog.
     */
    private fun showConfirmDialog(onConfirm: () -> Unit, onCancel: () -> Unit) {
        // Declared before the listeners so their lambdas can capture it. It is assigned by
        // builder.create() before show(), so it is already non-null when any button can be
        // clicked.
        var dialog: AlertDialog? = null
        val title = getString(R.string.requestCancellationTitle)
        val body = getString(R.string.cancellationDialogMessage)
        val icon = R.drawable.cancellation_dialog_icon
        val confirmText = getString(R.string.confirmCancellation)
        val cancelText = requireContext().getString(R.string.cancel)
        val accent = R.color.dialogConfirmText

        val builder = AlertDialog.Builder(requireContext(), R.style.dialogTheme)
        val dialogBinding = OptionalDialogBinding.inflate(LayoutInflater.from(requireContext()))
        builder.setView(dialogBinding.root)

        dialogBinding.tvOptionalDialogTitle.text = title
        dialogBinding.btnOptionalDialogConfirm.setTypeface(
            dialogBinding.btnOptionalDialogConfirm.typeface,
            Typeface.BOLD
        )
        dialogBinding.btnOptionalDialogConfirm.setTextColor(ContextCompat.getColor(requireContext(), accent))

        // The image view is made visible only when an icon resource is given. Otherwise it keeps
        // its layout visibility.
        if (icon != 0) {
            dialogBinding.imgOptionalDialog.setImageResource(icon)
            dialogBinding.imgOptionalDialog.setVisible(true)
        }

        dialogBinding.btnOptionalDialogConfirm.text = confirmText
        dialogBinding.btnOptionalDialogCancel.text = cancelText

        // The callback runs before dismiss. Because of this, onCancel's popBackStack happens while
        // the dialog is still showing.
        dialogBinding.btnOptionalDialogConfirm.setOnDebouncedClickListener { onConfirm(); dialog!!.dismiss() }
        dialogBinding.btnOptionalDialogCancel.setOnDebouncedClickListener { onCancel(); dialog!!.dismiss() }

        dialogBinding.tvOptionalDialogMessage.text = body
        // Back press and outside taps do not close the dialog, so the user must pick one of the
        // two buttons.
        builder.setCancelable(false)
        dialog = builder.create()
        dialog.show()
    }
}
