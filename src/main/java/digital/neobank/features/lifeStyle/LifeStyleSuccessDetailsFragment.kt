/*
 * Shows the details of a mandate that has just been added, taken from LifeStyleViewModel: the
 * merchant name and logo, the property groups in a recycler list, an optional info dialog and a
 * cancel-request dialog. onViewCreated reads viewModel.mandateDetails once and fills the views
 * from it. Confirming the cancel dialog passes the id from mandateSummaryLiveData to
 * revokeContract. A result on revokeResponse then pops back to lifeStyleEntry, the same place that
 * the toolbar's right icon and the back key lead to.
 */
package digital.neobank.features.lifeStyle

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
import digital.neobank.core.extentions.setOnSafeClick
import digital.neobank.core.extentions.setVisible
import digital.neobank.core.extentions.setEnabledSelected
import digital.neobank.features.directDebit.DirectDebitPropertyGroupAdapter
import digital.neobank.features.directDebit.RevokeContractResponse
import digital.neobank.platform.BaseFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class LifeStyleSuccessDetailsFragment : BaseFragment<LifeStyleViewModel, CardsRecyclerBinding>() {

    /**
     * Assigned in onViewCreated before anything reads it, so reading it earlier would throw
     * UninitializedPropertyAccessException.
     */
    lateinit var adapter: DirectDebitPropertyGroupAdapter
    override fun getLeftIconRes(): Int = R.drawable.toolbar_left_icon
    override fun getRightIconRes(): Int = R.drawable.toolbar_right_icon
    override fun inflateBinding(): CardsRecyclerBinding = CardsRecyclerBinding.inflate(layoutInflater)

    /**
     * Uses the same destination as the back-press callback, so both exits leave the same back
     * stack.
     */
    override fun handleRightClick() {
        navigateBack()
    }

    override fun onViewCreated(
        view: View,
        bundle: Bundle?,
    ) {
        super.onViewCreated(view, bundle)
        setToolbar(getString(R.string.successDetailsTitle), Gravity.RIGHT, R.color.toolbarColor)
        registerBackPressCallback {
            navigateBack()
        }
        adapter = DirectDebitPropertyGroupAdapter()
        binding.recyclerView.adapter = adapter
        binding.recyclerView.overScrollMode = View.OVER_SCROLL_NEVER
        binding.recyclerView.layoutManager = LinearLayoutManager(binding.recyclerView.context)
        // Reads the value once, so later changes to mandateDetails do not reach these views; if it
        // is null, the null-safe chains below leave the text, list and logo unset and the left
        // icon hidden.
        val mandateDetailsResponse = viewModel.mandateDetails.value
        binding.fourthText.text = viewModel.mandateDetails.value?.merchantName
        // Both fields must be non-null to show the left icon; a local val lets the click lambda
        // use them through smart casts.
        if (mandateDetailsResponse?.infoSectionTitle != null && mandateDetailsResponse.infoSectionDescription != null) {
            showLeftImageVisible()
            showLeftImage()
            setOnLeftClick {
                showInfoDialog(
                    mandateDetailsResponse.infoSectionTitle,
                    mandateDetailsResponse.infoSectionDescription
                )
            }
        } else {
            hideLeftImage()
        }
        // A null propertyGroups skips updateGroups, leaving the adapter with whatever it holds by
        // default.
        mandateDetailsResponse?.propertyGroups?.let { adapter.updateGroups(it) }
        val imageURL = mandateDetailsResponse?.merchantLogoUrl
        binding.imageView.loadUrlImageWithCallback(imageURL)
        binding.firstButton.text = getString(R.string.cancelRequest)
        binding.secondButton.text = getString(R.string.continueButton)
        // The continue button is disabled and has no click listener here, so cancel is the only
        // action on this screen.
        binding.secondButton.setEnabledSelected(false)
        binding.firstButton.setOnSafeClick {
            showCancelRequestDialog()
        }
        // Waits 250 ms on the main thread, then reads mandateDetails again, so the snackbar shows
        // the value at that moment, or an empty string if the description is null.
        CoroutineScope(Dispatchers.Main).launch {
            delay(250)
            showSnackbar(R.color.titleTextColor, viewModel.mandateDetails.value?.recentlyAddedMandateDescription ?: "")
        }
        // Every emission navigates back, whatever the response holds; tying it to
        // viewLifecycleOwner drops the observer when the view is destroyed.
        viewModel.revokeResponse.observe(viewLifecycleOwner) {
            onContractRevoked(it)
        }
    }

    private fun navigateBack() {
        // With inclusive false, this pops every destination above lifeStyleEntry and leaves
        // lifeStyleEntry on top.
        findNavController().popBackStack(R.id.lifeStyleEntry, false)
    }

    private fun showInfoDialog(title: String?, description: String?) {

        val titleText = title
        val infoText = description
        // Stays null until builder.create() runs; the button lambdas run only after show(), so the
        // !! calls find it set.
        var dialog: AlertDialog? = null

        requireActivity().apply {
            val imageResId = R.drawable.info_dialog_image // Optional image resource ID
            val okButtonText = this@LifeStyleSuccessDetailsFragment.getString(R.string.infoDialogConfirm)
            val cancelButtonText = this@LifeStyleSuccessDetailsFragment.getString(R.string.infoDialogCancel)

            val colorResId = R.color.dialogConfirmColor

            val builder = AlertDialog.Builder(this, R.style.alertDialogTheme)
            val dialogBinding = DialogOptionalBinding.inflate(this.getLayoutInflater())
            builder.setView(dialogBinding.root)
            dialogBinding.txtOptionalDialogTitle.text = titleText
            // Bold confirm button text
            dialogBinding.btnOptionalDialogConfirm.setTypeface(
                dialogBinding.btnOptionalDialogConfirm.typeface,
                Typeface.BOLD
            )

            // Confirm button text color
            dialogBinding.btnOptionalDialogConfirm.setTextColor(
                ContextCompat.getColor(
                    this,
                    colorResId
                )
            )


            // imageResId is a fixed drawable id, so this branch always runs and the image view is
            // always made visible.
            if (imageResId != 0) {
                dialogBinding.imgOptionalDialog.setImageResource(imageResId)
                dialogBinding.imgOptionalDialog.setVisible(true)
            }
            dialogBinding.btnOptionalDialogConfirm.text = okButtonText

            dialogBinding.btnOptionalDialogCancel.text = cancelButtonText
            dialogBinding.btnOptionalDialogConfirm.setOnSafeClick {
                dialog!!.dismiss()
            }
            dialogBinding.btnOptionalDialogCancel.setOnSafeClick {
                dialog!!.dismiss()
            }

            dialogBinding.txtOptionalDialogMessage.text = infoText
            // Back and outside taps cannot close the dialog, so only the two buttons dismiss it,
            // and here both do nothing else.
            builder.setCancelable(false)
            dialog = builder.create()
            dialog.show()
        }
    }
    /**
     * Builds the same dialog layout as showInfoDialog but with cancel texts and image, and its
     * confirm button starts the revoke.
     */
    private fun showCancelRequestDialog() {
        var dialog: AlertDialog? = null
        val titleText = getString(R.string.cancelRequest)
        val infoText = getString(R.string.cancelRequestMessage)
        val imageResId = R.drawable.cancel_request_dialog_image
        val okButtonText = getString(R.string.cancelRequestConfirm)

        requireActivity().apply {
            val cancelButtonText = getString(R.string.cancelRequestDismiss)

            val colorResId = R.color.dialogConfirmColor

            val builder = AlertDialog.Builder(this, R.style.alertDialogTheme)
            val dialogBinding = DialogOptionalBinding.inflate(this.getLayoutInflater())
            builder.setView(dialogBinding.root)
            dialogBinding.txtOptionalDialogTitle.text = titleText
            // Bold confirm button text
            dialogBinding.btnOptionalDialogConfirm.setTypeface(
                dialogBinding.btnOptionalDialogConfirm.typeface,
                Typeface.BOLD
            )

            // Confirm button text color
            dialogBinding.btnOptionalDialogConfirm.setTextColor(
                ContextCompat.getColor(
                    this,
                    colorResId
                )
            )


            if (imageResId != 0) {
                dialogBinding.imgOptionalDialog.setImageResource(imageResId)
                dialogBinding.imgOptionalDialog.setVisible(true)
            }
            dialogBinding.btnOptionalDialogConfirm.text = okButtonText

            dialogBinding.btnOptionalDialogCancel.text = cancelButtonText
            dialogBinding.btnOptionalDialogConfirm.setOnSafeClick {
                // Falls back to 0L when there is no mandate summary, and that 0 is still passed to
                // revokeContract.
                val cancelPurchaseId = viewModel.mandateSummaryLiveData.value?.id ?: 0L
                viewModel.revokeContract(cancelPurchaseId)
                // Dismisses right after sending the request; the outcome comes back later through
                // the revokeResponse observer set up in onViewCreated.
                dialog!!.dismiss()
            }
            dialogBinding.btnOptionalDialogCancel.setOnSafeClick {
                dialog!!.dismiss()
            }

            dialogBinding.txtOptionalDialogMessage.text = infoText
            builder.setCancelable(false)
            dialog = builder.create()
            dialog.show()
        }
    }
    /**
     * Handle the contract "Cancel Request" API response.
     */
    private fun onContractRevoked(response: RevokeContractResponse) {
        // The response content is not inspected, so any emitted result returns the user to
        // lifeStyleEntry.
        navigateBack()
    }
}
