/*
 * Receives SMS Retriever broadcasts, pulls a six-digit code out of the message and hands it to one
 * listener kept in the companion object. That listener is static, so all receiver instances share
 * it. It must be set through registerListener or assignListener before a broadcast arrives, or the
 * code is dropped. Passing null to assignListener clears it.
 */
package digital.neobank.features.register

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import digital.neobank.core.extentions.toEnglishDigits
import java.util.regex.Pattern

class SMSReceiver : BroadcastReceiver() {

    companion object {
        private var smsResultListener: StringResultListener? = null

        fun getSmsResultListener(): StringResultListener? {
            return smsResultListener
        }

        fun registerListener(smsResultListener: StringResultListener) {
            assignListener(smsResultListener)
        }

        fun assignListener(listener: StringResultListener?) {
            smsResultListener = listener
        }
    }

    // Returns the last six-digit code found after "code: " in the message
    private fun extractCode(message: String?): String {
        // For example, "your code: 123456" yields "123456", while "code: 1234567" fails the
        // trailing word boundary. With no match the method returns an empty string.
        val p: Pattern = Pattern.compile("\\bcode: \\d{6}\\b")
        val m = p.matcher(message)
        var resultCode = ""
        while (m.find()) {
            val codeWithCodePrefix = m.group(0)!!
            val code = codeWithCodePrefix.replace("code: ", "")
            resultCode = code.toEnglishDigits()
        }
        return resultCode
    }

    override fun onReceive(context: Context?, intent: Intent?) {

        if (SmsRetriever.SMS_RETRIEVED_ACTION == intent?.action) {
            val extras = intent?.extras
            val status = extras?.get(SmsRetriever.EXTRA_STATUS) as Status
            // Only a SUCCESS status reaches the listener; any other status, such as a timeout,
            // produces no callback.
            if (status.statusCode == CommonStatusCodes.SUCCESS) {
                val extras = intent?.extras
                val message = extras?.getString(SmsRetriever.EXTRA_SMS_MESSAGE)
                val code = extractCode(message)
                smsResultListener?.onResult(code)
            }
        }
    }
}
