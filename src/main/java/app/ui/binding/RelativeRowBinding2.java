/*
 * Inflates or wraps the relative_row layout, a RelativeLayout root holding a title, a subtitle, a
 * value text and an icon, and stores them in final fields. inflate creates the tree, optionally
 * attaches it, and passes it to bind. bind casts the root first, then resolves four IDs below it
 * and throws a NullPointerException naming the first one absent. The root is stored twice, as root
 * and as rowLayout.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RelativeRowBinding2 implements ViewBinding {
    private final RelativeLayout root;

    /**
     * Refers to the same object as root; both come from rootView in bind.
     */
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
    public RelativeLayout getRoot() {
        return root;
    }

    /**
     * Detached inflation; because attachToParent is false, the null parent is never dereferenced.
     */
    public static RelativeRowBinding2 inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null whenever attachToParent is true, because addView is called on it.
     */
    public static RelativeRowBinding2 inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent
    ) {
        // attachToRoot false keeps the returned view the RelativeLayout itself rather than parent.
        View root = inflater.inflate(R.layout.relative_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The root cast here runs before any lookup, so a root of the wrong type throws
     * ClassCastException before any child ID is checked.
     */
    public static RelativeRowBinding2 bind(View rootView) {
        int viewId;

        // This cast is what gives rowLayout its value; findChildViewById is not used for the root
        // because it searches only below rootView.
        RelativeLayout rowLayout = (RelativeLayout) rootView;

        // The four lookups run in order: if row_title_text resolves but row_icon_image does not,
        // the exception names row_icon_image and the two remaining IDs are skipped.
        viewId = R.id.row_title_text;
        MaterialTextView titleText = (MaterialTextView) ViewBindings.findChildViewById(rootView, viewId);
        if (titleText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(viewId));
        }

        viewId = R.id.row_icon_image;
        ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, viewId);
        if (iconImage == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(viewId));
        }

        viewId = R.id.row_subtitle_text;
        MaterialTextView subtitleText = (MaterialTextView) ViewBindings.findChildViewById(rootView, viewId);
        if (subtitleText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(viewId));
        }

        viewId = R.id.row_value_text;
        MaterialTextView valueText = (MaterialTextView) ViewBindings.findChildViewById(rootView, viewId);
        if (valueText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(viewId));
        }

        // rootView is cast again for root; it already passed the same cast above, so root and
        // rowLayout receive the same object.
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
