package digital.neobank.core.util

import android.widget.TextView
import digital.neobank.databinding.NewEpnAllBankDetailsBinding
import digital.neobank.features.profile.newEPromissoryNote.myEpn.details.NewEpnAllBankDetailsFragment

/**
 * Puts the label [labelRes] on [label], one of the owner's or issuer's rows of the details screen, and
 * hands back the screen's binding so that the row's value is set next.
 */
fun NewEpnAllBankDetailsFragment.bindAllBankText(labelRes: Int, label: TextView): NewEpnAllBankDetailsBinding {
    label.text = getString(labelRes)
    return binding
}
