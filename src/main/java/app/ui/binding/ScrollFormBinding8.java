package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import app.resources2.AppResources;

/**
 * Holds one inflated scroll form layout whose root is a NestedScrollView. bind only builds an
 * instance once all twenty-one child views have been found, so each public field is non-null for
 * as long as the binding lives.
 */
public final class ScrollFormBinding8 implements ViewBinding {
    @NonNull
    private final NestedScrollView root;

    @NonNull
    public final AppCompatImageView backIcon;

    @NonNull
    public final AppCompatImageView closeIcon;

    @NonNull
    public final MaterialButton button;

    @NonNull
    public final ConstraintLayout firstLayout;

    @NonNull
    public final ConstraintLayout secondLayout;

    @NonNull
    public final EditText editText;

    @NonNull
    public final View divider;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView secondText;

    @NonNull
    public final AppCompatImageView firstImage;

    @NonNull
    public final AppCompatImageView secondImage;

    @NonNull
    public final AppCompatImageView thirdImage;

    @NonNull
    public final TextView thirdText;

    @NonNull
    public final TextView fourthText;

    @NonNull
    public final TextView fifthText;

    @NonNull
    public final TextView sixthText;

    @NonNull
    public final TextView seventhText;

    @NonNull
    public final TextView eighthText;

    @NonNull
    public final TextView ninthText;

    @NonNull
    public final TextView tenthText;

    @NonNull
    public final TextView detailText;

    /**
     * Private so that every instance comes from bind, which resolves all the views first. The
     * argument order has to match the call at the end of bind.
     */
    private ScrollFormBinding8(@NonNull NestedScrollView root, @NonNull AppCompatImageView backIcon,
            @NonNull AppCompatImageView closeIcon, @NonNull MaterialButton button,
            @NonNull ConstraintLayout firstLayout, @NonNull ConstraintLayout secondLayout,
            @NonNull EditText editText, @NonNull View divider, @NonNull TextView firstText,
            @NonNull TextView secondText, @NonNull AppCompatImageView firstImage,
            @NonNull AppCompatImageView secondImage, @NonNull AppCompatImageView thirdImage,
            @NonNull TextView thirdText, @NonNull TextView fourthText, @NonNull TextView fifthText,
            @NonNull TextView sixthText, @NonNull TextView seventhText, @NonNull TextView eighthText,
            @NonNull TextView ninthText, @NonNull TextView tenthText,
            @NonNull TextView detailText) {
        this.root = root;
        this.backIcon = backIcon;
        this.closeIcon = closeIcon;
        this.button = button;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.editText = editText;
        this.divider = divider;
        this.firstText = firstText;
        this.secondText = secondText;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.fifthText = fifthText;
        this.sixthText = sixthText;
        this.seventhText = seventhText;
        this.eighthText = eighthText;
        this.ninthText = ninthText;
        this.tenthText = tenthText;
        this.detailText = detailText;
    }

    /**
     * Narrows the ViewBinding return type to NestedScrollView, which is the same view that was
     * passed to bind.
     */
    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return root;
    }

    /**
     * Looks up each required child by ID in a fixed order and stops at the first one that is
     * missing. The cast of view to NestedScrollView happens only after every lookup succeeds, so a
     * root of another type fails with ClassCastException and not with the missing-view error.
     */
    @NonNull
    public static ScrollFormBinding8 bind(@NonNull View view) {
        // id is reassigned before each lookup, so if the chain falls through, it names the view
        // that failed to resolve.
        int id = AppResources.Id.backIcon;
        AppCompatImageView backIcon = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
        if (backIcon != null) {
            id = AppResources.Id.closeIcon;
            AppCompatImageView closeIcon = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
            if (closeIcon != null) {
                id = AppResources.Id.formButton;
                MaterialButton button = (MaterialButton) ViewBindings.findChildViewById(view, id);
                if (button != null) {
                    id = AppResources.Id.formFirstLayout;
                    ConstraintLayout firstLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                    if (firstLayout != null) {
                        id = AppResources.Id.formSecondLayout;
                        ConstraintLayout secondLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                        if (secondLayout != null) {
                            id = AppResources.Id.formEditText;
                            EditText editText = (EditText) ViewBindings.findChildViewById(view, id);
                            if (editText != null) {
                                id = AppResources.Id.formDivider;
                                View divider = ViewBindings.findChildViewById(view, id);
                                if (divider != null) {
                                    id = AppResources.Id.formFirstText;
                                    TextView firstText = (TextView) ViewBindings.findChildViewById(view, id);
                                    if (firstText != null) {
                                        id = AppResources.Id.formSecondText;
                                        TextView secondText = (TextView) ViewBindings.findChildViewById(view, id);
                                        if (secondText != null) {
                                            id = AppResources.Id.formFirstImage;
                                            AppCompatImageView firstImage = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
                                            if (firstImage != null) {
                                                id = AppResources.Id.formSecondImage;
                                                AppCompatImageView secondImage = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
                                                if (secondImage != null) {
                                                    id = AppResources.Id.formThirdImage;
                                                    AppCompatImageView thirdImage = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
                                                    if (thirdImage != null) {
                                                        id = AppResources.Id.formThirdText;
                                                        TextView thirdText = (TextView) ViewBindings.findChildViewById(view, id);
                                                        if (thirdText != null) {
                                                            id = AppResources.Id.formFourthText;
                                                            TextView fourthText = (TextView) ViewBindings.findChildViewById(view, id);
                                                            if (fourthText != null) {
                                                                id = AppResources.Id.formFifthText;
                                                                TextView fifthText = (TextView) ViewBindings.findChildViewById(view, id);
                                                                if (fifthText != null) {
                                                                    id = AppResources.Id.formSixthText;
                                                                    TextView sixthText = (TextView) ViewBindings.findChildViewById(view, id);
                                                                    if (sixthText != null) {
                                                                        id = AppResources.Id.formSeventhText;
                                                                        TextView seventhText = (TextView) ViewBindings.findChildViewById(view, id);
                                                                        if (seventhText != null) {
                                                                            id = AppResources.Id.formEighthText;
                                                                            TextView eighthText = (TextView) ViewBindings.findChildViewById(view, id);
                                                                            if (eighthText != null) {
                                                                                id = AppResources.Id.formNinthText;
                                                                                TextView ninthText = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                if (ninthText != null) {
                                                                                    id = AppResources.Id.formTenthText;
                                                                                    TextView tenthText = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                    if (tenthText != null) {
                                                                                        // detailText uses an ID that GaugeCardBinding also
                                                                                        // looks up, so renaming it affects both layouts.
                                                                                        id = AppResources.Id.detailText;
                                                                                        TextView detailText = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                        if (detailText != null) {
                                                                                            // The view types are fixed only by the casts in this
                                                                                            // chain. If the layout changes a widget's class,
                                                                                            // this throws ClassCastException and not the
                                                                                            // missing-view error below.
                                                                                            return new ScrollFormBinding8((NestedScrollView) view, backIcon, closeIcon, button, firstLayout, secondLayout, editText, divider, firstText, secondText, firstImage, secondImage, thirdImage, thirdText, fourthText, fifthText, sixthText, seventhText, eighthText, ninthText, tenthText, detailText);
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
                                }
                            }
                        }
                    }
                }
            }
        }
        // id still holds the first view that was not found
        String missingId = view.getResources().getResourceName(id);
        // This is reached only when some lookup returned null. The message carries the full
        // resource name of that ID to help trace a layout that no longer matches.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a parent and is left
     * detached.
     */
    @NonNull
    public static ScrollFormBinding8 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The layout is always inflated with attachToParent false, and the view is added by hand
     * afterwards, so the root of the binding is the inflated view itself and not the parent. If
     * attachToParent is true, parent must not be null, or addView throws.
     */
    @NonNull
    public static ScrollFormBinding8 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(AppResources.Layout.scrollForm8, parent, false);
        if (attachToParent) {
            // This adds the view before bind checks it, so if bind then throws, the partly valid
            // view is still left in the parent.
            parent.addView(root);
        }
        return bind(root);
    }
}
