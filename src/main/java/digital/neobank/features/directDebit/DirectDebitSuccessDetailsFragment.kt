/*
 * Shows one direct debit mandate's details and lets the user ask to cancel it. On view creation it
 * reads the view model's current mandateDetails once, so that value must already be set. From it
 * the screen fills the merchant name, logo and a vertical list of property groups, and later
 * changes to mandateDetails are not redrawn. A left toolbar icon opens an info dialog only when
 * the mandate has both an info title and description. The cancel button opens a confirmation
 * dialog that calls fetchMandateById, and any revokeContractResponse emission pops to the direct
 * debit home, as back press and the right icon do.
 */
package digital.neobank.features.directDebit

import digital.neobank.R

import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.CardsRecyclerBinding
import digital.neobank.databinding.DialogOptionalBinding
import digital.neobank.core.extentions.loadUrlImageWithCallback
import digital.neobank.core.extentions.setEnabledSelected
import digital.neobank.core.extentions.setOnSafeClick
import digital.neobank.core.extentions.setVisible
import digital.neobank.platform.BaseFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class DirectDebitSuccessDetailsFragment : BaseFragment<DirectDebitViewModel, CardsRecyclerBinding>() {

    /**
     * Created in onViewCreated; touching it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adapter: DirectDebitPropertyGroupAdapter
    private val menuRes = R.drawable.ic_toolbar_menu
    /**
     * The right icon uses the menu drawable, but handleRightClick pops back to the direct debit
     * home.
     */
    override fun getRightIconRes() = menuRes
    override fun getLeftIconRes() = R.drawable.ic_toolbar_left

    override fun inflateBinding() = CardsRecyclerBinding.inflate(layoutInflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(getString(R.string.direct_debit_details_title), Gravity.RIGHT, R.color.toolbar_color)
        // Routes system back through the same pop as the toolbar, so every exit lands on the
        // direct debit home.
        registerBackPressCallback {
            navigateBack()
        }

        adapter = DirectDebitPropertyGroupAdapter()
        binding.recyclerView.adapter = adapter
        binding.recyclerView.overScrollMode = View.OVER_SCROLL_NEVER
        binding.recyclerView.layoutManager =
            LinearLayoutManager(binding.recyclerView.context, LinearLayoutManager.VERTICAL, false)

        // A one-time snapshot; the info dialog lambda below captures this object, not later
        // values.
        val response = viewModel.mandateDetails.value
        binding.fourthText.text = viewModel.mandateDetails.value?.merchantName
        // Both fields must be non-null, so a title with a null description hides the icon.
        if (response?.infoSectionTitle != null && response?.infoSectionDescription != null) {
            showLeftImageVisible()
            showLeftImage()
            setOnLeftClick {
                showInfoDialog(response?.infoSectionTitle, response?.infoSectionDescription)
            }
        } else {
            hideLeftImage()
        }

        // With null groups the adapter is never updated and the list stays empty.
        response?.propertyGroups?.let { adapter.updateGroups(it) }

        val logoImage = response?.merchantLogoUrl
        binding.imageView.loadUrlImageWithCallback(imageUrl = logoImage)
        binding.firstButton.text = getString(R.string.cancel_request)
        binding.secondButton.text = getString(R.string.continue_text)
        // The continue button is put in its disabled, unselected state; only the cancel button
        // gets a click handler here.
        binding.secondButton.setEnabledSelected(false)
        binding.firstButton.setOnSafeClick { showCancelRequestDialog() }

        // Show the recently added mandate message once the screen has settled
        CoroutineScope(Dispatchers.Main).launch {
            delay(250L)
            showSnackbar(
                R.color.message_color,
                viewModel.mandateDetails.value?.recentlyAddedMandateDescription ?: ""
            )
        }

        // Reacts to any emitted value, whatever its content. The observer is bound to the view
        // lifecycle, so it stops when the view is destroyed.
        viewModel.revokeContractResponse.observe(viewLifecycleOwner) {
            navigateBack()
        }
    }

    override fun handleRightClick() {
        navigateBack()
    }

    private fun navigateBack() {
        // The inclusive flag is false, so the home destination stays on top rather than being
        // popped too.
        findNavController().popBackStack(R.id.directDebitHomeDestination, false)
    }

    private fun showInfoDialog(title: String?, description: String?) {
        // Declared before the click lambdas so they can reference it. It is assigned before
        // show(), so the !! dismiss calls run only once the dialog exists.
        var dialog: AlertDialog? = null

        val context = requireActivity()
        val icon = R.drawable.ic_dialog_info
        val confirmText = getString(R.string.info_dialog_confirm)
        val cancelText = getString(R.string.info_dialog_cancel)
        val confirmColor = R.color.dialog_confirm_color
        val style = R.style.dialog_theme

        val builder = AlertDialog.Builder(context, style)
        val dialogBinding = DialogOptionalBinding.inflate(context.layoutInflater)
        builder.setView(dialogBinding.root)

        dialogBinding.txtOptionalDialogTitle.text = title
        // Keeps the button's current typeface family and only adds bold.
        dialogBinding.btnOptionalDialogConfirm.setTypeface(
            dialogBinding.btnOptionalDialogConfirm.typeface,
            Typeface.BOLD
        )
        dialogBinding.btnOptionalDialogConfirm.setTextColor(
            ContextCompat.getColor(
                context,
                confirmColor
            )
        )

        if (icon != 0) {
            dialogBinding.imgOptionalDialog.setImageResource(icon)
            dialogBinding.imgOptionalDialog.setVisible(true)
        }

        dialogBinding.btnOptionalDialogConfirm.text = confirmText
        dialogBinding.btnOptionalDialogCancel.text = cancelText

        // Both buttons just close this dialog; nothing else happens.
        dialogBinding.btnOptionalDialogConfirm.setOnSafeClick { dialog!!.dismiss() }

        dialogBinding.btnOptionalDialogCancel.setOnSafeClick { dialog!!.dismiss() }

        dialogBinding.txtOptionalDialogMessage.text = description
        // Back press and outside taps do not close it, so one of the two buttons must be pressed.
        builder.setCancelable(false)
        dialog = builder.create()
        dialog.show()
    }

    private fun showCancelRequestDialog() {
        var dialog: AlertDialog? = null

        val context = requireActivity()
        val mainInfoTitle = getString(R.string.cancel_request)
        val mainInfoDescription = getString(R.string.cancel_request_message)
        val icon = R.drawable.ic_dialog_cancel_request
        val confirmText = getString(R.string.cancel_request_confirm)
        val cancelText = context.getString(R.string.cancel_request_dismiss)
        val confirmColor = R.color.dialog_confirm_color
        val style = R.style.dialog_theme

        val builder = AlertDialog.Builder(context, style)
        val dialogBinding = DialogOptionalBinding.inflate(context.layoutInflater)
        builder.setView(dialogBinding.root)

        dialogBinding.txtOptionalDialogTitle.text = mainInfoTitle
        dialogBinding.btnOptionalDialogConfirm.setTypeface(
            dialogBinding.btnOptionalDialogConfirm.typeface,
            Typeface.BOLD
        )
        dialogBinding.btnOptionalDialogConfirm.setTextColor(
            ContextCompat.getColor(
                context,
                confirmColor
            )
        )

        if (icon != 0) {
            dialogBinding.imgOptionalDialog.setImageResource(icon)
            dialogBinding.imgOptionalDialog.setVisible(true)
        }

        dialogBinding.btnOptionalDialogConfirm.text = confirmText
        dialogBinding.btnOptionalDialogCancel.text = cancelText

        dialogBinding.btnOptionalDialogConfirm.setOnSafeClick {
            // Passes the summary id, or 0L when the summary or its id is null; for example, a
            // missing summary sends fetchMandateById(0L). The dialog is then dismissed.
            viewModel.fetchMandateById(
                viewModel.mandateSummary.value?.id ?: 0L
            )
            dialog!!.dismiss()
        }

        dialogBinding.btnOptionalDialogCancel.setOnSafeClick { dialog!!.dismiss() }

        dialogBinding.txtOptionalDialogMessage.text = mainInfoDescription
        // As with the info dialog, only the buttons can close this one.
        builder.setCancelable(false)
        dialog = builder.create()
        dialog.show()
    }
}
