/*
 * Typed helpers for SharedPreferences. getPreference picks the getter from the reified type
 * argument, and putPreference picks the putter from the runtime type of the value. Both write
 * through edit, which commits with apply. Failures are swallowed: a read returns null and a write
 * prints the stack trace.
 */
package digital.neobank.core.extentions

import android.content.SharedPreferences

inline fun SharedPreferences.edit(operation: (SharedPreferences.Editor) -> Unit) {
    val editor = this.edit()
    operation(editor)
    // apply writes the changes to memory at once and to disk asynchronously, without reporting
    // failure.
    editor.apply()
}

inline fun <reified T : Any> SharedPreferences.getPreference(key: String, default: T? = null): T? =
    try {
        when (T::class) {
            String::class -> (this.getString(key, default as? String) as T?)
            // A missing default falls back to a sentinel. For example, getPreference<Int>("k")
            // with no stored "k" returns -1, not null. Only String can return null for a missing
            // key.
            Int::class -> (this.getInt(key, default as? Int ?: -1) as T?)
            Boolean::class -> (this.getBoolean(key, default as? Boolean ?: false) as T?)
            Float::class -> (this.getFloat(key, default as? Float ?: -1f) as T?)
            Long::class -> (this.getLong(key, default as? Long ?: -1L) as T?)
            else -> throw UnsupportedOperationException("Not yet implemented")
        }
    } catch (e: Exception) {
        // This also catches the ClassCastException raised when the key holds a different type, and
        // the unsupported-type exception.
        null
    }

fun SharedPreferences.putPreference(key: String, value: Any?) = try {
    when (value) {
        null, is String -> edit {
            it.putString(key, value as String?)
        }
        is Int -> edit {
            it.putInt(key, value)
        }
        is Boolean -> edit {
            it.putBoolean(key, value)
        }
        is Float -> edit {
            it.putFloat(key, value)
        }
        is Long -> edit {
            it.putLong(key, value)
        }
        else -> throw UnsupportedOperationException("Not yet implemented")
    }
    // Unit gives the try branch the same type as the catch branch, so the function returns Unit
    // either way.
    Unit
} catch (e: Exception) {
    e.printStackTrace()
}
