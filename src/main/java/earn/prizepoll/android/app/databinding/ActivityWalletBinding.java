/*
 * Inflates or wraps the wallet screen layout and returns an object with typed references to its
 * LinearLayout root and ten children, among them a progress bar, a Lottie animation view and a
 * RecyclerView. Both inflate overloads end in bind, which checks each child id in order and throws
 * on the first absent one; otherwise the private constructor stores every view in a final field.
 * Since instances come only from bind, no field is ever null.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import earn.prizepoll.android.app.R;

/**
 * Binds activity_wallet.xml: the root and each child the code reads, looked up by id.
 */
public final class ActivityWalletBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View viewStatusBar;

  @NonNull
  public final TextView ivBack;

  @NonNull
  public final TextView tvCoins;

  @NonNull
  public final TextView ivHistory;

  @NonNull
  public final TextView ivInfo;

  @NonNull
  public final ProgressBar progressWalletTop;

  @NonNull
  public final LottieAnimationView lottieWalletTop;

  @NonNull
  public final ImageView ivWalletTop;

  @NonNull
  public final TextView tvViewAll;

  @NonNull
  public final RecyclerView rvWithdrawTypes;

  /**
   * Only bind calls this, and only after all ten lookups succeeded.
   */
  private ActivityWalletBinding(@NonNull LinearLayout rootView, @NonNull View viewStatusBar,
      @NonNull TextView ivBack, @NonNull TextView tvCoins, @NonNull TextView ivHistory,
      @NonNull TextView ivInfo, @NonNull ProgressBar progressWalletTop,
      @NonNull LottieAnimationView lottieWalletTop, @NonNull ImageView ivWalletTop,
      @NonNull TextView tvViewAll, @NonNull RecyclerView rvWithdrawTypes) {
    this.rootView = rootView;
    this.viewStatusBar = viewStatusBar;
    this.ivBack = ivBack;
    this.tvCoins = tvCoins;
    this.ivHistory = ivHistory;
    this.ivInfo = ivInfo;
    this.progressWalletTop = progressWalletTop;
    this.lottieWalletTop = lottieWalletTop;
    this.ivWalletTop = ivWalletTop;
    this.tvViewAll = tvViewAll;
    this.rvWithdrawTypes = rvWithdrawTypes;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false): the view stays detached and gets no parent
   * layout params, so placing it is left to the caller.
   */
  @NonNull
  public static ActivityWalletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below rather than by this call, so root is the inflated layout
    // and not the parent.
    View root = inflater.inflate(R.layout.activity_wallet, parent, false);
    // Needs a non-null parent; when attachToParent is false the parent is used only for layout
    // params.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWalletBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // Any break jumps past the return to the throw below with id set to the failing lookup; if
    // only tvCoins were missing, id would hold R.id.tvCoins when the throw runs.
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

      id = R.id.tvCoins;
      TextView tvCoins = ViewBindings.findChildViewById(rootView, id);
      if (tvCoins == null) {
        break missingId;
      }

      id = R.id.ivHistory;
      TextView ivHistory = ViewBindings.findChildViewById(rootView, id);
      if (ivHistory == null) {
        break missingId;
      }

      id = R.id.ivInfo;
      TextView ivInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivInfo == null) {
        break missingId;
      }

      id = R.id.progressWalletTop;
      ProgressBar progressWalletTop = ViewBindings.findChildViewById(rootView, id);
      if (progressWalletTop == null) {
        break missingId;
      }

      id = R.id.lottieWalletTop;
      LottieAnimationView lottieWalletTop = ViewBindings.findChildViewById(rootView, id);
      if (lottieWalletTop == null) {
        break missingId;
      }

      id = R.id.ivWalletTop;
      ImageView ivWalletTop = ViewBindings.findChildViewById(rootView, id);
      if (ivWalletTop == null) {
        break missingId;
      }

      id = R.id.tvViewAll;
      TextView tvViewAll = ViewBindings.findChildViewById(rootView, id);
      if (tvViewAll == null) {
        break missingId;
      }

      id = R.id.rvWithdrawTypes;
      RecyclerView rvWithdrawTypes = ViewBindings.findChildViewById(rootView, id);
      if (rvWithdrawTypes == null) {
        break missingId;
      }

      // The cast happens only after every child was found, so a root that is not a LinearLayout
      // fails here with ClassCastException.
      return new ActivityWalletBinding((LinearLayout) rootView, viewStatusBar, ivBack, tvCoins,
          ivHistory, ivInfo, progressWalletTop, lottieWalletTop, ivWalletTop, tvViewAll,
          rvWithdrawTypes);
    }
    // Resolves the int id to its resource name for the message; the exception type is
    // NullPointerException, which callers catching by type must expect.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
