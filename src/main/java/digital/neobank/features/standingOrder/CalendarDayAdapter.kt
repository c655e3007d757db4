/*
 * Shows calendar days in a RecyclerView, one cell per CalendarDayUi. setDays copies the caller's
 * list into the adapter and redraws every cell. onBindViewHolder then styles each cell from its
 * flags and passes taps on selectable in-month days to onDayClick with that day's JalaliDate.
 */
package digital.neobank.features.standingOrder

import digital.neobank.R

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import digital.neobank.core.extentions.toDisplayText

class CalendarDayAdapter(
    private val onDayClick: (JalaliDate) -> Unit
) : RecyclerView.Adapter<CalendarDayAdapter.CalendarDayViewHolder>() {

    private val days = mutableListOf<CalendarDayUi>()

    fun setDays(newItems: List<CalendarDayUi>) {
        days.clear()
        days.addAll(newItems)
        notifyDataSetChanged()
    }

    inner class CalendarDayViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val dayText: TextView = view.requireViewById(R.id.calendarDayText)
        val badge: View = view.requireViewById(R.id.calendarDayBadge)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CalendarDayViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.calendar_day_item, parent, false)
        return CalendarDayViewHolder(view)
    }

    override fun onBindViewHolder(holder: CalendarDayViewHolder, position: Int) {
        val item = days[position]
        // Recycled holders may still be animating, faded or shifted from an earlier use, so the
        // animation is stopped and alpha and offset are reset before binding.
        holder.itemView.animate().cancel()
        holder.itemView.alpha = 1f
        holder.itemView.translationY = 0f

        holder.dayText.text = item.date.day.toString().toDisplayText()
        // Days outside the shown month and days that cannot be picked are both dimmed to 35%
        // opacity.
        holder.dayText.alpha = when {
            !item.isCurrentMonth -> 0.35f
            !item.isSelectable -> 0.35f
            else -> 1f
        }
        holder.badge.visibility =
            if (item.hasBadge && item.isCurrentMonth) View.VISIBLE else View.GONE

        // Branch order sets priority: a selected day always gets the selected style, even if it is
        // today or has a badge. Today and badge styles apply only inside the shown month.
        when {
            item.isSelected -> {
                holder.dayText.setBackgroundResource(R.drawable.selected_day_background)
                holder.dayText.setTextColor(holder.dayText.context.resources.getColor(R.color.selectedDayText))
            }

            item.isToday && item.isCurrentMonth -> {
                holder.dayText.setBackgroundResource(R.drawable.today_background)
                holder.dayText.setTextColor(holder.dayText.context.resources.getColor(R.color.todayText))
            }

            item.hasBadge && item.isCurrentMonth -> {
                holder.dayText.setBackgroundResource(R.drawable.badge_day_background)
                holder.dayText.setTextColor(holder.dayText.context.resources.getColor(R.color.badgeDayText))
            }

            else -> {
                holder.dayText.setBackgroundResource(R.drawable.default_day_background)
                holder.dayText.setTextColor(holder.dayText.context.resources.getColor(R.color.defaultDayText))
            }
        }

        // The listener is replaced on each bind and captures this item, so taps on dimmed days do
        // nothing.
        holder.itemView.setOnClickListener {
            if (item.isCurrentMonth && item.isSelectable) {
                onDayClick(item.date)
            }
        }
    }

    override fun getItemCount(): Int = days.size
}
