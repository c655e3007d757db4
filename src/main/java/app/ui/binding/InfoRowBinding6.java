/*
 * Holds typed references to the icon and three text views of the layout_info_row6 row, whose root
 * is a LinearLayout. inflate creates the row, and bind collects the four children by ID. bind
 * throws NullPointerException naming the first ID not found, then wraps the views in an instance
 * that never re-queries them.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class InfoRowBinding6 implements ViewBinding {
    private final LinearLayout root;

    public final ImageView iconImage;

    public final TextView labelText;

    public final TextView valueText;

    public final TextView detailText;

    private InfoRowBinding6(
            LinearLayout root,
            ImageView iconImage,
            TextView labelText,
            TextView valueText,
            TextView detailText
    ) {
        this.root = root;
        this.iconImage = iconImage;
        this.labelText = labelText;
        this.valueText = valueText;
        this.detailText = detailText;
    }

    /**
     * Lookups run icon, label, value, detail; a row missing both its label and its detail reports
     * only the label.
     */
    public static InfoRowBinding6 bind(View rootView) {
        int idIconImage = R.id.idInfoIconImage;
        // A view of another class under this ID fails at the cast with ClassCastException before
        // the null check is reached.
        ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, idIconImage);
        if (iconImage == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(idIconImage));
        }
        int idLabelText = R.id.idLabelText;
        TextView labelText = (TextView) ViewBindings.findChildViewById(rootView, idLabelText);
        if (labelText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(idLabelText));
        }
        int idValueText = R.id.idInfoValueText;
        TextView valueText = (TextView) ViewBindings.findChildViewById(rootView, idValueText);
        if (valueText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(idValueText));
        }
        int idDetailText = R.id.idDetailText;
        TextView detailText = (TextView) ViewBindings.findChildViewById(rootView, idDetailText);
        if (detailText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(idDetailText));
        }
        // The LinearLayout cast comes after all four lookups, so a root of another class fails
        // only once every child has been found.
        return new InfoRowBinding6((LinearLayout) rootView, iconImage, labelText, valueText, detailText);
    }

    public static InfoRowBinding6 inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static InfoRowBinding6 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, inflate returns the row itself. A non-null parent only supplies
        // layout params until addView below runs.
        View root = inflater.inflate(R.layout.layout_info_row6, parent, false);
        // A true flag with a null parent throws NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
