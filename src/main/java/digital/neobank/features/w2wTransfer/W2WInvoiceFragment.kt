/*
 * Shows the receipt of a finished W2W transfer, filling the receiver phone, receiver name and
 * transfer details from LiveData exposed by W2WTransferViewModel. The receiver observers fill
 * their fields as values arrive, and a transfer result overwrites those same fields with its own
 * values. The toolbar back icon either finishes the activity or restarts MainActivity on its
 * wallet route. The system back, when intercepted, just finishes the activity.
 */
package digital.neobank.features.w2wTransfer

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.activity.OnBackPressedCallback

import digital.neobank.R
import digital.neobank.features.mainPage.MainActivity

import digital.neobank.features.w2wTransfer.W2WTransferViewModel as W2WViewModel

import digital.neobank.core.extentions.setIntAmount as setIntText

import digital.neobank.platform.BaseFragment

import androidx.core.app.NavUtils

import digital.neobank.databinding.FragmentW2wInvoiceBinding

class W2WInvoiceFragment: BaseFragment<W2WViewModel, FragmentW2wInvoiceBinding>() {
    override fun getLeftIconRes(): Int = 0

    override fun getRightIconRes(): Int = R.drawable.ico_back

    /**
     * With no parent activity declared for this activity there is nothing to go up to, so it just
     * finishes; otherwise the user is sent back to the wallet.
     */
    override fun handleRightClick() {
        if (NavUtils.getParentActivityName(requireActivity()) == null) {
            activity?.finish()
        } else {
            returnToWallet()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getString(R.string.str_w2w_transfer)?.let { setToolbar(it) }
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                activity?.finish()
            }
        }

        // Back presses are intercepted only when this activity is not the task root
        if (activity != null && !activity!!.isTaskRoot)
            requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, callback)

        viewModel.receiverPhoneNumber().observe(viewLifecycleOwner) {
            if (it != null) {
                binding.textPhoneNo.text = it
            }
            // An empty or missing number hides both the number and textView2 instead of leaving a
            // blank row.
            if (it == "" || it == null) {
                binding.textPhoneNo.visibility = View.GONE

                binding.textView2.visibility = View.GONE
            }

        }

        viewModel.receiverName().observe(viewLifecycleOwner) {
            if (it != null) {
                binding.txtReceiver.text = it
            }
        }

        viewModel.transferResult().observe(viewLifecycleOwner) {
            if (it != null) {
                binding.transactionCount.text = it.transactionId
                // The amount is truncated to an integer, and a null amount shows as 0; for example
                // 1500.75 is shown as 1500.
                binding.tvW2WInvoiceTransferValue.setIntText(it.amount?.toInt() ?: 0)
                binding.txtDate.text = it.date
                binding.textPhoneNo.text = it.receiverPhoneNumber
                binding.txtReceiver.text = it.receiverName
                setOnLeftClick {  }
            }
        }
    }

    override fun inflateBinding(): FragmentW2wInvoiceBinding {
        return FragmentW2wInvoiceBinding.inflate(
            layoutInflater,
        )
    }

    /**
     * CLEAR_TOP with NEW_TASK brings MainActivity forward and closes activities above it, and the
     * EXTRA_MAIN_ROUTE extra selects the wallet route; this activity is then finished so it does
     * not stay behind.
     */
    private fun returnToWallet() {
        startActivity(
            Intent(activity, MainActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra("EXTRA_MAIN_ROUTE", "EXTRA_WALLET")
        )
        activity?.finish()
    }
}
