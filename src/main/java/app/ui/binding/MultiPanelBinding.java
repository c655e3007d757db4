package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;

import app.ui.binding.Id;
import app.ui.binding.Layout;
import n0.a_2;
import n0.b_2;

/**
 * Binding for Layout.multiPanel, with eleven required children. imageThree is a plain ImageView,
 * while the other two images are AppCompatImageView. The lookup's declared type must stay in step
 * with the XML tag.
 */
public final class MultiPanelBinding implements a_2 {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final AppCompatImageView imageOne;

  @NonNull
  public final AppCompatImageView imageTwo;

  @NonNull
  public final ImageView imageThree;

  @NonNull
  public final MaterialTextView textFour;

  @NonNull
  public final MaterialTextView textOne;

  @NonNull
  public final MaterialTextView textThree;

  @NonNull
  public final MaterialTextView textTwo;

  @NonNull
  public final View viewOne;

  @NonNull
  public final View viewThree;

  @NonNull
  public final View viewTwo;

  /**
   * The parameter order groups images, the content layout, views and then texts. It differs from
   * field order, and bind() must pass arguments in this order.
   */
  private MultiPanelBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView imageOne,
      @NonNull AppCompatImageView imageTwo, @NonNull ImageView imageThree,
      @NonNull ConstraintLayout contentLayout, @NonNull View viewOne, @NonNull View viewTwo,
      @NonNull View viewThree, @NonNull MaterialTextView textOne,
      @NonNull MaterialTextView textTwo, @NonNull MaterialTextView textThree,
      @NonNull MaterialTextView textFour) {
    this.rootView = rootView;
    this.imageOne = imageOne;
    this.imageTwo = imageTwo;
    this.imageThree = imageThree;
    this.contentLayout = contentLayout;
    this.viewOne = viewOne;
    this.viewTwo = viewTwo;
    this.viewThree = viewThree;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.textThree = textThree;
    this.textFour = textFour;
  }

  @Override
  @NonNull
  public ConstraintLayout b() {
    return rootView;
  }

  @NonNull
  public static MultiPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MultiPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that layout params come from parent. Attaching with a null parent
    // throws.
    View root = inflater.inflate(Layout.multiPanel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MultiPanelBinding bind(@NonNull View rootView) {
    // Looks up each child view in turn; the first missing one is reported.
    int id;
    // id is updated before each lookup, so the shared throw below names the first child that could
    // not be found.
    missingId: {
      id = Id.multiPanelImageOne;
      AppCompatImageView imageOne = b_2.a(rootView, id);
      if (imageOne == null) {
        break missingId;
      }

      id = Id.multiPanelImageTwo;
      AppCompatImageView imageTwo = b_2.a(rootView, id);
      if (imageTwo == null) {
        break missingId;
      }

      id = Id.multiPanelImageThree;
      ImageView imageThree = b_2.a(rootView, id);
      if (imageThree == null) {
        break missingId;
      }

      id = Id.multiPanelContent;
      ConstraintLayout contentLayout = b_2.a(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = Id.multiPanelViewOne;
      View viewOne = b_2.a(rootView, id);
      if (viewOne == null) {
        break missingId;
      }

      id = Id.multiPanelViewTwo;
      View viewTwo = b_2.a(rootView, id);
      if (viewTwo == null) {
        break missingId;
      }

      id = Id.multiPanelViewThree;
      View viewThree = b_2.a(rootView, id);
      if (viewThree == null) {
        break missingId;
      }

      id = Id.multiPanelTextOne;
      MaterialTextView textOne = b_2.a(rootView, id);
      if (textOne == null) {
        break missingId;
      }

      // textTwo is looked up by the shared titleText ID, and textFour below by bottomText. Other
      // bindings use these same IDs, so renaming them in XML affects all those bindings.
      id = Id.titleText;
      MaterialTextView textTwo = b_2.a(rootView, id);
      if (textTwo == null) {
        break missingId;
      }

      id = Id.multiPanelTextThree;
      MaterialTextView textThree = b_2.a(rootView, id);
      if (textThree == null) {
        break missingId;
      }

      id = Id.bottomText;
      MaterialTextView textFour = b_2.a(rootView, id);
      if (textFour == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout. contentLayout is a separate
      // ConstraintLayout child, not the root.
      return new MultiPanelBinding((ConstraintLayout) rootView, imageOne, imageTwo, imageThree,
          contentLayout, viewOne, viewTwo, viewThree, textOne, textTwo, textThree, textFour);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
