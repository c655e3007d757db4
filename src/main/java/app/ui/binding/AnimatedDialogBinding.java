/*
 * Holds typed references to ten required child views of the animated_dialog layout, whose root is
 * a NestedScrollView. Both inflate overloads end in bind, and bind can also be called on a view
 * tree the caller already has. bind looks up every child in a fixed order and builds the holder
 * only when all ten are present. Otherwise it throws, naming the first id it could not find. All
 * fields are final and set once in the private constructor, so a binding stays tied to the one
 * tree it was built from.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;


public final class AnimatedDialogBinding implements ViewBinding {
    /**
     * Kept private and handed out through getRoot, which returns it typed as a NestedScrollView
     * rather than a plain View.
     */
    private final NestedScrollView rootView;
    public final MaterialTextView text1;
    public final MaterialButton button;
    public final MaterialTextView text2;
    public final View divider1;
    public final View divider2;
    public final MaterialTextView text3;
    public final LottieAnimationView animation;
    public final MaterialTextView text4;
    public final MaterialTextView text5;
    public final MaterialTextView text6;

    /**
     * Private, so instances come only from bind, after each of the ten references has been checked
     * to be non-null.
     */
    private AnimatedDialogBinding(NestedScrollView rootView, MaterialTextView text1, MaterialButton button, MaterialTextView text2, View divider1, View divider2, MaterialTextView text3, LottieAnimationView animation, MaterialTextView text4, MaterialTextView text5, MaterialTextView text6) {
        this.rootView = rootView;
        this.text1 = text1;
        this.button = button;
        this.text2 = text2;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.text3 = text3;
        this.animation = animation;
        this.text4 = text4;
        this.text5 = text5;
        this.text6 = text6;
    }

    @Override
    public NestedScrollView getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent, so the inflater has no parent to build layout params from, and the
     * root is not attached anywhere until the caller adds it.
     */
    public static AnimatedDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent goes to the inflater with attach set to false so the root gets layout params
     * generated from that parent without being added yet. The add happens here only when
     * attachToParent is true, which therefore needs a non-null parent.
     */
    public static AnimatedDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root;
        root = inflater.inflate(R.layout.animated_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup runs only after the previous one succeeded, so id always holds the id currently
     * being tried. Example: if animatedText1 and button1 are found but animatedText2 is not,
     * control drops out of the nesting with id equal to R.id.animatedText2, and that name goes
     * into the exception.
     */
    public static AnimatedDialogBinding bind(View rootView) {
        int id;
        id = R.id.animatedText1;
        MaterialTextView text1;
        text1 = ViewBindings.findChildViewById(rootView, id);
        if (text1 != null) {
            id = R.id.button1;
            MaterialButton button;
            button = ViewBindings.findChildViewById(rootView, id);
            if (button != null) {
                id = R.id.animatedText2;
                MaterialTextView text2;
                text2 = ViewBindings.findChildViewById(rootView, id);
                if (text2 != null) {
                    id = R.id.divider1;
                    View divider1;
                    divider1 = ViewBindings.findChildViewById(rootView, id);
                    if (divider1 != null) {
                        id = R.id.divider2;
                        View divider2;
                        divider2 = ViewBindings.findChildViewById(rootView, id);
                        if (divider2 != null) {
                            id = R.id.animatedText3;
                            MaterialTextView text3;
                            text3 = ViewBindings.findChildViewById(rootView, id);
                            if (text3 != null) {
                                id = R.id.animation;
                                LottieAnimationView animation;
                                animation = ViewBindings.findChildViewById(rootView, id);
                                if (animation != null) {
                                    id = R.id.animatedText4;
                                    MaterialTextView text4;
                                    text4 = ViewBindings.findChildViewById(rootView, id);
                                    if (text4 != null) {
                                        id = R.id.animatedText5;
                                        MaterialTextView text5;
                                        text5 = ViewBindings.findChildViewById(rootView, id);
                                        if (text5 != null) {
                                            // The field called text6 is filled from R.id.label,
                                            // not from an animatedText id.
                                            id = R.id.label;
                                            MaterialTextView text6;
                                            text6 = ViewBindings.findChildViewById(rootView, id);
                                            if (text6 != null) {
                                                // The cast requires the root passed in to be a
                                                // NestedScrollView; any other root type fails here
                                                // with a ClassCastException even when every child
                                                // was found.
                                                return new AnimatedDialogBinding((NestedScrollView) rootView, text1, button, text2, divider1, divider2, text3, animation, text4, text5, text6);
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
        // Reached only when some lookup returned null. getResourceName turns the numeric id into
        // its package:type/entry name so the message is readable.
        String missingId;
        missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
