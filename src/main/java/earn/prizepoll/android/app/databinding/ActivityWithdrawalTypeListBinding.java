/*
 * Builds a typed holder for the activity_withdrawal_type_list layout. The inflate methods create
 * the tree from the resource and pass its root to bind. bind looks up six children below the root,
 * casts the root to LinearLayout and passes all seven views to the private constructor. As a
 * result, every instance carries non-null references and exists only after a successful bind.
 */
package earn.prizepoll.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import earn.prizepoll.android.app.R;

/**
 * Binds activity_withdrawal_type_list.xml: the root and each child the code reads, looked up by id.
 */
public final class ActivityWithdrawalTypeListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View viewStatusBar;

  @NonNull
  public final TextView ivBack;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtPoints;

  @NonNull
  public final TextView ivHistory;

  @NonNull
  public final RecyclerView rvWithdrawType;

  /**
   * This constructor is reached only from bind. It copies the references without checking them.
   */
  private ActivityWithdrawalTypeListBinding(@NonNull LinearLayout rootView,
      @NonNull View viewStatusBar, @NonNull TextView ivBack, @NonNull TextView txtTitle,
      @NonNull TextView txtPoints, @NonNull TextView ivHistory,
      @NonNull RecyclerView rvWithdrawType) {
    this.rootView = rootView;
    this.viewStatusBar = viewStatusBar;
    this.ivBack = ivBack;
    this.txtTitle = txtTitle;
    this.txtPoints = txtPoints;
    this.ivHistory = ivHistory;
    this.rvWithdrawType = rvWithdrawType;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWithdrawalTypeListBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is inflated with no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWithdrawalTypeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the inflated root itself, which bind needs. When
    // a parent is wanted, addView attaches the root here. attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.activity_withdrawal_type_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWithdrawalTypeListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // The label lets any failed lookup jump straight to the error path with id still set to the
    // view that failed. The checks run in a fixed order, so only the first missing child is named;
    // if txtTitle and rvWithdrawType are both absent, only txtTitle appears.
    missingId: {
      id = R.id.viewStatusBar;
      View viewStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (viewStatusBar == null) {
        break missingId;
      }

      id = R.id.ivBack;
      TextView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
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

      id = R.id.ivHistory;
      TextView ivHistory = ViewBindings.findChildViewById(rootView, id);
      if (ivHistory == null) {
        break missingId;
      }

      id = R.id.rvWithdrawType;
      RecyclerView rvWithdrawType = ViewBindings.findChildViewById(rootView, id);
      if (rvWithdrawType == null) {
        break missingId;
      }

      // The root is cast rather than looked up. A root that is not a LinearLayout throws
      // ClassCastException even though all children were found.
      return new ActivityWithdrawalTypeListBinding((LinearLayout) rootView, viewStatusBar, ivBack,
          txtTitle, txtPoints, ivHistory, rvWithdrawType);
    }
    // The numeric id becomes a readable package:type/name string for the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
