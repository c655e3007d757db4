/*
 * Maps the scroll image layout to typed fields: a NestedScrollView root that wraps an included
 * progress section, a content ConstraintLayout and an icon image. bind finds the include first and
 * binds it at once through BaseProgressBinding.bind. It then looks up the two remaining children.
 * The scroll view field is the root itself rather than a looked-up child.
 */
package app.ui.binding;

import digital.neobank.databinding.BaseProgressBinding;
import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class ScrollImageBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * A nested binding rather than a view; callers reach the included section's children through its
   * own fields.
   */
  @NonNull
  public final BaseProgressBinding includedBinding;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final AppCompatImageView iconImage;

  /**
   * Same object as rootView, because bind assigns the cast root here instead of looking up a
   * child.
   */
  @NonNull
  public final NestedScrollView scrollView;

  private ScrollImageBinding(@NonNull NestedScrollView rootView,
      @NonNull BaseProgressBinding includedBinding, @NonNull ConstraintLayout contentLayout,
      @NonNull AppCompatImageView iconImage, @NonNull NestedScrollView scrollView) {
    this.rootView = rootView;
    this.includedBinding = includedBinding;
    this.contentLayout = contentLayout;
    this.iconImage = iconImage;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ScrollImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScrollImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the layout root, which bind needs. When
    // attachToParent is true the parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.layout_scroll_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires a NestedScrollView root whose descendants include includedId, contentLayoutId and
   * iconImageId.
   */
  @NonNull
  public static ScrollImageBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one jumps to the error below.
    int id;
    missingId: {
      id = R.id.includedId;
      View includedBinding = ViewBindings.findChildViewById(rootView, id);
      if (includedBinding == null) {
        break missingId;
      }
      // Nested bind runs only after the include was found; a child missing inside the toolbar is
      // reported by BaseProgressBinding.bind itself, not by the error path here.
      BaseProgressBinding binding_includedBinding = BaseProgressBinding.bind(includedBinding);

      id = R.id.contentLayoutId;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.iconImageId;
      AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      // The root doubles as the scroll view, so this field needs no lookup and no null check.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      return new ScrollImageBinding((NestedScrollView) rootView, binding_includedBinding,
          contentLayout, iconImage, scrollView);
    }
    // Here id is includedId, contentLayoutId or iconImageId, whichever lookup last returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
