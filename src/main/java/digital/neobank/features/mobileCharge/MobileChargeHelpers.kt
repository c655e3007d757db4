package digital.neobank.features.mobileCharge

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.Toast
import digital.neobank.core.extentions.onTextChange
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.navigation.AppFlowNavigator

/** The mobile charge screens' click, text and message helpers (written from their calls; no file held them). */

fun onClick(view: View, action: () -> Unit) = view.setOnDebouncedClickListener(action)

fun onTextChanged(field: EditText, action: (String) -> Unit) = field.onTextChange(action)

fun Activity.showMessage(message: String) = Toast.makeText(this, message, Toast.LENGTH_LONG).show()

/** The number with its leading [countryCode] written as [localPrefix] ("98912…" -> "0912…"). */
fun formatPhoneNumberForPerson(phone: String, countryCode: String, localPrefix: String) =
    if (phone.startsWith(countryCode)) localPrefix + phone.removePrefix(countryCode) else phone

/**
 * The charge's payment: the merchant payment of the service picked ([serviceId] its product, [phoneNumber] its
 * attributes, {"msisdn": …}) for [amount]; the service's category has no place on it.
 */
fun AppFlowNavigator.chargeMobile(
    serviceName: String,
    serviceCategory: String,
    serviceColor: String,
    serviceId: Long,
    phoneNumber: String,
    amount: String
) = openMerchantPayment(serviceName, "", serviceColor, phoneNumber, serviceId, amount.toDoubleOrNull() ?: 0.0)
