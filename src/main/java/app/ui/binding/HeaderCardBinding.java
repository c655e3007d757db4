/*
 * Binds the layout_header_card tree, rooted in a NestedScrollView, into final fields for a
 * RelativeLayout container, five included rows, an avatar, two spacer views, an icon and three
 * text views. Four rows are wrapped in RelativeTextPairBinding and the middle one in
 * SwitchRowBinding, each built by handing the row's view to that class's bind. inflate and
 * inflateInto both end in bind, which checks the ids in a fixed order and throws on the first
 * absent one. The root view is stored twice, as the private root and as the public
 * scrollContainer.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import de.hdodenhof.circleimageview.CircleImageView;


public final class HeaderCardBinding implements ViewBinding {
    /**
     * Same object as scrollContainer, because bind passes the root view for both.
     */
    @NonNull
    private final NestedScrollView root;

    @NonNull
    public final RelativeLayout container;

    /**
     * Sub-binding over the included row's view. The row's own child views are reached through it,
     * not through fields of this class.
     */
    @NonNull
    public final RelativeTextPairBinding firstRow;

    @NonNull
    public final RelativeTextPairBinding secondRow;

    /**
     * This is the only row typed as SwitchRowBinding. Its field type and the bind call that builds
     * it have to change together.
     */
    @NonNull
    public final SwitchRowBinding middleRow;

    @NonNull
    public final RelativeTextPairBinding fourthRow;

    @NonNull
    public final RelativeTextPairBinding fifthRow;

    @NonNull
    public final CircleImageView avatarImage;

    @NonNull
    public final View topSpacer;

    @NonNull
    public final View bottomSpacer;

    /**
     * This is not a separate child but the root view cast to NestedScrollView, so it is the same
     * object getRoot() returns.
     */
    @NonNull
    public final NestedScrollView scrollContainer;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView captionText;

    @NonNull
    public final MaterialTextView titleText;

    @NonNull
    public final MaterialTextView subtitleText;

    /**
     * Several parameters share a type (four RelativeTextPairBinding, two View, two
     * MaterialTextView), so their order must match the call at the end of bind exactly. A swapped
     * pair would still compile and bind the wrong views.
     */
    private HeaderCardBinding(@NonNull NestedScrollView root, @NonNull RelativeLayout container,
                              @NonNull RelativeTextPairBinding firstRow,
                              @NonNull RelativeTextPairBinding secondRow, @NonNull SwitchRowBinding middleRow,
                              @NonNull RelativeTextPairBinding fourthRow,
                              @NonNull RelativeTextPairBinding fifthRow, @NonNull CircleImageView avatarImage,
                              @NonNull View topSpacer, @NonNull View bottomSpacer,
                              @NonNull NestedScrollView scrollContainer, @NonNull ImageView iconImage,
                              @NonNull TextView captionText, @NonNull MaterialTextView titleText,
                              @NonNull MaterialTextView subtitleText) {
        this.root = root;
        this.container = container;
        this.firstRow = firstRow;
        this.secondRow = secondRow;
        this.middleRow = middleRow;
        this.fourthRow = fourthRow;
        this.fifthRow = fifthRow;
        this.avatarImage = avatarImage;
        this.topSpacer = topSpacer;
        this.bottomSpacer = bottomSpacer;
        this.scrollContainer = scrollContainer;
        this.iconImage = iconImage;
        this.captionText = captionText;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return root;
    }

    @NonNull
    public static HeaderCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateInto(inflater, null, false);
    }

    @NonNull
    public static HeaderCardBinding inflateInto(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                boolean attachToParent) {
        // inflate keeps attachToRoot false so that it returns the new card rather than parent,
        // which is the view bind needs. parent still supplies layout params. attachToParent true
        // with a null parent throws a NullPointerException from addView.
        View view = inflater.inflate(R.layout.layout_header_card, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static HeaderCardBinding bind(@NonNull View rootView) {
        // Lookups run in this order and stop at the first missing id. The message carries the
        // resolved name, such as package:id/resContainer, and getResourceName itself throws if the
        // resources do not know the id.
        int id = R.id.resContainer;
        RelativeLayout container = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
        if (container == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = R.id.resFirstRow;
        // The row is fetched as a plain View and only then wrapped. A missing include is therefore
        // reported under this id before RelativeTextPairBinding.bind ever runs.
        View firstRowView = ViewBindings.findChildViewById(rootView, id);
        if (firstRowView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }
        RelativeTextPairBinding firstRow = RelativeTextPairBinding.bind(firstRowView);

        id = R.id.resSecondRow;
        View secondRowView = ViewBindings.findChildViewById(rootView, id);
        if (secondRowView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }
        RelativeTextPairBinding secondRow = RelativeTextPairBinding.bind(secondRowView);

        id = R.id.resMiddleRow;
        View middleRowView = ViewBindings.findChildViewById(rootView, id);
        if (middleRowView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }
        // The middle row goes through SwitchRowBinding.bind instead of
        // RelativeTextPairBinding.bind.
        SwitchRowBinding middleRow = SwitchRowBinding.bind(middleRowView);

        id = R.id.resFourthRow;
        View fourthRowView = ViewBindings.findChildViewById(rootView, id);
        if (fourthRowView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }
        RelativeTextPairBinding fourthRow = RelativeTextPairBinding.bind(fourthRowView);

        id = R.id.resFifthRow;
        View fifthRowView = ViewBindings.findChildViewById(rootView, id);
        if (fifthRowView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }
        RelativeTextPairBinding fifthRow = RelativeTextPairBinding.bind(fifthRowView);

        id = R.id.resAvatarImage;
        CircleImageView avatarImage = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
        if (avatarImage == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = R.id.resTopSpacer;
        View topSpacer = ViewBindings.findChildViewById(rootView, id);
        if (topSpacer == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = R.id.resBottomSpacer;
        View bottomSpacer = ViewBindings.findChildViewById(rootView, id);
        if (bottomSpacer == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        // The root is taken by casting rootView instead of by lookup, partway through the
        // sequence. A root of another class therefore throws ClassCastException here, before the
        // icon and text ids are checked.
        NestedScrollView scrollContainer = (NestedScrollView) rootView;

        // The icon, title and subtitle are read from resCard-prefixed ids, not the resIconImage
        // and resTitleText ids that DetailScreenBinding3 reads.
        id = R.id.resCardIconImage;
        ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (iconImage == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = R.id.resCaptionText;
        TextView captionText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (captionText == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = R.id.resCardTitleText;
        MaterialTextView titleText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
        if (titleText == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = R.id.resCardSubtitleText;
        MaterialTextView subtitleText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
        if (subtitleText == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        // scrollContainer is passed in both the root position and the scrollContainer position.
        return new HeaderCardBinding(scrollContainer, container, firstRow, secondRow, middleRow,
                fourthRow, fifthRow, avatarImage, topSpacer, bottomSpacer, scrollContainer,
                iconImage, captionText, titleText, subtitleText);
    }
}
