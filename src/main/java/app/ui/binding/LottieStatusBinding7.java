/*
 * Binds a layout whose root is a NestedScrollView holding three ConstraintLayout Groups, three
 * images, a LottieAnimationView, three bare divider views and four MaterialTextViews. inflate and
 * inflateWithParent build the tree from R.layout.j6 and hand it to bind. bind resolves fourteen
 * required IDs in a fixed order, then passes them with the cast root to the private constructor. A
 * missing ID stops the sequence at once and produces an exception naming that ID, so a returned
 * instance always has every field set.
 */
package app.ui.binding;

import digital.neobank.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.textview.MaterialTextView;

public final class LottieStatusBinding7 implements ViewBinding {

    /**
     * The root passed to bind, reachable only through getRoot.
     */
    private final NestedScrollView rootScrollView;

    /**
     * Bare View type because bind casts none of the three divider lookups, so any view class under
     * those IDs is accepted.
     */
    public final View divider1;

    public final View divider2;

    /**
     * Group helpers are views in the hierarchy and are found by ID like other children; under
     * ConstraintLayout a Group's visibility is applied to the views it references, so toggling one
     * field can show or hide several views.
     */
    public final Group group1;

    public final Group group2;

    public final Group group3;

    public final AppCompatImageView imageView1;

    public final AppCompatImageView imageView2;

    public final AppCompatImageView imageView3;

    public final LottieAnimationView animationView;

    public final View divider3;

    public final MaterialTextView textView1;

    public final MaterialTextView textView2;

    public final MaterialTextView textView3;

    public final MaterialTextView textView4;

    /**
     * Private so the only route to an instance is bind, which has already null-checked every
     * argument.
     */
    private LottieStatusBinding7(@NonNull NestedScrollView rootScrollView,
                                 @NonNull View divider1,
                                 @NonNull View divider2,
                                 @NonNull Group group1,
                                 @NonNull Group group2,
                                 @NonNull Group group3,
                                 @NonNull AppCompatImageView imageView1,
                                 @NonNull AppCompatImageView imageView2,
                                 @NonNull AppCompatImageView imageView3,
                                 @NonNull LottieAnimationView animationView,
                                 @NonNull View divider3,
                                 @NonNull MaterialTextView textView1,
                                 @NonNull MaterialTextView textView2,
                                 @NonNull MaterialTextView textView3,
                                 @NonNull MaterialTextView textView4) {
        this.rootScrollView = rootScrollView;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.group1 = group1;
        this.group2 = group2;
        this.group3 = group3;
        this.imageView1 = imageView1;
        this.imageView2 = imageView2;
        this.imageView3 = imageView3;
        this.animationView = animationView;
        this.divider3 = divider3;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
    }

    /**
     * Each lookup is nested inside the success of the previous one, and id is overwritten just
     * before it, so on failure id holds the first absent ID. For example, if R.id.Xw and R.id.yF
     * resolve but R.id.AK does not, the eleven remaining lookups never run and R.id.AK is
     * reported. A view of the wrong class under an ID throws ClassCastException at its cast
     * instead of the missing-view exception.
     */
    public static LottieStatusBinding7 bind(@NonNull View rootView) {
        int id;
        id = R.id.Xw;
        View divider1 = ViewBindings.findChildViewById(rootView, id);
        if (divider1 != null) {
            id = R.id.yF;
            View divider2 = ViewBindings.findChildViewById(rootView, id);
            if (divider2 != null) {
                id = R.id.AK;
                Group group1 = (Group) ViewBindings.findChildViewById(rootView, id);
                if (group1 != null) {
                    id = R.id.BK;
                    Group group2 = (Group) ViewBindings.findChildViewById(rootView, id);
                    if (group2 != null) {
                        id = R.id.DK;
                        Group group3 = (Group) ViewBindings.findChildViewById(rootView, id);
                        if (group3 != null) {
                            id = R.id.ON;
                            AppCompatImageView imageView1 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                            if (imageView1 != null) {
                                id = R.id.RN;
                                AppCompatImageView imageView2 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                                if (imageView2 != null) {
                                    id = R.id.SN;
                                    AppCompatImageView imageView3 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                                    if (imageView3 != null) {
                                        id = R.id.eZ;
                                        // The cast requires the Lottie library's animation view
                                        // class, or a subclass, under this ID.
                                        LottieAnimationView animationView = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
                                        if (animationView != null) {
                                            id = R.id.b00;
                                            View divider3 = ViewBindings.findChildViewById(rootView, id);
                                            if (divider3 != null) {
                                                id = R.id.nt0;
                                                MaterialTextView textView1 = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
                                                if (textView1 != null) {
                                                    id = R.id.mx0;
                                                    MaterialTextView textView2 = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
                                                    if (textView2 != null) {
                                                        id = R.id.xx0;
                                                        MaterialTextView textView3 = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
                                                        if (textView3 != null) {
                                                            id = R.id.fC0;
                                                            MaterialTextView textView4 = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
                                                            if (textView4 != null) {
                                                                // rootView is cast rather than looked up, so bind
                                                                // must be given the top-level NestedScrollView of
                                                                // this layout.
                                                                return new LottieStatusBinding7((NestedScrollView) rootView, divider1, divider2, group1, group2, group3, imageView1, imageView2, imageView3, animationView, divider3, textView1, textView2, textView3, textView4);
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
                    }
                }
            }
        }
        // Reached only when the nesting was left early; getResourceName turns the stored integer
        // into the readable name used in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static LottieStatusBinding7 inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, leaving the root detached and without parent-derived layout
        // params.
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static LottieStatusBinding7 inflateWithParent(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent,
                                                         boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater create suitable layout params
        // while still returning the layout's own root, which bind expects.
        View view = inflater.inflate(R.layout.j6, parent, false);
        // A true flag dereferences parent, so attaching needs a non-null parent; the view is added
        // before bind checks its children.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootScrollView;
    }
}
