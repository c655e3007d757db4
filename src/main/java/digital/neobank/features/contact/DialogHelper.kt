package digital.neobank.features.contact

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import digital.neobank.R
import digital.neobank.core.extentions.normalizePhone
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.databinding.DialogContactPhoneBinding

/** The contacts screen's dialogs (ContactsFragment). */
object DialogHelper {

    /** Asks for a phone number under [title]; its confirm hands the typed number (English digits) to [onNumber]. */
    fun createPhoneDialog(activity: Activity, title: String, onNumber: (String) -> Unit): AlertDialog {
        val binding = DialogContactPhoneBinding.inflate(activity.layoutInflater)
        binding.phoneTitle.text = title
        binding.phoneConfirm.setOnDebouncedClickListener { onNumber(binding.phoneInput.text.toString().normalizePhone()) }
        return AlertDialog.Builder(activity, R.style.DialogTheme).setView(binding.root).create()
    }
}
