package ir.dorravo.internal.log

import android.util.Log

// Stand-in (see ir/dorravo/Metrix.kt in stubs/): the SDK's logger, written to logcat.
object Mlog {
    fun debug(tag: String, message: String, vararg data: Any?) {
        Log.d("Metrix/$tag", message + data.joinToString(prefix = " ", separator = ", "))
    }

    fun warn(tag: String, message: String, vararg data: Any?) {
        Log.w("Metrix/$tag", message + data.joinToString(prefix = " ", separator = ", "))
    }

    fun error(tag: String, message: String, vararg data: Any?) {
        Log.e("Metrix/$tag", message + data.joinToString(prefix = " ", separator = ", "))
    }
}
