/*
 * Wraps the offerwall layout's views in final, typed fields. A caller gets an instance from either
 * inflate overload, which inflates the layout, optionally adds it to a parent and hands the root
 * to bind. A caller can also call bind on a view it already has. bind checks the six children one
 * after another and throws NullPointerException with the first absent id instead of returning a
 * partial binding.
 */
package earn.prizepoll.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import earn.prizepoll.android.app.R;

/**
 * Binds activity_offerwall.xml: the root and each child the code reads, looked up by id.
 */
public final class ActivityOfferwallBinding implements ViewBinding {
  /**
   * The same object bind received, cast to LinearLayout; getRoot returns it.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View viewStatusBar;

  @NonNull
  public final TextView ivHeaderButton;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final LinearLayout layoutHeaderButton;

  @NonNull
  public final TextView tvPoints;

  @NonNull
  public final LinearLayout layoutOffers;

  private ActivityOfferwallBinding(@NonNull LinearLayout rootView, @NonNull View viewStatusBar,
      @NonNull TextView ivHeaderButton, @NonNull TextView tvTitle,
      @NonNull LinearLayout layoutHeaderButton, @NonNull TextView tvPoints,
      @NonNull LinearLayout layoutOffers) {
    this.rootView = rootView;
    this.viewStatusBar = viewStatusBar;
    this.ivHeaderButton = ivHeaderButton;
    this.tvTitle = tvTitle;
    this.layoutHeaderButton = layoutHeaderButton;
    this.tvPoints = tvPoints;
    this.layoutOffers = layoutOffers;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOfferwallBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is left detached and takes no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOfferwallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView separately keeps root pointing at the inflated
    // layout, because inflating with true would return the parent instead.
    View root = inflater.inflate(R.layout.activity_offerwall, parent, false);
    // A true flag needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOfferwallBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // Lookup order decides which id is reported: if both tvTitle and tvPoints are missing, the
      // block breaks at tvTitle and tvPoints is never tried.
      id = R.id.viewStatusBar;
      View viewStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (viewStatusBar == null) {
        break missingId;
      }

      id = R.id.ivHeaderButton;
      TextView ivHeaderButton = ViewBindings.findChildViewById(rootView, id);
      if (ivHeaderButton == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.layoutHeaderButton;
      // If a view with this id exists but is not a LinearLayout, the assignment throws
      // ClassCastException rather than reaching the missing-view error.
      LinearLayout layoutHeaderButton = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeaderButton == null) {
        break missingId;
      }

      id = R.id.tvPoints;
      TextView tvPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvPoints == null) {
        break missingId;
      }

      id = R.id.layoutOffers;
      LinearLayout layoutOffers = ViewBindings.findChildViewById(rootView, id);
      if (layoutOffers == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new ActivityOfferwallBinding((LinearLayout) rootView, viewStatusBar, ivHeaderButton,
          tvTitle, layoutHeaderButton, tvPoints, layoutOffers);
    }
    // Reached only through a break, with id holding the id that failed, e.g.
    // earn.prizepoll.android.app:id/layoutOffers.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
