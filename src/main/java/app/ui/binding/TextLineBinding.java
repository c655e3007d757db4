/*
 * Binds the text_line layout, a LinearLayout root with one required MaterialTextView; inflate
 * builds the tree and hands it to bind, which either wraps it or throws when the text view is
 * absent.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;


/**
 * View binding for the text line layout.
 */
public final class TextLineBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final MaterialTextView text;

    private TextLineBinding(LinearLayout rootView, MaterialTextView text) {
        this.rootView = rootView;
        this.text = text;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static TextLineBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static TextLineBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflated unattached, so bind gets the layout's own root; when attachToParent is true the
        // view is added to parent afterwards, which must then be non-null.
        View view = inflater.inflate(R.layout.text_line, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static TextLineBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.lineText;
            MaterialTextView text = ViewBindings.findChildViewById(rootView, id);
            if (text == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws even though the text view was
            // found.
            return new TextLineBinding((LinearLayout) rootView, text);
        }
        // Reached only when lineText is absent, so id always names that view here.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
