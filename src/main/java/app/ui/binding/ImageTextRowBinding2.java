/*
 * Gives typed access to the children of a ConstraintLayout-rooted layout that holds three images,
 * a divider and eight text views. inflate and inflateWithParent build the tree from R.layout.f1
 * and hand it to bind. bind looks up twelve required IDs in order and constructs the binding only
 * once all of them are found; a failed lookup ends in an exception naming the missing ID.
 */
package app.ui.binding;

import digital.neobank.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;

public final class ImageTextRowBinding2 implements ViewBinding {

    /**
     * The view given to bind, exposed only through getRoot.
     */
    private final ConstraintLayout rootLayout;

    public final AppCompatImageView imageView1;

    public final AppCompatImageView imageView2;

    /**
     * Typed as bare View because bind applies no cast to it, so any view class under that ID is
     * accepted.
     */
    public final View divider;

    public final TextView textView1;

    public final AppCompatImageView imageView3;

    public final TextView textView2;

    public final TextView textView3;

    public final TextView textView4;

    public final TextView textView5;

    public final TextView textView6;

    public final TextView textView7;

    public final MaterialTextView materialTextView;

    /**
     * Reachable only from bind, which passes each argument after its null check, so every public
     * field is non-null from the start.
     */
    private ImageTextRowBinding2(@NonNull ConstraintLayout rootLayout,
                                 @NonNull AppCompatImageView imageView1,
                                 @NonNull AppCompatImageView imageView2,
                                 @NonNull View divider,
                                 @NonNull TextView textView1,
                                 @NonNull AppCompatImageView imageView3,
                                 @NonNull TextView textView2,
                                 @NonNull TextView textView3,
                                 @NonNull TextView textView4,
                                 @NonNull TextView textView5,
                                 @NonNull TextView textView6,
                                 @NonNull TextView textView7,
                                 @NonNull MaterialTextView materialTextView) {
        this.rootLayout = rootLayout;
        this.imageView1 = imageView1;
        this.imageView2 = imageView2;
        this.divider = divider;
        this.textView1 = textView1;
        this.imageView3 = imageView3;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.textView5 = textView5;
        this.textView6 = textView6;
        this.textView7 = textView7;
        this.materialTextView = materialTextView;
    }

    /**
     * Each lookup runs only after the previous one succeeded, and id is reassigned just before
     * each lookup, so on failure it still holds the ID that returned null. For example, with
     * R.id.CM and R.id.mX present but R.id.pc0 absent, the nine later lookups are skipped and the
     * message names R.id.pc0. A view of the wrong class under an ID throws ClassCastException at
     * its cast instead.
     */
    public static ImageTextRowBinding2 bind(@NonNull View rootView) {
        int id;
        id = R.id.CM;
        AppCompatImageView imageView1 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
        if (imageView1 != null) {
            id = R.id.mX;
            AppCompatImageView imageView2 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageView2 != null) {
                id = R.id.pc0;
                View divider = ViewBindings.findChildViewById(rootView, id);
                if (divider != null) {
                    id = R.id.Gg0;
                    TextView textView1 = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (textView1 != null) {
                        id = R.id.ri0;
                        AppCompatImageView imageView3 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                        if (imageView3 != null) {
                            id = R.id.ui0;
                            TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (textView2 != null) {
                                id = R.id.nr0;
                                TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (textView3 != null) {
                                    id = R.id.Js0;
                                    TextView textView4 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                    if (textView4 != null) {
                                        id = R.id.Qz0;
                                        TextView textView5 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                        if (textView5 != null) {
                                            id = R.id.QG0;
                                            TextView textView6 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                            if (textView6 != null) {
                                                id = R.id.aH0;
                                                TextView textView7 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                if (textView7 != null) {
                                                    id = R.id.mK0;
                                                    MaterialTextView materialTextView = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
                                                    if (materialTextView != null) {
                                                        // rootView is cast directly, so the view passed in
                                                        // must be the ConstraintLayout at the top of this
                                                        // layout.
                                                        return new ImageTextRowBinding2((ConstraintLayout) rootView, imageView1, imageView2, divider, textView1, imageView3, textView2, textView3, textView4, textView5, textView6, textView7, materialTextView);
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
        // Only reached when the nesting was left early; getResourceName makes the failing ID
        // readable in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ImageTextRowBinding2 inflate(@NonNull LayoutInflater inflater) {
        // No parent is supplied, so the inflated root gets no parent-derived layout params and is
        // not attached.
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static ImageTextRowBinding2 inflateWithParent(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent,
                                                         boolean attachToParent) {
        // Giving the parent but forcing attachToRoot to false yields layout params that fit the
        // parent while inflate still returns the layout's own root, the view bind expects.
        View view = inflater.inflate(R.layout.f1, parent, false);
        // A true flag dereferences parent, so attaching requires a non-null parent; the view is
        // added before bind runs.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }
}
