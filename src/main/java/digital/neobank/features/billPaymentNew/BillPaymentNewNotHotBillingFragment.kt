/*
 * Bill inquiry form where the user types a bill id and a payment id, or scans a barcode after the
 * camera permission is granted, and then asks the shared BillPaymentNewViewModel for an inquiry.
 * Results come back through view-model LiveData. A detected bill type opens a confirm dialog, and
 * a successful inquiry navigates to the bill details screen. Ids left in the view model by another
 * screen are copied into the fields on resume and then cleared. The host must be
 * BillPaymentNewActivity, because every activity call casts to it.
 */
package digital.neobank.features.billPaymentNew

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.navigation.findNavController
import digital.neobank.R
import digital.neobank.core.components.permission.PermissionType
import digital.neobank.core.extentions.getNormalizedText as getTextValue
import digital.neobank.core.extentions.onTextChange
import digital.neobank.core.extentions.setButtonEnabled
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.extentions.setVisible
import digital.neobank.databinding.BillPaymentNotHotFormBinding
import digital.neobank.databinding.OptionalDialogBinding
import digital.neobank.platform.BaseFragment

class BillPaymentNewNotHotBillingFragment : BaseFragment<BillPaymentNewViewModel, BillPaymentNotHotFormBinding>() {
    /**
     * Filled in onViewCreated from the navigation arguments, so it is null when the fragment has
     * no arguments; onResume then passes "" to setBillType.
     */
    var billId: String? = ""
    private var toolbarRes: Int = 0
    /**
     * Holds the view lifecycle the inquiry observers were last attached to. A recreated view
     * brings a new viewLifecycleOwner, so it gets fresh observers, while repeated taps on the same
     * view add none.
     */
    private var inquiryObserversOwner: LifecycleOwner? = null
    private val titleRes: Int = R.drawable.ic_toolbar_secondary

    /**
     * Counts raw characters in each field, so a 6-character bill id with a 4-character payment id
     * is false and the inquiry button stays disabled.
     */
    val isInquiryFormValid: Boolean
        get() = binding.etBillPaymentFormSelectBillId.length() >= 6 && binding.etBillPaymentFormSelectPaymentId.length() >= 5

    override fun inflateBinding() = BillPaymentNotHotFormBinding.inflate(layoutInflater)

    override fun getLeftIconRes() = toolbarRes

    override fun getRightIconRes() = titleRes

    override fun onResume() {
        super.onResume()
        (activity as BillPaymentNewActivity).showContent()
        // This reads the view model's billId, not this fragment's billId field. Clearing both ids
        // after copying applies them only once, so a later resume cannot overwrite what the user
        // typed.
        if (viewModel.billId != "") {
            binding.etBillPaymentFormSelectBillId.setText(viewModel.billId)
            binding.etBillPaymentFormSelectPaymentId.setText(viewModel.paymentId)
            viewModel.billId = ""
            viewModel.paymentId = ""
        }
        (activity as BillPaymentNewActivity).setBillType(billId ?: "")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpToolbar()
        (activity as BillPaymentNewActivity).setToolbar(
            R.drawable.ic_toolbar_primary,
            R.drawable.ic_toolbar_secondary,
            resources.getString(R.string.bill_payment_toolbar_title)
        )
        // The detected bill type has to be confirmed by the user before continuing
        viewModel.getInquiredBillType().observe(viewLifecycleOwner, Observer {
            onShowConfirmDialog(it)
        })
        // Parsed with OtherBillsFragmentArgs, which reads the billType entry from the bundle.
        billId = arguments?.let {
            OtherBillsFragmentArgs.fromBundle(it).billType
        }
        // The activity loads the bill type only when the arguments supplied one.
        if (billId != null) {
            (activity as BillPaymentNewActivity).loadBillType(billId!!)
        }
        // Both text fields re-check the whole form, because either one can make it valid or
        // invalid.
        binding.etBillPaymentFormSelectBillId.onTextChange {
            binding.btnInquiry.setButtonEnabled(
                isInquiryFormValid
            )
        }

        binding.btnBillPaymentScan.setOnDebouncedClickListener {
            // A denied permission leaves the screen unchanged.
            requestPermission(PermissionType.BARCODE) { isGranted ->
                if (isGranted)
                    navigateToScanner(view)
            }
        }

        binding.etBillPaymentFormSelectPaymentId.onTextChange {
            binding.btnInquiry.setButtonEnabled(
                isInquiryFormValid
            )
        }

        binding.btnInquiry.setOnDebouncedClickListener {
            inquireBill()
        }

    }

    private fun navigateToScanner(view: View) {
        hideKeyboard(requireView())
        view.findNavController().navigate(R.id.action_billPaymentNewNotHotBillingFragment_to_billBarCodeScannerFragment)
    }

    private fun inquireBill() {
        hideKeyboard(requireView())
        // The payment id is passed before the bill id, the reverse of the form's order, followed
        // by the argument-derived bill type and a true flag.
        viewModel.requestBillInquiry(
            binding.etBillPaymentFormSelectPaymentId.getTextValue(),
            binding.etBillPaymentFormSelectBillId.getTextValue(),
            billId,
            true
        )

        binding.etBillPaymentFormSelectBillId.getTextValue()

        if (inquiryObserversOwner !== viewLifecycleOwner) {
            inquiryObserversOwner = viewLifecycleOwner
            // Like the success observer below, this is registered once per view, on the first
            // inquiry, so loading updates reach the activity once.
            viewModel.loading.observe(viewLifecycleOwner, Observer {
                (activity as BillPaymentNewActivity).setLoadingVisible(it)
            })

            // The observer is added on the first inquiry tap for this view only, so a single
            // success triggers navigation once.
            viewModel.getInquirySucceeded().observe(viewLifecycleOwner, Observer {
                navigateToBillDetailsIfConfirmed(it)
            })
        }
    }

    /**
     * Calling billType!! throws if the observed LiveData emits null.
     */
    private fun onShowConfirmDialog(billType: String?) {
        // Declared before the builder so the button lambdas can reach it; it is assigned by
        // create() before show(), so it is already set when a button is clicked.
        var confirmDialog: AlertDialog? = null
        val hostActivity = requireActivity()
        val title = getString(R.string.bill_type_confirm_title)
        val message = " اطلاعات وارد شده مربوط به ${getBillTypeTitle(billType!!)} است آیا ادامه میدهید؟  "
        val drawableRes = R.drawable.ic_optional_dialog
        val positiveText = getString(R.string.optional_dialog_confirm)
        val negativeText = getString(R.string.optional_dialog_cancel)
        AlertDialog.Builder(hostActivity, R.style.OptionalDialogTheme).apply {
            val dialogBinding = OptionalDialogBinding.inflate(LayoutInflater.from(hostActivity))
            setView(dialogBinding.root)
            dialogBinding.tvOptionalDialogTitle.text = title
            dialogBinding.btnOptionalDialogConfirm.setTypeface(dialogBinding.btnOptionalDialogConfirm.typeface, Typeface.BOLD)
            dialogBinding.btnOptionalDialogConfirm.setTextColor(ContextCompat.getColor(hostActivity, R.color.optional_dialog_confirm_text))
            if (drawableRes != 0) {
                dialogBinding.imgOptionalDialog.apply {
                    setImageResource(drawableRes)
                    setVisible(true)
                }
            }
            dialogBinding.btnOptionalDialogConfirm.text = positiveText
            dialogBinding.btnOptionalDialogCancel.text = negativeText
            dialogBinding.btnOptionalDialogConfirm.setOnDebouncedClickListener {
                // Follows the same reset-then-navigate sequence as
                // navigateToBillDetailsIfConfirmed, after storing the type the user accepted.
                viewModel.resetInquiryState()
                viewModel.selectBillType(billType)

                val action =
                    BillPaymentNewNotHotBillingFragmentDirections.actionBillPaymentNotHotBillingFragmentToBillPaymentBillDetailsFragment(
                        null
                    )

                // Sets the navigatedUp flag on the navigation arguments handed to the details
                // screen.
                action.setNavigatedUp(true)
                requireView().findNavController().navigate(action)
                confirmDialog!!.dismiss()
            }
            dialogBinding.btnOptionalDialogCancel.setOnDebouncedClickListener {
                confirmDialog!!.dismiss()
            }
            dialogBinding.tvOptionalDialogMessage.text = message
            // With cancel disabled, only the confirm or cancel button can close the dialog.
            setCancelable(false)
            confirmDialog = create()
            confirmDialog?.show()
        }
    }

    /**
     * Acts only on a true emission; false values from the success LiveData are ignored.
     */
    private fun navigateToBillDetailsIfConfirmed(navigatedUp: Boolean) {
        if (navigatedUp) {
            viewModel.resetInquiryState()
            val action =
                BillPaymentNewNotHotBillingFragmentDirections.actionBillPaymentNotHotBillingFragmentToBillPaymentBillDetailsFragment(
                    null
                )

            action.setNavigatedUp(true)
            requireView().findNavController().navigate(action)
        }
    }

    /**
     * The right toolbar icon acts as back navigation, and does nothing if the fragment is
     * detached.
     */
    override fun handleRightClick() {
        val activityInstance = activity
        activityInstance?.onBackPressed()
    }

    /**
     * Maps a bill type code to a localized title, and it is used inside the confirm message. For
     * example, "WATER" gives bill_type_water, while any code not in the list gives
     * bill_type_other.
     */
    fun getBillTypeTitle(billType: String): String {
        return when (billType) {
            "IRANCELL" -> getString(R.string.bill_type_irancell)
            "HAMRAHE_AVAL" -> getString(R.string.bill_type_hamrahe_aval)
            "TELECOM" -> getString(R.string.bill_type_telecom)
            "BRANCH" -> getString(R.string.bill_type_branch)
            "WATER" -> getString(R.string.bill_type_water)
            "NIGC" -> getString(R.string.bill_type_nigc)
            "SHAHRDARI" -> getString(R.string.bill_type_shahrdari)
            else -> getString(R.string.bill_type_other)
        }
    }
}
