/*
 * Inflates or wraps the withdraw screen layout and gives typed access to its LinearLayout root and
 * seven children, among them a NestedScrollView, a RecyclerView and a LinearLayout with a
 * TextView. Either inflate overload passes the new view to bind, which resolves each child by id
 * in a fixed order, throws naming the first one absent, and otherwise builds the binding through
 * the private constructor. The fields are final and set once, so a binding stays tied to the view
 * tree it was made from.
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
 * Binds activity_withdraw.xml: the root and each child the code reads, looked up by id.
 */
public final class ActivityWithdrawBinding implements ViewBinding {
  /**
   * Same object getRoot returns; bind supplies it by casting its argument to LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View topHideView;

  @NonNull
  public final TextView backBtn;

  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final NestedScrollView nestedScrollview;

  @NonNull
  public final RecyclerView withdrawList;

  @NonNull
  public final LinearLayout noDataView;

  @NonNull
  public final TextView nothingToShow;

  /**
   * Private; bind calls it only after all seven lookups returned a view.
   */
  private ActivityWithdrawBinding(@NonNull LinearLayout rootView, @NonNull View topHideView,
      @NonNull TextView backBtn, @NonNull TextView headerTitle,
      @NonNull NestedScrollView nestedScrollview, @NonNull RecyclerView withdrawList,
      @NonNull LinearLayout noDataView, @NonNull TextView nothingToShow) {
    this.rootView = rootView;
    this.topHideView = topHideView;
    this.backBtn = backBtn;
    this.headerTitle = headerTitle;
    this.nestedScrollview = nestedScrollview;
    this.withdrawList = withdrawList;
    this.noDataView = noDataView;
    this.nothingToShow = nothingToShow;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller must add getRoot() to a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached so the returned view is the layout root that bind expects; a
    // given parent only shapes the root's layout params here.
    View root = inflater.inflate(R.layout.activity_withdraw, parent, false);
    // When this is true the parent must not be null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWithdrawBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // A failed lookup breaks to the throw with id left at that lookup; if withdrawList alone is
    // missing, the four views already found are discarded and the message names withdrawList.
    missingId: {
      id = R.id.topHideView;
      View topHideView = ViewBindings.findChildViewById(rootView, id);
      if (topHideView == null) {
        break missingId;
      }

      id = R.id.backBtn;
      TextView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.headerTitle;
      TextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.nestedScrollview;
      NestedScrollView nestedScrollview = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollview == null) {
        break missingId;
      }

      id = R.id.withdrawList;
      RecyclerView withdrawList = ViewBindings.findChildViewById(rootView, id);
      if (withdrawList == null) {
        break missingId;
      }

      id = R.id.noDataView;
      LinearLayout noDataView = ViewBindings.findChildViewById(rootView, id);
      if (noDataView == null) {
        break missingId;
      }

      id = R.id.nothingToShow;
      TextView nothingToShow = ViewBindings.findChildViewById(rootView, id);
      if (nothingToShow == null) {
        break missingId;
      }

      // Only reached with all seven views present; the LinearLayout cast can still fail if the
      // root is of another type.
      return new ActivityWithdrawBinding((LinearLayout) rootView, topHideView, backBtn, headerTitle,
          nestedScrollview, withdrawList, noDataView, nothingToShow);
    }
    // The message carries the full resource name rather than the raw int, so the absent id is
    // readable in a stack trace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
