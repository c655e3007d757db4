/*
 * Holds typed references to ten required child views of the animated_panel layout, rooted in a
 * NestedScrollView. The field set matches the dialog binding in the same package, but this class
 * inflates a different layout and reads its button from R.id.button2. Inflation flows through
 * bind, which checks each child in order and either returns a fully populated holder or throws for
 * the first missing id. References are final and fixed at construction.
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


public final class AnimatedPanelBinding implements ViewBinding {
    /**
     * Private root, returned by getRoot with its concrete NestedScrollView type.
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
     * Only bind calls this, and only once all ten lookups have returned non-null views.
     */
    private AnimatedPanelBinding(NestedScrollView rootView, MaterialTextView text1, MaterialButton button, MaterialTextView text2, View divider1, View divider2, MaterialTextView text3, LottieAnimationView animation, MaterialTextView text4, MaterialTextView text5, MaterialTextView text6) {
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
     * Shortcut for inflating with no parent and no attachment; the caller must add getRoot to a
     * container itself.
     */
    public static AnimatedPanelBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is used only so the inflater can derive layout params; attachment is done
     * separately by addView when attachToParent is true, and a null parent with attachToParent
     * true would fail at that call.
     */
    public static AnimatedPanelBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root;
        root = inflater.inflate(R.layout.animated_panel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Ten lookups run in sequence, and the first null stops the chain. Example: if animatedText1
     * through animatedText3, both dividers and button2 are all found but R.id.animation is absent,
     * id still equals R.id.animation when control reaches the throw.
     */
    public static AnimatedPanelBinding bind(View rootView) {
        int id;
        id = R.id.animatedText1;
        MaterialTextView text1;
        text1 = ViewBindings.findChildViewById(rootView, id);
        if (text1 != null) {
            // This layout's button is R.id.button2, whereas the dialog binding uses R.id.button1.
            id = R.id.button2;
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
                                            // text6 is bound to R.id.label rather than an
                                            // animatedText id.
                                            id = R.id.label;
                                            MaterialTextView text6;
                                            text6 = ViewBindings.findChildViewById(rootView, id);
                                            if (text6 != null) {
                                                // Throws ClassCastException if the supplied root is
                                                // not a NestedScrollView, even though all children
                                                // were found.
                                                return new AnimatedPanelBinding((NestedScrollView) rootView, text1, button, text2, divider1, divider2, text3, animation, text4, text5, text6);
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
        // id holds the first id whose lookup failed; its resource name makes the
        // NullPointerException message readable.
        String missingId;
        missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
