/*
 * Binds R.layout.recycler_list, whose ConstraintLayout root holds a Lottie animation, a
 * FrameLayout container, a RecyclerView and an empty-state text. inflate inflates the layout,
 * optionally adds it to a parent, and passes it to bind. bind looks up the four children in order,
 * animation first and empty text last. It returns a binding only when every one is present, and
 * otherwise throws a NullPointerException naming the first id it could not find.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.textview.MaterialTextView;


public final class RecyclerListBinding5 implements ViewBinding {
    private final ConstraintLayout root;

    public final LottieAnimationView animation;

    public final FrameLayout container;

    public final MaterialTextView emptyText;

    public final RecyclerView recyclerList;

    /**
     * Arguments must arrive as animation, container, list, empty text; each has a distinct type
     * here, so a misordered call fails to compile.
     */
    private RecyclerListBinding5(@NonNull ConstraintLayout root,
            @NonNull LottieAnimationView animation, @NonNull FrameLayout container,
            @NonNull RecyclerView recyclerList, @NonNull MaterialTextView emptyText) {
        this.root = root;
        this.animation = animation;
        this.container = container;
        this.recyclerList = recyclerList;
        this.emptyText = emptyText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static RecyclerListBinding5 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecyclerListBinding5 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching gives the root the parent's layout params;
        // addView on the next line does the attaching when asked.
        View root = inflater.inflate(R.layout.recycler_list, parent, false);
        // A true attachToParent with a null parent fails on this call.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static RecyclerListBinding5 bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            id = R.id.list_animation;
            LottieAnimationView animation = ViewBindings.findChildViewById(rootView, id);
            if (animation == null) {
                break missingId;
            }

            id = R.id.list_container;
            FrameLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.recycler_list;
            RecyclerView recyclerList = ViewBindings.findChildViewById(rootView, id);
            if (recyclerList == null) {
                break missingId;
            }

            id = R.id.empty_text;
            MaterialTextView emptyText = ViewBindings.findChildViewById(rootView, id);
            if (emptyText == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout only after all four lookups pass, so a layout
            // whose root is another type fails here with ClassCastException.
            return new RecyclerListBinding5((ConstraintLayout) rootView, animation, container, recyclerList, emptyText);
        }
        // Example: with the animation and container present but R.id.recycler_list absent, the
        // lookup of empty_text is never tried and the message names recycler_list.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
