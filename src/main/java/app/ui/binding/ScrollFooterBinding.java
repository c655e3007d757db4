/*
 * Binds the scroll_footer layout: a ConstraintLayout root with a login button, a frame, an
 * included content section, two guidelines, an advertisement container, a fading-edge scroll view
 * and a title text. bind fetches them in a fixed order and wraps the content view in its own
 * ContentBinding as soon as it is found. It throws with the resource name of the first absent id.
 * inflate builds the layout, optionally adds it to a parent and delegates to bind.
 */
package app.ui.binding;

import digital.neobank.databinding.ContentBinding;
import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import digital.neobank.core.components.BottomFadingEdgeScrollView;


public final class ScrollFooterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton login;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final ContentBinding content;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final LinearLayout advertisement;

  @NonNull
  public final BottomFadingEdgeScrollView scrollView;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * Only stores the references; bind has checked every argument before calling this.
   */
  private ScrollFooterBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton login,
      @NonNull FrameLayout frame, @NonNull ContentBinding content,
      @NonNull Guideline startGuideline, @NonNull Guideline endGuideline,
      @NonNull LinearLayout advertisement, @NonNull BottomFadingEdgeScrollView scrollView,
      @NonNull AppCompatTextView titleText) {
    this.rootView = rootView;
    this.login = login;
    this.frame = frame;
    this.content = content;
    this.startGuideline = startGuideline;
    this.endGuideline = endGuideline;
    this.advertisement = advertisement;
    this.scrollView = scrollView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScrollFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScrollFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives this layout's root; a true attachToParent requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.scroll_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScrollFooterBinding bind(@NonNull View rootView) {
    // Stops at the first missing view so that its id can be reported.
    int id;
    missingId: {
      id = R.id.login;
      MaterialButton login = ViewBindings.findChildViewById(rootView, id);
      if (login == null) {
        break missingId;
      }

      id = R.id.frame;
      FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      id = R.id.content;
      View content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }
      // Called only once content is known to be non-null.
      ContentBinding binding_content = ContentBinding.bind(content);

      id = R.id.start_guideline;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = R.id.end_guideline;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = R.id.advertisement;
      LinearLayout advertisement = ViewBindings.findChildViewById(rootView, id);
      if (advertisement == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      BottomFadingEdgeScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.title_text;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only after all lookups have succeeded.
      return new ScrollFooterBinding((ConstraintLayout) rootView, login, frame, binding_content,
          startGuideline, endGuideline, advertisement, scrollView, titleText);
    }
    // Reached only through a break, with id naming the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
