/*
 * Inflates the bottom-sheet item layout and exposes its root plus three required children: an
 * animation, a progress bar and an image. The two-argument inflate checks the children in order
 * and throws a NullPointerException naming the first missing id. The three-argument form calls it
 * and then attaches the root to parent only when asked.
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

public final class HomebottomsheetitemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView imageView;

  /** The root again, under the id the layout gives it. */
  @NonNull
  public final RelativeLayout rootLayout;

  public HomebottomsheetitemBinding(@NonNull RelativeLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull ProgressBar progressBar,
      @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.progressBar = progressBar;
    this.imageView = imageView;
    // rootLayout and rootView point to the same object, so either field reaches the root.
    this.rootLayout = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static HomebottomsheetitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // Passing parent with attachToParent false lets the parent's layout params apply while leaving
    // the root unattached; parent may be null.
    View root = inflater.inflate(R.layout.homebottomsheetitem, parent, false);
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // A break from this block skips the return and leaves id set to the child that was not found.
    missingId: {
      id = R.id.hbsAnimation;
      LottieAnimationView animationView = ViewBindings.findChildViewById(root, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.hbsProgress;
      ProgressBar progressBar = ViewBindings.findChildViewById(root, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.hbsImage;
      ImageView imageView = ViewBindings.findChildViewById(root, id);
      if (imageView == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, otherwise this cast throws ClassCastException.
      return new HomebottomsheetitemBinding((RelativeLayout) root, animationView, progressBar,
          imageView);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * The adapters' form: inflates as above, then adds the root to parent when attachToParent is
   * true.
   */
  @NonNull
  public static HomebottomsheetitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    HomebottomsheetitemBinding binding = inflate(inflater, parent);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(binding.rootView);
    }
    return binding;
  }
}
