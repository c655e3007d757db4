package digital.neobank.features.withDraw

import android.view.View
import androidx.lifecycle.Observer
import digital.neobank.core.exception.Failure
import digital.neobank.core.util.PaymentHandShakeResult
import digital.neobank.core.util.WithDrawResponstDto
import digital.neobank.features.wallet.WalletActivity

/** The withdrawal summary's observers (written from its calls): 0 the back event, 1 the amount, 2 a failure. */
class SummeryObserver(private val fragment: WithDrawSummeryFragment, private val index: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (index) {
            0 -> WithDrawSummeryFragment.handleBackPressed(fragment, value as Boolean?)
            1 -> WithDrawSummeryFragment.updateAmount(fragment, value as Int?)
            else -> WithDrawSummeryFragment.reportFailure(fragment, value as Failure?)
        }
    }
}

/** The withdrawal summary's answer observer (index 16): the bank's receipt opens the invoice. */
class ViewObserver(private val view: View, private val index: Int) : Observer<WithDrawResponstDto?> {
    override fun onChanged(value: WithDrawResponstDto?) {
        WithDrawSummeryFragment.navigateToInvoice(view, value)
    }
}

/** A receipt's observer: fills the withdrawal's invoice, or opens the wallet charge's invoice with its result. */
class SectionsObserver private constructor(private val target: Any) : Observer<Any?> {
    constructor(fragment: WithDrawInvoiceFragment) : this(fragment as Any)
    constructor(activity: WalletActivity) : this(activity as Any)

    override fun onChanged(value: Any?) {
        when (target) {
            is WithDrawInvoiceFragment -> WithDrawInvoiceFragment.populate(target, value as WithDrawResponstDto)
            is WalletActivity -> WalletActivity.dispatchHandShakeResult(target, value as PaymentHandShakeResult)
        }
    }
}
