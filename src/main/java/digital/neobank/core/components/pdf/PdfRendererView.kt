package digital.neobank.core.components.pdf

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File

/**
 * The PDF viewers' view (pdf_viewer.xml, layout_pdf_view.xml): fetches the document (an http(s)
 * address, else a file path), opens it with android.graphics.pdf.PdfRenderer and shows its pages,
 * each drawn to the list's width, in a vertical list. The renderer is closed when the lifecycle
 * handed in is destroyed. The viewers call it under four names.
 */
class PdfRendererView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    private val pageList = RecyclerView(context).apply { layoutManager = LinearLayoutManager(context) }
    private var renderer: PdfRenderer? = null

    init {
        addView(pageList, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    fun loadPdf(path: String, scope: CoroutineScope, lifecycle: Lifecycle) = open(path, scope, lifecycle)

    fun load(source: String, coroutineScope: CoroutineScope, lifecycle: Lifecycle) = open(source, coroutineScope, lifecycle)

    fun initWithUrl(url: String, lifecycleScope: CoroutineScope, lifecycle: Lifecycle) = open(url, lifecycleScope, lifecycle)

    fun loadPdfFromUrl(url: String, lifecycleScope: CoroutineScope, lifecycle: Lifecycle) = open(url, lifecycleScope, lifecycle)

    private fun open(source: String, scope: CoroutineScope, lifecycle: Lifecycle) {
        lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) renderer?.close().also { renderer = null }
        })
        scope.launch {
            val opened = runCatching {
                withContext(Dispatchers.IO) {
                    val file = fetch(source)
                    // A downloaded copy is only needed until it is opened.
                    try { PdfRenderer(ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)) } finally { if (source.startsWith("http")) file.delete() }
                }
            }
            // A document that can't be had or read leaves the list empty.
            val pdf = opened.getOrNull() ?: return@launch
            renderer?.close()
            renderer = pdf
            pageList.adapter = PageAdapter(pdf)
        }
    }

    /** The document as a local file: a path as it is, an address downloaded into the cache. */
    private fun fetch(source: String): File {
        if (!source.startsWith("http")) return File(source)
        val file = File.createTempFile("document", ".pdf", context.cacheDir)
        try {
            OkHttpClient().newCall(Request.Builder().url(source).build()).execute().use { response ->
                check(response.isSuccessful) { "PDF download failed: ${response.code}" }
                file.outputStream().use { response.body!!.byteStream().copyTo(it) }
            }
        } catch (e: Throwable) {
            file.delete()
            throw e
        }
        return file
    }

    /** One page a row, drawn as it comes into view (the renderer opens one page at a time). */
    private inner class PageAdapter(private val pdf: PdfRenderer) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount() = pdf.pageCount

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
            ImageView(parent.context).apply {
                layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                adjustViewBounds = true
            }) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            pdf.openPage(position).use { page ->
                val width = pageList.width.takeIf { it > 0 } ?: resources.displayMetrics.widthPixels
                val bitmap = Bitmap.createBitmap(width, width * page.height / page.width, Bitmap.Config.ARGB_8888)
                bitmap.eraseColor(Color.WHITE)
                page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
                (holder.itemView as ImageView).setImageBitmap(bitmap)
            }
        }
    }
}
