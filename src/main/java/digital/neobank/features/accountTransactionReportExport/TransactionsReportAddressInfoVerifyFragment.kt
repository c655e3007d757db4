/*
 * Shows a home or work address read-only so the user can confirm it, then saves or updates it
 * through the view model and leaves the screen. The arguments read in onViewCreated pick which
 * address LiveData is observed. Each non-null value fills the fields and attaches a save action
 * object to the confirm button. That action tags the dto with a category, calls updateAddress or
 * saveAddress, then observes a result LiveData; on a non-null result it sets the category, clears
 * address info and usually pops two destinations.
 */
package digital.neobank.features.accountTransactionReportExport

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import digital.neobank.R
import digital.neobank.core.util.AddressInfoDto
import digital.neobank.features.myCards.UserAddressCategory
import digital.neobank.core.extentions.setButtonEnabled as enable
import digital.neobank.core.extentions.setOnDebouncedClickListener as onSafeClick
import digital.neobank.core.extentions.setVisible
import digital.neobank.platform.BaseBindingFragment as BaseFragment
import digital.neobank.databinding.OptionalDialogBinding
import digital.neobank.databinding.TransactionsReportAddressInfoVerifyBinding
import digital.neobank.features.accountTransactionReportExport.AccountTransactionReportViewModel as TransactionsReportAddressInfoViewModel

class TransactionsReportAddressInfoVerifyFragment :
    BaseFragment<TransactionsReportAddressInfoViewModel, TransactionsReportAddressInfoVerifyBinding>() {

    override fun backIconRes(): Int = R.drawable.ico_back
    override fun navigationMenuRes(): Int = 0
    override fun createBinding(): TransactionsReportAddressInfoVerifyBinding =
        TransactionsReportAddressInfoVerifyBinding.inflate(layoutInflater)

    /**
     * Filled from fragment arguments in onViewCreated, each defaulting to false when the key or
     * the bundle is missing; the nested save actions read these flags directly.
     */
    private var isHomeAddress: Boolean = false
    private var isEditMode: Boolean = false
    /**
     * Only consulted by saveHomeAddressAndStay, to decide whether a new home address keeps the
     * user on this screen.
     */
    private var hasSingleAddress: Boolean = false

    /**
     * Pops two destinations in sequence, going back past this confirmation screen and the screen
     * before it; if the stack runs out, the second popBackStack just returns false.
     */
    private fun navigateBackTwice() {
        findNavController().popBackStack()
        findNavController().popBackStack()
    }

    /**
     * Builds a single-button warning dialog from the shared optional-dialog layout; the cancel
     * button is hidden and has an empty handler, so confirm is the only way out.
     */
    private fun showAddressDetailsDialog() {
        var dialog: AlertDialog? = null
        val activity = requireActivity()
        val title = getString(R.string.str_address_details)
        val message = getString(R.string.str_no_doorplate_inserted)
        val confirmText = getString(R.string.str_understanded)
        val cancelText = activity.getString(R.string.cancel_txt)
        val builder = AlertDialog.Builder(activity, R.style.full_screen_dialog_with_dim)
        val root = OptionalDialogBinding.inflate(LayoutInflater.from(activity))
        builder.setView(root.root)
        root.tvOptionalDialogTitle.text = title
        root.btnOptionalDialogConfirm.setTypeface(root.btnOptionalDialogConfirm.typeface, Typeface.BOLD)
        root.btnOptionalDialogConfirm.setTextColor(ContextCompat.getColor(activity, R.color.colorPrimary1))
        root.imgOptionalDialog.setImageResource(R.drawable.ic_pay_attention)
        root.imgOptionalDialog.setVisible(true)
        root.btnOptionalDialogCancel.setVisible(false)
        root.btnOptionalDialogConfirm.text = confirmText
        root.btnOptionalDialogCancel.text = cancelText
        root.btnOptionalDialogConfirm.onSafeClick {
            // dialog is assigned before show(), so it is non-null by the time this click can fire.
            dialog!!.dismiss()
        }
        root.btnOptionalDialogCancel.onSafeClick {
        }
        root.tvOptionalDialogMessage.text = message
        // Not cancelable, so back presses and outside touches do not dismiss it.
        builder.setCancelable(false)
        dialog = builder.create()
        dialog.show()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbarTitle(getString(R.string.str_select_address))
        // Each flag is read in its own block, and each falls back to false independently.
        arguments?.let {
            isHomeAddress = it.getBoolean("IS_HOME_ADDRESS", false)
        }
        arguments?.let {
            isEditMode = it.getBoolean("EDIT_MODE", false)
        }
        arguments?.let {
            hasSingleAddress = it.getBoolean("USER_HAS_SINGLE_ADDRESS", false)
        }
        // The confirm button is enabled unconditionally; the fields are only displayed, not
        // validated here.
        binding.btnConfirmAddressInfo.enable(true)

        updateTitle()

        // The comparison with false means only an explicit false opens the dialog; null or true
        // skips it.
        val isDoorPlateInserted = viewModel.getSubmitted()
        if (isDoorPlateInserted == false) {
            showAddressDetailsDialog()
        }

        // Null emissions are ignored. Each non-null emission refills the fields and binds a new
        // save action to that dto.
        if (isHomeAddress) {
            viewModel.getHomeAddressInput().observe(viewLifecycleOwner) { it?.let { bindHomeAddress(this, view, it) } }
        } else {
            viewModel.getWorkAddressInput().observe(viewLifecycleOwner) { it?.let { bindWorkAddress(this, view, it) } }
        }

    }

    private fun updateTitle() {
        if (isHomeAddress) {
            binding.tvTitle.text = getString(R.string.str_home_address)
        } else {
            binding.tvTitle.text = getString(R.string.str_work_address)
        }
    }

    companion object {

        /**
         * Null address parts are shown as empty text. The edit button goes back first and then
         * sets the draft flag to false, which is the reverse of the work variant's order.
         */
        private fun bindHomeAddress(
            fragment: TransactionsReportAddressInfoVerifyFragment,
            view: View,
            dto: AddressInfoDto
        ) {
            fragment.binding.etProvince.setText(dto.province ?: "")
            fragment.binding.etCity.setText(dto.city ?: "")
            fragment.binding.etMainStreet.setText(dto.mainStreet ?: "")
            fragment.binding.etPostalCode.setText(dto.postalCode ?: "")

            // The action keeps a reference to this exact dto, so the save operates on the object
            // that was displayed.
            val saveAction = HomeAddressSaveAction(dto, fragment, view)
            fragment.binding.btnConfirmAddressInfo.onSafeClick { saveAction() }

            fragment.binding.btnEditAddressInfo.onSafeClick {
                fragment.activity?.onBackPressed()
                fragment.viewModel.setDraft(false)
            }
        }

        /**
         * Same binding as bindHomeAddress, but the edit button also clears the view model's
         * address info after going back.
         */
        private fun bindWorkAddress(
            fragment: TransactionsReportAddressInfoVerifyFragment,
            view: View,
            dto: AddressInfoDto
        ) {
            fragment.binding.etProvince.setText(dto.province ?: "")
            fragment.binding.etCity.setText(dto.city ?: "")
            fragment.binding.etMainStreet.setText(dto.mainStreet ?: "")
            fragment.binding.etPostalCode.setText(dto.postalCode ?: "")

            val saveAction = WorkAddressSaveAction(dto, fragment, view)
            fragment.binding.btnConfirmAddressInfo.onSafeClick { saveAction() }

            fragment.binding.btnEditAddressInfo.onSafeClick {
                fragment.viewModel.setDraft(false)
                fragment.activity?.onBackPressed()
                fragment.viewModel.setAddressInfo(null)
            }
        }
    }

    /**
     * Implements the no-argument function type, so the click handler can call it as saveAction().
     */
    private class HomeAddressSaveAction(
        private val dto: AddressInfoDto,
        private val fragment: TransactionsReportAddressInfoVerifyFragment,
        private val view: View
    ) : () -> Unit {

        override fun invoke() {
            saveHomeAddress()
        }

        private fun saveHomeAddress() {
            // Writes the category onto the dto received from the observer in place, before it is
            // sent to updateAddress or saveAddress.
            dto.category = UserAddressCategory.HOME_ADDRESS.name

            if (fragment.isEditMode) {
                fragment.viewModel.updateAddress(dto.id.toString(), dto)
                // If getHomeAddress returns null, no observer is added and nothing further happens
                // after the update call.
                fragment.viewModel.getHomeAddress()
                    ?.observe(
                        fragment.viewLifecycleOwner
                    ) { saveHomeAddressAndReturn(fragment, view, it) }
            } else {
                fragment.viewModel.saveAddress(dto)
                // A new address is observed through getBillingAddress rather than getHomeAddress.
                fragment.viewModel.getBillingAddress()
                    ?.observe(fragment.viewLifecycleOwner) { saveHomeAddressAndStay(fragment, view, it) }
            }
        }

        companion object {
            /**
             * Acts only on a non-null result. A navigation exception is printed and swallowed, so
             * clearHomeAddress still runs afterwards inside the same let.
             */
            private fun saveHomeAddressAndReturn(
                fragment: TransactionsReportAddressInfoVerifyFragment,
                view: View,
                dto: AddressInfoDto?
            ) {
                dto?.let {
                    try {
                        fragment.viewModel.setAddressCategory(UserAddressCategory.HOME_ADDRESS)
                        fragment.viewModel.setAddressInfo(null)
                        fragment.navigateBackTwice()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    fragment.viewModel.clearHomeAddress()
                }
            }

            /**
             * With a single address the user stays here and only the address info is cleared;
             * otherwise the user leaves two screens back. Unlike saveHomeAddressAndReturn,
             * clearHomeAddress here sits outside the let and runs even for a null result.
             */
            private fun saveHomeAddressAndStay(
                fragment: TransactionsReportAddressInfoVerifyFragment,
                view: View,
                dto: AddressInfoDto?
            ) {
                dto?.let {
                    try {
                        fragment.viewModel.setAddressCategory(UserAddressCategory.HOME_ADDRESS)
                        if (fragment.hasSingleAddress) {
                            fragment.viewModel.setAddressInfo(null)
                        } else {
                            fragment.viewModel.setAddressInfo(null)
                            fragment.navigateBackTwice()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                fragment.viewModel.clearHomeAddress()
            }
        }
    }

    /**
     * Mirrors HomeAddressSaveAction with the work category and work LiveData, but it never calls
     * clearHomeAddress.
     */
    private class WorkAddressSaveAction(
        private val dto: AddressInfoDto,
        private val fragment: TransactionsReportAddressInfoVerifyFragment,
        private val view: View
    ) : () -> Unit {

        override fun invoke() {
            saveWorkAddress()
        }

        private fun saveWorkAddress() {
            dto.category = UserAddressCategory.WORK_ADDRESS.name

            if (fragment.isEditMode) {
                fragment.viewModel.updateAddress(dto.id.toString(), dto)
                // The lambda passes the action's own dto along with the observed result, so the
                // work input can be refreshed from the edited object.
                fragment.viewModel.getWorkAddress()
                    ?.observe(
                        fragment.viewLifecycleOwner
                    ) { saveWorkAddressAndReturn(fragment, view, dto, it) }
            } else {
                fragment.viewModel.saveAddress(dto)
                fragment.viewModel.getBillingAddress()
                    ?.observe(
                        fragment.viewLifecycleOwner
                    ) { saveWorkAddressAndStay(fragment, view, dto, it) }
            }
        }

        companion object {
            /**
             * newHomeAddressWork is the edited dto that was submitted; the observed dto is checked
             * only for null.
             */
            private fun saveWorkAddressAndReturn(
                fragment: TransactionsReportAddressInfoVerifyFragment,
                view: View,
                newHomeAddressWork: AddressInfoDto,
                dto: AddressInfoDto?
            ) {
                dto?.let {
                    try {
                        // The work input is set from the submitted object, not from the value the
                        // LiveData emitted.
                        fragment.viewModel.setWorkAddressInput(newHomeAddressWork)
                        fragment.viewModel.setAddressCategory(UserAddressCategory.WORK_ADDRESS)
                        fragment.viewModel.setAddressInfo(null)
                        fragment.navigateBackTwice()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }

            /**
             * Unlike the home variant, this always pops two destinations; hasSingleAddress is not
             * checked.
             */
            private fun saveWorkAddressAndStay(
                fragment: TransactionsReportAddressInfoVerifyFragment,
                view: View,
                newHomeAddressWork: AddressInfoDto,
                dto: AddressInfoDto?
            ) {
                dto?.let {
                    try {
                        fragment.viewModel.setWorkAddressInput(newHomeAddressWork)
                        fragment.viewModel.setAddressCategory(UserAddressCategory.WORK_ADDRESS)
                        fragment.viewModel.setAddressInfo(null)
                        fragment.navigateBackTwice()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    /**
     * Resets the draft flag before delegating the back press to the activity.
     */
    override fun onBackPressed() {
        viewModel.setDraft(false)
        activity?.onBackPressed()
    }


}
