/*
 * Connects the calendar_list layout to typed references, so callers can reach its eight required
 * child views without repeated lookups. Callers either use one of the inflate methods, which build
 * the view tree and hand it to bind, or call bind directly on a tree inflated elsewhere. bind
 * looks up each child in a fixed order and calls the private constructor only when every one is
 * present. getRoot then returns the ConstraintLayout root it was given.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import digital.neobank.features.standingOrder.PersianCalendarView;

public final class CalendarListBinding implements ViewBinding {
    /**
     * Held privately and exposed only through getRoot, unlike the child views, which are public
     * final fields set once by the constructor.
     */
    private final ConstraintLayout rootLayout;
    public final View divider;
    public final LinearLayout header;
    public final PersianCalendarView calendar;
    public final LinearLayout footer;
    public final RecyclerView list;
    public final LinearLayout emptyState;
    public final TextView titleText;
    public final TextView dateText;

    private CalendarListBinding(ConstraintLayout rootLayout, View divider, LinearLayout header,
            PersianCalendarView calendar, LinearLayout footer, RecyclerView list,
            LinearLayout emptyState, TextView titleText, TextView dateText) {
        this.rootLayout = rootLayout;
        this.divider = divider;
        this.header = header;
        this.calendar = calendar;
        this.footer = footer;
        this.list = list;
        this.emptyState = emptyState;
        this.titleText = titleText;
        this.dateText = dateText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    /**
     * Inflates without a parent, so the root's layout parameters are not resolved against any
     * container and nothing is attached.
     */
    public static CalendarListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CalendarListBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Always inflates with attach false and attaches with addView afterwards, so the returned
        // root stays the layout's own root rather than the parent. parent must be non-null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.calendar_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static CalendarListBinding bind(View rootView) {
        // id always holds the resource ID of the view being looked up, so after the first failed
        // check it names the missing view for the error below.
        int id;

        id = R.id.calendar_divider;
        // findChildViewById searches the root's descendants. Each cast that follows throws
        // ClassCastException if the layout declares a different view type under that ID.
        View divider = ViewBindings.findChildViewById(rootView, id);
        if (divider != null) {
            id = R.id.calendar_header;
            LinearLayout header = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (header != null) {
                id = R.id.calendar_view;
                PersianCalendarView calendar = (PersianCalendarView) ViewBindings.findChildViewById(rootView, id);
                if (calendar != null) {
                    id = R.id.calendar_footer;
                    LinearLayout footer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                    if (footer != null) {
                        id = R.id.calendar_list;
                        RecyclerView list = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                        if (list != null) {
                            id = R.id.calendar_empty_state;
                            LinearLayout emptyState = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                            if (emptyState != null) {
                                id = R.id.calendar_title_text;
                                TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (titleText != null) {
                                    id = R.id.calendar_date_text;
                                    TextView dateText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                    if (dateText != null) {
                                        // rootView is cast only after every child was found, so a
                                        // root that is not a ConstraintLayout surfaces as a
                                        // ClassCastException here.
                                        return new CalendarListBinding((ConstraintLayout) rootView,
                                                divider, header, calendar, footer, list, emptyState,
                                                titleText, dateText);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if divider and header are found but calendar_view is not, id still equals
        // R.id.calendar_view, so the message ends with that resource's full name as returned by
        // getResourceName.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
