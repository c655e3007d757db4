/*
 * Binds the lottie_status6 layout to fifteen typed fields: a Barrier, a Group, four image views, a
 * LottieAnimationView, seven TextViews and a divider View. inflate creates the tree and hands it
 * to bind, which resolves every id in the listed order before the private constructor runs. The
 * first missing view ends bind with a NullPointerException naming it. Callers may also pass an
 * already inflated tree to bind, whose root must be a ConstraintLayout.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;


public final class LottieStatusBinding6 implements ViewBinding {
    private final ConstraintLayout root;

    /**
     * Barrier is a ConstraintLayout helper that is still a View subclass, which is why the same id
     * lookup finds it.
     */
    public final Barrier labelBarrier;

    public final AppCompatImageView leadingIcon;

    /**
     * A ConstraintLayout Group; setting its visibility applies to every view it references, so
     * hiding it hides that set together.
     */
    public final Group detailGroup;

    public final AppCompatImageView statusIcon;

    public final AppCompatImageView arrowIcon;

    public final AppCompatImageView badgeIcon;

    /**
     * Only a reference is held; the binding starts no playback and sets no animation, so that is
     * left to callers.
     */
    public final LottieAnimationView animationView;

    public final TextView primaryText;

    public final TextView secondaryText;

    public final TextView amountText;

    public final TextView dateText;

    public final TextView statusText;

    public final TextView noteText;

    public final TextView hintText;

    public final View dividerView;

    /**
     * Private and called only from bind; seven parameters share the type TextView, so swapping two
     * of them in the call below would still compile but put views on the wrong fields.
     */
    private LottieStatusBinding6(ConstraintLayout root, Barrier labelBarrier,
            AppCompatImageView leadingIcon, Group detailGroup, AppCompatImageView statusIcon,
            AppCompatImageView arrowIcon, AppCompatImageView badgeIcon,
            LottieAnimationView animationView, TextView primaryText, TextView secondaryText,
            TextView amountText, TextView dateText, TextView statusText, TextView noteText,
            TextView hintText, View dividerView) {
        this.root = root;
        this.labelBarrier = labelBarrier;
        this.leadingIcon = leadingIcon;
        this.detailGroup = detailGroup;
        this.statusIcon = statusIcon;
        this.arrowIcon = arrowIcon;
        this.badgeIcon = badgeIcon;
        this.animationView = animationView;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.amountText = amountText;
        this.dateText = dateText;
        this.statusText = statusText;
        this.noteText = noteText;
        this.hintText = hintText;
        this.dividerView = dividerView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * With no parent the root gets no container layout params; the three-argument form supplies
     * them.
     */
    public static LottieStatusBinding6 inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LottieStatusBinding6 inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false here, so the returned view is the ConstraintLayout root,
        // with layout params from parent when one is given.
        View root = inflater.inflate(R.layout.lottie_status6, parent, false);
        // A true flag with a null parent throws NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LottieStatusBinding6 bind(View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        // The search order matters for reporting: if labelBarrier and dividerView are both
        // missing, the break fires at labelBarrier and only that id is named.
        missingId: {
            id = R.id.labelBarrier;
            Barrier labelBarrier = ViewBindings.findChildViewById(rootView, id);
            if (labelBarrier == null) {
                break missingId;
            }

            id = R.id.leadingIcon;
            AppCompatImageView leadingIcon = ViewBindings.findChildViewById(rootView, id);
            if (leadingIcon == null) {
                break missingId;
            }

            id = R.id.detailGroup;
            Group detailGroup = ViewBindings.findChildViewById(rootView, id);
            if (detailGroup == null) {
                break missingId;
            }

            id = R.id.statusIcon;
            AppCompatImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
            if (statusIcon == null) {
                break missingId;
            }

            id = R.id.arrowIcon;
            AppCompatImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
            if (arrowIcon == null) {
                break missingId;
            }

            id = R.id.badgeIcon;
            AppCompatImageView badgeIcon = ViewBindings.findChildViewById(rootView, id);
            if (badgeIcon == null) {
                break missingId;
            }

            id = R.id.animationView;
            // findChildViewById is generic, so a view of another class under this id would throw
            // ClassCastException on assignment instead of returning null.
            LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
            if (animationView == null) {
                break missingId;
            }

            id = R.id.primaryText;
            TextView primaryText = ViewBindings.findChildViewById(rootView, id);
            if (primaryText == null) {
                break missingId;
            }

            id = R.id.secondaryText;
            TextView secondaryText = ViewBindings.findChildViewById(rootView, id);
            if (secondaryText == null) {
                break missingId;
            }

            id = R.id.amountText;
            TextView amountText = ViewBindings.findChildViewById(rootView, id);
            if (amountText == null) {
                break missingId;
            }

            id = R.id.dateText;
            TextView dateText = ViewBindings.findChildViewById(rootView, id);
            if (dateText == null) {
                break missingId;
            }

            id = R.id.statusText;
            TextView statusText = ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) {
                break missingId;
            }

            id = R.id.noteText;
            TextView noteText = ViewBindings.findChildViewById(rootView, id);
            if (noteText == null) {
                break missingId;
            }

            id = R.id.hintText;
            TextView hintText = ViewBindings.findChildViewById(rootView, id);
            if (hintText == null) {
                break missingId;
            }

            id = R.id.dividerView;
            View dividerView = ViewBindings.findChildViewById(rootView, id);
            if (dividerView == null) {
                break missingId;
            }

            // Arguments follow the constructor's parameter order exactly; the root cast throws
            // ClassCastException if the layout's root is not a ConstraintLayout.
            return new LottieStatusBinding6((ConstraintLayout) rootView, labelBarrier, leadingIcon,
                    detailGroup, statusIcon, arrowIcon, badgeIcon, animationView, primaryText,
                    secondaryText, amountText, dateText, statusText, noteText, hintText,
                    dividerView);
        }
        // Reached only through a break, with id holding the first id that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
