/*
 * Collects extension functions and helpers used across the app's screens. They cover view
 * visibility, keyboard and text input, RecyclerView and ConstraintLayout setup, window insets,
 * Glide image loading, amount parsing and formatting, Persian date comparison, and image sharing.
 * Apart from the listeners they register and the images the share helpers write, the functions
 * keep no state between calls. Amount entry ties several of them together: setFormattedAmountHint
 * regroups the typed text through formatThousands, and textToInt, editTextToInt, editTextToLong,
 * textToLong and toLongLoose strip the separators again to read numbers back. The share helpers
 * load or render a bitmap, write it as a JPEG, wrap the file in a FileProvider content URI and
 * hand it to a chooser.
 */
package digital.neobank.core.extentions

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.PixelFormat
import android.graphics.PorterDuff
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.text.Editable
import android.text.TextWatcher
import android.util.Base64
import android.util.TypedValue
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.widget.ImageViewCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import androidx.viewpager2.widget.ViewPager2
import digital.neobank.R
import digital.neobank.databinding.BalanceLayoutBinding
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieCompositionFactory
import com.bumptech.glide.GenericTransitionOptions
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.google.android.material.textfield.TextInputLayout
import persiandate.PersianDateAdapter
import digital.neobank.core.components.OptionListBinder
import digital.neobank.core.util.AppFonts
import digital.neobank.platform.custom_views.RepeatTouchListener
import digital.neobank.platform.custom_views.ThrottledClickListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import calendar.PersianCalendar
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.Date
import java.util.StringTokenizer

/**
 * Counts as empty when there is no drawable, or when a BitmapDrawable holds no bitmap or a bitmap
 * with zero width or height. It also returns true whenever the drawable is not a BitmapDrawable at
 * all, because the safe cast then yields null and the elvis falls back to true. So a view showing
 * a vector or color drawable reports true here.
 */
fun ImageView.isImageEmpty(): Boolean {
    return drawable == null || (drawable as? BitmapDrawable)?.bitmap?.let {
        it.width == 0 || it.height == 0
    } ?: true
}

/**
 * Gives every view the Group references the same listener instance. Each referenced id must
 * resolve under rootView; a missing view throws on the !! assertion after earlier members have
 * already received the listener.
 */
infix fun Group.setOnClickListener(listener: View.OnClickListener) {
    referencedIds.forEach {
        rootView.findViewById<View>(it)!!
            .setOnClickListener(listener)
    }
}

/**
 * Applies isEnabled to each referenced view in turn; the Group itself is not changed. An id that
 * is not found under rootView throws and leaves later members untouched.
 */
infix fun Group.setEnabled(enabled: Boolean) {
    this.referencedIds.forEach {
        rootView.findViewById<View>(it)!!.isEnabled = enabled
    }
}
/**
 * Delegates to setEnabledSelected for each member, so every view gets that function's enabled and
 * selected handling.
 */
infix fun Group.setEnabledSelected(enabled: Boolean) {
    this.referencedIds.forEach {
        val view = this.rootView.findViewById<View>(it)!!
            view.setEnabledSelected(enabled)
    }
}

/**
 * Unlike showIfTrue, false maps to INVISIBLE, so the view keeps its space in the layout and its
 * siblings do not shift.
 */
infix fun View.setVisibleOrInvisible(visibilityStatus: Boolean) {
    this.visibility = if (visibilityStatus) View.VISIBLE else View.INVISIBLE
}

// visibility
infix fun Group.showIfTrue(visibilityStatus: Boolean) {
    // Sets visibility member by member rather than on the Group, through the View overload below,
    // which uses GONE for false.
    this.referencedIds.forEach {
        val view = this.rootView.findViewById<View>(it)!!
        view showIfTrue visibilityStatus
    }
}

/**
 * False maps to GONE, so the view gives up its layout space; use setVisibleOrInvisible to keep
 * that space.
 */
infix fun View.showIfTrue(visibilityStatus: Boolean) {
    this.visibility = if (visibilityStatus) View.VISIBLE else View.GONE
}

/**
 * Reads the field by reflection, so the result depends on ViewPager2 having a field with exactly
 * that name. If the field is absent or not accessible, the stack trace is printed and null is
 * returned, and callers must handle null.
 */
fun ViewPager2.getRecyclerView(): RecyclerView? {
    try {
        // ViewPager2 keeps its inner RecyclerView in a private field
        val declaredField = ViewPager2::class.java.getDeclaredField("mRecyclerView")
        declaredField.isAccessible = true
        return declaredField.get(this) as RecyclerView
    } catch (e: NoSuchFieldException) {
        e.printStackTrace()
    } catch (e: IllegalAccessException) {
        e.printStackTrace()
    }
    return null
}

// shows one typed character per pin box and fires the event once all six are entered
fun String.fillPinViews(
    pin1: TextView,
    pin2: TextView,
    pin3: TextView,
    pin4: TextView,
    pin5: TextView,
    pin6: TextView,
    callEvent: () -> Unit
) {
    // Each case writes only the newest character and blanks the boxes after it; earlier boxes keep
    // whatever previous calls wrote. Deleting from three characters to two, for example, rewrites
    // box two and clears boxes three to six. If the text jumps straight from empty to three
    // characters, boxes one and two stay blank. For length 1, substring(0) is the whole
    // one-character string. callEvent runs each time the length is exactly six; longer strings
    // match no case and change nothing.
    when (this.length) {
        0 -> {
            pin1.text = ""
            pin2.text = ""
            pin3.text = ""
            pin4.text = ""
            pin5.text = ""
            pin6.text = ""
        }
        1 -> {
            pin1.text = this.substring(0)
            pin2.text = ""
            pin3.text = ""
            pin4.text = ""
            pin5.text = ""
            pin6.text = ""
        }
        2 -> {
            pin2.text = this.substring(1)
            pin3.text = ""
            pin4.text = ""
            pin5.text = ""
            pin6.text = ""
        }
        3 -> {
            pin3.text = this.substring(2)
            pin4.text = ""
            pin5.text = ""
            pin6.text = ""
        }
        4 -> {
            pin4.text = this.substring(3)
            pin5.text = ""
            pin6.text = ""
        }
        5 -> {
            pin5.text = this.substring(4)
            pin6.text = ""
        }
        6 -> {
            pin6.text = this.substring(5)
            callEvent()
        }
    }
}

/**
 * Fits the view to the parent width minus a margin on each side and derives the height from the
 * device aspect ratio. Example: parentWidthPx 1080, deviceMarginPx 16, deviceWidthPx 1080 and
 * deviceHeightPx 1920 give width 1048 and height 1920 * 1048 / 1080 = 1863 after integer division.
 * Multiplying before dividing keeps precision, but the product must fit in an Int, and
 * deviceWidthPx must not be zero. The view must already have layout params. Returns the applied
 * width and height.
 */
fun View.resizeViewByRatio(
    parentWidthPx: Int = rootView.resources.displayMetrics.widthPixels,
    deviceHeightPx: Int,
    deviceWidthPx: Int,
    deviceMarginPx: Int
): Pair<Int, Int> {
    val widthPx = parentWidthPx - deviceMarginPx * 2
    val heightPx = deviceHeightPx * widthPx / deviceWidthPx

    val layoutParams = this.layoutParams
    layoutParams.width = widthPx
    layoutParams.height = heightPx
    // Reassigning layoutParams, rather than only changing fields on the object, is what requests a
    // new layout pass.
    this.layoutParams = layoutParams

    return Pair(widthPx, heightPx)
}

/**
 * Loads a URL as a Drawable at a fixed pixel size and hands it to the callback rather than to a
 * view, for callers that place the drawable themselves. Sizes are given in dp and converted with
 * the screen density; at density 2.0 the default 24 dp becomes 48 px. Only onResourceReady and
 * onLoadCleared are overridden, so the callback gets the loaded drawable, or on clear the
 * placeholder, which may be null.
 */
fun loadBitmapCallback(
    context: Context,
    url: String,
    widthDp: Int = 24,
    heightDp: Int = 24,
    callback: ((Drawable?) -> Unit)? = null
) {
    val density = context.resources.displayMetrics
    val widthPx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, widthDp.toFloat(), density).toInt()
    val heightPx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, heightDp.toFloat(), density).toInt()
    val defaultDp = 60f
    val defaultPx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, defaultDp, density).toInt()
    // A width or height that converts to zero or less, such as a 0 dp argument, is replaced by 60
    // dp in pixels, which is 120 px at density 2.0.
    val widthPx1 = if(widthPx <= 0)  defaultPx else widthPx
    val heightPx1 = if(heightPx <= 0)  defaultPx else heightPx

    Glide.with(context)
        .asDrawable()
        .load(url)
        .override(widthPx1, heightPx1)
        .into(
            object : CustomTarget<Drawable>() {
                override fun onLoadCleared(placeholder: Drawable?) {
                  callback?.invoke(placeholder)
                }

                override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                    callback?.invoke(resource)
                }
            }
        )
}

/**
 * Decodes the whole string with NO_WRAP and passes the raw bytes to Glide, so the string must be
 * plain Base64 without any prefix. Base64.decode throws IllegalArgumentException on bad input, and
 * nothing here catches it. CenterCrop runs before RoundedCorners, so the corners, with a radius of
 * round pixels, are cut on the cropped image that fills the view. round must be greater than zero,
 * since RoundedCorners rejects a smaller radius.
 */
fun ImageView.loadBase64Image(base64: String, round: Int) {
    val pureBase64Encoded = base64
    val decodedString: ByteArray = Base64.decode(pureBase64Encoded, Base64.NO_WRAP)
    Glide.with(this).asBitmap().load(decodedString).transform(CenterCrop(), RoundedCorners(round)).into(this)
}

/**
 * width and height are pixel sizes for the decoded image; fitCenter then scales it to fit inside
 * those bounds and keeps its aspect ratio.
 */
fun ImageView.loadResourceImageSized(resourceId: Int, width: Int, height: Int) {
    val requestOptions = RequestOptions().override(width, height)
    Glide.with(context).load(resourceId).apply(requestOptions).fitCenter().into(this)
}

/**
 * The three TextView style helpers map First, Second and Third to the AppFonts bold, default and
 * medium fonts; the infix form reads as view applyStyleFirst context.
 */
infix fun TextView.applyStyleFirst(context: Context) {
    AppFonts.applyBoldFont(context, this)
}

infix fun TextView.applyStyleSecond(context: Context) {
    AppFonts.applyDefaultFont(context, this)
}

infix fun TextView.applyStyleThird(context: Context) {
    AppFonts.applyMediumFont(context, this)
}

/**
 * Applies the English font to the whole TextInputLayout rather than to a single TextView.
 */
infix fun TextInputLayout.applyStyle(context: Context) {
    AppFonts.applyEnglishFont(context, this)
}

/**
 * Attaches the adapter and chooses the layout manager in one call. In grid mode only spanCount is
 * used and the grid is vertical; isHorizontal and reverseLayout apply only to the linear layout
 * manager. Example: setup(adapter, isHorizontal = true) gives a left-to-right list, while
 * setup(adapter, isGrid = true, isHorizontal = true) still gives a vertical three-column grid.
 */
fun <T : RecyclerView.ViewHolder> RecyclerView.setup(
    adapter: RecyclerView.Adapter<T>,
    isGrid: Boolean = false,
    isHorizontal: Boolean = false,
    spanCount: Int = 3,
    reverseLayout: Boolean = false
) {
    this.adapter = adapter
    // disable the over-scroll effect
    this.overScrollMode = View.OVER_SCROLL_NEVER

    if (!isGrid) {
        val orientationFilter = if(isHorizontal) RecyclerView.HORIZONTAL else RecyclerView.VERTICAL
        this.layoutManager =
            LinearLayoutManager(
                this@setup.context,
                orientationFilter,
                reverseLayout
            )
    } else this.layoutManager = GridLayoutManager(this.context, spanCount)
}

/**
 * Position 0 jumps to the top without animation, and any other position is reached by smooth
 * scrolling.
 */
infix fun RecyclerView.scrollPosition(position: Int) {
    // delay scroll job until all views are ready
    this.post {
        if (position == 0)
            this.scrollToPosition(0)
        else this.smoothScrollToPosition(position)
    }
}

/**
 * Pins all four edges of the view to the parent with the given margins in pixels. The view must be
 * a direct child of parent and have an id, because ConstraintSet keys constraints by id. Cloning
 * first copies the parent's current constraints, so constraints on other children survive applyTo.
 * Any earlier top, bottom, start or end connection of this view is replaced.
 */
fun View.constrainViewToParent(
    parent: ConstraintLayout,
    topMargin: Int = 0,
    bottomMargin: Int = 0,
    startMargin: Int = 0,
    endMargin: Int = 0
) {
    val constraintSet = ConstraintSet()
    constraintSet.clone(parent)

    constraintSet.connect(
        this.id,
        ConstraintSet.TOP,
        parent.id,
        ConstraintSet.TOP,
        topMargin
    )

    constraintSet.connect(
        this.id,
        ConstraintSet.BOTTOM,
        parent.id,
        ConstraintSet.BOTTOM,
        bottomMargin
    )

    constraintSet.connect(
        this.id,
        ConstraintSet.START,
        parent.id,
        ConstraintSet.START,
        startMargin
    )

    constraintSet.connect(
        this.id,
        ConstraintSet.END,
        parent.id,
        ConstraintSet.END,
        endMargin
    )

    constraintSet.applyTo(parent)
}

/**
 * Replaces the view's padding with the system bar and display cutout insets, discarding any
 * padding set in XML. Example: a 24 px status bar and a 48 px navigation bar give top padding 24
 * and bottom padding 48. It returns CONSUMED, so child views receive no insets. Use
 * applyPaddingInsets when the original padding must be kept.
 */
fun applyWindowInsetsListener(view: View) {
    ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets ->
        val systemInsets = insets.getInsets(
            WindowInsetsCompat.Type.systemBars()
                    or WindowInsetsCompat.Type.displayCutout()
        )
        v.setPadding(systemInsets.left, systemInsets.top, systemInsets.right, systemInsets.bottom)
        WindowInsetsCompat.CONSUMED
    }
}

/**
 * Records the padding at call time and passes it to block on every inset dispatch. That lets block
 * compute the original padding plus the inset each time, instead of stacking insets on top of
 * previously applied ones. Insets are returned unchanged, so children still receive them.
 */
fun View.applyPaddingInsets(block: (View, WindowInsetsCompat, InitialPadding) -> Unit) {
    val initial = InitialPadding(
        paddingLeft,
        paddingTop,
        paddingRight,
        paddingBottom
    )

    ViewCompat.setOnApplyWindowInsetsListener(this) { view, insets ->
        block(view, insets, initial)
        insets
    }

    // If the view is already attached, requestApplyInsets forces a dispatch now; otherwise the
    // first dispatch comes when the view is attached.
    if (ViewCompat.isAttachedToWindow(this)) {
        ViewCompat.requestApplyInsets(this)
    }
}

/**
 * Trims surrounding whitespace and converts digits with toEnglishDigits. Input typed with dashes
 * and input typed with slashes then come out the same.
 */
fun EditText.getFormattedDateText(): String {
    val dateText = this.text.trim().toString()
    val formatedText = dateText.toEnglishDigits()
    // Dashes left in the date become slashes.
    return formatedText.replace("-", "/")
}

/**
 * Removes every comma, so 1,250,000 becomes 1250000; text without commas is returned as is.
 */
fun removeCommas(string: String): String {
    if (string.contains(",")) return string.replace(",", "")
    return string
}

/**
 * Drops plain spaces only; tabs and other whitespace stay.
 */
fun Editable.removeSpaces() = this.toString().replace(" ", "")

/**
 * Shows the soft keyboard only when the first requestFocus succeeds. The show is posted after
 * delay milliseconds, 100 by default, and focus is requested again right before showing. The input
 * manager is fetched from ctx up front and asserted non-null inside the post, so a missing service
 * throws there on the main thread.
 */
fun AppCompatEditText.showKeyboardDelayed(ctx: Context, delay: Long = 100L) {
    if (this.requestFocus()) {
        val inputManager =
            ctx.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        this.postDelayed({
            this.requestFocus()
            inputManager!!.showSoftInput(this, 0)
        }, delay)
    }
}

/**
 * themeColor is a color resource id, resolved with ContextCompat.getColor. SRC_IN mode gives every
 * opaque pixel the tint while keeping the image's alpha, so an icon keeps its shape and only its
 * color changes.
 */
fun AppCompatImageView.tintImageView(themeColor: Int) {
    val colorSL = ColorStateList.valueOf(
        ContextCompat.getColor(
            this.context,
            themeColor
        )
    )
    ImageViewCompat.setImageTintList(this, colorSL)

    ImageViewCompat.setImageTintMode(this, PorterDuff.Mode.SRC_IN)
}

/**
 * Sets one background tint for the enabled, disabled, unchecked and pressed states. All four
 * entries hold the same color, so the tint does not change with state. themeColor is a color
 * resource id. Any exception, such as an unknown resource id, is swallowed, and the old tint
 * stays.
 */
fun View.setTintColorStateList(themeColor: Int) {
    try {
        val states = arrayOf(
            intArrayOf(android.R.attr.state_enabled), // enabled
            intArrayOf(-android.R.attr.state_enabled), // disabled
            intArrayOf(-android.R.attr.state_checked), // unchecked
            intArrayOf(android.R.attr.state_pressed)  // pressed
        )
        val color = ContextCompat.getColor(
            this.context,
            themeColor
        )
        val colors = intArrayOf(
            color,
            color,
            color,
            color
        )
        ViewCompat.setBackgroundTintList(this, ColorStateList(states, colors))
    } catch (e: Exception) {
    }
}

/**
 * Works like setTintColorStateList but takes a color string in a form Color.parseColor accepts,
 * such as #RRGGBB or #AARRGGBB. An unparseable string throws IllegalArgumentException, which is
 * swallowed, leaving the old tint.
 */
fun View.setTintColorStateListFromString(color: String) {
    try {
        val states = arrayOf(
            intArrayOf(android.R.attr.state_enabled), // enabled
            intArrayOf(-android.R.attr.state_enabled), // disabled
            intArrayOf(-android.R.attr.state_checked), // unchecked
            intArrayOf(android.R.attr.state_pressed)  // pressed
        )
        val colors = intArrayOf(
            Color.parseColor(color),
            Color.parseColor(color),
            Color.parseColor(color),
            Color.parseColor(color)
        )
        ViewCompat.setBackgroundTintList(this, ColorStateList(states, colors))
    } catch (e: Exception) {
    }
}

/**
 * Wraps the resource drawable in a Drawable that forwards drawing, alpha, color filter and opacity
 * to it. The wrapper copies its own bounds to the wrapped drawable on every draw and bounds
 * change, so the resource fills whatever area the caller assigns. Initial bounds come from the
 * ImageView's current size, which is 0 by 0 before layout. A missing resource leaves wrapped null,
 * so nothing is drawn and opacity reports TRANSLUCENT. loadUrlImageWithLoading uses it as a Glide
 * placeholder.
 */
fun ImageView.drawableFromResource(resourceId: Int): Drawable {
    return object : Drawable() {
        private val wrapped = ContextCompat.getDrawable(context, resourceId).apply {
            this?.bounds = Rect(0, 0, this@drawableFromResource.width, this@drawableFromResource.height)
        }

        override fun draw(canvas: Canvas) {
            wrapped?.let {
                it.bounds = bounds
                it.draw(canvas)
            }
        }

        override fun setAlpha(alpha: Int) {
            wrapped?.alpha = alpha
        }

        override fun setColorFilter(cf: ColorFilter?) {
            wrapped?.colorFilter = cf
        }

        override fun getOpacity(): Int = wrapped?.opacity ?: PixelFormat.TRANSLUCENT

        override fun onBoundsChange(bounds: Rect) {
            wrapped?.bounds = bounds
        }
    }
}

/**
 * The rotation, in degrees, is set on the ImageView itself rather than on the bitmap, so it stays
 * on the view for later images until reset. CenterCrop and RoundedCorners run on the unrotated
 * image, and round must be greater than zero.
 */
fun ImageView.loadRotatedImage(uri: Uri, round: Int, rotation: Int) {
    this.rotation = rotation.toFloat()
    val requestOptions: RequestOptions = RequestOptions()
        .priority(Priority.HIGH)
        .transform(CenterCrop(), RoundedCorners(round))
    Glide.with(context).load(uri).apply(requestOptions).into(this)
}

/**
 * The placeholder shows while loading; no error drawable is set.
 */
fun ImageView.loadUriImage(uri: Uri, placeholderResId: Int = R.drawable.imagePlaceholder) {
    Glide.with(context)
        .load(uri)
        .placeholder(placeholderResId)
        .into(this)
}

/**
 * The spinner is a CircularProgressDrawable started before use. It shows as the placeholder until
 * the image arrives or the 30000 ms timeout passes. Corners are rounded by round pixels after a
 * center crop, round must be greater than zero, and the request runs at high priority.
 */
fun ImageView.loadUriImageWithSpinner(uri: Uri, round: Int) {
    val spinner = CircularProgressDrawable(context)
    spinner.strokeWidth = 5f
    spinner.centerRadius = 30f
    spinner.start()

    val requestOptions: RequestOptions = RequestOptions()
        .priority(Priority.HIGH)
        .transform(CenterCrop(), RoundedCorners(round))

    Glide.with(context).load(uri).apply(requestOptions)
        .placeholder(spinner)
        .timeout(30000)
        .into(this)
}

/**
 * Uses the same crop, rounding and priority as loadUriImageWithSpinner, but sets no placeholder or
 * explicit timeout.
 */
fun ImageView.loadUriImageHighPriority(uri: Uri, round: Int) {
    val requestOptions: RequestOptions = RequestOptions()
        .priority(Priority.HIGH)
        .transform(CenterCrop(), RoundedCorners(round))

    Glide.with(context)
        .load(uri)
        .apply(requestOptions)
        .into(this)
}

/**
 * Goes through Glide rather than setImageResource, so this load replaces any Glide request still
 * pending on the view.
 */
fun ImageView.loadResourceImage(resourceId: Int) {
    Glide.with(context)
        .load(resourceId)
        .into(this)
}

/**
 * onLoading(true) is called before the request starts, and onLoading(false) once it succeeds or
 * fails, so a caller can show and hide its own progress indicator. Both listener methods return
 * false, which lets Glide still put the drawable or error into the view. The request uses the
 * given disk cache strategy and a 30000 ms timeout.
 */
@SuppressLint("CheckResult")
fun ImageView.loadUrlImageWithLoading(
    url: String,
    round: Int = 0,
    withSpinner: Boolean = true,
    onLoading: (Boolean) -> Unit = {},
    diskCacheStrategy: DiskCacheStrategy = DiskCacheStrategy.AUTOMATIC,
    placeholderResId: Int = 0
) {
    onLoading(true)

    val requestOptions: RequestBuilder<Drawable> = Glide.with(context).load(url).addListener(object: RequestListener<Drawable> {
        override fun onResourceReady(
            resource: Drawable,
            model: Any,
            target: Target<Drawable>?,
            dataSource: DataSource,
            isFirstResource: Boolean
        ): Boolean {
            onLoading(false)
            return false
        }

        override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: Target<Drawable>,
            isFirstResource: Boolean
        ): Boolean {
            onLoading(false)
            return false
        }
    }).diskCacheStrategy(diskCacheStrategy)
        .timeout(30000)

    // withSpinner gates both the placeholder and dontAnimate. The placeholder is added only for a
    // nonzero resource id and is wrapped with drawableFromResource, so it draws into whatever
    // bounds the view gives it. Return values of these option calls are not reassigned, and the
    // CheckResult lint is suppressed on the function.
    if(withSpinner) {
        if(placeholderResId != 0) {
            requestOptions.placeholder(drawableFromResource(placeholderResId))
        }
        requestOptions.dontAnimate()
    }

    // Only a positive radius adds RoundedCorners, which avoids the radius check in RoundedCorners;
    // no CenterCrop is added here.
    if(round > 0) requestOptions.transform(RoundedCorners(round))

    requestOptions.into(this)
}

/**
 * Because && binds tighter than ||, the load runs when the URL is non-null and neither empty nor
 * the text null, or whenever placeholderResId is nonzero. Example: a null imageUrl with a
 * placeholder set still starts a request, so that resource is what the view shows. With no usable
 * URL and no placeholder, nothing is loaded, the callback is never called and the view keeps its
 * old image. The callback gets true on success and false on failure.
 */
fun ImageView.loadUrlImageWithCallback(
    imageUrl: String?, placeholderResId: Int = 0,
    callback: ((Boolean) -> Unit)? = null
) {
    if (imageUrl != "" && imageUrl != "null" && imageUrl != null || placeholderResId != 0) {
        Glide.with(context).load(imageUrl)
            .fitCenter()
            .dontAnimate()
            .listener(object : RequestListener<Drawable> {
                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    callback?.invoke(true)
                    return false
                }

                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean
                ): Boolean {
                    callback?.invoke(false)
                    return false
                }
            })
            .placeholder(placeholderResId)
            .error(placeholderResId)
            .into(this)
    }
}

/**
 * Follows the listener pattern of loadUrlImageWithLoading: onLoading(true) before the request,
 * onLoading(false) on success or failure, and listeners returning false so Glide still updates the
 * view. Unlike that function, it always applies a center crop and RoundedCorners of round pixels
 * at high priority, so round must be greater than zero.
 */
fun ImageView.loadUrlImage(
    context: Context,
    url: String,
    round: Int,
    onLoading: (Boolean) -> Unit,
    diskCacheStrategy: DiskCacheStrategy = DiskCacheStrategy.AUTOMATIC
) {
    onLoading(true)

    val requestOptions: RequestOptions = RequestOptions()
        .priority(Priority.HIGH)
        .transform(CenterCrop(), RoundedCorners(round))

    Glide.with(this.context)
        .load(url)
        .apply(requestOptions)
        .addListener(object : RequestListener<Drawable> {
            override fun onResourceReady(
                resource: Drawable,
                model: Any,
                target: Target<Drawable>?,
                dataSource: DataSource,
                isFirstResource: Boolean
            ): Boolean {
                onLoading(false)
                return false
            }

            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Drawable>,
                isFirstResource: Boolean
            ): Boolean {
                onLoading(false)
                return false
            }
        }).diskCacheStrategy(diskCacheStrategy)
        .timeout(30000)
        .into(this)
}

/**
 * This overload has no callbacks. It shows a started CircularProgressDrawable as the placeholder,
 * times out after 30000 ms and rounds by round pixels after a center crop. round must be greater
 * than zero for RoundedCorners.
 */
fun ImageView.loadUrlImage(url: String, round: Int) {
    val spinner = CircularProgressDrawable(context)
    spinner.strokeWidth = 5f
    spinner.centerRadius = 30f
    spinner.start()

    val requestOptions: RequestOptions = RequestOptions()
        .priority(Priority.HIGH)
        .transform(CenterCrop(), RoundedCorners(round))

    Glide.with(context)
        .load(url)
        .apply(requestOptions)
        .placeholder(spinner)
        .timeout(30000)
        .into(this)
}

/**
 * Works like loadUrlImage(url, round) but takes a caller-chosen disk cache strategy; the spinner
 * is built from the context argument.
 */
fun ImageView.loadUrlImageNoCallback(
    context: Context,
    url: String,
    round: Int,
    diskCacheStrategy: DiskCacheStrategy = DiskCacheStrategy.AUTOMATIC,
) {

    val spinner = CircularProgressDrawable(context)
    spinner.strokeWidth = 5f
    spinner.centerRadius = 30f
    spinner.start()

    val requestOptions: RequestOptions = RequestOptions()
        .priority(Priority.HIGH)
        .transform(CenterCrop(), RoundedCorners(round))

    Glide.with(this.context)
        .load(url)
        .apply(requestOptions)
        .diskCacheStrategy(diskCacheStrategy)
        .placeholder(spinner)
        .timeout(30000).into(this)
}

/**
 * Loads only for a non-null URL that is neither empty nor the text null; otherwise the view keeps
 * its current image and no placeholder is applied. width and height are the override size in
 * pixels, and fitCenter keeps the aspect ratio within it. placeholderResId serves as both the
 * loading and the failure drawable.
 */
fun ImageView.loadUrlImageSized(
    imageUrl: String?,
    placeholderResId: Int = 0,
    width: Int, height: Int
) {

    if (imageUrl != "" && imageUrl != "null" && imageUrl != null) {
        Glide.with(context)
            .load(imageUrl)
            .fitCenter()
            .apply(RequestOptions().override(width, height))
            .placeholder(placeholderResId)
            .error(placeholderResId)
            .into(this)
    }
}

/**
 * The two apply calls merge: high priority and the corner radius come from the first, and the
 * pixel override comes from the second. No crop is applied, so corners are cut on the image at its
 * decoded aspect ratio, and round must be greater than zero.
 */
fun ImageView.loadUrlImageRoundedSized(url: String, round: Int, width: Int, height: Int) {
    Glide.with(context)
        .load(url)
        .apply(RequestOptions().priority(Priority.HIGH).transform(RoundedCorners(round)))
        .apply(RequestOptions().override(width, height))
        .into(this)
}

/**
 * dontAnimate shows the image without Glide's default cross-fade; the placeholder defaults to a
 * sized placeholder drawable.
 */
fun ImageView.loadUrlImageWithSize(
    width: Int,
    height: Int,
    url: String,
    placeholderResId: Int = R.drawable.sizedImagePlaceholder
) {
    Glide.with(context)
        .load(url)
        .apply(RequestOptions().override(width, height))
        .dontAnimate()
        .placeholder(placeholderResId)
        .into(this)
}

/**
 * Uses the receiver Context for Glide and loads into img. DiskCacheStrategy.NONE keeps nothing on
 * disk, so every call fetches the URL again. loadingView is hidden on success or failure only when
 * load is true; when it is false, the view stays as the caller set it. Both listener methods
 * return false, so the image or error still reaches img, faded in with the imageFadeIn animation
 * resource.
 */
fun Context.loadImageWithLoadingView(url: String, load: Boolean, loadingView: View, img: ImageView){
    Glide.with(this).load(url).apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE)).addListener(object : RequestListener<Drawable> {
        override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
            if (load) loadingView.visibility = View.GONE
            return false
        }

        override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
            if (load) loadingView.visibility = View.GONE
            return false
        }

    }).transition(GenericTransitionOptions.with(R.anim.imageFadeIn)).into(img)
}

/**
 * horizontalRadius and verticalRadius are passed to override, so they set the pixel size Glide
 * decodes to; round is the corner radius. skipMemoryCache makes each call decode again instead of
 * reusing a bitmap held in memory. The let block adds GranularRoundedCorners on all four corners
 * only for a positive round, so the default 0 gives square corners.
 */
fun ImageView.loadUrlImageRounded(
    horizontalRadius: Int, verticalRadius: Int,
    url: String, round: Float = 0f, resource: Int = R.drawable.roundedImagePlaceholder
) {
    Glide.with(context).load(url)
        .transition(DrawableTransitionOptions.withCrossFade(800))
        .placeholder(resource)
        .apply(RequestOptions().override(horizontalRadius, verticalRadius).skipMemoryCache(true))
        .let { if (round > 0f) it.transform(GranularRoundedCorners(round, round, round, round)) else it }
        .dontAnimate()
        .into(this)
}

/**
 * GranularRoundedCorners takes the top-left, top-right, bottom-right and bottom-left radii in that
 * order, so only the two top corners are rounded here. As in loadUrlImageRounded, the two radius
 * arguments set the override pixel size.
 */
fun ImageView.loadUrlImageRoundedTop(
    horizontalRadius: Int, verticalRadius: Int,
    url: String, round: Float = 0f
) {
    Glide.with(context).load(url)
        .apply(RequestOptions().override(horizontalRadius, verticalRadius))
        .fitCenter()
        .transform(GranularRoundedCorners(round, round, 0f, 0f))
        .into(this)
}

/**
 * Rounds all four corners with the same radius; with round 0 every corner stays square. The two
 * radius arguments are again the override size.
 */
fun ImageView.loadUrlImageRoundedAll(
    horizontalRadius: Int, verticalRadius: Int,
    url: String, round: Float = 0f
) {
    Glide.with(context).load(url)
        .apply(RequestOptions().override(horizontalRadius, verticalRadius))
        .fitCenter()
        .transform(GranularRoundedCorners(round, round, round, round))
        .into(this)
}

/**
 * Handles only IME_ACTION_DONE: focus is cleared before the action runs, and returning true
 * consumes the event. Any other action returns false, so the keyboard's default handling runs.
 * This replaces any editor action listener set earlier.
 */
infix fun EditText.setOnDoneAction(action: () -> Unit) {
    this.setOnEditorActionListener(TextView.OnEditorActionListener { _, actionId, _ ->
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            clearFocus()
            action()
            return@OnEditorActionListener true
        }
        false
    })
}

// a long press is consumed without further action
fun EditText.clearOnLongClick() {
    // Any long-click listener set earlier on the field is replaced.
    this.setOnLongClickListener { true }
}

/**
 * true uses the enabled tint and text color resources, and false uses the disabled ones. Only the
 * appearance changes; isEnabled itself is not touched.
 */
infix fun EditText.setEditTextStyleByState(enabled: Boolean) {
    if (enabled) {
        ViewCompat.setBackgroundTintList(
            this,
            ContextCompat.getColorStateList(this.context, R.color.enabledTint)
        )
        this.setTextColor(ContextCompat.getColor(this.context, R.color.enabledText))
        return
    }
    ViewCompat.setBackgroundTintList(
        this,
        ContextCompat.getColorStateList(this.context, R.color.disabledTint)
    )
    this.setTextColor(ContextCompat.getColor(this.context, R.color.disabledText))
}

/**
 * Sets the hint and attaches a watcher that rewrites the text as a thousands-grouped integer after
 * each edit. Each call adds one more watcher to the field.
 */
fun EditText.setFormattedAmountHint(hint: String = "0") {
    this.hint = hint
    this.addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable) {
            try {
                // The watcher removes itself before calling setText and adds itself back at the
                // end, because setText would otherwise run afterTextChanged again from inside
                // itself. The catch block re-adds it too, so formatting keeps working after an
                // exception.
                this@setFormattedAmountHint.removeTextChangedListener(this)
                // rialValue is read once, so the checks below test the text as it was before any
                // of them call setText; cleanValue reads the field again after those changes.
                val rialValue = this@setFormattedAmountHint.text.toString()
                if (rialValue != "") {
                    // A leading dot is turned into 0. first. Example: typing a lone dot ends as 0,
                    // because the dot is removed again when cleanValue is built.
                    if (rialValue.startsWith(".")) {
                        this@setFormattedAmountHint.setText("0.")
                    }
                    // Drops one leading zero when more characters follow and the text does not
                    // start with 0. like a decimal. Example: 01234 becomes 1234, and then 1,234
                    // after grouping.
                    if (rialValue.startsWith("0") && !rialValue.startsWith("0.") && rialValue.length > 1
                    ) {
                        this@setFormattedAmountHint.setText(
                            rialValue.subSequence(1, rialValue.length)
                        )
                    }
                    if (rialValue == "0") {
                        this@setFormattedAmountHint.setText("")
                    }
                    // Strips commas, the Arabic thousands separator U+066C and dots before
                    // regrouping, so the grouping starts from bare digits and decimal points are
                    // not kept. Example: 1,234.5 ends as 12,345.
                    val cleanValue =
                        this@setFormattedAmountHint.text.toString().replace(",", "")
                            .replace("\u066c", "").replace(".", "")
                    if (rialValue != "")
                        this@setFormattedAmountHint.setText(formatThousands(cleanValue))
                    // Puts the cursor after the last character of the regrouped text, so typing
                    // continues at the end.
                    this@setFormattedAmountHint.setSelection(this@setFormattedAmountHint.text.toString().length)
                }
                this@setFormattedAmountHint.addTextChangedListener(this)
            } catch (e: Exception) {
                e.printStackTrace()
                this@setFormattedAmountHint.addTextChangedListener(this)
            }
        }
    })
}

/**
 * On each text change, empty text calls onDelete, and a length of exactly maxLength calls onArrow.
 * Both checks run every time, so with maxLength 0 an empty field triggers both. Example: with the
 * default maxLength 1, typing a digit calls onArrow and deleting it calls onDelete.
 */
fun EditText.setBackspaceAndArrowHandler(
    maxLength: Int = 1,
    onArrow: () -> Unit,
    onDelete: () -> Unit
) {
    this addTextChangeListener {
        if (this.text.toString() == "") onDelete()

        if (this.text.length == maxLength) onArrow()
    }
}

/**
 * Removes every run of characters that \D matches in a single replace, then writes the result back
 * with setText, which also fires the field's text watchers.
 */
fun EditText.stripNonDigits() {
    setText("\\D+".toRegex().replace(text, ""))
}

/**
 * Replaces any touch listener with a RepeatTouchListener. It is built with the two numeric
 * arguments shown and a click listener that calls action, so how often action fires during a touch
 * is decided by RepeatTouchListener.
 */
fun View.setTouchActionListener(action: () -> Unit) {
    val click = View.OnClickListener { action() }
    setOnTouchListener(object : RepeatTouchListener(400, 100, click) {})
}

/**
 * Each call launches on a new CoroutineScope on the main dispatcher, and that scope is not tied to
 * any lifecycle. Hiding starts an alpha animation toward 0 and sets GONE in the same step. Showing
 * first suspends for delayMs, then starts an alpha animation toward 1 over durationMs and sets
 * VISIBLE. Only the show path waits.
 */
fun View.animateViewVisibility(isVisible: Boolean, durationMs: Long = 0, delayMs: Long = 0) {
    CoroutineScope(Dispatchers.Main).launch {
        if (!isVisible) {
            animate().alpha(0F).setDuration(durationMs)
            visibility = View.GONE
        } else {
            delay(delayMs)
            animate().alpha(1F).setDuration(durationMs)
            visibility = View.VISIBLE
        }
    }
}

/**
 * Drops null entries before building the list, so the indices given to onItemClick and
 * selectedIndex refer to the filtered array. Example: [a, null, b] shows two rows, and b is index
 * 1. OptionListBinder receives a copy of the filtered array along with this RecyclerView and does
 * the binding; the instance is not kept here.
 */
fun RecyclerView.setupOptionList(
    value: Array<String?>,
    selectable: Boolean = true,
    multiSelect: Boolean = false,
    itemLayout: Int = R.layout.optionListItem,
    onItemClick: (Int) -> Unit = {},
    selectedIndex: Int? = 0
) {
    val options = value.filterNotNull().toTypedArray()
    OptionListBinder(options.copyOf(), this, itemLayout, selectable, multiSelect, onItemClick, selectedIndex)
}

/**
 * Renders the view into a bitmap, saves it as a JPEG and opens the system chooser to send it. When
 * saving fails and the URI is null, nothing is shown to the user.
 */
fun Context.shareViewAsImage(view: View) {

    // Save the view as an image file and get its content URI
    val uri = view.viewToBitmap().saveBitmapToUri(this)

    if (uri != null) {
        val shareIntent = Intent(Intent.ACTION_SEND).apply {
            type = "image/*"
            putExtra(Intent.EXTRA_STREAM, uri)
            // The URI goes both into EXTRA_STREAM and into clipData; with
            // FLAG_GRANT_READ_URI_PERMISSION, the clip data is how the receiving app gets read
            // access to the content URI.
            clipData = ClipData.newUri(contentResolver, "shared_image", uri)
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }

        try {
            val chooserIntent = Intent.createChooser(
                shareIntent, getString(R.string.shareChooserTitle)
            )

            // The grant flag is added to the chooser intent as well, so the permission reaches the
            // app picked from the chooser.
            chooserIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            startActivity(chooserIntent)
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        }
    }
}

// Function to convert View to Bitmap
fun View.viewToBitmap(): Bitmap {
    // Draws the view at its current size, so it must already be laid out with a nonzero width and
    // height; createBitmap throws IllegalArgumentException for a zero dimension. ARGB_8888 uses 4
    // bytes per pixel, so a 1080 by 1920 view takes 8,294,400 bytes.
    val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)

    this.draw(canvas)

    return bitmap
}

// lays the view out at its layout-params size before drawing it into a bitmap
fun View.renderToBitmap(): Bitmap {
    // The view is laid out at the layout-params size first, so the bitmap takes that size.
    this.layout(0, 0, this.layoutParams.width, this.layoutParams.height)
    // layoutParams.width and height must be exact positive pixel sizes. MATCH_PARENT and
    // WRAP_CONTENT are negative constants and would fail in createBitmap. After this call, the
    // view keeps the layout bounds set above.
    val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    this.draw(canvas)
    return bitmap
}

/**
 * Compresses at JPEG quality 100 into memory, which drops any transparency. The bytes go to a file
 * in the app's external Pictures directory named after the current time in milliseconds, so each
 * call creates a new file. Returns null when the directory is unavailable or cannot be created, or
 * when the write fails. The authority, packageName plus .provider, must match a FileProvider in
 * the manifest whose paths cover this directory; otherwise getUriForFile throws
 * IllegalArgumentException.
 */
fun Bitmap.saveBitmapToUri(context: Context): Uri? {
    val bytes = ByteArrayOutputStream()
    this.compress(Bitmap.CompressFormat.JPEG, 100, bytes)
    val name = "${Date().time}.jpg"
    val externalFilesDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)

    if (externalFilesDir != null) {
        if (!externalFilesDir.exists()) {
            val created = externalFilesDir.mkdirs()
            if (!created) return null
        }
    } else return null

    val file = File(externalFilesDir, name)
    try {
        FileOutputStream(file).use { fos -> fos.write(bytes.toByteArray()) }
    } catch (e: IOException) {
        e.printStackTrace()
        return null
    }

    return FileProvider.getUriForFile(
        context,
        context.packageName + ".provider",
        file
    )
}

/**
 * Parses the JSON asynchronously through LottieCompositionFactory. Once a composition is ready, it
 * is set on the view and playback starts. Only a success listener is attached, so a parse failure
 * leaves the view unchanged.
 */
fun LottieAnimationView.loadLottieAnimation(jsonString: String, cacheKey: String? = null) {
    val parserTask = LottieCompositionFactory.fromJsonString(jsonString, cacheKey)
    parserTask.addListener { lottieComposition ->
        if (lottieComposition != null) {
            this.setComposition(lottieComposition)
            this.playAnimation()
        }
    }
}

/**
 * A null isCharge is treated as false throughout. For a charge, the payable title, amount and rial
 * icon are shown and the divider is visible. The balance title, amount and icon then use the
 * positive color with the charge title. Otherwise the payable views are GONE, the divider is
 * INVISIBLE but keeps its space, and the negative color and default title are used.
 * tvAmountBalance shows requestAmount and tvAmountPayable shows newBalance; a null amount sets
 * null text, leaving the view empty.
 */
fun BalanceLayoutBinding.bindAmountViews(
    context: Context,
    newBalance: Long?,
    isCharge: Boolean?,
    requestAmount: Long?
) {

    tvAmountPayableTitle showIfTrue (isCharge == true)
    tvAmountPayable showIfTrue (isCharge == true)
    imgAmountPayableRial showIfTrue (isCharge == true)
    imgDivider setVisibleOrInvisible (isCharge == true)

    tvAmountBalanceTitle.apply {
        setTextColor(
            ContextCompat.getColor(
                context,
                if (isCharge == true) R.color.positive
                else R.color.negative
            )
        )
        text = context.getString(
            if (isCharge == true) R.string.amountTitleCharge
            else R.string.amountTitleDefault
        )
    }

    tvAmountBalance.apply {
        setTextColor(
            ContextCompat.getColor(
                context,
                if (isCharge == true) R.color.positive
                else R.color.negative
            )
        )

        text = requestAmount?.formatAmount()
    }

    tvAmountPayable.text = newBalance?.formatAmount()

    imgAmountBalanceRial.setColorFromId(
        if (isCharge == true) R.color.positive
        else R.color.negative
    )
}

/**
 * Reads both sizes from dimension resources. getDimensionPixelSize converts them to pixels and
 * rounds, giving at least 1 px for a nonzero size. The view must already have layout params, and
 * reassigning them requests a new layout.
 */
fun ImageView.setSizeFromResources(widthResId: Int, heightResId: Int) {
    val layoutParams = this.layoutParams

    val width = context.resources.getDimensionPixelSize(widthResId)
    val height = context.resources.getDimensionPixelSize(heightResId)

    layoutParams.width = width
    layoutParams.height = height

    this.layoutParams = layoutParams
}

/**
 * resId is a color resource; SRC_IN recolors every opaque pixel and keeps its alpha.
 * bindAmountViews uses this for the rial icon.
 */
infix fun ImageView.setColorFromId(resId: Int) {
    this.setColorFilter(
        ContextCompat.getColor(
            context, resId
        ),
        PorterDuff.Mode.SRC_IN
    )
}

/**
 * Downloads the image as a bitmap, skipping both the memory and disk caches, so each share fetches
 * it fresh. It writes the bitmap to a fixed internal file and opens the chooser with a content
 * URI. A failed load does nothing, since only onResourceReady and an empty onLoadCleared are
 * overridden.
 */
fun Activity.shareReceiptImage(imageUrl: String) {
    val activity = this

    Glide.with(activity)
        .asBitmap()
        .load(imageUrl)
        .skipMemoryCache(true)
        .diskCacheStrategy(DiskCacheStrategy.NONE)
        .into(object : CustomTarget<Bitmap>() {
            override fun onResourceReady(
                resource: Bitmap,
                transition: Transition<in Bitmap>?
            ) {

                // temp_media under filesDir is created with mkdir, which creates only that one
                // level; filesDir itself is the app's existing internal files directory.
                val mediaStorage =  File(activity.filesDir, "temp_media")

                if (!mediaStorage.exists())  mediaStorage.mkdir()

                // The fixed name means each share overwrites the previous receipt, and
                // shareReceiptWithText writes the same file.
                val fileImage = File(mediaStorage, "last-receipt.jpg")

                // The authority string is fixed here, whereas saveBitmapToUri builds it from
                // packageName. It must match a FileProvider in the manifest that exposes this
                // internal path, or getUriForFile throws.
                val contentUri = FileProvider.getUriForFile(
                    activity, "digital.neobank.provider", fileImage
                )
                // Opening the stream can throw FileNotFoundException, which is an IOException, and
                // then no chooser opens; a false result from compress also ends the share.
                try {
                    val fileOutputStream = FileOutputStream(fileImage)
                    val saved = resource.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream)
                    fileOutputStream.close()
                    if (!saved) return
                } catch (e: IOException) {
                    return
                }

                val intent = Intent(Intent.ACTION_SEND)
                intent.putExtra(Intent.EXTRA_STREAM, contentUri)
                // Assigning flags replaces every flag with the read grant, so the receiving app
                // can open the content URI.
                intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                intent.type = "image/*"
                // The chooser opens only if some app can handle the send intent.
                if (intent.resolveActivity(activity.packageManager) != null) {
                    activity.startActivity(
                        Intent.createChooser(
                            intent,
                            activity.getResources().getString(R.string.shareChooserTitle)
                        )
                    )
                }
            }

            override fun onLoadCleared(placeholder: Drawable?) {
            }
        })
}

/**
 * Uses the same download, file and chooser steps as shareReceiptImage and adds text as EXTRA_TEXT
 * next to the image. Both functions write the same last-receipt.jpg file and use the same fixed
 * authority.
 */
fun Activity.shareReceiptWithText(text: String, imageUrl: String) {
    val activity = this

    Glide.with(activity)
        .asBitmap()
        .load(imageUrl)
        .skipMemoryCache(true)
        .diskCacheStrategy(DiskCacheStrategy.NONE)
        .into(object : CustomTarget<Bitmap>() {
            override fun onResourceReady(
                resource: Bitmap,
                transition: Transition<in Bitmap>?
            ) {

                val mediaStorage =  File(activity.filesDir, "temp_media")

                if (!mediaStorage.exists())  mediaStorage.mkdir()

                val fileImage = File(mediaStorage, "last-receipt.jpg")

                val contentUri = FileProvider.getUriForFile(
                    activity, "digital.neobank.provider", fileImage
                )
                try {
                    val fileOutputStream = FileOutputStream(fileImage)
                    val saved = resource.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream)
                    fileOutputStream.close()
                    if (!saved) return
                } catch (e: IOException) {
                    return
                }

                val intent = Intent(Intent.ACTION_SEND)
                intent.putExtra(Intent.EXTRA_TEXT, text)
                intent.putExtra(Intent.EXTRA_STREAM, contentUri)
                intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                intent.type = "image/*"
                if (intent.resolveActivity(activity.packageManager) != null) {
                    activity.startActivity(
                        Intent.createChooser(
                            intent,
                            activity.getResources().getString(R.string.shareChooserTitle)
                        )
                    )
                }
            }

            override fun onLoadCleared(placeholder: Drawable?) {
            }
        })
}

/**
 * Saves the downloaded bitmap into the device image collection through MediaStore, with a title of
 * image- plus the current milliseconds and no description. A failed download does nothing, and no
 * result is reported to the user. contentResolver is asserted non-null.
 */
fun Activity.shareImageToGallery(imageUrl: String) {
    val activity = this

    Glide.with(activity)
        .asBitmap()
        .load(imageUrl)
        .skipMemoryCache(true)
        .diskCacheStrategy(DiskCacheStrategy.NONE)
        .into(object : CustomTarget<Bitmap>() {
            override fun onResourceReady(
                resource: Bitmap,
                transition: Transition<in Bitmap>?
            ) {
                val contentResolver = activity.applicationContext?.contentResolver
                MediaStore.Images.Media.insertImage(
                    contentResolver!!,
                    resource,
                    "image-" + System.currentTimeMillis(), null
                )
            }

            override fun onLoadCleared(placeholder: Drawable?) {
            }
        })
}

/**
 * Reads the shown text as an Int after removing commas, U+066C and dots, and returns 0 on any
 * failure. Dots are removed rather than treated as decimal points, so 12.50 gives 1250. Values
 * above Int.MAX_VALUE, 2,147,483,647, also give 0; 3,000,000,000, for example, fails to parse.
 */
fun TextView.textToInt() = try {
    val fixedAmount = this.text.toString()
    val targetClear1 = fixedAmount.replace(",", "").replace("\u066c", "")
    val targetClear2 = targetClear1.replace(".", "")
    targetClear2.toInt()
} catch (e: Exception) {
    0
}

/**
 * Works like textToInt but starts from getNormalizedText instead of the raw text, and also gives 0
 * on any failure.
 */
fun EditText.editTextToInt() = try {
    val fixedAmount = this.getNormalizedText()
    val targetClear1 = fixedAmount.replace(",", "").replace("\u066c", "")
    val targetClear2 = targetClear1.replace(".", "").replace(".", "")
    targetClear2.toInt()
} catch (e: Exception) {
    0
}

/**
 * Removes commas, U+066C and spaces but not dots, so 12.5 fails to parse and returns 0, while 1
 * 250,000 gives 1250000. A Long holds amounts up to 9,223,372,036,854,775,807.
 */
fun EditText.editTextToLong() = try {
    val fixedAmount = this.getNormalizedText()
    val targetClear1 = fixedAmount.replace(",", "").replace("\u066c", "")
    val targetClear2 = targetClear1.replace(" ", "")
    targetClear2.toLong()
} catch (e: Exception) {
    0L
}

/**
 * The Long version of textToInt: dots are dropped as well, so 1,234.5 gives 12345, and anything
 * unparseable gives 0.
 */
fun TextView.textToLong() = try {
    val fixedAmount = this.text.toString()
    val targetClear1 = fixedAmount.replace(",", "").replace("\u066c", "")
    val targetClear2 = targetClear1.replace(".", "")
    targetClear2.toLong()
} catch (e: Exception) {
    0L
}

/**
 * Strips commas, U+066C and spaces, then parses. A minus sign survives, so -1,000 gives -1000,
 * while an empty or non-numeric string gives 0.
 */
fun String.toLongLoose(): Long =
    try {
        this.replace(",", "")
            .replace("\u066c", "")
            .replace(" ", "").toLong()
    } catch (_: Exception) {
        0L
    }

// inserts a thousands separator every three digits of the integer part
fun formatThousands(value: String): String {
    // Only the first two dot-separated parts are used: 1234567.89 splits into 1234567 and 89 and
    // returns 1,234,567.89. A value with a single part, including one with a trailing dot such as
    // 123., stays whole in strAmount. value must not be empty, since its last character is read
    // before the loop.
    var strAmount = value
    var floatPart = ""
    val st = StringTokenizer(value, ".")
    if (st.countTokens() > 1) {
        strAmount = st.nextToken()
        floatPart = st.nextToken()
    }
    var lastDigitIndex = strAmount.length - 1
    var ret = ""
    var from3 = 0

    // A trailing dot is set aside and re-added after the digits, so 1234. gives 1,234.
    if (strAmount[strAmount.length - 1] == '.') {
        lastDigitIndex = strAmount.length - 2
        ret = "."
    }

    // Walks from the last digit to the first, counting digits in from3, and prepends a comma just
    // before the fourth, seventh and later digits from the right. Example: 1234567 builds 567,
    // prepends a comma before adding 4, and ends as 1,234,567.
    for (i in lastDigitIndex downTo 0) {
        if (from3 == 3) {
            ret = ",$ret"
            from3 = 0
        }
        ret = strAmount[i].toString() + ret
        from3++
    }

    return if (floatPart.isNotEmpty()) "$ret.$floatPart" else ret
}

/**
 * Compares year, then month, then day, and returns true when the receiver falls on or before
 * toDate. Example: year 5, month 3, day 10 against year 5, month 4, day 1 is true at the month
 * step. Equal dates are true at the day step.
 */
infix fun PersianCalendar.isDateOnOrBeforeDate(toDate: PersianCalendar) : Boolean{
    if(this.year < toDate.year) return true

    if(this.year == toDate.year){
        if(this.month < toDate.month) return true
        if(this.month == toDate.month){
            if(this.day <= toDate.day) return true
        }
    }

    return false
}

/**
 * The receiver is a color value, not a resource id. The checked, pressed, focused and
 * focused-plus-pressed states all map to it, so the list gives the same color in each.
 */
fun Int.getGoblaSelectedColor(): ColorStateList = ColorStateList(
    arrayOf(
        intArrayOf(android.R.attr.state_checked),
        intArrayOf(android.R.attr.state_pressed),
        intArrayOf(android.R.attr.state_focused),
        intArrayOf(android.R.attr.state_focused, android.R.attr.state_pressed)
    ),
    intArrayOf(
        this,
        this,
        this,
        this,
    )
)

/**
 * Uses the same ordering as isDateOnOrBeforeDate but against plain year, month and day numbers,
 * and returns false as soon as the receiver is later in a field. The numbers must follow the same
 * month numbering as PersianCalendar.month.
 */
fun PersianCalendar.isDateOnOrBefore(year: Int, month: Int, day: Int): Boolean {
    if (this.year < year) return true
    if (this.year > year) return false

    if (this.month < month) return true
    if (this.month > month) return false

    return this.day <= day
}


/**
 * Compares a PersianDateAdapter with a PersianCalendar field by field in year, month and day
 * order; equal dates count as on or before.
 */
fun PersianDateAdapter.isDateOnOrBeforeOther(toDate: PersianCalendar): Boolean {
    if (this.year < toDate.year) return true
    if (this.year == toDate.year) {
        if (this.month < toDate.month) return true
        if (this.month == toDate.month) {
            if (this.day <= toDate.day) return true
        }
    }
    return false
}

fun PersianCalendar.toDateString(): String {
    val eM = this.month.toString().toEnglishDigits()

    val eD = this.day.toString().toEnglishDigits()

    // Month and day are not zero-padded, so month 7 and day 5 end in "/7/5". The year is not
    // passed through toEnglishDigits.
    return "${this.year}/$eM/$eD"
}
