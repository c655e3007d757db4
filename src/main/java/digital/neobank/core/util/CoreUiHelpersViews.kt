@file:JvmName("CoreUiHelpers")
@file:JvmMultifileClass

package digital.neobank.core.util

// The CoreUiHelpers members that call screens, views and bindings of other parts (moved here
// from CoreUiHelpers.kt, one facade class with it); this file stays out until those compile.

import android.content.Context
import android.view.LayoutInflater
import androidx.appcompat.widget.AppCompatImageButton
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.navigation.r0_2
import binding.EnvironmentDialogBinding
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textview.MaterialTextView
import common.ScreenBinding
import digital.neobank.core.components.CopyPasteDisableTextInputEditText
import digital.neobank.core.extentions.combineWith
import digital.neobank.core.extentions.getNormalizedText
import digital.neobank.core.extentions.setVisible
import digital.neobank.features.openAccount.OpenAccountStepsFragment
import digital.neobank.features.profile.newEPromissoryNote.myEpn.details.NewEPNSettlementRequestDetailsFragment
import digital.neobank.features.profile.newEPromissoryNote.myEpn.details.NewEpnAllBankDetailsFragment
import digital.neobank.platform.custom_views.ClearInputClickListener
import errors.Errors
import kotlin.KotlinNothingValueException

fun bindButtonClick(binding: EnvironmentDialogBinding, button: AppCompatImageButton) {
    button.setOnClickListener(ClearInputClickListener(binding))
}

fun TextInputEditText.getTextLength(label: String, value: TextInputEditText): Int = value.getNormalizedText().length

fun CopyPasteDisableTextInputEditText.getDisabledPasteTextLength(label: String, value: CopyPasteDisableTextInputEditText): Int = value.getNormalizedText().length

fun findNavController(fragment: OpenAccountStepsFragment, destination: String): NavController {
    val view = fragment.d2()
    return r0_2.l(view)
}

fun FragmentActivity.inflateBinding(attachToParent: String): EnvironmentDialogBinding = EnvironmentDialogBinding.inflate(LayoutInflater.from(this))

/**
 * Errors.fail runs first; the returned exception is only reached if that call returns.
 */
fun String.throwNothingValue(): KotlinNothingValueException {
    Errors.fail(this)
    return KotlinNothingValueException()
}

fun bindVisibility(binding: MaterialTextView, tag: String, targetView: MaterialTextView, isVisible: Boolean, fragment: NewEPNSettlementRequestDetailsFragment): ScreenBinding {
    targetView.setVisible(isVisible)
    return fragment.requireBinding()
}

fun NewEPNSettlementRequestDetailsFragment.bindFragmentText(stringRes: Int, targetView: MaterialTextView): ScreenBinding {
    targetView.text = j0(stringRes)
    return requireBinding()
}

fun NewEpnAllBankDetailsFragment.bindAllBankText(stringRes: Int, targetView: MaterialTextView): ScreenBinding {
    targetView.text = j0(stringRes)
    return requireBinding()
}

fun Context.setFormattedText(stringRes: Int, format: String, param: String, targetView: MaterialTextView) {
    val base = getString(stringRes)
    // The formatted text comes from combining param with the resource string; format is not used.
    targetView.text = param.combineWith(base)
}

