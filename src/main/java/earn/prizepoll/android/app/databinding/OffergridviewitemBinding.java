/*
 * Holds typed references to a grid offer cell: a RelativeLayout root with a progress bar, a Lottie
 * animation view and an image view. The inflate overloads build the layout and delegate to bind.
 * bind finds the three children by id and throws if any of them is absent. It also works on a view
 * inflated elsewhere. After construction, the object exposes only getRoot and its public final
 * fields.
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
 * Binds offergridviewitem.xml: the root and each child the code reads, looked up by id.
 */
public final class OffergridviewitemBinding implements ViewBinding {
  /**
   * bind casts the root to RelativeLayout, so the layout's outermost element must be a
   * RelativeLayout or a subclass of it.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Typed as LottieAnimationView, which comes from the Lottie library, so this class needs that
   * library at compile time.
   */
  @NonNull
  public final LottieAnimationView lottieAnimation;

  @NonNull
  public final ImageView imageView;

  private OffergridviewitemBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull LottieAnimationView lottieAnimation,
      @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.lottieAnimation = lottieAnimation;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static OffergridviewitemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OffergridviewitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params. addView below does the attaching, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.offergridviewitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OffergridviewitemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.lottieAnimation;
      LottieAnimationView lottieAnimation = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimation == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      return new OffergridviewitemBinding((RelativeLayout) rootView, progressBar, lottieAnimation,
          imageView);
    }
    // id is whichever lookup failed. With progressBar present and lottieAnimation absent, the
    // message names lottieAnimation, and imageView is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
