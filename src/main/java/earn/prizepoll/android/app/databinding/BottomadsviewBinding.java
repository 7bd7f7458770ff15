/*
 * Checks an existing view tree whose root is a RelativeLayout for three required children before
 * wrapping it. bind looks them up in a fixed order and stops at the first absent one. Only the
 * root is kept; the children found are checked and then dropped.
 */
package earn.prizepoll.android.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import earn.prizepoll.android.app.R;

public final class BottomadsviewBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  public BottomadsviewBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomadsviewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // A break out of this labelled block skips the return, so id still holds the failing id; for
    // example, a missing progress bar leaves id at R.id.progressBar.
    missingId: {
      id = R.id.cameraView;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.addBanner;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      return new BottomadsviewBinding((RelativeLayout) rootView);
    }
    // getResourceName turns the numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
