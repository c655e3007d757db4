/*
 * Binds the radio_row layout to a radio button and two text views. bind checks radioRowButton,
 * radioRowTitle and radioRowSubtitle in that order and returns a binding only when all three exist
 * under the root; otherwise it throws naming the first absent one. Both inflate overloads finish
 * by calling bind on the new root.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;


public final class RadioRowBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final RadioButton radioButton;
    public final MaterialTextView title;
    public final MaterialTextView subtitle;

    /**
     * title and subtitle share a type, so only their order in the constructor call keeps them from
     * being swapped.
     */
    private RadioRowBinding(ConstraintLayout constraintLayout, RadioButton radioButton, MaterialTextView materialTextView,
            MaterialTextView materialTextView2) {
        this.rootView = constraintLayout;
        this.radioButton = radioButton;
        this.title = materialTextView;
        this.subtitle = materialTextView2;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static RadioRowBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static RadioRowBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.radio_row, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static RadioRowBinding bind(View view) {
        // id holds the last id tried: if radioRowTitle is missing, radioRowSubtitle is never
        // searched and the error names radioRowTitle.
        int id = R.id.radioRowButton;
        RadioButton radioButton = (RadioButton) ViewBindings.findChildViewById(view, id);
        if (radioButton != null) {
            id = R.id.radioRowTitle;
            MaterialTextView materialTextView = (MaterialTextView) ViewBindings.findChildViewById(view, id);
            if (materialTextView != null) {
                id = R.id.radioRowSubtitle;
                MaterialTextView materialTextView2 = (MaterialTextView) ViewBindings.findChildViewById(view, id);
                if (materialTextView2 != null) {
                    return new RadioRowBinding((ConstraintLayout) view,
                            radioButton,
                            materialTextView,
                            materialTextView2);
                }
            }
        }
        // getResourceName turns the int id into its resource name for the message, using the
        // view's own Resources.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
