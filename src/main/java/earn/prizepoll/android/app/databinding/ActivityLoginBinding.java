/*
 * Inflates the login layout and holds its root RelativeLayout and one required ImageView. If that
 * child is absent, inflate throws a NullPointerException naming the missing id rather than
 * returning a partial binding.
 */
package earn.prizepoll.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import earn.prizepoll.android.app.R;

/**
 * Stores the views handed in: the constructor checks nothing, and inflate looks the image view
 * up.
 */
public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView imageView;

  public ActivityLoginBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToParent false, the root stays detached, so the caller must set
    // it as content itself.
    View root = inflater.inflate(R.layout.activity_login, null, false);
    int id = R.id.imageView;
    ImageView imageView = ViewBindings.findChildViewById(root, id);
    if (imageView == null) {
      String missingId = root.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast assumes the layout root is a RelativeLayout; any other root type throws
    // ClassCastException here.
    return new ActivityLoginBinding((RelativeLayout) root, imageView);
  }
}
