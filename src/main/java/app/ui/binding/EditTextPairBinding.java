/*
 * Wraps the edit-text-pair layout. inflate creates the views from R.layout.layout_edit_text_pair
 * and passes the root to bind, which resolves two EditText children and one ImageView by ID. The
 * resulting holder is final, with each field set once in the constructor.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class EditTextPairBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final EditText firstEditText;

    public final ImageView imageView;

    public final EditText secondEditText;

    /**
     * The parameter order differs from the field declaration order, and bind passes the second
     * edit text before the image view to match it.
     */
    private EditTextPairBinding(ConstraintLayout rootView, EditText firstEditText,
                                EditText secondEditText, ImageView imageView) {
        this.rootView = rootView;
        this.firstEditText = firstEditText;
        this.secondEditText = secondEditText;
        this.imageView = imageView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static EditTextPairBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static EditTextPairBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                              boolean attachToParent) {
        // Passing false keeps the inflater from attaching, so the branch below is the only place
        // where the root joins parent.
        View root = inflater.inflate(R.layout.layout_edit_text_pair, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static EditTextPairBinding bind(View rootView) {
        // Each lookup that finds no view breaks out to report the missing ID.
        int id;
        // Lookups run in the order first edit, second edit, image, and the first missing one ends
        // the block.
        missingId: {
            id = R.id.resourceIdFirstEdit;
            EditText firstEditText = ViewBindings.findChildViewById(rootView, id);
            if (firstEditText == null) {
                break missingId;
            }

            id = R.id.resourceIdSecondEdit;
            EditText secondEditText = ViewBindings.findChildViewById(rootView, id);
            if (secondEditText == null) {
                break missingId;
            }

            id = R.id.resourceIdImage;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a ConstraintLayout. Any other root type
            // fails here rather than in a lookup.
            return new EditTextPairBinding((ConstraintLayout) rootView, firstEditText,
                    secondEditText, imageView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
