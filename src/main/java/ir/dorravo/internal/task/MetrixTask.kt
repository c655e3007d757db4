/*
 * Builds WorkManager Data from key-value pairs; a repeated key keeps its last value.
 */
package ir.dorravo.internal.task

import androidx.work.Data

fun taskDataOf(vararg pairs: Pair<String, Any>): Data =
    Data.Builder().apply {
        for ((key, value) in pairs)
            put(key, value)
    }.build()
