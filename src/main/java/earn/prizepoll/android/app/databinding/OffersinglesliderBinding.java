/*
 * Holds typed references to a single slider offer item: a RelativeLayout root containing a loading
 * progress bar, an app icon image and a Lottie animation view. Either inflate overload inflates
 * the layout and passes the root to bind. bind resolves pbLoading, ivAppIcon and lottie in that
 * order and builds the binding only when all three exist. Otherwise it throws with the id of the
 * first one missing.
 */
package earn.prizepoll.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import earn.prizepoll.android.app.R;

/**
 * Binds offersingleslider.xml: the root and each child the code reads, looked up by id.
 */
public final class OffersinglesliderBinding implements ViewBinding {
  /**
   * Outermost view. bind's cast means the layout root must be a RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final ImageView ivAppIcon;

  @NonNull
  public final LottieAnimationView lottie;

  /**
   * Private, so bind is the only path to an instance and every argument has already been checked
   * for null.
   */
  private OffersinglesliderBinding(@NonNull RelativeLayout rootView, @NonNull ProgressBar pbLoading,
      @NonNull ImageView ivAppIcon, @NonNull LottieAnimationView lottie) {
    this.rootView = rootView;
    this.pbLoading = pbLoading;
    this.ivAppIcon = ivAppIcon;
    this.lottie = lottie;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static OffersinglesliderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OffersinglesliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root layout params from the parent without attaching it.
    // The addView below attaches only on request and needs a non-null parent then.
    View root = inflater.inflate(R.layout.offersingleslider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OffersinglesliderBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.pbLoading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.ivAppIcon;
      ImageView ivAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAppIcon == null) {
        break missingId;
      }

      id = R.id.lottie;
      LottieAnimationView lottie = ViewBindings.findChildViewById(rootView, id);
      if (lottie == null) {
        break missingId;
      }

      // Reached only after all three lookups returned views.
      return new OffersinglesliderBinding((RelativeLayout) rootView, pbLoading, ivAppIcon, lottie);
    }
    // Example: if pbLoading exists but ivAppIcon does not, id is R.id.ivAppIcon here, the message
    // ends in id/ivAppIcon, and lottie is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
