/*
 * Collects a new phone number in a field that is kept carrying the "+98" prefix, and enables the
 * change button only at full length. Its view model type is CreditScoreViewModel. A text watcher
 * rewrites the field whenever the prefix goes missing or is not at the start, and a click on the
 * button is handed to onChangePhoneClick with the root view.
 */
package digital.neobank.features.profile.ePromissoryNote

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import digital.neobank.databinding.EpnNewPhoneBinding
import digital.neobank.core.extentions.setOnSafeClick
import digital.neobank.features.profile.iranianCreditScore.CreditScoreViewModel
import digital.neobank.platform.BaseFragment
import digital.neobank.R

class EPNNewPhoneNumberFragment :
    BaseFragment<CreditScoreViewModel, EpnNewPhoneBinding>() {


    override fun menuId(): Int = 0

    override fun inflateBinding() = EpnNewPhoneBinding.inflate(layoutInflater)

    override fun layoutId(): Int = R.drawable.bg_fragment


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbarTitle(getString(R.string.change_my_phone), 5, R.color.toolbar_background)
        // The field starts end-aligned, and the first edit that keeps the prefix at the start
        // switches it to view-start alignment.
        binding.etPhoneNumber.textAlignment = View.TEXT_ALIGNMENT_TEXT_END
        binding.etPhoneNumber.textAlignment = View.TEXT_ALIGNMENT_TEXT_END
        binding.etPhoneNumber.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                s?.toString()?.let {
                    // setText re-enters afterTextChanged synchronously. For example, deleting back
                    // to "+9" resets the field to "+98", and the nested pass sees length 3 and
                    // disables the button. The return then skips the rest of the outer pass.
                    if (!it.contains("+98")) {
                        binding.etPhoneNumber.setText("+98")
                        return
                    }

                    // Here the text contains "+98" but somewhere other than the start, for example
                    // "1+98". Clearing it re-enters the watcher, which puts "+98" back, and the
                    // outer pass then disables the button because "1+98" has length 4.
                    if (it.startsWith("+98")) {
                        binding.etPhoneNumber.textAlignment = View.TEXT_ALIGNMENT_VIEW_START
                    } else {
                        binding.etPhoneNumber.textAlignment = View.TEXT_ALIGNMENT_TEXT_START
                        binding.etPhoneNumber.setText("")
                    }
                    // With "+98" plus ten digits the length is 13, so the button is enabled only
                    // at that length.
                    binding.btnChangePhoneNumber.isEnabled = it.length == 13
                }
            }

        })
        binding.btnChangePhoneNumber.setOnSafeClick {
            onChangePhoneClick(view)
        }

    }


    override fun onKeyDown(keyCode: Int, event: KeyEvent) {
        super.onKeyDown(keyCode, event)
        if (keyCode == KeyEvent.KEYCODE_UNKNOWN)
            binding.btnChangePhoneNumber.text = ""
    }

    /**
     * The back press is passed to the host activity.
     */
    override fun onBackPressed() {
        activity?.onBackPressed()
    }
}
