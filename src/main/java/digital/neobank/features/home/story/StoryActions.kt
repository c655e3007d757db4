/*
 * Shows a list of full-screen story pages in a RecyclerView. Each item gets its background, text
 * block, icon buttons and action button. An AsyncListDiffer holds the current list: submitStories
 * replaces it, and both getItemCount and bindStory read from it, so positions always refer to the
 * list the differ last dispatched. Each StoryHandler passes touches, taps and animation steps to
 * the one StoryListener set through setListener. When no listener is set, those events are dropped
 * and touches report false. Colors in the items pass through parseColor, which falls back to gray,
 * and layout sizes in dp are converted to pixels with dpToPx.
 */
package digital.neobank.features.home.story

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.AnimatedListBinding3
import digital.neobank.core.extentions.loadUrlImageWithCallback
import digital.neobank.core.extentions.setDebouncedClickListener
import digital.neobank.core.extentions.setVisible as setViewVisibility
import digital.neobank.features.home.BackgroundType
import digital.neobank.features.home.TextPosition
import digital.neobank.features.home.UserStoriesItemResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class StoryActions : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Computes list differences off the main thread and sends the resulting insert, remove and
     * change events back to this adapter.
     */
    val differ = AsyncListDiffer(this, StoryDiffCallback())
    private var listener: StoryListener? = null

    fun setListener(listener: StoryListener?) {
        this.listener = listener
    }

    fun submitStories(newData: List<UserStoriesItemResponse>) {
        differ.submitList(newData)
    }

    override fun getItemCount(): Int {
        return differ.currentList.size
    }

    /**
     * The cast holds because onCreateViewHolder has only one view type and always returns a
     * StoryHandler.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) =
        bindStory(holder as StoryHandler, position)


    fun bindStory(holder: StoryHandler, position: Int) {
        val item = differ.currentList[position]
        holder.bindItem(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StoryHandler {
        val binding = AnimatedListBinding3.inflate(LayoutInflater.from(parent.context), parent, false)
        return StoryHandler(binding)
    }

    inner class StoryHandler(val binding: AnimatedListBinding3) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindItem(item: UserStoriesItemResponse) {
            // The root and the inner text list both send the raw event and their own width to the
            // listener. The listener's result decides whether the touch is consumed, and with no
            // listener the result is false.
            binding.root.setOnTouchListener { view, touchEvent ->
                handleTouchDown(view, touchEvent)
            }
            binding.listView.setOnTouchListener { view, touchEvent ->
                handleTouchUp(view, touchEvent)
            }
            // A null backgroundType skips this block entirely. IMAGE shows iconOne and hides
            // animationView, LOTTIE does the reverse, and GIF changes neither view's visibility.
            item.backgroundType?.let {
                when (it) {
                    BackgroundType.IMAGE -> {
                        binding.animationView.setViewVisibility(false)
                        binding.iconOne.apply {
                            setViewVisibility(true)
                            loadUrlImageWithCallback(item.backgroundUrl)
                        }
                    }

                    BackgroundType.GIF -> {

                    }

                    BackgroundType.LOTTIE -> {
                        binding.iconOne.setViewVisibility(false)
                        binding.animationView.apply {
                            setViewVisibility(true)
                            loadUrlImageWithCallback(item.backgroundUrl)
                        }
                    }
                }
            }
            // This runs for every item after the type-specific branch, whatever the background
            // type.
            binding.iconOne.loadUrlImageWithCallback(item.backgroundUrl)
            // When textPosition is null, no new constraints are applied, so the layout keeps
            // whatever constraints it already has.
            item.textPosition?.let { textPosition ->
                binding.root.applyTextPositionConstraints(
                    binding.listView,
                    binding.button,
                    textPosition
                )
            }
            // Comparing with == true treats a null flag as false, so an icon is shown only when
            // its flag is explicitly true.
            binding.iconThree.apply {
                setViewVisibility(item.hasShareIcon == true)
                bringToFront()
                setDebouncedClickListener {
                    runShowAnimation(this@StoryHandler, this@StoryActions, item)
                }
            }
            binding.iconTwo.apply {
                setViewVisibility(item.hadDownloadIcon == true)
                bringToFront()
                setDebouncedClickListener {
                    runHideAnimation(this@StoryHandler, this@StoryActions, item)
                }
            }
            // All three icons get the same tint. A string that cannot be parsed tints them gray,
            // through parseColor's default.
            item.iconColor?.let { iconColor ->
                binding.iconFour.imageTintList = ColorStateList.valueOf(parseColor(iconColor))
                binding.iconTwo.imageTintList = ColorStateList.valueOf(parseColor(iconColor))
                binding.iconThree.imageTintList = ColorStateList.valueOf(parseColor(iconColor))
            }
            binding.iconFour.setDebouncedClickListener {
                closeStory()
            }
            binding.button.apply {
                // Sets the stroke to 2 dp in pixels, truncated. For example, density 2.625 gives
                // 5.25, which becomes 5 px.
                strokeWidth = (2 * resources.displayMetrics.density).toInt()
                item.buttonColor?.let { colorCode ->
                    setBackgroundColor(parseColor(colorCode))
                }
                text = item.buttonText

                // The text color also sets the stroke color, so the outline always matches the
                // label when a color is given.
                item.buttonTextColor?.let { textColor ->
                    strokeColor = ColorStateList.valueOf(parseColor(textColor))
                    setTextColor(parseColor(textColor))
                }
                setViewVisibility(item.hasButton == true)
                setDebouncedClickListener {
                    notifyStoryTapped(item)
                }
            }


            // Each bind creates a fresh inner adapter and layout manager for the text list. A null
            // userStoryTexts is shown as an empty list.
            UserStoriesAdapter().apply {
                binding.listView.adapter = this
                binding.listView.overScrollMode = RecyclerView.OVER_SCROLL_NEVER
                binding.listView.layoutManager = LinearLayoutManager(binding.listView.context, LinearLayoutManager.VERTICAL, false)
                this.submitList(item.userStoryTexts ?: emptyList())
            }

        }

        /**
         * Handles touches on the inner list. Like handleTouchDown, it forwards the event and the
         * width of the view that was touched.
         */
        private fun handleTouchUp(
            view: View,
            event: MotionEvent
        ): Boolean {
            return listener?.handleTouch(event, view.width) ?: false
        }

        private fun handleTouchDown(
            view: View,
            event: MotionEvent
        ): Boolean {
            return listener?.handleTouch(
                event,
                view.width
            )
                ?: false

        }

        private fun notifyStoryTapped(item: UserStoriesItemResponse) {
            listener?.onStoryOpened(item)
        }

        private fun closeStory() {
            listener?.close()
        }

        /**
         * Hides the three icons and the button, waits 500 ms, calls onStorySelected, waits another
         * 500 ms, and then shows the controls again from the item's flags. The whole run takes
         * about one second on the main thread. The listener is read when the callback fires, not
         * when the coroutine starts.
         */
        private fun runShowAnimation(storyHandler: StoryHandler, storyActions: StoryActions, item: UserStoriesItemResponse) {
            CoroutineScope(Dispatchers.Main).launch {
                storyHandler.binding.apply {
                    iconTwo.setViewVisibility(false)
                    iconThree.setViewVisibility(false)
                    iconFour.setViewVisibility(false)
                }
                storyHandler.binding.button.setViewVisibility(false)
                delay(500)
                storyActions.listener?.onStorySelected(item)
                delay(500)
                storyHandler.binding.apply {
                    iconTwo.setViewVisibility(item.hadDownloadIcon == true)
                    iconThree.setViewVisibility(item.hasShareIcon == true)
                    iconFour.setViewVisibility(true)
                }
                storyHandler.binding.button.setViewVisibility(item.hasButton == true)
            }
        }

        /**
         * Follows the same hide, wait, callback, wait and restore sequence as runShowAnimation,
         * but calls onStoryDismissed instead. This is started from the download icon.
         */
        private fun runHideAnimation(storyHandler: StoryHandler, storyActions: StoryActions, item: UserStoriesItemResponse) {
            CoroutineScope(Dispatchers.Main).launch {
                storyHandler.binding.apply {
                    iconTwo.setViewVisibility(false)
                    iconThree.setViewVisibility(false)
                    iconFour.setViewVisibility(false)
                }
                storyHandler.binding.button.setViewVisibility(false)
                delay(500)
                storyActions.listener?.onStoryDismissed(item)
                delay(500)
                storyHandler.binding.apply {
                    iconTwo.setViewVisibility(item.hadDownloadIcon == true)
                    iconThree.setViewVisibility(item.hasShareIcon == true)
                    iconFour.setViewVisibility(true)
                }
                storyHandler.binding.button.setViewVisibility(item.hasButton == true)
            }
        }

    }

    /**
     * Starts from a copy of the layout's current constraints and clears the list's top and bottom
     * anchors, so anchors from an earlier binding cannot combine with the new ones. UP pins the
     * list to the parent's top with a 32 dp margin. CENTER pins it to both parent edges, which
     * centers it vertically. DOWN places its bottom 16 dp above the button's top. applyTo then
     * commits the change to this layout.
     */
    fun ConstraintLayout.applyTextPositionConstraints(
        recyclerView: RecyclerView,
        button: Button,
        position: TextPosition
    ) {
        val constraintSet = ConstraintSet()
        constraintSet.clone(this)

        constraintSet.clear(recyclerView.id, ConstraintSet.TOP)
        constraintSet.clear(recyclerView.id, ConstraintSet.BOTTOM)

        when (position) {
            TextPosition.UP -> {
                constraintSet.connect(recyclerView.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
                constraintSet.setMargin(recyclerView.id, ConstraintSet.TOP, 32.dpToPx(button.context))
            }
            TextPosition.CENTER -> {
                constraintSet.connect(recyclerView.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
                constraintSet.connect(recyclerView.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
            }
            TextPosition.DOWN -> {
                constraintSet.connect(recyclerView.id, ConstraintSet.BOTTOM, button.id, ConstraintSet.TOP)
                constraintSet.setMargin(recyclerView.id, ConstraintSet.BOTTOM, 16.dpToPx(button.context))
            }
        }

        constraintSet.applyTo(this)
    }

    /**
     * Multiplies by screen density and truncates. For example, 32 at density 2.0 gives 64, and 16
     * at density 1.5 gives 24.
     */
    fun Int.dpToPx(context: Context): Int {
        val density: Float = context.resources.displayMetrics.density
        return (this * density).toInt()
    }


    /**
     * Adds a leading # when it is missing, so "336699" is parsed as "#336699". A string that
     * Color.parseColor rejects with IllegalArgumentException returns defaultColor, which is gray
     * unless the caller passes another.
     */
    fun parseColor(colorString: String, defaultColor: Int = Color.GRAY): Int {
        return try {
            Color.parseColor(if (!colorString.startsWith("#")) "#$colorString" else colorString)
        } catch (e: IllegalArgumentException) {
            defaultColor
        }
    }

    /**
     * Both checks compare only storyConfigId and userStoryTexts. An item that changes only in
     * other fields, such as buttonText or colors, is treated as unchanged and is not bound again.
     */
    class StoryDiffCallback : DiffUtil.ItemCallback<UserStoriesItemResponse>() {
        override fun areItemsTheSame(
            oldItem: UserStoriesItemResponse,
            newItem: UserStoriesItemResponse
        ): Boolean {
            return oldItem.storyConfigId == newItem.storyConfigId &&
                    oldItem.userStoryTexts == newItem.userStoryTexts
        }

        override fun areContentsTheSame(
            oldItem: UserStoriesItemResponse,
            newItem: UserStoriesItemResponse
        ): Boolean {
            return oldItem.storyConfigId == newItem.storyConfigId &&
                    oldItem.userStoryTexts == newItem.userStoryTexts
        }

    }
}
