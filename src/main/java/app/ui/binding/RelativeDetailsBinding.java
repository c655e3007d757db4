/*
 * Gives typed access to the relative_details layout: a RelativeLayout root with a divider, an
 * icon, an inner RelativeLayout and eight text views. The inflate methods create the view tree and
 * call bind, which looks up eleven required children in a fixed order and builds the binding only
 * when none is null. If one is missing, the ID last assigned to the local id variable is turned
 * into a resource name and thrown in a NullPointerException, so callers never receive a partly
 * filled binding.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

public final class RelativeDetailsBinding implements ViewBinding {
    /**
     * Private; callers reach the root through getRoot. container below is a different
     * RelativeLayout nested under it.
     */
    private final RelativeLayout rootLayout;
    public final View divider;
    public final ImageView icon;
    public final RelativeLayout container;
    public final MaterialTextView titleText;
    public final MaterialTextView subtitleText;
    public final MaterialTextView amountText;
    public final MaterialTextView balanceText;
    public final MaterialTextView dateText;
    public final MaterialTextView codeText;
    public final MaterialTextView statusText;
    public final MaterialTextView noteText;

    private RelativeDetailsBinding(RelativeLayout rootLayout, View divider, ImageView icon,
            RelativeLayout container,
            MaterialTextView titleText, MaterialTextView subtitleText,
            MaterialTextView amountText, MaterialTextView balanceText,
            MaterialTextView dateText, MaterialTextView codeText,
            MaterialTextView statusText, MaterialTextView noteText) {
        this.rootLayout = rootLayout;
        this.divider = divider;
        this.icon = icon;
        this.container = container;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.amountText = amountText;
        this.balanceText = balanceText;
        this.dateText = dateText;
        this.codeText = codeText;
        this.statusText = statusText;
        this.noteText = noteText;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    /**
     * Equivalent to inflate(inflater, null, false): no parent and no attachment.
     */
    public static RelativeDetailsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static RelativeDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflated with attach false so that root is the layout's own root. When attachToParent is
        // true the view is added to parent afterwards, which requires parent to be non-null.
        View root = inflater.inflate(R.layout.relative_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static RelativeDetailsBinding bind(View rootView) {
        // Tracks the ID currently being looked up; its value after the nested checks tells which
        // view was missing.
        int id;

        id = R.id.relative_divider;
        // The descendants of rootView are searched. A failed lookup yields null, while a wrong
        // view type for an ID yields ClassCastException at the cast.
        View divider = ViewBindings.findChildViewById(rootView, id);
        if (divider != null) {
            id = R.id.relative_icon;
            ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (icon != null) {
                id = R.id.relative_container;
                RelativeLayout container = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                if (container != null) {
                    id = R.id.relative_title_text;
                    // The eight text views follow in the order title, subtitle, amount, balance,
                    // date, code, status, note. That order decides which ID is reported when
                    // several are missing.
                    MaterialTextView titleText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
                    if (titleText != null) {
                        id = R.id.relative_subtitle_text;
                        MaterialTextView subtitleText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
                        if (subtitleText != null) {
                            id = R.id.relative_amount_text;
                            MaterialTextView amountText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
                            if (amountText != null) {
                                id = R.id.relative_balance_text;
                                MaterialTextView balanceText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
                                if (balanceText != null) {
                                    id = R.id.relative_date_text;
                                    MaterialTextView dateText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
                                    if (dateText != null) {
                                        id = R.id.relative_code_text;
                                        MaterialTextView codeText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
                                        if (codeText != null) {
                                            id = R.id.relative_status_text;
                                            MaterialTextView statusText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
                                            if (statusText != null) {
                                                id = R.id.relative_note_text;
                                                MaterialTextView noteText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
                                                if (noteText != null) {
                                                    // All eleven children are present here. The root
                                                    // itself must be a RelativeLayout or the cast
                                                    // throws.
                                                    return new RelativeDetailsBinding(
                                                            (RelativeLayout) rootView, divider,
                                                            icon, container, titleText, subtitleText,
                                                            amountText, balanceText, dateText,
                                                            codeText, statusText, noteText);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: a layout lacking both relative_date_text and relative_note_text fails at the
        // date check, so only relative_date_text appears in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
