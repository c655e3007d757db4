/*
 * Collects the extra details needed to open an account: national code, job title, education,
 * gender and address. The view is bound in onViewBinded, which wires field checks, picker dialogs
 * and observers on the shared viewModel. The next-step button checks the fields in order and asks
 * viewModel.validateGateway to check the national code. The reply comes back through the
 * gatewayValidationResult and shahkarResponse observers, which lead to the verification page, to
 * the authenticator app, or to the user-image page. Errors and failures posted to the viewModel
 * are shown by observers that then clear the value again.
 */
package digital.neobank.features.openAccount

import android.annotation.SuppressLint
import androidx.appcompat.app.AlertDialog
import androidx.core.widget.doAfterTextChanged
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import base.BaseFragment
import digital.neobank.databinding.OpenAccountAdditionalInformationPageBinding
import digital.neobank.databinding.OptionalDialogFragmentBinding
import digital.neobank.R
import dialogs.OptionSelectionDialog
import extensions.setVisible
import widget.AppDialog

class OpenAccountAdditionalInformationPageFragment : BaseFragment() {
    /**
     * Set in onViewBinded; onResume and every listener read it, so it must be assigned before any
     * of them run.
     */
    private lateinit var binding: OpenAccountAdditionalInformationPageBinding
    /**
     * Holds the job-title sheet currently shown so its own callbacks can dismiss it; each call to
     * openJobTitleDialog replaces it.
     */
    var jobTitleDialog: AppDialog? = null
    /**
     * Same role as jobTitleDialog, for the education sheet opened by openEducationDialog.
     */
    var educationDialog: AppDialog? = null

    override fun onResume() {
        super.onResume()
        // Each time the page resumes, the cursor goes to the national code field and the keyboard
        // opens for it.
        binding.etNationalCode.requestFocus()
        showKeyboard(true)
    }

    @SuppressLint("HardwareIds", "SetTextI18n")
    override fun onViewBinded() {
        binding = getViewBinding() as OpenAccountAdditionalInformationPageBinding

        binding.etNationalCode.doAfterTextChanged {
            val nationalCodeText = it.toString()

            // The button is enabled for an empty field or exactly 10 characters. For example,
            // "12345" disables it and "" enables it, so an empty field still reaches the click
            // handler and gets the "empty" message there.
            if (nationalCodeText.length == 10 || nationalCodeText.isEmpty()) {
                enableDisableView(binding.btnNextStep, true)
            } else {
                enableDisableView(binding.btnNextStep, false)
            }
        }

        // The job title field opens a picker sheet instead of taking typed text.
        binding.etJobTitle.setOnClickListener { openJobTitleDialog() }

        binding.etAddress.doAfterTextChanged {
            // The keyboard is shown and the cursor moved to the end after every edit, so each
            // typed character leaves the caret after the text.
            showKeyboard().apply {
                binding.etAddress.requestFocus()
                binding.etAddress.setSelection(binding.etAddress.length())
            }
        }

        // The checks run in a fixed order and only the first failing one posts a message. For
        // example, an empty job title with a filled address reports only the job title. The
        // gateway call is reached only when all four checks pass.
        binding.btnNextStep.setOnClickListener {
            if (binding.etNationalCode.isEmpty()) {
                viewModel.error.value = getString(R.string.open_account__empty_national_code_field)
            } else if (binding.etNationalCode.text.toString().toLong().isInvalidNationalCode()) {
                viewModel.error.value =
                    getString(R.string.open_account__national_code_field_is_not_valid)
            } else if (binding.etJobTitle.isEmpty()) {
                viewModel.error.value =
                    getString(R.string.open_account__empty_job_title_field)
            } else if (binding.etAddress.isEmpty()) {
                viewModel.error.value = getString(R.string.open_account__empty_address_field)
            } else {
                // The result is not read here; it comes back through the shahkarResponse and
                // gatewayValidationResult observers below.
                viewModel.validateGateway(
                    NationalCodeDto(binding.etNationalCode.text.toString().toLong())
                )
            }
        }

        binding.rbMen.setOnClickListener {
            // The gender is stored as the enum constant's name string. If there is no user
            // identifier, the safe call does nothing.
            viewModel.getUserIdentifier()?.userGender = GenderEnum.MALE.name
            showKeyboard()
        }

        binding.rbWoman.setOnClickListener {
            viewModel.getUserIdentifier()?.userGender = GenderEnum.FEMALE.name
            showKeyboard()
        }

        binding.etEducation.setOnClickListener { openEducationDialog() }

        binding.etStatus.setOnClickListener { openStatusDialog() }

        // Receives the outcome of validateGateway and hands it to activateGateway.
        viewModel.gatewayValidationResult.observe(viewLifecycleOwner) {
            if (it?.verification == VerificationObjectsEnum.SHAHKAR && !it.value) {
                activateGateway()
            } else {
                activateGateway()
            }
        }

        viewModel.shahkarResponse.observe(viewLifecycleOwner) {
            // Moves straight to the verification page only when the response is true and no
            // authenticator app is recorded. A false response, or a non-blank app value, opens the
            // three-choice dialog instead.
            if (it && viewModel.getAuthenticatorApp().isBlank()) {
                movePage(
                    findNavController(),
                    R.id.openAccountAdditionalInformationPageFragment,
                    R.id.action_openAccountAdditionalInformationPageFragment_to_openAccountVerificationPageFragment
                )
            } else {
                AlertDialog.Builder(requireContext())
                    .setTitle(R.string.open_account__national_code_and_phone_do_not_match)
                    .setMessage(R.string.open_account__sure_national_code)
                    .setPositiveButton(R.string.yes) { _, _ ->
                        viewModel.showProgress(viewLifecycleOwner)
                        // On "yes", the national code is stored in the viewModel and an
                        // AddressModel is built from the job title and address fields. The
                        // authenticator app is then called with the user's phone number and the
                        // current club token key.
                        viewModel.currentNationalCodeNumber.value =
                            binding.etNationalCode.text.toString().toLong()

                        viewModel.getCurrentUser()?.addressModel = AddressModel(
                            numberOfChildren = 99,
                            occupation = binding.etJobTitle.text.toString(),
                            street = binding.etAddress.text.toString()
                        )

                        callAuthenticatorApp(
                            viewModel.getCurrentUser()?.phoneNumber, this.requireContext(),
                            viewModel.currentClubTokenKey.value, resources
                        )
                    }
                    .setNegativeButton(R.string.no) { _, _ ->
                        viewModel.requestStatus = true
                        viewModel.txtValue.value = "اصلاح کد ملی"
                        viewModel.phone.value = "تصویر کارت ملی"
                        viewModel.userImageCheck.value = false
                        movePage(
                            findNavController(),
                            R.id.openAccountAdditionalInformationPageFragment,
                            R.id.action_openAccountAdditionalInformationPageFragment_to_openAccountUserImagePageFragment
                        )
                        // The error is posted after navigation, and the error observer turns it
                        // into a toast.
                        viewModel.error.value = getString(R.string.you_can_specify_the_national_from_the_card_image)
                    }
                    .setNeutralButton(R.string.iranian_gateway) { _, _ ->
                        viewModel.requestStatus = true
                        // The gender choice is cleared in both the model and the radio group
                        // before going to the user-image page, this time with userImageCheck set
                        // to true.
                        viewModel.getUserIdentifier()?.userGender = null
                        binding.rgModelSection.clearCheck()
                        viewModel.txtValue.value = "ثبت نام با درگاه ملی"
                        viewModel.phone.value = "خروج از اپ"
                        viewModel.userImageCheck.value = true
                        movePage(
                            findNavController(),
                            R.id.openAccountAdditionalInformationPageFragment,
                            R.id.action_openAccountAdditionalInformationPageFragment_to_openAccountUserImagePageFragment
                        )
                    }
                    .show()
            }
        }

        // Each error hides the progress and shows a toast, then the value is cleared so the same
        // message is not delivered again to a later observer.
        viewModel.error.observe(viewLifecycleOwner) {
            viewModel.hideProgress()
            showToast(it)
            viewModel.error.value = null
        }
        // Failures follow the same pattern, but go through handleFailure instead of a toast.
        viewModel.failure.observe(viewLifecycleOwner) {
            viewModel.hideProgress()
            handleFailure(it)
            viewModel.failure.value = null
        }
    }

    /**
     * Builds a bottom sheet listing job titles. The check icons depend on whether the app is in a
     * dark theme, and the sheet is stored in jobTitleDialog.
     */
    private fun openJobTitleDialog() {
        val dialogBinding = OptionalDialogFragmentBinding.inflate(layoutInflater)
        // Captured by the listener and the save callback. It is reset to null on every call, so
        // each opening starts with nothing selected.
        var selectedOption: String? = null

        // React as soon as the user starts dragging the option list
        dialogBinding.rcOptionalRadioDialog.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    onViewClicked(dialogBinding.rcOptionalRadioDialog)
                }
            }
        })

        // Records the tapped option and shows the save button, so saving is only offered after a
        // choice.
        val onOptionSelectedListener = object : OptionSelectionDialog.OnOptionSelectedListener {
            @SuppressLint("SetTextI18n")
            override fun onDataSelected(data: String) {
                selectedOption = data
                setVisible(dialogBinding.btnSelectCardItems, true)
                onViewClicked(dialogBinding.rcOptionalRadioDialog)
            }
        }

        @SuppressLint("NotifyDataSetChanged")
        if (requireContext().applicationContext.isDarkTheme()) {
            val dialogAdapter =
                digital.neobank.features.openAccount.adapters.DialogOptionalItemAdapter(
                    R.drawable.ic_day_mode_check_slice_56_primary_900,
                    R.drawable.ic_night_mode_check_slice_56_primary_900,
                    onOptionSelectedListener,
                    false
                )
            zarClub_showStatusBottomSheetDialogDarkTheme(
                true,
                null,
                null,
                true,
                dialogBinding.rcOptionalRadioDialog,
                R.layout.optional_dialog_fragment,
                dialogAdapter,
                dialogAdapter.submitList(
                    PersianSpinnerItemGenerator.getListOfJobTitleItems()
                ),
                false,
                dialogBinding.etDialogSearchInBottomSheet,
                getString(R.string.module_open_account__title_select_job_title),
                dialogBinding.btnSelectCardItems,
                getString(R.string.save_text),
                { jobTitleDialog!!.dismiss() },
                true,
                true,
                { jobTitleDialog!!.dismiss() },
                {
                    // Saving with nothing chosen does nothing and leaves the sheet open. Otherwise
                    // the occupation is written to the current user, echoed into the field and the
                    // sheet is dismissed.
                    if (selectedOption != null) {
                        viewModel.getCurrentUser()?.occupation = selectedOption
                        // The field shows the value read back from the current user. If there is
                        // no current user, the field is set to an empty string.
                        binding.etJobTitle.setText(viewModel.getCurrentUser()?.occupation ?: "")
                        jobTitleDialog!!.dismiss()
                    }
                }
            ).also { jobTitleDialog = it }
        } else {
            val dialogAdapter =
                digital.neobank.features.openAccount.adapters.DialogOptionalItemAdapter(
                    R.drawable.ic_day_mode_check_slice_56_primary_900,
                    R.drawable.ic_dialog___check_event_48px,
                    onOptionSelectedListener,
                    false
                )
            zarClub_showStatusBottomSheetDialog(
                true,
                null,
                null,
                true,
                dialogBinding.rcOptionalRadioDialog,
                R.layout.optional_dialog_fragment,
                dialogAdapter,
                dialogAdapter.submitList(
                    PersianSpinnerItemGenerator.getListOfJobTitleItems()
                ),
                false,
                dialogBinding.etDialogSearchInBottomSheet,
                getString(R.string.module_open_account__title_select_job_title),
                dialogBinding.btnSelectCardItems,
                getString(R.string.save_text),
                { jobTitleDialog!!.dismiss() },
                true,
                true,
                { jobTitleDialog!!.dismiss() },
                {
                    if (selectedOption != null) {
                        viewModel.getCurrentUser()?.occupation = selectedOption
                        binding.etJobTitle.setText(viewModel.getCurrentUser()?.occupation ?: "")
                        jobTitleDialog!!.dismiss()
                    }
                }
            ).also { jobTitleDialog = it }
        }
    }

    /**
     * Same structure as openJobTitleDialog, but lists the entries from getCertificateList and
     * stores the sheet in educationDialog.
     */
    private fun openEducationDialog() {
        val dialogBinding = OptionalDialogFragmentBinding.inflate(layoutInflater)
        var selectedOption: String? = null

        // React as soon as the user starts dragging the option list
        dialogBinding.rcOptionalRadioDialog.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    onViewClicked(dialogBinding.rcOptionalRadioDialog)
                }
            }
        })

        val onOptionSelectedListener = object : OptionSelectionDialog.OnOptionSelectedListener {
            @SuppressLint("SetTextI18n")
            override fun onDataSelected(data: String) {
                selectedOption = data
                setVisible(dialogBinding.btnSelectCardItems, true)
                onViewClicked(dialogBinding.rcOptionalRadioDialog)
            }
        }

        @SuppressLint("NotifyDataSetChanged")
        if (requireContext().applicationContext.isDarkTheme()) {
            val dialogAdapter =
                digital.neobank.features.openAccount.adapters.DialogOptionalItemAdapter(
                    R.drawable.ic_day_mode_check_slice_56_primary_900,
                    R.drawable.ic_night_mode_check_slice_56_primary_900,
                    onOptionSelectedListener,
                    false
                )
            zarClub_showStatusBottomSheetDialogDarkTheme(
                true,
                null,
                null,
                true,
                dialogBinding.rcOptionalRadioDialog,
                R.layout.optional_dialog_fragment,
                dialogAdapter,
                dialogAdapter.submitList(
                    OpenAccountEntitiesKt.getCertificateList()
                ),
                false,
                dialogBinding.etDialogSearchInBottomSheet, getString(R.string.module_open_account__title_select_education),
                dialogBinding.btnSelectCardItems, getString(R.string.save_text), { educationDialog!!.dismiss() },
                true, true, { educationDialog!!.dismiss() }, {
                    // Saving writes the current user's education and copies it back into the
                    // education field. Nothing happens until an option is picked.
                    if (selectedOption != null) {
                        viewModel.getCurrentUser()?.education = selectedOption
                        binding.etEducation.setText(viewModel.getCurrentUser()?.education ?: "")
                        educationDialog!!.dismiss()
                    }
                }).also { educationDialog = it }
        } else {
            val dialogAdapter =
                digital.neobank.features.openAccount.adapters.DialogOptionalItemAdapter(
                    R.drawable.ic_day_mode_check_slice_56_primary_900,
                    R.drawable.ic_dialog___check_event_48px,
                    onOptionSelectedListener,
                    false
                )
            zarClub_showStatusBottomSheetDialog(
                true,
                null,
                null,
                true,
                dialogBinding.rcOptionalRadioDialog,
                R.layout.optional_dialog_fragment,
                dialogAdapter,
                dialogAdapter.submitList(
                    OpenAccountEntitiesKt.getCertificateList()
                ),
                false,
                dialogBinding.etDialogSearchInBottomSheet, getString(R.string.module_open_account__title_select_education),
                dialogBinding.btnSelectCardItems, getString(R.string.save_text), { educationDialog!!.dismiss() },
                true, true, { educationDialog!!.dismiss() }, {
                    if (selectedOption != null) {
                        viewModel.getCurrentUser()?.education = selectedOption
                        binding.etEducation.setText(viewModel.getCurrentUser()?.education ?: "")
                        educationDialog!!.dismiss()
                    }
                }).also { educationDialog = it }
        }
    }

    /**
     * Same structure as the other pickers, but the sheet is kept in a local variable captured by
     * its callbacks instead of a field.
     */
    private fun openStatusDialog() {
        val dialogBinding = OptionalDialogFragmentBinding.inflate(layoutInflater)
        // Assigned from the value returned by the show call. The dismiss callbacks dereference it
        // with !!, so they must not fire before that assignment.
        var alertDialog: AlertDialog? = null
        var selectedOption: String? = null

        // React as soon as the user starts dragging the option list
        dialogBinding.rcOptionalRadioDialog.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    onViewClicked(dialogBinding.rcOptionalRadioDialog)
                }
            }
        })

        val onOptionSelectedListener = object : OptionSelectionDialog.OnOptionSelectedListener {
            @SuppressLint("SetTextI18n")
            override fun onDataSelected(data: String) {
                selectedOption = data
                setVisible(dialogBinding.btnSelectCardItems, true)
                onViewClicked(dialogBinding.rcOptionalRadioDialog)
            }
        }

        @SuppressLint("NotifyDataSetChanged")
        if (requireContext().applicationContext.isDarkTheme()) {
            val dialogAdapter =
                digital.neobank.features.openAccount.adapters.DialogOptionalItemAdapter(
                    R.drawable.ic_day_mode_check_slice_56_primary_900,
                    R.drawable.ic_night_mode_check_slice_56_primary_900,
                    onOptionSelectedListener,
                    false
                )
            alertDialog = zarClub_showStatusBottomSheetDialogDarkTheme(
                true,
                null,
                null,
                true,
                dialogBinding.rcOptionalRadioDialog,
                R.layout.optional_dialog_fragment,
                dialogAdapter,
                dialogAdapter.submitList(
                    PersianSpinnerItemGenerator.getListOfJobTitleItems()
                ),
                false,
                dialogBinding.etDialogSearchInBottomSheet, getString(R.string.module_open_account__title_select_status),
                dialogBinding.btnSelectCardItems, getString(R.string.save_text), { alertDialog!!.dismiss() },
                true, true, { alertDialog!!.dismiss() }, {
                    // Saving does nothing until an option has been chosen. After one is chosen,
                    // the result is written and the sheet is dismissed.
                    if (selectedOption != null) {
                        viewModel.getCurrentUser()?.education = selectedOption
                        binding.etEducation.setText(viewModel.getCurrentUser()?.education ?: "")
                        alertDialog!!.dismiss()
                    }
                })
        } else {
            val dialogAdapter =
                digital.neobank.features.openAccount.adapters.DialogOptionalItemAdapter(
                    R.drawable.ic_day_mode_check_slice_56_primary_900,
                    R.drawable.ic_dialog___check_event_48px,
                    onOptionSelectedListener,
                    false
                )
            alertDialog = zarClub_showStatusBottomSheetDialog(
                true,
                null,
                null,
                true,
                dialogBinding.rcOptionalRadioDialog,
                R.layout.optional_dialog_fragment,
                dialogAdapter,
                dialogAdapter.submitList(
                    PersianSpinnerItemGenerator.getListOfJobTitleItems()
                ),
                false,
                dialogBinding.etDialogSearchInBottomSheet, getString(R.string.module_open_account__title_select_status),
                dialogBinding.btnSelectCardItems, getString(R.string.save_text), { alertDialog!!.dismiss() },
                true, true, { alertDialog!!.dismiss() }, {
                    if (selectedOption != null) {
                        viewModel.getCurrentUser()?.education = selectedOption
                        binding.etEducation.setText(viewModel.getCurrentUser()?.education ?: "")
                        alertDialog!!.dismiss()
                    }
                })
        }
    }

    /**
     * Each call inflates a new binding from the fragment's layoutInflater, and onViewBinded casts
     * the result to this page's binding type.
     */
    override fun getViewBinding(): ViewBinding =
        OpenAccountAdditionalInformationPageBinding.inflate(layoutInflater)
}
