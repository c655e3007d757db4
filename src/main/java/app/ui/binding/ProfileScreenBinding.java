/*
 * Binds the layout_profile_screen tree, rooted in a ScrollView, into final fields for a button,
 * three image views, two chips and a chip group, two ConstraintLayout panels, two divider views, a
 * name text, three label and value pairs and a hint text. Callers use inflate or inflateInto,
 * which inflate the layout and pass it to bind. bind can also wrap a tree inflated elsewhere. bind
 * resolves nineteen ids in a fixed order, throws on the first one absent, and only then casts the
 * root and builds the instance.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textview.MaterialTextView;


public final class ProfileScreenBinding implements ViewBinding {
    /**
     * Exposed through getRoot, whose return type narrows the ViewBinding one to ScrollView.
     */
    @NonNull
    private final ScrollView root;

    /**
     * Resolved from R.id.resActionButton, not from an id that matches this field's name.
     */
    @NonNull
    public final MaterialButton saveButton;

    @NonNull
    public final AppCompatImageView avatarIcon;

    @NonNull
    public final ImageView badgeImage;

    @NonNull
    public final Chip firstChip;

    @NonNull
    public final Chip secondChip;

    @NonNull
    public final ConstraintLayout infoPanel;

    @NonNull
    public final ConstraintLayout detailPanel;

    @NonNull
    public final ChipGroup tagGroup;

    @NonNull
    public final AppCompatImageView statusIcon;

    @NonNull
    public final View topDivider;

    /**
     * Resolved from R.id.resSeparator.
     */
    @NonNull
    public final View bottomDivider;

    @NonNull
    public final MaterialTextView nameText;

    @NonNull
    public final TextView labelOne;

    @NonNull
    public final TextView valueOne;

    @NonNull
    public final TextView labelTwo;

    @NonNull
    public final TextView valueTwo;

    @NonNull
    public final TextView labelThree;

    @NonNull
    public final TextView valueThree;

    /**
     * Resolved from R.id.resFooterText.
     */
    @NonNull
    public final TextView hintText;

    /**
     * There are twenty parameters and many share a type (seven TextView, two Chip, two
     * ConstraintLayout, two AppCompatImageView, two View), so their order must match the call at
     * the end of bind exactly. A swapped pair would compile and bind the wrong views.
     */
    private ProfileScreenBinding(@NonNull ScrollView root,
                                 @NonNull MaterialButton saveButton,
                                 @NonNull AppCompatImageView avatarIcon,
                                 @NonNull ImageView badgeImage,
                                 @NonNull Chip firstChip,
                                 @NonNull Chip secondChip,
                                 @NonNull ConstraintLayout infoPanel,
                                 @NonNull ConstraintLayout detailPanel,
                                 @NonNull ChipGroup tagGroup,
                                 @NonNull AppCompatImageView statusIcon,
                                 @NonNull View topDivider,
                                 @NonNull View bottomDivider,
                                 @NonNull MaterialTextView nameText,
                                 @NonNull TextView labelOne,
                                 @NonNull TextView valueOne,
                                 @NonNull TextView labelTwo,
                                 @NonNull TextView valueTwo,
                                 @NonNull TextView labelThree,
                                 @NonNull TextView valueThree,
                                 @NonNull TextView hintText) {
        this.root = root;
        this.saveButton = saveButton;
        this.avatarIcon = avatarIcon;
        this.badgeImage = badgeImage;
        this.firstChip = firstChip;
        this.secondChip = secondChip;
        this.infoPanel = infoPanel;
        this.detailPanel = detailPanel;
        this.tagGroup = tagGroup;
        this.statusIcon = statusIcon;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
        this.nameText = nameText;
        this.labelOne = labelOne;
        this.valueOne = valueOne;
        this.labelTwo = labelTwo;
        this.valueTwo = valueTwo;
        this.labelThree = labelThree;
        this.valueThree = valueThree;
        this.hintText = hintText;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return root;
    }

    @NonNull
    public static ProfileScreenBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout attributes are not turned into layout params until the
        // caller adds getRoot() to a container.
        return inflateInto(inflater, null, false);
    }

    @NonNull
    public static ProfileScreenBinding inflateInto(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent,
                                                   boolean attachToParent) {
        // Passing false keeps inflate returning the new ScrollView instead of parent, which is the
        // view bind needs. The optional addView below does the attaching, and a null parent with
        // attachToParent true throws a NullPointerException there.
        View view = inflater.inflate(R.layout.layout_profile_screen, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ProfileScreenBinding bind(@NonNull View rootView) {
        // Not every id matches its field's name: the save button comes from resActionButton, the
        // bottom divider from resSeparator and the hint text from resFooterText. For example, a
        // tree lacking resActionButton fails right here with a message of the form
        // package:id/resActionButton, and none of the later eighteen ids are checked.
        int id = R.id.resActionButton;
        MaterialButton saveButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
        if (saveButton == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = R.id.resAvatarIcon;
        AppCompatImageView avatarIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
        if (avatarIcon == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = R.id.resBadgeImage;
        ImageView badgeImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (badgeImage == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = R.id.resFirstChip;
        Chip firstChip = (Chip) ViewBindings.findChildViewById(rootView, id);
        if (firstChip == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = R.id.resSecondChip;
        Chip secondChip = (Chip) ViewBindings.findChildViewById(rootView, id);
        if (secondChip == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = R.id.resInfoPanel;
        ConstraintLayout infoPanel = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
        if (infoPanel == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = R.id.resDetailPanel;
        ConstraintLayout detailPanel = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
        if (detailPanel == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = R.id.resTagGroup;
        ChipGroup tagGroup = (ChipGroup) ViewBindings.findChildViewById(rootView, id);
        if (tagGroup == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = R.id.resStatusIcon;
        AppCompatImageView statusIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
        if (statusIcon == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = R.id.resTopDivider;
        // Both dividers are kept as plain Views, so only their presence is checked, not their
        // class.
        View topDivider = ViewBindings.findChildViewById(rootView, id);
        if (topDivider == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = R.id.resSeparator;
        View bottomDivider = ViewBindings.findChildViewById(rootView, id);
        if (bottomDivider == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = R.id.resNameText;
        MaterialTextView nameText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
        if (nameText == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = R.id.resLabelOne;
        TextView labelOne = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (labelOne == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = R.id.resValueOne;
        TextView valueOne = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (valueOne == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = R.id.resLabelTwo;
        TextView labelTwo = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (labelTwo == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = R.id.resValueTwo;
        TextView valueTwo = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (valueTwo == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = R.id.resLabelThree;
        TextView labelThree = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (labelThree == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = R.id.resValueThree;
        TextView valueThree = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (valueThree == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = R.id.resFooterText;
        TextView hintText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (hintText == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        // The root is cast last, so a root that is not a ScrollView shows up as a
        // ClassCastException only after every child id has been found.
        return new ProfileScreenBinding(
                (ScrollView) rootView,
                saveButton,
                avatarIcon,
                badgeImage,
                firstChip,
                secondChip,
                infoPanel,
                detailPanel,
                tagGroup,
                statusIcon,
                topDivider,
                bottomDivider,
                nameText,
                labelOne,
                valueOne,
                labelTwo,
                valueTwo,
                labelThree,
                valueThree,
                hintText
        );
    }
}
