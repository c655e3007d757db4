package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.google.android.material.textview.MaterialTextView;

import n0.a_2;
import n0.b_2;
import app.ui.binding.Id;
import app.ui.binding.Layout;

/**
 * Binding for the relative_row layout. The row itself is the root, so rowLayout and the root are
 * the same view.
 */
public final class RelativeRowBinding2 implements a_2 {
    private final RelativeLayout root;

    public final RelativeLayout rowLayout;
    public final MaterialTextView titleText;
    public final ImageView iconImage;
    public final MaterialTextView subtitleText;
    public final MaterialTextView valueText;

    private RelativeRowBinding2(
            RelativeLayout root,
            RelativeLayout rowLayout,
            MaterialTextView titleText,
            ImageView iconImage,
            MaterialTextView subtitleText,
            MaterialTextView valueText
    ) {
        this.root = root;
        this.rowLayout = rowLayout;
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
    }

    @Override
    public RelativeLayout b() {
        return root;
    }

    /**
     * Standalone inflation without a parent. The root is left unattached.
     */
    public static RelativeRowBinding2 inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null whenever attachToParent is true.
     */
    public static RelativeRowBinding2 inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent
    ) {
        // The inflater never attaches the view itself, so bind receives the row root directly.
        View root = inflater.inflate(Layout.relative_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Precondition: rootView is a RelativeLayout containing the four row_ ids. The first missing
     * id ends the lookup with a NullPointerException naming it.
     */
    public static RelativeRowBinding2 bind(View rootView) {
        int viewId;

        // The root is cast before any lookup. A non-RelativeLayout root fails immediately with
        // ClassCastException.
        RelativeLayout rowLayout = (RelativeLayout) rootView;

        viewId = Id.row_title_text;
        MaterialTextView titleText = (MaterialTextView) b_2.a(rootView, viewId);
        if (titleText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(viewId));
        }

        viewId = Id.row_icon_image;
        // iconImage is typed as plain ImageView, so an AppCompat or Material image view also fits.
        ImageView iconImage = (ImageView) b_2.a(rootView, viewId);
        if (iconImage == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(viewId));
        }

        viewId = Id.row_subtitle_text;
        MaterialTextView subtitleText = (MaterialTextView) b_2.a(rootView, viewId);
        if (subtitleText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(viewId));
        }

        viewId = Id.row_value_text;
        MaterialTextView valueText = (MaterialTextView) b_2.a(rootView, viewId);
        if (valueText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(viewId));
        }

        // rootView fills both the private root and the public rowLayout.
        return new RelativeRowBinding2(
                (RelativeLayout) rootView,
                rowLayout,
                titleText,
                iconImage,
                subtitleText,
                valueText
        );
    }
}
