/*
 * Collects the views of the image_grid layout: two nested ConstraintLayouts, two dividers, six
 * ShapeableImageViews, eight TextViews and three separator views, plus the root. inflate creates
 * the tree from the layout and delegates to bind, which looks up each of the 21 child views one
 * after another. The constructor is reached only when every lookup succeeded. Any null lookup
 * falls out of the nested ifs to a single throw that reports the id held in i at that moment. A
 * built instance is immutable.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


import com.google.android.material.imageview.ShapeableImageView;

public final class ImageGridBinding implements ViewBinding {
    /**
     * Private and reached only through getRoot. Unlike the public fields, it is the cast root
     * passed in, never a child lookup.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * topLayout and middleLayout are both found by id beneath the root, so neither can be the root
     * itself.
     */
    @NonNull
    public final ConstraintLayout topLayout;

    @NonNull
    public final ConstraintLayout middleLayout;

    /**
     * dividerTop and dividerBottom are typed as plain View, so any view class with these ids
     * satisfies the lookup.
     */
    @NonNull
    public final View dividerTop;

    @NonNull
    public final View dividerBottom;

    /**
     * The six images are bound from gridImageOne to gridImageSix in order, each field taking the
     * view whose id has the same ordinal.
     */
    @NonNull
    public final ShapeableImageView imageOne;

    @NonNull
    public final ShapeableImageView imageTwo;

    @NonNull
    public final ShapeableImageView imageThree;

    @NonNull
    public final ShapeableImageView imageFour;

    @NonNull
    public final ShapeableImageView imageFive;

    @NonNull
    public final ShapeableImageView imageSix;

    /**
     * The eight labels are plain TextView, so a MaterialTextView or any other TextView subclass in
     * the layout fits these fields as well.
     */
    @NonNull
    public final TextView labelOne;

    @NonNull
    public final TextView labelTwo;

    @NonNull
    public final TextView labelThree;

    @NonNull
    public final TextView labelFour;

    @NonNull
    public final TextView labelFive;

    @NonNull
    public final TextView labelSix;

    @NonNull
    public final TextView labelSeven;

    @NonNull
    public final TextView labelEight;

    /**
     * separatorOne to separatorThree are plain View fields bound from gridSeparatorOne to
     * gridSeparatorThree; they are the last lookups bind makes.
     */
    @NonNull
    public final View separatorOne;

    @NonNull
    public final View separatorTwo;

    @NonNull
    public final View separatorThree;

    /**
     * Private; the only caller is bind, which supplies the arguments in exactly this order. Adding
     * a view means changing the parameter list, the assignments and the call at the end of bind
     * together.
     */
    private ImageGridBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout topLayout,
            @NonNull ConstraintLayout middleLayout,
            @NonNull View dividerTop,
            @NonNull View dividerBottom,
            @NonNull ShapeableImageView imageOne,
            @NonNull ShapeableImageView imageTwo,
            @NonNull ShapeableImageView imageThree,
            @NonNull ShapeableImageView imageFour,
            @NonNull ShapeableImageView imageFive,
            @NonNull ShapeableImageView imageSix,
            @NonNull TextView labelOne,
            @NonNull TextView labelTwo,
            @NonNull TextView labelThree,
            @NonNull TextView labelFour,
            @NonNull TextView labelFive,
            @NonNull TextView labelSix,
            @NonNull TextView labelSeven,
            @NonNull TextView labelEight,
            @NonNull View separatorOne,
            @NonNull View separatorTwo,
            @NonNull View separatorThree) {
        this.rootView = rootView;
        this.topLayout = topLayout;
        this.middleLayout = middleLayout;
        this.dividerTop = dividerTop;
        this.dividerBottom = dividerBottom;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.imageThree = imageThree;
        this.imageFour = imageFour;
        this.imageFive = imageFive;
        this.imageSix = imageSix;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.labelFive = labelFive;
        this.labelSix = labelSix;
        this.labelSeven = labelSeven;
        this.labelEight = labelEight;
        this.separatorOne = separatorOne;
        this.separatorTwo = separatorTwo;
        this.separatorThree = separatorThree;
    }

    /**
     * Returns the same ConstraintLayout that bind received, with the ViewBinding return type
     * narrowed.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates with a null parent and no attaching, so the returned root has no parent and its
     * XML layout_* attributes are not applied.
     */
    @NonNull
    public static ImageGridBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImageGridBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false whatever attachToParent says. Inflating straight into the
        // parent would make inflate return the parent, and bind would then search the parent's
        // tree and cast it as the grid root. Passing parent still lets the inflater give the root
        // layout params of the parent's type.
        View root = inflater.inflate(R.layout.image_grid, parent, false);
        // With attachToParent true the parent must not be null, since addView is called on it
        // without a check. The root is added after inflation so bind still receives the layout's
        // own root.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImageGridBinding bind(@NonNull View rootView) {
        // i is set to each id just before its lookup, so whichever lookup comes back null leaves
        // its id in i for the message at the end.
        int i = R.id.gridTopLayout;
        // The lookup searches the root's children and their descendants, not the root itself. It
        // returns null for every id if rootView is not a ViewGroup, so such a root fails here on
        // gridTopLayout.
        ConstraintLayout topLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, i);
        // Each if below guards one lookup. A null result skips every deeper block and control
        // drops out through the closing braces to the throw, so the order of these checks fixes
        // which id is reported. For example, with gridImageThree and gridLabelOne both absent, i
        // still holds gridImageThree when the throw runs.
        if (topLayout != null) {
            i = R.id.gridMiddleLayout;
            ConstraintLayout middleLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, i);
            if (middleLayout != null) {
                i = R.id.dividerTop;
                View dividerTop = ViewBindings.findChildViewById(rootView, i);
                if (dividerTop != null) {
                    i = R.id.dividerBottom;
                    View dividerBottom = ViewBindings.findChildViewById(rootView, i);
                    if (dividerBottom != null) {
                        i = R.id.gridImageOne;
                        // The explicit cast turns a view of the wrong class into a
                        // ClassCastException here, before any later id is checked.
                        ShapeableImageView imageOne = (ShapeableImageView) ViewBindings.findChildViewById(rootView, i);
                        if (imageOne != null) {
                            i = R.id.gridImageTwo;
                            ShapeableImageView imageTwo = (ShapeableImageView) ViewBindings.findChildViewById(rootView, i);
                            if (imageTwo != null) {
                                i = R.id.gridImageThree;
                                ShapeableImageView imageThree = (ShapeableImageView) ViewBindings.findChildViewById(rootView, i);
                                if (imageThree != null) {
                                    i = R.id.gridImageFour;
                                    ShapeableImageView imageFour = (ShapeableImageView) ViewBindings.findChildViewById(rootView, i);
                                    if (imageFour != null) {
                                        i = R.id.gridImageFive;
                                        ShapeableImageView imageFive = (ShapeableImageView) ViewBindings.findChildViewById(rootView, i);
                                        if (imageFive != null) {
                                            i = R.id.gridImageSix;
                                            ShapeableImageView imageSix = (ShapeableImageView) ViewBindings.findChildViewById(rootView, i);
                                            if (imageSix != null) {
                                                // Labels are checked only after all six images, so a
                                                // layout missing both an image and a label always
                                                // reports the image.
                                                i = R.id.gridLabelOne;
                                                TextView labelOne = (TextView) ViewBindings.findChildViewById(rootView, i);
                                                if (labelOne != null) {
                                                    i = R.id.gridLabelTwo;
                                                    TextView labelTwo = (TextView) ViewBindings.findChildViewById(rootView, i);
                                                    if (labelTwo != null) {
                                                        i = R.id.gridLabelThree;
                                                        TextView labelThree = (TextView) ViewBindings.findChildViewById(rootView, i);
                                                        if (labelThree != null) {
                                                            i = R.id.gridLabelFour;
                                                            TextView labelFour = (TextView) ViewBindings.findChildViewById(rootView, i);
                                                            if (labelFour != null) {
                                                                i = R.id.gridLabelFive;
                                                                TextView labelFive = (TextView) ViewBindings.findChildViewById(rootView, i);
                                                                if (labelFive != null) {
                                                                    i = R.id.gridLabelSix;
                                                                    TextView labelSix = (TextView) ViewBindings.findChildViewById(rootView, i);
                                                                    if (labelSix != null) {
                                                                        i = R.id.gridLabelSeven;
                                                                        TextView labelSeven = (TextView) ViewBindings.findChildViewById(rootView, i);
                                                                        if (labelSeven != null) {
                                                                            i = R.id.gridLabelEight;
                                                                            TextView labelEight = (TextView) ViewBindings.findChildViewById(rootView, i);
                                                                            if (labelEight != null) {
                                                                                // The separators come last; a missing separator is
                                                                                // reported only when every view above it was found.
                                                                                i = R.id.gridSeparatorOne;
                                                                                View separatorOne = ViewBindings.findChildViewById(rootView, i);
                                                                                if (separatorOne != null) {
                                                                                    i = R.id.gridSeparatorTwo;
                                                                                    View separatorTwo = ViewBindings.findChildViewById(rootView, i);
                                                                                    if (separatorTwo != null) {
                                                                                        i = R.id.gridSeparatorThree;
                                                                                        View separatorThree = ViewBindings.findChildViewById(rootView, i);
                                                                                        if (separatorThree != null) {
                                                                                            // Reached only when all 21 lookups returned
                                                                                            // non-null. The root cast then requires the layout's
                                                                                            // root element to be a ConstraintLayout, failing
                                                                                            // with ClassCastException otherwise.
                                                                                            return new ImageGridBinding(
                                                                                                    (ConstraintLayout) rootView,
                                                                                                    topLayout,
                                                                                                    middleLayout,
                                                                                                    dividerTop,
                                                                                                    dividerBottom,
                                                                                                    imageOne,
                                                                                                    imageTwo,
                                                                                                    imageThree,
                                                                                                    imageFour,
                                                                                                    imageFive,
                                                                                                    imageSix,
                                                                                                    labelOne,
                                                                                                    labelTwo,
                                                                                                    labelThree,
                                                                                                    labelFour,
                                                                                                    labelFive,
                                                                                                    labelSix,
                                                                                                    labelSeven,
                                                                                                    labelEight,
                                                                                                    separatorOne,
                                                                                                    separatorTwo,
                                                                                                    separatorThree);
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
        // Every failed lookup ends here; getResourceName turns the id in i into its full resource
        // name for the message.
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(i)));
    }
}
