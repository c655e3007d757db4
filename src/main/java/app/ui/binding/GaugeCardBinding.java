/*
 * Holds typed references to the child views of a card layout built around an ArcGauge, with two
 * buttons, several images and text views, and a divider under a ConstraintLayout root. The inflate
 * methods build the view tree from the gauge_card layout, optionally attach it to a parent, and
 * then hand it to bind. bind looks up every child by id in a fixed order. It either returns an
 * instance whose fields are all non-null or throws an exception that names the first id it could
 * not find. After construction nothing is reassigned, so callers read the views straight from the
 * public final fields.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import digital.neobank.core.components.gauge.ArcGauge;


/**
 * Implementing ViewBinding lets generic code reach the layout's top view through getRoot without
 * knowing this concrete class.
 */
public final class GaugeCardBinding implements ViewBinding {
    /**
     * This is the same object that was passed to bind. It stays private and is exposed only
     * through getRoot, which narrows the return type to ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final ArcGauge gauge;

    @NonNull
    public final MaterialButton firstButton;

    @NonNull
    public final MaterialButton secondButton;

    @NonNull
    public final AppCompatImageView firstImage;

    /**
     * Typed as a plain View, so only View methods are available on it without a cast.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView detailText;

    @NonNull
    public final AppCompatImageView secondImage;

    @NonNull
    public final TextView secondText;

    @NonNull
    public final TextView thirdText;

    @NonNull
    public final AppCompatImageView thirdImage;

    @NonNull
    public final TextView fourthText;

    @NonNull
    public final TextView fifthText;

    /**
     * Private, so every instance comes from bind, which has already checked that each argument was
     * found. The constructor itself only stores the references and validates nothing.
     */
    private GaugeCardBinding(@NonNull ConstraintLayout root, @NonNull ArcGauge gauge,
            @NonNull MaterialButton firstButton, @NonNull MaterialButton secondButton,
            @NonNull AppCompatImageView firstImage, @NonNull View divider,
            @NonNull TextView firstText, @NonNull TextView detailText,
            @NonNull AppCompatImageView secondImage, @NonNull TextView secondText,
            @NonNull TextView thirdText, @NonNull AppCompatImageView thirdImage,
            @NonNull TextView fourthText, @NonNull TextView fifthText) {
        this.root = root;
        this.gauge = gauge;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.firstImage = firstImage;
        this.divider = divider;
        this.firstText = firstText;
        this.detailText = detailText;
        this.secondImage = secondImage;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.thirdImage = thirdImage;
        this.fourthText = fourthText;
        this.fifthText = fifthText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static GaugeCardBinding bind(@NonNull View view) {
        // id is reassigned before each lookup, so when a lookup fails it still holds the failing
        // id. For example, if the gauge is found but gaugeFirstButton is not, control falls out of
        // the nested ifs with id equal to R.id.gaugeFirstButton.
        int id = R.id.gauge;
        // findChildViewById searches the views beneath the given one. If the id exists but belongs
        // to a view of another type, the cast throws ClassCastException instead of reaching the
        // missing-view path.
        ArcGauge gauge = (ArcGauge) ViewBindings.findChildViewById(view, id);
        if (gauge != null) {
            id = R.id.gaugeFirstButton;
            MaterialButton firstButton = (MaterialButton) ViewBindings.findChildViewById(view, id);
            if (firstButton != null) {
                id = R.id.gaugeSecondButton;
                MaterialButton secondButton = (MaterialButton) ViewBindings.findChildViewById(view, id);
                if (secondButton != null) {
                    id = R.id.gaugeFirstImage;
                    AppCompatImageView firstImage = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
                    if (firstImage != null) {
                        id = R.id.gaugeDivider;
                        View divider = ViewBindings.findChildViewById(view, id);
                        if (divider != null) {
                            id = R.id.gaugeFirstText;
                            TextView firstText = (TextView) ViewBindings.findChildViewById(view, id);
                            if (firstText != null) {
                                id = R.id.detailText;
                                TextView detailText = (TextView) ViewBindings.findChildViewById(view, id);
                                if (detailText != null) {
                                    id = R.id.gaugeSecondImage;
                                    AppCompatImageView secondImage = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
                                    if (secondImage != null) {
                                        id = R.id.gaugeSecondText;
                                        TextView secondText = (TextView) ViewBindings.findChildViewById(view, id);
                                        if (secondText != null) {
                                            id = R.id.gaugeThirdText;
                                            TextView thirdText = (TextView) ViewBindings.findChildViewById(view, id);
                                            if (thirdText != null) {
                                                id = R.id.gaugeThirdImage;
                                                AppCompatImageView thirdImage = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
                                                if (thirdImage != null) {
                                                    id = R.id.gaugeFourthText;
                                                    TextView fourthText = (TextView) ViewBindings.findChildViewById(view, id);
                                                    if (fourthText != null) {
                                                        id = R.id.gaugeFifthText;
                                                        TextView fifthText = (TextView) ViewBindings.findChildViewById(view, id);
                                                        if (fifthText != null) {
                                                            // The root is cast only after all thirteen lookups
                                                            // succeed. A root that is not a ConstraintLayout
                                                            // therefore fails with ClassCastException, not with
                                                            // the missing-view message.
                                                            return new GaugeCardBinding((ConstraintLayout) view, gauge, firstButton, secondButton, firstImage, divider, firstText, detailText, secondImage, secondText, thirdText, thirdImage, fourthText, fifthText);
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
        // Only the first missing id is reported, even if later ones are absent too. The message
        // carries the full resource name from getResourceName, such as the package, type and entry
        // of gaugeFirstButton.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static GaugeCardBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing a null parent means the root element's layout_ attributes have no parent to
        // build LayoutParams from, so the caller must supply sizing when adding the view.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GaugeCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so LayoutParams are generated from the root's XML attributes.
        // Attachment is left to the explicit addView below.
        View root = inflater.inflate(R.layout.gauge_card, parent, false);
        if (attachToParent) {
            // When attachToParent is true the parent must be non-null, because it is dereferenced
            // here.
            parent.addView(root);
        }
        // bind runs after attachment. If a required view is missing, the exception is thrown while
        // the root is already added to the parent.
        return bind(root);
    }
}
