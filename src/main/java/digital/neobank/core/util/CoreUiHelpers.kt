/*
 * Standalone helpers merged into the CoreUiHelpers Java facade class. They cover StringBuilder
 * appenders, Gson, Moshi and Base64 wrappers, a bundle key check, a toast, and shortcuts for view
 * bindings and navigation in several fragments. The functions share no state and can be called in
 * any order. Each one either returns a value built from its arguments or writes straight into the
 * given builder, view or list.
 */
@file:JvmName("CoreUiHelpers")
@file:JvmMultifileClass

package digital.neobank.core.util

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.content.res.Resources
import android.os.Bundle
import android.util.Base64
import android.view.LayoutInflater
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatImageButton
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.navigation.Navigation
import app.ui.binding.ImageTextRowBinding
import app.ui.binding.InputScreenBinding as EnvironmentDialogBinding
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textview.MaterialTextView
import com.google.gson.Gson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import digital.neobank.core.components.CopyPasteDisableTextInputEditText
import digital.neobank.core.extentions.combineWith
import digital.neobank.core.extentions.getNormalizedText
import digital.neobank.core.extentions.setVisible
import digital.neobank.databinding.NewEpnAllBankDetailsBinding
import digital.neobank.databinding.SettlementRequestDetailsBinding
import digital.neobank.features.openAccount.OpenAccountStepsFragment
import digital.neobank.features.profile.newEPromissoryNote.myEpn.details.NewEpnAllBankDetailsFragment
import digital.neobank.features.profile.newEPromissoryNote.myEpn.details.NewEPNSettlementRequestDetailsFragment
import digital.neobank.platform.custom_views.ClearInputClickListener
import digital.neobank.platform.custom_views.KeepStateRadio
import io.sentry.ILogger
import io.sentry.ObjectWriter
import java.io.File
import java.io.FileInputStream
import java.io.IOException

/**
 * Appends in argument order, and null arguments append the text "null". For example, ("a", null,
 * 3, "!") gives "anull3!".
 */
fun StringBuilder.appendStrings(first: String?, second: String?, value: Int?, suffix: String?) {
    append(first)
    append(second)
    append(value)
    append(suffix)
}

/**
 * Writes the entry for key under the JSON name given in name. A missing key passes null to
 * writer.value.
 */
@Throws(IOException::class)
fun writeMapValue(data: Map<String, *>, key: String, writer: ObjectWriter, name: String, logger: ILogger) {
    val value = data[key]
    writer.name(name)
    writer.value(logger, value)
}

/**
 * Sets this class's loader on the bundle before the lookup, so any custom Parcelable values the
 * bundle unparcels can be resolved.
 */
fun Class<*>.hasBundleKey(bundle: Bundle, key: String): Boolean {
    bundle.setClassLoader(classLoader)
    return bundle.containsKey(key)
}

/**
 * Example: 5.multiplyAndAdd(3, 2, 1) = 5*3 + 2 + 1 = 18. A Long overflow wraps around silently.
 */
fun Long.multiplyAndAdd(multiplier: Long, addend: Long, offset: Long): Long = this * multiplier + addend + offset

fun createActionIntent(action: String): Intent = Intent().setAction(action)

/**
 * Resolves id with getColor and wraps it in a state list that has the same colour in every state.
 */
fun Resources.getColorStateList(name: String, id: Int): ColorStateList = ColorStateList.valueOf(getColor(id))

fun ImageTextRowBinding.getContextResources(): Resources = root.context.resources

/**
 * Requests the window feature on the receiver, then returns a new dialog created by builder.
 */
fun AlertDialog.createDialog(window: Int, builder: AlertDialog.Builder, requestToken: String): AlertDialog = requestWindowFeature(window).let { builder.create() }

/**
 * Asks Moshi for an adapter for type with an empty set of qualifier annotations.
 */
fun createJsonAdapter(moshi: Moshi, type: Class<*>, label: String?, attribute: String): JsonAdapter<*> = moshi.adapter<Any>(type, emptySet(), label)

/**
 * Creates a new Gson on every call. Gson returns null when json is null.
 */
fun <T> fromJson(json: String?, classOfT: Class<T>): T = Gson().fromJson(json, classOfT)

/**
 * capacity only presizes the builder. The result is another, or "null" when another is null.
 */
fun concatWithCapacity(capacity: Int, another: String?, delimiter: String): String = StringBuilder(capacity).append(another).toString()

/**
 * Reads the whole file into memory, and use closes the stream even when reading fails. The bytes
 * are then encoded with the given android.util.Base64 flags.
 */
fun File.encodeFileBase64(flags: Int): String {
    return Base64.encodeToString(FileInputStream(this).use { it.readBytes() }, flags)
}

/**
 * Example: 7L.buildLongString("x=", ",", null, ";") gives "x=7,null;". A null receiver appends
 * "null".
 */
fun Long?.buildLongString(prefix: String, separator1: String?, separator2: String?, suffix: String?): StringBuilder = StringBuilder(prefix).append(this).append(separator1).append(separator2).append(suffix)

fun addRadioOption(position: Int, data: String, radioItems: ArrayList<KeepStateRadio>) {
    radioItems.add(KeepStateRadio(position, data))
}

/**
 * The value goes first, before prefix. For example, (true, "[", "a", "]") gives "true[a]".
 */
fun appendBooleanParts(value: Boolean?, prefix: String?, label: String?, suffix: String?, builder: StringBuilder) {
    builder.append(value)
    builder.append(prefix)
    builder.append(label)
    builder.append(suffix)
}

/**
 * Unlike appendBooleanParts, the value goes after prefix and label. For example, (5, "[", "a",
 * "]") gives "[a5]".
 */
fun appendLongParts(value: Long?, prefix: String?, label: String?, suffix: String?, builder: StringBuilder) {
    builder.append(prefix)
    builder.append(label)
    builder.append(value)
    builder.append(suffix)
}

/**
 * The receiver starts the toast text and message is appended to it, so "Error: ".showToast("x",
 * ...) shows "Error: x".
 */
fun String.showToast(message: CharSequence?, fragmentActivity: FragmentActivity, duration: Int) {
    Toast.makeText(fragmentActivity, StringBuilder(this).append(message).toString(), duration).show()
}

/**
 * Shows the builder's entire accumulated contents on the view, not just value.
 */
fun StringBuilder.setTextFromBuilder(value: Long, targetView: MaterialTextView) {
    append(value)
    targetView.text = toString()
}

/**
 * Example: (true, "/", null, "") gives "true/null".
 */
fun StringBuilder.appendTwoBooleans(value1: Boolean?, middle: String?, value2: Boolean?, suffix: String?) {
    append(value1)
    append(middle)
    append(value2)
    append(suffix)
}

/**
 * Example: (1, "-", 2, "") gives "1-2". A null value appends "null".
 */
fun StringBuilder.appendTwoLongs(value1: Long?, separator: String?, value2: Long?, suffix: String?) {
    append(value1)
    append(separator)
    append(value2)
    append(suffix)
}

/**
 * Resolves stringRes to a string and sets the view's text to the result of param.combineWith on
 * it.
 */
fun Context.setFormattedText(stringRes: Int, format: String, param: String, targetView: MaterialTextView) {
    val base = getString(stringRes)
    targetView.text = param.combineWith(base)
}

/**
 * Every click on button runs a ClearInputClickListener bound to this dialog binding.
 */
fun bindButtonClick(binding: EnvironmentDialogBinding, button: AppCompatImageButton) {
    button.setOnClickListener(ClearInputClickListener(binding))
}

/**
 * Counts the characters of the value argument's normalized text, not the receiver's.
 */
fun TextInputEditText.getTextLength(label: String, value: TextInputEditText): Int = value.getNormalizedText().length

fun CopyPasteDisableTextInputEditText.getDisabledPasteTextLength(label: String, value: CopyPasteDisableTextInputEditText): Int = value.getNormalizedText().length

/**
 * requireView throws IllegalStateException when the fragment has no view, so call this only while
 * its view exists.
 */
fun findNavController(fragment: OpenAccountStepsFragment, destination: String): NavController {
    val view = fragment.requireView()
    return Navigation.findNavController(view)
}

/**
 * Inflates the dialog layout from this activity's LayoutInflater, without a parent view.
 */
fun FragmentActivity.inflateBinding(attachToParent: String): EnvironmentDialogBinding = EnvironmentDialogBinding.inflate(LayoutInflater.from(this))

/**
 * Sets the visibility of targetView and returns the fragment's binding so that calls can be
 * chained.
 */
fun bindVisibility(binding: MaterialTextView, tag: String, targetView: MaterialTextView, isVisible: Boolean, fragment: NewEPNSettlementRequestDetailsFragment): SettlementRequestDetailsBinding {
    targetView.setVisible(isVisible)
    return fragment.binding
}

/**
 * getString needs the fragment to be attached. The binding is returned so that calls can be
 * chained.
 */
fun NewEPNSettlementRequestDetailsFragment.bindFragmentText(stringRes: Int, targetView: MaterialTextView): SettlementRequestDetailsBinding {
    targetView.text = getString(stringRes)
    return binding
}

/**
 * Same as bindFragmentText, but for the all-banks details fragment and its binding.
 */
fun NewEpnAllBankDetailsFragment.bindAllBankText(stringRes: Int, targetView: TextView): NewEpnAllBankDetailsBinding {
    targetView.text = getString(stringRes)
    return binding
}
