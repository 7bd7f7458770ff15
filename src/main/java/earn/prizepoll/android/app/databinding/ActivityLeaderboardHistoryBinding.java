/*
 * Gives typed, final references to the leaderboard history screen's views so callers need no
 * findViewById calls. Both inflate overloads end in bind, and bind can also be called directly on
 * a view inflated elsewhere. bind resolves the six children in a fixed order and builds an
 * instance only when every one is present. Otherwise it throws NullPointerException naming the
 * first id it could not find, so a half-filled binding never escapes.
 */
package earn.prizepoll.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import earn.prizepoll.android.app.R;

/**
 * Binds activity_leaderboard_history.xml: the root and each child the code reads, looked up by id.
 */
public final class ActivityLeaderboardHistoryBinding implements ViewBinding {
  /**
   * bind casts its argument to LinearLayout, so a root of any other class throws
   * ClassCastException, and only after all six children have been found.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View statusBarView;

  @NonNull
  public final TextView ivBack;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView rvHistory;

  @NonNull
  public final TextView layoutNoData;

  private ActivityLeaderboardHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull View statusBarView, @NonNull TextView ivBack, @NonNull TextView tvTitle,
      @NonNull NestedScrollView nestedScrollView, @NonNull RecyclerView rvHistory,
      @NonNull TextView layoutNoData) {
    this.rootView = rootView;
    this.statusBarView = statusBarView;
    this.ivBack = ivBack;
    this.tvTitle = tvTitle;
    this.nestedScrollView = nestedScrollView;
    this.rvHistory = rvHistory;
    this.layoutNoData = layoutNoData;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLeaderboardHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLeaderboardHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout's own root rather than the
    // parent. A non-null parent still supplies layout params, and the addView below does the
    // attaching when asked.
    View root = inflater.inflate(R.layout.activity_leaderboard_history, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLeaderboardHistoryBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // id is set before each lookup so that, after a break, it still holds the failing id; if
      // ivBack is absent, id stays R.id.ivBack and the error names it.
      id = R.id.statusBarView;
      View statusBarView = ViewBindings.findChildViewById(rootView, id);
      if (statusBarView == null) {
        break missingId;
      }

      id = R.id.ivBack;
      TextView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.rvHistory;
      RecyclerView rvHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvHistory == null) {
        break missingId;
      }

      id = R.id.layoutNoData;
      TextView layoutNoData = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoData == null) {
        break missingId;
      }

      return new ActivityLeaderboardHistoryBinding((LinearLayout) rootView, statusBarView, ivBack,
          tvTitle, nestedScrollView, rvHistory, layoutNoData);
    }
    // getResourceName returns the package:type/entry form, so a missing tvTitle is reported as
    // earn.prizepoll.android.app:id/tvTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
