package digital.neobank.features.mobileCharge

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.JsonObject
import digital.neobank.platform.BaseFragment
import jd.onClick
import jd.onTextChanged
import digital.neobank.core.extentions.setEnabled
import jd.text
import ke.AmountOption
import ke.MobileChargeViewModel
import digital.neobank.features.home.ServiceAdapter
import digital.neobank.core.util.ServiceItem
import qd.FragmentMobileChargeAmountBinding

class MobileChargeAmountFragment :
    BaseFragment<MobileChargeViewModel, FragmentMobileChargeAmountBinding>() {

    override val themeResId: Int = 0
    override val subtitleResId: Int = 0

    override fun onNavigateBack() {
        activity?.onBackPressed()
    }

    override fun onBindingCleared() {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupView()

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

        onTextChanged(binding.etChargeMobileAmount) { amount ->
            binding.btnConfirmChargeMobileAmount.setEnabled(amount.trim().isNotEmpty())
        }
    }

    private fun applyServices(adapter: ServiceAdapter, list: List<ServiceItem>?) {
        if (list == null) return

        val selectedService = list.firstOrNull { it.isSelected } ?: return
        if (!selectedService.isVariableAmount)
            binding.etChargeMobileAmount.setVisibility(View.INVISIBLE)

        adapter.selectedId = selectedService.id
        binding.chargeMobileServiceView.setServiceName(selectedService.name)
        binding.chargeMobileServiceView.setServiceIconWitUrl(selectedService.iconUrl)
        binding.chargeMobileServiceView.setColor(selectedService.color)

        adapter.onAmountClickListener = { value: AmountOption ->
            val json = JsonObject()
            binding.etChargeMobileAmount.setText(value.amount.toInt().toString())
            json.addProperty("msisdn", viewModel.phoneNumber)

            onClick(binding.btnConfirmChargeMobileAmount) {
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
