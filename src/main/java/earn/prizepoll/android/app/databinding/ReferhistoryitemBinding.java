/*
 * Holds typed references to one referral history row: a LinearLayout root with a progress bar, an
 * image, and text views for name, date and points. The inflate overloads create the layout and
 * delegate to bind. bind resolves the five children by id in a fixed order and throws on the first
 * one missing. The private constructor stores the found views in final fields, and getRoot returns
 * the root for placement in a list or parent.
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
 * Binds referhistoryitem.xml: the root and each child the code reads, looked up by id.
 */
public final class ReferhistoryitemBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so the layout's outermost element must be one or a
   * ClassCastException follows.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvPoints;

  /**
   * Argument order mirrors the lookup order in bind, the only code that calls this private
   * constructor.
   */
  private ReferhistoryitemBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar progressBar,
      @NonNull ImageView ivImage, @NonNull TextView tvName, @NonNull TextView tvDate,
      @NonNull TextView tvPoints) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.ivImage = ivImage;
    this.tvName = tvName;
    this.tvDate = tvDate;
    this.tvPoints = tvPoints;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ReferhistoryitemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, leaving the root detached and without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReferhistoryitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given to the inflater only for layout params. Attaching happens through addView,
    // and only when asked, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.referhistoryitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReferhistoryitemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.ivImage;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvPoints;
      TextView tvPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvPoints == null) {
        break missingId;
      }

      // Reached only when all five children were found.
      return new ReferhistoryitemBinding((LinearLayout) rootView, progressBar, ivImage, tvName,
          tvDate, tvPoints);
    }
    // id holds the id of the failed lookup. With progressBar and ivImage found but tvName missing,
    // the message ends in id/tvName, and tvDate and tvPoints are not searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
