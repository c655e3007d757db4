/*
 * Binds the lottie_screen layout to typed references: a NestedScrollView root, an icon, an action
 * button, a LottieAnimationView, a title, thirteen numbered MaterialTextView rows, two footer
 * TextViews and a divider. bind looks up each id in a fixed order and throws through missingId at
 * the first one absent, so a returned instance has every field set. The root is stored twice: as
 * the private rootView that getRoot returns and as the public contentView field, both holding the
 * same object. The inflate overloads only create the view tree and then defer to bind.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;


/**
 * Typed view binding for the animation screen layout.
 *
 * <p>The root scroll view is also exposed as {@code contentView}.</p>
 */
public final class LottieScreenBinding2 implements ViewBinding {
    /**
     * Same reference as contentView; bind fills both from a single cast.
     */
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final AppCompatImageView iconImage;

    @NonNull
    public final MaterialButton actionButton;
    /**
     * Found like any other child; this class only holds the reference and does not configure or
     * start the animation.
     */
    @NonNull
    public final LottieAnimationView animationView;

    /**
     * Not looked up by id: it is the root itself, so any change made through contentView affects
     * the view that getRoot returns.
     */
    @NonNull
    public final NestedScrollView contentView;

    @NonNull
    public final TextView titleText;

    /**
     * textRow1 to textRow13 map one-to-one onto ids lottieScreenRow1 to lottieScreenRow13; the
     * number in each field name matches the number in its id.
     */
    @NonNull
    public final MaterialTextView textRow1;

    @NonNull
    public final MaterialTextView textRow2;

    @NonNull
    public final MaterialTextView textRow3;

    @NonNull
    public final MaterialTextView textRow4;

    @NonNull
    public final MaterialTextView textRow5;

    @NonNull
    public final MaterialTextView textRow6;

    @NonNull
    public final MaterialTextView textRow7;
    @NonNull
    public final MaterialTextView textRow8;

    @NonNull
    public final MaterialTextView textRow9;
    @NonNull
    public final MaterialTextView textRow10;
    @NonNull
    public final MaterialTextView textRow11;
    @NonNull
    public final MaterialTextView textRow12;
    @NonNull
    public final MaterialTextView textRow13;

    @NonNull
    public final TextView footerText1;

    @NonNull
    public final TextView footerText2;
    /**
     * Uses this screen's own lottieScreenDivider id rather than the shared divider id.
     */
    @NonNull
    public final View divider;

    /**
     * Takes the root twice, as rootView and as contentView, and bind passes the same object to
     * both. Thirteen MaterialTextView parameters sit side by side, so swapping two of them
     * compiles but binds the wrong row.
     */
    private LottieScreenBinding2(@NonNull NestedScrollView rootView,
            @NonNull AppCompatImageView iconImage,
            @NonNull MaterialButton actionButton,
            @NonNull LottieAnimationView animationView,
            @NonNull NestedScrollView contentView,
            @NonNull TextView titleText,
            @NonNull MaterialTextView textRow1,
            @NonNull MaterialTextView textRow2,
            @NonNull MaterialTextView textRow3,
            @NonNull MaterialTextView textRow4,
            @NonNull MaterialTextView textRow5,
            @NonNull MaterialTextView textRow6,
            @NonNull MaterialTextView textRow7,
            @NonNull MaterialTextView textRow8,
            @NonNull MaterialTextView textRow9,
            @NonNull MaterialTextView textRow10,
            @NonNull MaterialTextView textRow11,
            @NonNull MaterialTextView textRow12,
            @NonNull MaterialTextView textRow13,
            @NonNull TextView footerText1,
            @NonNull TextView footerText2,
            @NonNull View divider) {
        this.rootView = rootView;
        this.iconImage = iconImage;
        this.actionButton = actionButton;
        this.animationView = animationView;
        this.contentView = contentView;
        this.titleText = titleText;
        this.textRow1 = textRow1;
        this.textRow2 = textRow2;
        this.textRow3 = textRow3;
        this.textRow4 = textRow4;
        this.textRow5 = textRow5;
        this.textRow6 = textRow6;
        this.textRow7 = textRow7;
        this.textRow8 = textRow8;
        this.textRow9 = textRow9;
        this.textRow10 = textRow10;
        this.textRow11 = textRow11;
        this.textRow12 = textRow12;
        this.textRow13 = textRow13;
        this.footerText1 = footerText1;
        this.footerText2 = footerText2;
        this.divider = divider;
    }

    @NonNull
    @Override
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static LottieScreenBinding2 inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root gets no layout params from a parent and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LottieScreenBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so that the inflater returns the layout root itself, which bind
        // casts to NestedScrollView.
        View root = inflater.inflate(R.layout.lottie_screen, parent, false);
        // attachToParent true needs a non-null parent, because addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LottieScreenBinding2 bind(@NonNull View rootView) {
        // Ids are checked in this order and the first absent one is reported, for example a
        // missing icon is named even if later rows are also missing.
        int idIconImage = R.id.lottieScreenIcon;
        AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, idIconImage);
        if (iconImage == null) {
            return missingId(rootView, idIconImage);
        }

        int idActionButton = R.id.lottieScreenActionButton;
        MaterialButton actionButton = ViewBindings.findChildViewById(rootView, idActionButton);
        if (actionButton == null) {
            return missingId(rootView, idActionButton);
        }
        int idAnimationView = R.id.lottieScreenAnimation;
        LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, idAnimationView);
        if (animationView == null) {
            return missingId(rootView, idAnimationView);
        }

        // No id lookup is done for this field. The cast runs after the first three lookups and
        // before the rest, so a root that is not a NestedScrollView throws ClassCastException only
        // once the icon, button and animation have been found.
        NestedScrollView contentView = (NestedScrollView) rootView;

        int idTitleText = R.id.lottieScreenTitle;
        TextView titleText = ViewBindings.findChildViewById(rootView, idTitleText);
        if (titleText == null) {
            return missingId(rootView, idTitleText);
        }
        // Each row repeats the same find-then-check step; adding a row means adding a field, a
        // constructor parameter, a block here and an argument below, all in matching positions.
        int idTextRow1 = R.id.lottieScreenRow1;
        MaterialTextView textRow1 = ViewBindings.findChildViewById(rootView, idTextRow1);
        if (textRow1 == null) {
            return missingId(rootView, idTextRow1);
        }
        int idTextRow2 = R.id.lottieScreenRow2;
        MaterialTextView textRow2 = ViewBindings.findChildViewById(rootView, idTextRow2);
        if (textRow2 == null) {
            return missingId(rootView, idTextRow2);
        }
        int idTextRow3 = R.id.lottieScreenRow3;
        MaterialTextView textRow3 = ViewBindings.findChildViewById(rootView, idTextRow3);
        if (textRow3 == null) {
            return missingId(rootView, idTextRow3);
        }
        int idTextRow4 = R.id.lottieScreenRow4;
        MaterialTextView textRow4 = ViewBindings.findChildViewById(rootView, idTextRow4);
        if (textRow4 == null) {
            return missingId(rootView, idTextRow4);
        }

        int idTextRow5 = R.id.lottieScreenRow5;
        MaterialTextView textRow5 = ViewBindings.findChildViewById(rootView, idTextRow5);
        if (textRow5 == null) {
            return missingId(rootView, idTextRow5);
        }
        int idTextRow6 = R.id.lottieScreenRow6;
        MaterialTextView textRow6 = ViewBindings.findChildViewById(rootView, idTextRow6);
        if (textRow6 == null) {
            return missingId(rootView, idTextRow6);
        }
        int idTextRow7 = R.id.lottieScreenRow7;
        MaterialTextView textRow7 = ViewBindings.findChildViewById(rootView, idTextRow7);
        if (textRow7 == null) {
            return missingId(rootView, idTextRow7);
        }

        int idTextRow8 = R.id.lottieScreenRow8;
        MaterialTextView textRow8 = ViewBindings.findChildViewById(rootView, idTextRow8);
        if (textRow8 == null) {
            return missingId(rootView, idTextRow8);
        }
        int idTextRow9 = R.id.lottieScreenRow9;
        MaterialTextView textRow9 = ViewBindings.findChildViewById(rootView, idTextRow9);
        if (textRow9 == null) {
            return missingId(rootView, idTextRow9);
        }
        int idTextRow10 = R.id.lottieScreenRow10;
        MaterialTextView textRow10 = ViewBindings.findChildViewById(rootView, idTextRow10);
        if (textRow10 == null) {
            return missingId(rootView, idTextRow10);
        }
        int idTextRow11 = R.id.lottieScreenRow11;
        MaterialTextView textRow11 = ViewBindings.findChildViewById(rootView, idTextRow11);
        if (textRow11 == null) {
            return missingId(rootView, idTextRow11);
        }
        int idTextRow12 = R.id.lottieScreenRow12;
        MaterialTextView textRow12 = ViewBindings.findChildViewById(rootView, idTextRow12);
        if (textRow12 == null) {
            return missingId(rootView, idTextRow12);
        }
        int idTextRow13 = R.id.lottieScreenRow13;
        MaterialTextView textRow13 = ViewBindings.findChildViewById(rootView, idTextRow13);
        if (textRow13 == null) {
            return missingId(rootView, idTextRow13);
        }

        int idFooterText1 = R.id.lottieScreenFooter1;
        TextView footerText1 = ViewBindings.findChildViewById(rootView, idFooterText1);
        if (footerText1 == null) {
            return missingId(rootView, idFooterText1);
        }
        int idFooterText2 = R.id.lottieScreenFooter2;
        TextView footerText2 = ViewBindings.findChildViewById(rootView, idFooterText2);
        if (footerText2 == null) {
            return missingId(rootView, idFooterText2);
        }

        // The divider is the last lookup, so it is reported only when every earlier id was found.
        int idDivider = R.id.lottieScreenDivider;
        View divider = ViewBindings.findChildViewById(rootView, idDivider);
        if (divider == null) {
            return missingId(rootView, idDivider);
        }

        // contentView is passed as both the first and the fifth argument, which is why rootView
        // and contentView end up as the same object.
        return new LottieScreenBinding2(contentView, iconImage, actionButton, animationView,
                contentView, titleText, textRow1, textRow2, textRow3, textRow4, textRow5, textRow6,
                textRow7, textRow8, textRow9, textRow10, textRow11, textRow12, textRow13, footerText1, footerText2,
                divider);
    }

    /**
     * It always throws, naming the missing id by its full resource name; the return type only lets
     * bind use it in a return statement.
     */
    @NonNull
    private static LottieScreenBinding2 missingId(@NonNull View rootView, int idId) {
        String missingId = rootView.getResources().getResourceName(idId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
