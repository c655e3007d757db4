package dialoghelpers

import android.content.Context
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import digital.neobank.databinding.OpenAccountAddressRadioDialogBinding
import digital.neobank.databinding.OptionalDialogBinding

// The pieces the open-account address page (OpenAccountAddressPageFragment) builds its optional and radio dialogs
// with. The string each takes after its real arguments names the call it stands for; nothing reads it.

/** The text of a dialog's button: the string [textRes]. */
object ContactUsDialogTextBuilder {
    fun buildText(body: String, call: String, context: Context, textRes: Int, source: String): String =
        context.getString(textRes)
}

/** A dialog builder in [style] (the dialog's look); the cancel text goes on the dialog's binding. */
object DialogBuilderFactory {
    fun create(cancelText: String, call: String, context: Context, style: Int): AlertDialog.Builder =
        AlertDialog.Builder(context, style)
}

/** The optional (confirm / cancel) dialog's views. */
object OptionalDialogBindingInflater {
    fun inflate(context: Context, call: String): OptionalDialogBinding =
        OptionalDialogBinding.inflate(LayoutInflater.from(context))
}

/** The radio list dialog's views: a title, a search field, the list, select and cancel. */
object OptionalRadioDialogBindingInflater {
    fun inflate(context: Context, call: String): OpenAccountAddressRadioDialogBinding =
        OpenAccountAddressRadioDialogBinding.inflate(LayoutInflater.from(context))
}
