/*
 * Binds sheba_input_screen: a LinearLayout root with a TextInputLayout, an action button, label
 * and hint texts, an ImageView and a CustomETShebaNumber input. bind looks up the six views in
 * field order and throws naming the first id it cannot find. Otherwise it returns a binding whose
 * public fields expose them. inflate creates the tree, attaches it only on request and passes it
 * to bind.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import digital.neobank.core.components.CustomETShebaNumber;


public final class ShebaInputScreenBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final TextInputLayout inputLayout;

    public final MaterialButton actionButton;

    public final MaterialTextView labelText;

    /**
     * ViewBindings.findChildViewById is generic and casts unchecked. If the view under
     * shebaNumberInput is of another class, the assignment in bind throws ClassCastException
     * instead of yielding null and the missing-id message.
     */
    public final CustomETShebaNumber shebaInput;

    public final ImageView iconImage;

    public final MaterialTextView hintText;

    private ShebaInputScreenBinding(LinearLayout rootView, TextInputLayout inputLayout,
            MaterialButton actionButton, MaterialTextView labelText,
            CustomETShebaNumber shebaInput, ImageView iconImage,
            MaterialTextView hintText) {
        this.rootView = rootView;
        this.inputLayout = inputLayout;
        this.actionButton = actionButton;
        this.labelText = labelText;
        this.shebaInput = shebaInput;
        this.iconImage = iconImage;
        this.hintText = hintText;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ShebaInputScreenBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ShebaInputScreenBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false; addView below attaches, so attachToParent true with a null parent
        // throws NullPointerException.
        View root = inflater.inflate(R.layout.sheba_input_screen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ShebaInputScreenBinding bind(View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.shebaInputLayout;
            // Lookup order sets which id is reported: with shebaInputLayout and shebaHintText both
            // absent, the break leaves id at shebaInputLayout.
            TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
            if (inputLayout == null) {
                break missingId;
            }

            id = R.id.shebaActionButton;
            MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.shebaLabelText;
            MaterialTextView labelText = ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) {
                break missingId;
            }

            id = R.id.shebaNumberInput;
            CustomETShebaNumber shebaInput = ViewBindings.findChildViewById(rootView, id);
            if (shebaInput == null) {
                break missingId;
            }

            id = R.id.shebaIconImage;
            ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = R.id.shebaHintText;
            MaterialTextView hintText = ViewBindings.findChildViewById(rootView, id);
            if (hintText == null) {
                break missingId;
            }

            // Reached only when all six views were found; the root must be a LinearLayout or the
            // cast throws.
            return new ShebaInputScreenBinding((LinearLayout) rootView, inputLayout, actionButton,
                    labelText, shebaInput, iconImage, hintText);
        }
        // Only a break reaches here, and the label and this local share a name without conflict
        // because labels live in their own namespace.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
