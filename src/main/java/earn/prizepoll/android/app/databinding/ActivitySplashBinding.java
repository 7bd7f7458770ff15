package earn.prizepoll.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import earn.prizepoll.android.app.R;

/**
 * Keeps the root and animation view: the constructor takes both as given, and inflate looks the
 * animation view up.
 */
public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  public ActivitySplashBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animationView) {
    this.rootView = rootView;
    this.animationView = animationView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.activity_splash, null, false);
    int id = R.id.animationView;
    LottieAnimationView animationView = ViewBindings.findChildViewById(root, id);
    if (animationView == null) {
      String missingId = root.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // A layout root that is not a ConstraintLayout fails here with ClassCastException.
    return new ActivitySplashBinding((ConstraintLayout) root, animationView);
  }
}
