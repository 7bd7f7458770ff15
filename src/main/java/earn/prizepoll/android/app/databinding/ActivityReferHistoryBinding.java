/*
 * Gives the refer history layout's views as final, typed fields. The inflate overloads inflate
 * activity_refer_history, attach it to a parent only on request, and return what bind builds from
 * the root. bind checks eight children in declaration order. It returns an instance only when all
 * are present and otherwise throws NullPointerException naming the first absent id.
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
 * Binds activity_refer_history.xml: the root and each child the code reads, looked up by id.
 */
public final class ActivityReferHistoryBinding implements ViewBinding {
  /**
   * The view bind received, cast to LinearLayout; getRoot returns it.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View viewStatusBar;

  @NonNull
  public final TextView layoutBack;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtPoints;

  /**
   * Typed as TextView, like layoutBack, txtTitle and txtPoints; bind throws ClassCastException if
   * an unrelated view class holds this id.
   */
  @NonNull
  public final TextView imgRefresh;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final RecyclerView rvHistory;

  @NonNull
  public final TextView layoutNoData;

  /**
   * Only bind calls this, with every view already found. Five of the eight child parameters are
   * TextViews, so their order in bind's call must match this signature.
   */
  private ActivityReferHistoryBinding(@NonNull LinearLayout rootView, @NonNull View viewStatusBar,
      @NonNull TextView layoutBack, @NonNull TextView txtTitle, @NonNull TextView txtPoints,
      @NonNull TextView imgRefresh, @NonNull NestedScrollView scrollView,
      @NonNull RecyclerView rvHistory, @NonNull TextView layoutNoData) {
    this.rootView = rootView;
    this.viewStatusBar = viewStatusBar;
    this.layoutBack = layoutBack;
    this.txtTitle = txtTitle;
    this.txtPoints = txtPoints;
    this.imgRefresh = imgRefresh;
    this.scrollView = scrollView;
    this.rvHistory = rvHistory;
    this.layoutNoData = layoutNoData;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReferHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached, with no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReferHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root, which bind needs, instead of the
    // parent.
    View root = inflater.inflate(R.layout.activity_refer_history, parent, false);
    // A true flag requires a non-null parent; otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReferHistoryBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // id is updated before each lookup, so a break leaves it naming the child that failed; if
      // txtPoints and rvHistory are both absent, only txtPoints is reported.
      id = R.id.viewStatusBar;
      View viewStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (viewStatusBar == null) {
        break missingId;
      }

      id = R.id.layoutBack;
      TextView layoutBack = ViewBindings.findChildViewById(rootView, id);
      if (layoutBack == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.txtPoints;
      TextView txtPoints = ViewBindings.findChildViewById(rootView, id);
      if (txtPoints == null) {
        break missingId;
      }

      id = R.id.imgRefresh;
      TextView imgRefresh = ViewBindings.findChildViewById(rootView, id);
      if (imgRefresh == null) {
        break missingId;
      }

      id = R.id.scrollView;
      // A view with this id that is not a NestedScrollView throws ClassCastException here rather
      // than the missing-view error.
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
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

      // Reached only when all eight lookups succeed; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ActivityReferHistoryBinding((LinearLayout) rootView, viewStatusBar, layoutBack,
          txtTitle, txtPoints, imgRefresh, scrollView, rvHistory, layoutNoData);
    }
    // For an absent layoutNoData this yields earn.prizepoll.android.app:id/layoutNoData.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
