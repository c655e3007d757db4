/*
 * Binds the details_panel layout, whose root is a NestedScrollView, to twenty-one typed child
 * references: a button, a content ConstraintLayout, four plain views and fifteen text views. The
 * inflate overloads create the tree and pass its root to bind. bind runs one lookup per field in
 * declaration order, and the first child it cannot find ends the search with an exception naming
 * that id. Only when every lookup succeeds does the private constructor receive the views, and it
 * stores each one in a final field, so a finished binding never holds a null child.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;


/**
 * getRoot returns the scroll container itself, and every field below refers to a view somewhere
 * beneath it.
 */
public final class DetailsPanelBinding implements ViewBinding {
    @NonNull
    private final NestedScrollView rootView;

    /**
     * Found under details_button; like every other field it is non-null once the binding exists,
     * because bind throws before construction otherwise.
     */
    @NonNull
    public final MaterialButton button;

    @NonNull
    public final ConstraintLayout layout;

    /**
     * The three dividers and the overlay are held as plain View, so only the View API is available
     * on them without a cast.
     */
    @NonNull
    public final View topDivider;

    @NonNull
    public final View middleDivider;

    @NonNull
    public final View bottomDivider;

    @NonNull
    public final View overlayView;

    /**
     * From here down to footerText there are fifteen MaterialTextView fields, each filled from the
     * details_ id with the matching stem, for example titleText from details_title and footerText
     * from details_footer.
     */
    @NonNull
    public final MaterialTextView titleText;

    @NonNull
    public final MaterialTextView subtitleText;

    @NonNull
    public final MaterialTextView detailText;

    @NonNull
    public final MaterialTextView valueText;

    @NonNull
    public final MaterialTextView captionText;

    @NonNull
    public final MaterialTextView hintText;

    @NonNull
    public final MaterialTextView statusText;

    @NonNull
    public final MaterialTextView priceText;

    @NonNull
    public final MaterialTextView amountText;

    @NonNull
    public final MaterialTextView dateText;

    @NonNull
    public final MaterialTextView timeText;

    @NonNull
    public final MaterialTextView nameText;

    @NonNull
    public final MaterialTextView typeText;

    @NonNull
    public final MaterialTextView noteText;

    @NonNull
    public final MaterialTextView footerText;

    /**
     * The arguments must stay in the same order as the constructor call at the end of bind. Most
     * of them share the type MaterialTextView, so a swapped pair still compiles and would put a
     * reference in the wrong field.
     */
    private DetailsPanelBinding(@NonNull NestedScrollView rootView, @NonNull MaterialButton button,
            @NonNull ConstraintLayout layout, @NonNull View topDivider, @NonNull View middleDivider,
            @NonNull View bottomDivider, @NonNull View overlayView, @NonNull MaterialTextView titleText,
            @NonNull MaterialTextView subtitleText, @NonNull MaterialTextView detailText,
            @NonNull MaterialTextView valueText, @NonNull MaterialTextView captionText,
            @NonNull MaterialTextView hintText, @NonNull MaterialTextView statusText,
            @NonNull MaterialTextView priceText, @NonNull MaterialTextView amountText,
            @NonNull MaterialTextView dateText, @NonNull MaterialTextView timeText,
            @NonNull MaterialTextView nameText, @NonNull MaterialTextView typeText,
            @NonNull MaterialTextView noteText, @NonNull MaterialTextView footerText) {
        this.rootView = rootView;
        this.button = button;
        this.layout = layout;
        this.topDivider = topDivider;
        this.middleDivider = middleDivider;
        this.bottomDivider = bottomDivider;
        this.overlayView = overlayView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
        this.valueText = valueText;
        this.captionText = captionText;
        this.hintText = hintText;
        this.statusText = statusText;
        this.priceText = priceText;
        this.amountText = amountText;
        this.dateText = dateText;
        this.timeText = timeText;
        this.nameText = nameText;
        this.typeText = typeText;
        this.noteText = noteText;
        this.footerText = footerText;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static DetailsPanelBinding inflate(@NonNull LayoutInflater inflater) {
        // Builds the panel without a parent, so its root keeps no container layout params and is
        // not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DetailsPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // A parent given here only shapes the root's layout params; the attach itself happens
        // through addView when attachToParent is set.
        View root = inflater.inflate(R.layout.details_panel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DetailsPanelBinding bind(@NonNull View rootView) {
        // Keeps the id of the lookup in progress so the code after the labelled block can report
        // which child was absent.
        int id;
        // Any missing child view leaves this block and reports its id below.
        missingId:
        {
            // Lookups run in declaration order and stop at the first miss. If details_price were
            // absent, the thirteen earlier lookups would pass, id would be left at details_price,
            // and the later seven would never run.
            id = R.id.details_button;
            MaterialButton button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            // This id lacks the details_ prefix used by the other children, and the layout must
            // define exactly content_layout or binding fails here.
            id = R.id.content_layout;
            ConstraintLayout layout = ViewBindings.findChildViewById(rootView, id);
            if (layout == null) {
                break missingId;
            }

            id = R.id.details_top_divider;
            View topDivider = ViewBindings.findChildViewById(rootView, id);
            if (topDivider == null) {
                break missingId;
            }

            id = R.id.details_middle_divider;
            View middleDivider = ViewBindings.findChildViewById(rootView, id);
            if (middleDivider == null) {
                break missingId;
            }

            id = R.id.details_bottom_divider;
            View bottomDivider = ViewBindings.findChildViewById(rootView, id);
            if (bottomDivider == null) {
                break missingId;
            }

            // The overlay is fetched like the dividers, as a plain View, and only its presence is
            // checked.
            id = R.id.details_overlay;
            View overlayView = ViewBindings.findChildViewById(rootView, id);
            if (overlayView == null) {
                break missingId;
            }

            id = R.id.details_title;
            MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.details_subtitle;
            MaterialTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.details_detail;
            MaterialTextView detailText = ViewBindings.findChildViewById(rootView, id);
            if (detailText == null) {
                break missingId;
            }

            id = R.id.details_value;
            MaterialTextView valueText = ViewBindings.findChildViewById(rootView, id);
            if (valueText == null) {
                break missingId;
            }

            id = R.id.details_caption;
            MaterialTextView captionText = ViewBindings.findChildViewById(rootView, id);
            if (captionText == null) {
                break missingId;
            }

            id = R.id.details_hint;
            MaterialTextView hintText = ViewBindings.findChildViewById(rootView, id);
            if (hintText == null) {
                break missingId;
            }

            id = R.id.details_status;
            MaterialTextView statusText = ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) {
                break missingId;
            }

            id = R.id.details_price;
            MaterialTextView priceText = ViewBindings.findChildViewById(rootView, id);
            if (priceText == null) {
                break missingId;
            }

            id = R.id.details_amount;
            MaterialTextView amountText = ViewBindings.findChildViewById(rootView, id);
            if (amountText == null) {
                break missingId;
            }

            id = R.id.details_date;
            MaterialTextView dateText = ViewBindings.findChildViewById(rootView, id);
            if (dateText == null) {
                break missingId;
            }

            id = R.id.details_time;
            MaterialTextView timeText = ViewBindings.findChildViewById(rootView, id);
            if (timeText == null) {
                break missingId;
            }

            id = R.id.details_name;
            MaterialTextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.details_type;
            MaterialTextView typeText = ViewBindings.findChildViewById(rootView, id);
            if (typeText == null) {
                break missingId;
            }

            id = R.id.details_note;
            MaterialTextView noteText = ViewBindings.findChildViewById(rootView, id);
            if (noteText == null) {
                break missingId;
            }

            // This is the last of the twenty-one lookups; passing it means every child exists.
            id = R.id.details_footer;
            MaterialTextView footerText = ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }

            // The cast to NestedScrollView runs only after all children are found, so a different
            // root type is reported as a class cast error rather than as a missing view.
            return new DetailsPanelBinding((NestedScrollView) rootView, button, layout, topDivider, middleDivider,
                    bottomDivider, overlayView, titleText, subtitleText, detailText, valueText, captionText, hintText,
                    statusText, priceText, amountText, dateText, timeText, nameText, typeText, noteText, footerText);
        }
        // Builds the error from the resource name of the first missing id, so the message names
        // one view even when several are absent.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
