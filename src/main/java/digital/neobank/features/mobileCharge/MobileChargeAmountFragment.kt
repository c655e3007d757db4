/*
 * Second step of a mobile charge: it lists services horizontally, mirrors the selected service in
 * the header view and turns an amount tap into a navigation call. Data flows from the operators
 * LiveData through applyServices, which installs the adapter's amount listener. That listener
 * fills the amount field and only then wires the confirm button, so confirming first needs an
 * amount option tapped. Separately, the confirm button is enabled whenever the field holds
 * non-blank text.
 */
package digital.neobank.features.mobileCharge

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.JsonObject
import digital.neobank.platform.BaseFragment
import digital.neobank.features.mobileCharge.onClick
import digital.neobank.features.mobileCharge.onTextChanged
import digital.neobank.core.extentions.setEnabled
import digital.neobank.core.extentions.getNormalizedText as text
import digital.neobank.features.mobileCharge.AmountOption
import digital.neobank.features.mobileCharge.MobileChargeViewModel
import digital.neobank.features.mobileCharge.ServiceAdapter
import digital.neobank.features.mobileCharge.ServiceItem
import digital.neobank.databinding.FragmentMobileChargeAmountBinding

class MobileChargeAmountFragment :
    BaseFragment<MobileChargeViewModel, FragmentMobileChargeAmountBinding>() {

    override fun getLeftIconRes(): Int = 0
    override fun getRightIconRes(): Int = 0

    override fun handleRightClick() {
        activity?.onBackPressed()
    }

    fun onBindingCleared() {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpToolbar()

        binding.rvChargeMobileAmount.layoutManager = LinearLayoutManager(
            activity,
            LinearLayoutManager.HORIZONTAL,
            false
        )
        val adapter = ServiceAdapter()
        binding.rvChargeMobileAmount.adapter = adapter

        viewModel.operators.observe(viewLifecycleOwner) { list ->
            applyServices(adapter, list)
        }

        // Enabling follows the trimmed text, so input made only of spaces keeps confirm disabled.
        onTextChanged(binding.etChargeMobileAmount) { amount ->
            binding.btnConfirmChargeMobileAmount.setEnabled(amount.trim().isNotEmpty())
        }
    }

    private fun applyServices(adapter: ServiceAdapter, list: List<ServiceItem>?) {
        if (list == null) return

        // With no selected item the method returns before touching any view, so the header and
        // listener stay as a previous emission left them.
        val selectedService = list.firstOrNull { it.isSelected } ?: return
        // Fixed-amount services hide the field with INVISIBLE, so it keeps its layout space; this
        // method never makes it visible again.
        if (!selectedService.isVariableAmount)
            binding.etChargeMobileAmount.setVisibility(View.INVISIBLE)

        adapter.selectedId = selectedService.id
        binding.chargeMobileServiceView.setServiceName(selectedService.name)
        binding.chargeMobileServiceView.setServiceIconWitUrl(selectedService.iconUrl)
        binding.chargeMobileServiceView.setColor(selectedService.color)

        // Each emission replaces this listener. The JSON wraps the view model's phone number, so
        // phoneNumber below receives a string such as {"msisdn":"09121234567"} rather than the
        // bare number.
        adapter.onAmountClickListener = { value: AmountOption ->
            val json = JsonObject()
            binding.etChargeMobileAmount.setText(value.amount.toInt().toString())
            json.addProperty("msisdn", viewModel.phoneNumber)

            onClick(binding.btnConfirmChargeMobileAmount) {
                // The amount is read when confirm is clicked, so edits made after tapping an
                // option are sent. serviceId is the tapped option's id, not the service's, and a
                // null category becomes an empty string.
                navigator.chargeMobile(
                    serviceName = selectedService.name,
                    serviceCategory = selectedService.category ?: "",
                    serviceColor = selectedService.color,
                    serviceId = value.id,
                    phoneNumber = json.toString(),
                    amount = binding.etChargeMobileAmount.text()
                )
            }
        }
    }

    override fun inflateBinding(): FragmentMobileChargeAmountBinding {
        return FragmentMobileChargeAmountBinding.inflate(layoutInflater)
    }
}
