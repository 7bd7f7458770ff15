/*
 * Holds typed references to one quick task row: a LinearLayout root with a loading progress bar,
 * an app icon, and text views for the app name, task info and points earned. The inflate overloads
 * create the layout and delegate to bind. bind finds the five children by id in order and stops at
 * the first missing one by throwing. The resulting object is immutable, and getRoot hands back the
 * root for placement in a list or parent.
 */
package earn.prizepoll.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import earn.prizepoll.android.app.R;

/**
 * Binds quicktask_item.xml: the root and each child the code reads, looked up by id.
 */
public final class QuicktaskItemBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so a layout whose outermost element is not a LinearLayout
   * fails with a ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final ImageView ivAppIcon;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvTaskinfo;

  @NonNull
  public final TextView tvPointEarn;

  /**
   * Private constructor whose argument order matches the lookup order in bind, which is the only
   * caller.
   */
  private QuicktaskItemBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar pbLoading,
      @NonNull ImageView ivAppIcon, @NonNull TextView tvAppName, @NonNull TextView tvTaskinfo,
      @NonNull TextView tvPointEarn) {
    this.rootView = rootView;
    this.pbLoading = pbLoading;
    this.ivAppIcon = ivAppIcon;
    this.tvAppName = tvAppName;
    this.tvTaskinfo = tvTaskinfo;
    this.tvPointEarn = tvPointEarn;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static QuicktaskItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the root carries no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuicktaskItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself. Attachment is done by addView only when
    // requested, and a true attachToParent with a null parent would throw at that call.
    View root = inflater.inflate(R.layout.quicktask_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuicktaskItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // A single break from any check below skips the constructor and lands on the error path after
    // the block.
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

      id = R.id.tvAppName;
      TextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.tvTaskinfo;
      TextView tvTaskinfo = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskinfo == null) {
        break missingId;
      }

      id = R.id.tvPointEarn;
      TextView tvPointEarn = ViewBindings.findChildViewById(rootView, id);
      if (tvPointEarn == null) {
        break missingId;
      }

      // Only reached when all five lookups succeeded.
      return new QuicktaskItemBinding((LinearLayout) rootView, pbLoading, ivAppIcon, tvAppName,
          tvTaskinfo, tvPointEarn);
    }
    // id names the lookup that failed. If tvAppName is missing, the message ends in id/tvAppName,
    // and tvTaskinfo and tvPointEarn are not searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
