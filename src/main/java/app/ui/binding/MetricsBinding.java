/*
 * Wraps the metrics layout in a binding that exposes ten required views: a divider, a button, an
 * inner ConstraintLayout, an image and six text views. bind resolves them one after another and
 * gives up at the first gap, reporting that view's resource name in a NullPointerException. Both
 * inflate overloads end in bind, so a binding that is returned has every field non-null. getRoot
 * returns the outer ConstraintLayout passed to the constructor.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class MetricsBinding implements ViewBinding {
    /**
     * The outer root, kept private. The public layout field is a separate ConstraintLayout found
     * inside it under metrics_layout.
     */
    private final ConstraintLayout rootLayout;
    public final View divider;
    public final MaterialButton button;
    public final ConstraintLayout layout;
    public final AppCompatImageView image;
    public final MaterialTextView textOne;
    public final MaterialTextView textTwo;
    public final MaterialTextView textThree;
    public final MaterialTextView textFour;
    public final MaterialTextView textFive;
    public final MaterialTextView textSix;

    private MetricsBinding(ConstraintLayout rootLayout, View divider, MaterialButton button,
            ConstraintLayout layout, AppCompatImageView image,
            MaterialTextView textOne, MaterialTextView textTwo,
            MaterialTextView textThree, MaterialTextView textFour,
            MaterialTextView textFive, MaterialTextView textSix) {
        this.rootLayout = rootLayout;
        this.divider = divider;
        this.button = button;
        this.layout = layout;
        this.image = image;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.textFour = textFour;
        this.textFive = textFive;
        this.textSix = textSix;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    /**
     * Shortcut for an unattached view with no parent.
     */
    public static MetricsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static MetricsBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Passing false here and calling addView separately keeps root pointing at the metrics
        // root; with true the inflater would return the parent instead.
        View root = inflater.inflate(R.layout.metrics, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static MetricsBinding bind(View rootView) {
        // Reassigned before every lookup, so the failure path knows which ID was tried last.
        int id;

        id = R.id.metrics_divider;
        View divider = ViewBindings.findChildViewById(rootView, id);
        if (divider != null) {
            id = R.id.metrics_button;
            MaterialButton button = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (button != null) {
                id = R.id.metrics_layout;
                // A nested ConstraintLayout, distinct from the root that is cast below.
                ConstraintLayout layout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                if (layout != null) {
                    id = R.id.metrics_image;
                    AppCompatImageView image = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                    if (image != null) {
                        id = R.id.metrics_text_one;
                        // The six text views are checked in order from one to six. For example, if
                        // only textFour is absent, the first three pass and the error names
                        // metrics_text_four.
                        MaterialTextView textOne = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
                        if (textOne != null) {
                            id = R.id.metrics_text_two;
                            MaterialTextView textTwo = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
                            if (textTwo != null) {
                                id = R.id.metrics_text_three;
                                MaterialTextView textThree = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
                                if (textThree != null) {
                                    id = R.id.metrics_text_four;
                                    MaterialTextView textFour = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
                                    if (textFour != null) {
                                        id = R.id.metrics_text_five;
                                        MaterialTextView textFive = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
                                        if (textFive != null) {
                                            id = R.id.metrics_text_six;
                                            MaterialTextView textSix = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
                                            if (textSix != null) {
                                                // Only reached when all ten lookups succeed. The
                                                // root cast throws ClassCastException if the layout
                                                // root is not a ConstraintLayout.
                                                return new MetricsBinding(
                                                        (ConstraintLayout) rootView, divider,
                                                        button, layout, image, textOne,
                                                        textTwo, textThree, textFour, textFive,
                                                        textSix);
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
        // getResourceName yields the package, type and entry name of the ID, and it throws
        // Resources.NotFoundException if the resources do not know the ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
