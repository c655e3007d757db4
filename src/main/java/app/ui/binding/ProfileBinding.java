/*
 * Binds the profile layout's ScrollView root and its required descendants to typed fields,
 * including a nested binding for an included row. bind looks up each id from the root in a fixed
 * order. For the included row it finds that view, passes it to TitleRowBinding.bind and stores the
 * resulting binding instead of the view. Construction happens only after every step succeeds, and
 * the first missing id throws a NullPointerException naming it. The inflate overloads inflate
 * profile_scrollview, optionally attach it, and delegate to bind.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textview.MaterialTextView;


/**
 * Every field is final and set once from bind, so a built instance has all its views and the
 * nested TitleRowBinding.
 */
public final class ProfileBinding implements ViewBinding {

    private final ScrollView rootScroll;
    public final ConstraintLayout layoutTop;
    public final RelativeLayout panel;
    public final ConstraintLayout bottomLayout;
    public final MaterialButton saveButton;
    public final MaterialCheckBox agreeCheckBox;
    public final LinearLayout actionRow;
    public final MaterialTextView titleText;
    public final CardView cardView;
    public final MaterialTextView subtitleText;
    public final AppCompatImageView avatarImage;
    public final AppCompatImageView iconLeft;
    public final AppCompatImageView iconRight;
    /**
     * Holds the binding returned for the included view, not the view itself. bind keeps no
     * separate reference to that view.
     */
    public final TitleRowBinding partialLayout;
    public final MaterialTextView footerText;

    /**
     * Parameter order must match the argument order in bind. iconLeft and iconRight share a type,
     * so swapping them would still compile.
     */
    private ProfileBinding(ScrollView root, ConstraintLayout layoutTop, RelativeLayout panel, ConstraintLayout bottomLayout, MaterialButton saveButton, MaterialCheckBox agreeCheckBox, LinearLayout actionRow, MaterialTextView titleText, CardView cardView, MaterialTextView subtitleText, AppCompatImageView avatarImage, AppCompatImageView iconLeft, AppCompatImageView iconRight,  TitleRowBinding partialLayout, MaterialTextView footerText) {
        this.rootScroll = root;
        this.layoutTop = layoutTop;
        this.panel = panel;
        this.bottomLayout = bottomLayout;
        this.saveButton = saveButton;
        this.agreeCheckBox = agreeCheckBox;
        this.actionRow = actionRow;
        this.titleText = titleText;
        this.cardView = cardView;
        this.subtitleText = subtitleText;
        this.avatarImage = avatarImage;
        this.iconLeft = iconLeft;
        this.iconRight = iconRight;
        this.partialLayout = partialLayout;
        this.footerText = footerText;
    }

    public static ProfileBinding bind(View rootView) {
        // id holds the view that was looked up last, so a failed lookup reports its own id
        int id = R.id.top_container;
        // Uses the top_container id, which PageDetailBinding casts to LinearLayout. Here the view
        // must be a ConstraintLayout, and each binding searches only its own tree.
        ConstraintLayout _LayoutTop = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
        if (_LayoutTop != null) {
            id = R.id.profile_panel;
            RelativeLayout _Panel = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (_Panel != null) {
                id = R.id.profile_bottom_layout;
                ConstraintLayout _BottomLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                if (_BottomLayout != null) {
                    id = R.id.profile_save_button;
                    MaterialButton _SaveButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
                    if (_SaveButton != null) {
                        id = R.id.profile_agree_check_box;
                        // Requires a MaterialCheckBox. A plain framework CheckBox under this id
                        // fails the cast with ClassCastException.
                        MaterialCheckBox _AgreeCheckBox = (MaterialCheckBox) ViewBindings.findChildViewById(rootView, id);
                        if (_AgreeCheckBox != null) {
                            id = R.id.profile_action_row;
                            LinearLayout _ActionRow = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                            if (_ActionRow != null) {
                                id = R.id.profile_title_text;
                                MaterialTextView _TitleText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
                                if (_TitleText != null) {
                                    id = R.id.profile_card;
                                    // Requires the androidx CardView class or a subclass in the
                                    // layout.
                                    CardView _CardView = (CardView) ViewBindings.findChildViewById(rootView, id);
                                    if (_CardView != null) {
                                        id = R.id.profile_subtitle_text;
                                        MaterialTextView _SubtitleText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
                                        if (_SubtitleText != null) {
                                            id = R.id.profile_avatar_image;
                                            AppCompatImageView _AvatarImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                                            if (_AvatarImage != null) {
                                                id = R.id.profile_icon_left;
                                                AppCompatImageView _IconLeft = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                                                if (_IconLeft != null) {
                                                    id = R.id.profile_icon_right;
                                                    AppCompatImageView _IconRight = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                                                    if (_IconRight != null) {
                                                        id = R.id.profile_title_row;
                                                        // The included view is fetched without a cast, so
                                                        // its type is not checked here. Only its presence
                                                        // matters before it is handed to the nested bind.
                                                        View includePartial = ViewBindings.findChildViewById(rootView, id);
                                                        if (includePartial != null) {
                                                            // Runs before the footer lookup, and id is not
                                                            // reassigned around it. Any exception from
                                                            // TitleRowBinding.bind propagates as thrown there,
                                                            // not as this method's missing-id error.
                                                            TitleRowBinding _TitleRow = TitleRowBinding.bind(includePartial);
                                                            // The footer is looked up only after the nested bind
                                                            // returns, so a failure inside the included row
                                                            // hides whether the footer is present.
                                                            id = R.id.profile_footer_text;
                                                            MaterialTextView _FooterText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
                                                            if (_FooterText != null) {
                                                                // The root is cast to ScrollView only now, so a
                                                                // rootView of another type throws ClassCastException
                                                                // after all fourteen steps have run.
                                                                return new ProfileBinding((ScrollView) rootView, _LayoutTop, _Panel, _BottomLayout, _SaveButton, _AgreeCheckBox, _ActionRow, _TitleText, _CardView, _SubtitleText, _AvatarImage, _IconLeft, _IconRight, _TitleRow, _FooterText);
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

        // For example, if profile_card is absent, the eighth lookup returns null and the message
        // ends in id/profile_card.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ProfileBinding inflate(LayoutInflater inflater) {
        return ProfileBinding.inflate(inflater, null, false);
    }

    /**
     * attach true requires a non-null root. The inflater gets attachToRoot false, so it returns
     * the profile root, which is then added to root before bind.
     */
    public static ProfileBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attach) {
        int id = R.layout.profile_scrollview;
        View _LayoutProfile = inflater.inflate(id, root, false);
        if (attach) {
            root.addView(_LayoutProfile);
        }
        // If bind throws after attaching, the inflated tree stays in root.
        return ProfileBinding.bind(_LayoutProfile);
    }

    @Override
    @androidx.annotation.NonNull
    public ScrollView getRoot() {
        // Returns the same ScrollView that bind cast. It is never null.
        return rootScroll;
    }
}
