/*
 * Gives typed access to the children of layout_lottie_button_pair: an animation view, two buttons,
 * a LinearLayout row and two text views. Inflation always goes through bind, which checks the six
 * ids one after another. At the first absent view it throws a NullPointerException carrying that
 * view's resource name. Only when all six exist does it cast the root to ConstraintLayout and
 * build the binding, so every public field of a returned instance is non-null.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;


public final class LottieButtonPairBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LottieAnimationView idPairAnimation;

    @NonNull
    public final MaterialButton idFirstButton;

    @NonNull
    public final MaterialButton idSecondButton;

    /**
     * Matched by id alone; bind does not check whether the two buttons sit inside this row.
     */
    @NonNull
    public final LinearLayout idButtonRow;

    @NonNull
    public final MaterialTextView idTextSecond;

    @NonNull
    public final MaterialTextView idTextThird;

    /**
     * Private, so the only caller is bind, which passes the views in the same order it found them.
     */
    private LottieButtonPairBinding(@NonNull final ConstraintLayout rootView,
            @NonNull final LottieAnimationView idPairAnimation, @NonNull final MaterialButton idFirstButton,
            @NonNull final MaterialButton idSecondButton, @NonNull final LinearLayout idButtonRow,
            @NonNull final MaterialTextView idTextSecond,
            @NonNull final MaterialTextView idTextThird) {
        this.rootView = rootView;
        this.idPairAnimation = idPairAnimation;
        this.idFirstButton = idFirstButton;
        this.idSecondButton = idSecondButton;
        this.idButtonRow = idButtonRow;
        this.idTextSecond = idTextSecond;
        this.idTextThird = idTextThird;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LottieButtonPairBinding inflate(@NonNull final LayoutInflater inflater) {
        // Equivalent to the three-argument overload with a null parent and attachToParent false.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LottieButtonPairBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        // Always inflates detached so bind receives the layout's root, not the parent. The parent
        // only lends layout params here.
        final View root = inflater.inflate(R.layout.layout_lottie_button_pair, parent, false);
        // attachToParent true needs a non-null parent, since addView is then called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LottieButtonPairBinding bind(@NonNull final View rootView) {
        // A missing child view breaks out to the error below, which names its id.
        int id;
        // Checks run from idPairAnimation through idTextThird. If idSecondButton and idTextThird
        // are both missing, the block breaks at idSecondButton and the message names that id only.
        missingId: {
            id = R.id.idPairAnimation;
            final LottieAnimationView idPairAnimation = ViewBindings.findChildViewById(rootView, id);
            if (idPairAnimation == null) {
                break missingId;
            }

            id = R.id.idFirstButton;
            final MaterialButton idFirstButton = ViewBindings.findChildViewById(rootView, id);
            if (idFirstButton == null) {
                break missingId;
            }

            id = R.id.idSecondButton;
            final MaterialButton idSecondButton = ViewBindings.findChildViewById(rootView, id);
            if (idSecondButton == null) {
                break missingId;
            }

            // The row is looked up after both buttons, so a missing button is reported ahead of a
            // missing row.
            id = R.id.idButtonRow;
            final LinearLayout idButtonRow = ViewBindings.findChildViewById(rootView, id);
            if (idButtonRow == null) {
                break missingId;
            }

            id = R.id.idTextSecond;
            final MaterialTextView idTextSecond = ViewBindings.findChildViewById(rootView, id);
            if (idTextSecond == null) {
                break missingId;
            }

            id = R.id.idTextThird;
            final MaterialTextView idTextThird = ViewBindings.findChildViewById(rootView, id);
            if (idTextThird == null) {
                break missingId;
            }

            // A root of any type other than ConstraintLayout raises a ClassCastException here,
            // after all ids were found.
            return new LottieButtonPairBinding((ConstraintLayout) rootView, idPairAnimation, idFirstButton,
                    idSecondButton, idButtonRow, idTextSecond, idTextThird);
        }
        // Only the id assigned last before the break reaches this line, so the message names
        // exactly one view.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
