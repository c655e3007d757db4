/*
 * Turns an inflated scroll_details tree into a binding whose fields reach its button, texts,
 * container and included header. inflate creates the tree and hands it to bind. bind resolves the
 * children in a fixed order, wraps the included header view through Header4Binding.bind, and
 * constructs the binding only after the last check passes. When a lookup returns null, the ID in
 * the local id variable is converted to a resource name and thrown as a NullPointerException.
 */
package app.ui.binding;

import digital.neobank.databinding.Header4Binding;
import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

/**
 * Binding for scroll_details. It has nine required parts, including the Header4Binding that wraps
 * an included layout.
 */
public final class ScrollDetailsBinding4 implements ViewBinding {
    /**
     * rootScroll and contentScroll are set from the same object, because bind passes the cast root
     * view for both.
     */
    private final NestedScrollView rootScroll;
    public final MaterialButton button;
    public final MaterialTextView titleText;
    public final MaterialTextView subtitleText;
    public final LinearLayout container;
    public final NestedScrollView contentScroll;
    /**
     * A nested binding rather than a view, so callers reach the included layout's children through
     * its fields.
     */
    public final Header4Binding header;
    public final MaterialTextView valueText;
    public final MaterialTextView labelText;
    public final MaterialTextView noteText;

    private ScrollDetailsBinding4(NestedScrollView rootScroll, MaterialButton button,
            MaterialTextView titleText,
            MaterialTextView subtitleText, LinearLayout container,
            NestedScrollView contentScroll, Header4Binding header, MaterialTextView valueText,
            MaterialTextView labelText, MaterialTextView noteText) {
        this.rootScroll = rootScroll;
        this.button = button;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.container = container;
        this.contentScroll = contentScroll;
        this.header = header;
        this.valueText = valueText;
        this.labelText = labelText;
        this.noteText = noteText;
    }

    @Override
    public NestedScrollView getRoot() {
        return rootScroll;
    }

    /**
     * No parent and no attachment.
     */
    public static ScrollDetailsBinding4 inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ScrollDetailsBinding4 inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Attach false keeps root as the scroll_details root. addView then attaches it when
        // requested, which requires a non-null parent.
        View root = inflater.inflate(R.layout.scroll_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ScrollDetailsBinding4 bind(View rootView) {
        int id;

        id = R.id.details_button;
        MaterialButton button = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
        if (button != null) {
            id = R.id.details_title_text;
            MaterialTextView titleText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText != null) {
                id = R.id.details_subtitle_text;
                MaterialTextView subtitleText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
                if (subtitleText != null) {
                    id = R.id.details_container;
                    LinearLayout container = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                    if (container != null) {
                        // This is the root itself, not a child, so no lookup or null check
                        // applies. The cast throws ClassCastException if the root is not a
                        // NestedScrollView, and it runs before the header lookup.
                        NestedScrollView contentScroll = (NestedScrollView) rootView;

                        id = R.id.details_header;
                        // The include's root is found as a plain View and handed to
                        // Header4Binding.bind rather than cast to a widget type.
                        View headerView = ViewBindings.findChildViewById(rootView, id);
                        if (headerView != null) {
                            Header4Binding header = Header4Binding.bind(headerView);

                            // Uses the ID secondary_text, which has no details_ prefix;
                            // ScrollFormBinding13 also looks up this ID.
                            id = R.id.secondary_text;
                            MaterialTextView valueText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
                            if (valueText != null) {
                                id = R.id.details_label_text;
                                MaterialTextView labelText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
                                if (labelText != null) {
                                    id = R.id.details_note_text;
                                    MaterialTextView noteText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
                                    if (noteText != null) {
                                        // contentScroll is passed twice: once as the private root
                                        // returned by getRoot and once as the public contentScroll
                                        // field.
                                        return new ScrollDetailsBinding4(contentScroll,
                                                button, titleText, subtitleText, container,
                                                contentScroll, header, valueText, labelText,
                                                noteText);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id names the first missing view. For example, a missing details_header leaves id at
        // R.id.details_header, and valueText and the views after it are never tried.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
