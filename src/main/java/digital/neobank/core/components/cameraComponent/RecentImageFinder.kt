/*
 * Queries the device media store for images, newest first by date added, with the query run on the
 * IO dispatcher. Both public methods share one query helper. One method turns every row into a
 * MediaStoreFile holding a content URI, a File built from the _data path and the row id. The other
 * reads only the first row's path. Neither returns results when imageUri is null.
 */
package digital.neobank.core.components.cameraComponent

import android.content.ContentUris
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Build.VERSION.SDK_INT
import android.provider.MediaStore
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RecentImageFinder(private val context: Context) {


    // Below Q the external content URI of the media store is used
    val imageUri: Uri? = if (SDK_INT >= Build.VERSION_CODES.Q) {
        MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL)
    } else {
        MediaStore.Images.Media.EXTERNAL_CONTENT_URI
    }

    /**
     * Returns a nullable cursor that the caller must close; both callers wrap it in use.
     */
    private suspend fun queryImages(uri: Uri) = withContext(Dispatchers.IO) {
        context.contentResolver.query(
            uri,
            arrayOf(dataColumn, idColumn),
            null,
            null,
            "DATE_ADDED DESC"
        )
    }

    suspend fun listImages(): List<MediaStoreFile> {
        val list = mutableListOf<MediaStoreFile>()
        // A null URI gives an empty list.
        imageUri?.let { uri ->
        queryImages(uri)?.use {
            val localePathColumn = it.getColumnIndexOrThrow(dataColumn)
            val idColumn = it.getColumnIndexOrThrow(idColumn)
            while (it.moveToNext()) {
                val id = it.getLong(idColumn)
                // The share URI is always built on the external media collection.
                val shareUri = ContentUris.withAppendedId(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    id
                )
                val localeUrl = File(it.getString(localePathColumn))
                list.add(MediaStoreFile(shareUri, localeUrl, id))
            }
        }
        }
        return list
    }

    suspend fun findLatestPath(): String? {
        imageUri?.let { uri ->
        return queryImages(uri)?.use {
            // With no images the cursor has no first row, so null comes back instead of a path.
            if (!it.moveToFirst()) return@use null
            val dataColumn = it.getColumnIndexOrThrow(dataColumn)
            it.getString(dataColumn)
        }
        }
        return null
    }

    companion object {

        /**
         * The projection and getColumnIndexOrThrow both use these names, so a column missing from
         * the query makes the read throw.
         */
        private const val dataColumn = "_data"

        private const val idColumn = "_id"
    }
}
