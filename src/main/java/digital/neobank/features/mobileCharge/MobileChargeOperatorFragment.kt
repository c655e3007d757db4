/*
 * First step of a mobile charge: the user supplies a phone number, operators whose prefixes match
 * it are flagged, and a valid number is stored on the view model before navigating to the amount
 * step. The number can be typed, taken from the contact picker, whose result returns through
 * onActivityResult under code 124, or read from the SIM. Reading the SIM needs READ_PHONE_STATE.
 * fillPhoneNumberFromSim, requestPhonePermission and onRequestPermissionsResult call one another
 * until the permission is granted or two requests have been made.
 */
package digital.neobank.features.mobileCharge

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.telephony.TelephonyManager
import android.view.View
import androidx.core.content.ContextCompat
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager
import digital.neobank.platform.BaseFragment
import digital.neobank.R
import digital.neobank.core.extentions.normalizePhone as formatPhone
import digital.neobank.features.mobileCharge.formatPhoneNumberForPerson
import digital.neobank.core.extentions.hasPhoneStatePermission as isPhoneStateGranted
import digital.neobank.features.mobileCharge.onClick
import digital.neobank.features.mobileCharge.onTextChanged
import digital.neobank.core.extentions.setEnabled
import digital.neobank.features.mobileCharge.showMessage
import digital.neobank.features.mobileCharge.MobileChargeViewModel
import digital.neobank.features.mobileCharge.OperatorAdapter
import digital.neobank.features.mobileCharge.ServiceItem
import digital.neobank.databinding.FragmentMobileChargeOperatorBinding

class MobileChargeOperatorFragment :
    BaseFragment<MobileChargeViewModel, FragmentMobileChargeOperatorBinding>() {

    override fun getLeftIconRes(): Int = 0
    override fun getRightIconRes(): Int = 0
    /**
     * Counts requests made so far and is never reset, so one fragment instance prompts at most
     * MAX_PERMISSION_RETRIES (2) times and afterwards only shows the message.
     */
    private var permissionRetryCount = 0
    private var hasPhonePermission = false

    companion object {
        val PERMISSIONS = arrayListOf(Manifest.permission.READ_PHONE_STATE)
        private const val PERMISSION_REQUEST_CODE = 125
        private const val MAX_PERMISSION_RETRIES = 2
    }

    override fun handleRightClick() {
        activity?.onBackPressed()
    }

    fun onBindingCleared() {

    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Code 125 re-runs the check whatever grantResults hold. With repeated denials, count 0
        // becomes 1 and prompts, the denial re-enters and count 1 becomes 2 and prompts, and the
        // next denial finds 2 and shows the message. A grant leads to fillPhoneNumberFromSim
        // instead.
        when (requestCode) {
            PERMISSION_REQUEST_CODE -> {
                requestPhonePermission()
            }
        }
    }

    private fun requestPhonePermission() {
        // A detached fragment (null activity) counts as not granted.
        hasPhonePermission = activity?.isPhoneStateGranted() ?: false
        if (!hasPhonePermission) {
            if (permissionRetryCount < MAX_PERMISSION_RETRIES) {
                permissionRetryCount++
                requestPermissions(
                    PERMISSIONS.toTypedArray(),
                    PERMISSION_REQUEST_CODE
                )
            } else {
                activity?.showMessage("setting please")
            }
        } else {
            fillPhoneNumberFromSim()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpToolbar()
        val adapter = OperatorAdapter()

        binding.rvChargeMobileOperators.layoutManager =
            LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        binding.rvChargeMobileOperators.adapter = adapter

        // Loading is triggered before observing; once observed, the LiveData delivers whatever
        // value it currently holds.
        viewModel.loadOperators()
        viewModel.operators.observe(viewLifecycleOwner) { list ->
            applyOperators(adapter, list)
        }

        setupClickListeners()
    }

    private fun applyOperators(adapter: OperatorAdapter, list: List<ServiceItem>?) {
        if (list == null) return
        // push them into the adapter
        adapter.submitList(list)

        // The listener captures this emission's list. Input of four characters or fewer leaves the
        // flags untouched. Longer input compares its first four characters against each item's
        // prefixes, e.g. "09121234567" checks "0912".
        onTextChanged(binding.etChargeMobileOperatorsNumber) { inputNumber ->
            if (inputNumber.length <= 4) return@onTextChanged

            // mark matches based on prefixes
            list.forEach { item ->
                item.isMatchesPrefix =
                    item.prefixes.contains(inputNumber.substring(0, 4))
            }
            // Flags were changed in place on the same items, and that same list instance is
            // submitted again.
            adapter.submitList(list)
        }
    }

    private fun setupClickListeners() {
        // 124 is the contact picker request code, handled in onActivityResult
        onClick(binding.imgSelectContactChargeMobileOperator) {
            navigator.openContactPickerForResult(this, 124)
        }
        onTextChanged(binding.etChargeMobileOperatorsNumber) {
            // The fold's first lambda handles an invalid number with a message text: it shows the
            // message and the SIM shortcut and disables confirm. The second lambda hides both and
            // enables confirm, so confirm is usable only for a number that passes validation.
            binding.etChargeMobileOperatorsNumber.validateMobileNumber().fold(
                { text ->
                    binding.layoutChargeMobileNumberMessage.visibility = View.VISIBLE
                    binding.tvChargeMobileNumberMessage.text = text
                    onClick(binding.imgSelectContactChargeMobileOperator) { navigator.openContactPickerForResult(this, 124) }
                    binding.imgSelectContactChargeMobileOperator.setImageDrawable(
                        ContextCompat.getDrawable(
                            requireActivity(),
                            R.drawable.ico_contacts
                        )
                    )
                    binding.imgSimCardChargeMobileOperator.visibility = View.VISIBLE
                    onClick(binding.imgSelectContactChargeMobileOperator) { navigator.openContactPickerForResult(this, 124) }
                    binding.btnConfirmChargeMobileNumber.setEnabled(false)
                    true
                },
                {
                    binding.btnConfirmChargeMobileNumber.setEnabled(true)
                    binding.layoutChargeMobileNumberMessage.visibility = View.INVISIBLE
                    binding.imgSimCardChargeMobileOperator.visibility = View.INVISIBLE
                    true
                }
            )
        }
        onClick(binding.imgSimCardChargeMobileOperator) {
            fillPhoneNumberFromSim()
        }
        onClick(binding.btnConfirmChargeMobileNumber) {
            // The field's trimmed text overwrites any number stored earlier, including one set
            // from the contact picker.
            viewModel.phoneNumber = binding.etChargeMobileOperatorsNumber.trimmedText
            val action =
                R.id.action_mobile_charge_operator_screen_to_mobile_charge_amount_screen
            Navigation.findNavController(requireView()).navigate(action)
        }
    }


    override fun inflateBinding(): FragmentMobileChargeOperatorBinding {
        return FragmentMobileChargeOperatorBinding.inflate(layoutInflater)
    }

    @SuppressLint("MissingPermission")
    fun fillPhoneNumberFromSim() {
        // The permission is rechecked on every call; without it the request flow runs, and a later
        // grant calls back into this method.
        if (requireActivity().isPhoneStateGranted()) {
            val telephonyManager = requireActivity().getSystemService(
                Context.TELEPHONY_SERVICE
            ) as TelephonyManager
            var phone = ""
            try {
                // A null line number returns early, leaving the field unchanged.
                phone = telephonyManager.line1Number ?: return
                phone = formatPhoneNumberForPerson(phone, "98", "0")
                phone = formatPhoneNumberForPerson(phone, "+98", "0")
                phone = phone.formatPhone()
                binding.etChargeMobileOperatorsNumber.setText(phone)
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        } else {
            requestPhonePermission()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only successful results under the picker's code 124 are handled; cancellations and other
        // codes fall through.
        if (requestCode == 124 && resultCode == Activity.RESULT_OK) {
            // The result URI's string is split on commas and its second part is taken as the
            // number, e.g. "a,09121234567" gives "09121234567", so at least two parts are
            // required. The view model keeps the raw part while the field shows its formatted
            // form.
            val contactData = data?.data.toString().split(",")
            viewModel.phoneNumber = contactData[1]
            binding.etChargeMobileOperatorsNumber.setText(viewModel.phoneNumber.formatPhone())
        }
    }
}
