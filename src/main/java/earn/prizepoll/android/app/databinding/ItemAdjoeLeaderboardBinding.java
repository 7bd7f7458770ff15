/*
 * Holds typed references to the views of one leaderboard row, so callers avoid repeated id
 * lookups. Either inflate overload creates the layout and hands its root to bind. bind looks up
 * the five children by id and builds the object through the private constructor. bind can also be
 * called directly on a view that was inflated elsewhere. Every field is final, so the references
 * are fixed once bind succeeds, and getRoot returns the outermost LinearLayout.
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
 * Binds item_adjoe_leaderboard.xml: the root and each child the code reads, looked up by id.
 */
public final class ItemAdjoeLeaderboardBinding implements ViewBinding {
  /**
   * Outermost view of the layout. bind casts the root it is given to LinearLayout, so a root of
   * any other type fails there with a ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvRank;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView imgUser;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPoints;

  private ItemAdjoeLeaderboardBinding(@NonNull LinearLayout rootView, @NonNull TextView tvRank,
      @NonNull ProgressBar progressBar, @NonNull ImageView imgUser, @NonNull TextView tvName,
      @NonNull TextView tvPoints) {
    this.rootView = rootView;
    this.tvRank = tvRank;
    this.progressBar = progressBar;
    this.imgUser = imgUser;
    this.tvName = tvName;
    this.tvPoints = tvPoints;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdjoeLeaderboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout params from a container and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdjoeLeaderboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed here only so it can supply layout params, and attachment never happens
    // during inflation. When attachToParent is true, the addView below does the attaching, so that
    // case needs a non-null parent.
    View root = inflater.inflate(R.layout.item_adjoe_leaderboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdjoeLeaderboardBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.tvRank;
      TextView tvRank = ViewBindings.findChildViewById(rootView, id);
      if (tvRank == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.imgUser;
      ImageView imgUser = ViewBindings.findChildViewById(rootView, id);
      if (imgUser == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPoints;
      TextView tvPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvPoints == null) {
        break missingId;
      }

      return new ItemAdjoeLeaderboardBinding((LinearLayout) rootView, tvRank, progressBar, imgUser,
          tvName, tvPoints);
    }
    // Reached only through a break, so id still holds the id of the lookup that returned null. For
    // example, a missing imgUser gives a resource name ending in id/imgUser.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
