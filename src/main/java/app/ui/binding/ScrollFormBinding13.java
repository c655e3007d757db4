/*
 * Binds the scroll_form13 layout, a NestedScrollView root holding a button, a text input with its
 * TextInputLayout, and two labels. inflate builds the tree and calls bind, which checks each child
 * in order and builds the binding only when all are found. Otherwise bind reports the missing ID
 * in a NullPointerException.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ScrollFormBinding13 implements ViewBinding {
    /**
     * Private root returned by getRoot. bind passes the same root view into the public rootScroll
     * field, so both refer to one object.
     */
    private final NestedScrollView scrollView;
    public final MaterialButton button;
    public final TextInputEditText input;
    public final NestedScrollView rootScroll;
    public final TextInputLayout inputLayout;
    public final TextView firstLabel;
    public final TextView secondLabel;

    private ScrollFormBinding13(NestedScrollView scrollView, MaterialButton button,
            TextInputEditText input,
            NestedScrollView rootScroll, TextInputLayout inputLayout, TextView firstLabel,
            TextView secondLabel) {
        this.scrollView = scrollView;
        this.button = button;
        this.input = input;
        this.rootScroll = rootScroll;
        this.inputLayout = inputLayout;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
    }

    @Override
    public NestedScrollView getRoot() {
        return scrollView;
    }

    public static ScrollFormBinding13 inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ScrollFormBinding13 inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Attach false, then addView when asked, so the returned root is the form's root. parent
        // must be non-null if attachToParent is true.
        View root = inflater.inflate(R.layout.scroll_form13, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ScrollFormBinding13 bind(View rootView) {
        // Holds the ID of the current lookup so the failure path can name it.
        int id;

        id = R.id.form_button;
        MaterialButton button = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
        if (button != null) {
            id = R.id.form_input;
            TextInputEditText input = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
            if (input != null) {
                // The root is cast here, between the input and inputLayout checks. A root of the
                // wrong type therefore throws ClassCastException before inputLayout is looked up.
                NestedScrollView rootScroll = (NestedScrollView) rootView;

                id = R.id.form_input_layout;
                TextInputLayout inputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
                if (inputLayout != null) {
                    id = R.id.form_first_label;
                    TextView firstLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (firstLabel != null) {
                        // secondLabel is found by secondary_text, not a form_ ID;
                        // ScrollDetailsBinding4 also looks up this ID.
                        id = R.id.secondary_text;
                        TextView secondLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (secondLabel != null) {
                            return new ScrollFormBinding13((NestedScrollView) rootView, button,
                                    input,
                                    rootScroll, inputLayout, firstLabel, secondLabel);
                        }
                    }
                }
            }
        }
        // Example: if form_input is missing, id is R.id.form_input and the message ends with its
        // resource name; the later views are not checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
