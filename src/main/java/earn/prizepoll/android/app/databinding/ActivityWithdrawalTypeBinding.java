/*
 * Turns the activity_withdrawal_type layout into one object that holds typed references to its
 * views. The inflate methods build the view tree from the layout resource and pass its root to
 * bind; callers that already have an inflated tree call bind directly. bind finds six children,
 * casts the root to LinearLayout and calls the private constructor, so every instance has all
 * seven fields filled.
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
 * Binds activity_withdrawal_type.xml: the root and each child the code reads, looked up by id.
 */
public final class ActivityWithdrawalTypeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View statusBarSpace;

  @NonNull
  public final TextView backButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView coinText;

  @NonNull
  public final TextView helpButton;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The constructor is private, so bind is the only way to create an instance; it stores the
   * references as given and checks nothing.
   */
  private ActivityWithdrawalTypeBinding(@NonNull LinearLayout rootView,
      @NonNull View statusBarSpace, @NonNull TextView backButton, @NonNull TextView titleText,
      @NonNull TextView coinText, @NonNull TextView helpButton,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.statusBarSpace = statusBarSpace;
    this.backButton = backButton;
    this.titleText = titleText;
    this.coinText = coinText;
    this.helpButton = helpButton;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWithdrawalTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWithdrawalTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: with true, inflate would return the parent rather than
    // the new root, and bind would search the wrong view. Passing attachToParent as true needs a
    // non-null parent, because addView is then called on it.
    View root = inflater.inflate(R.layout.activity_withdrawal_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWithdrawalTypeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // id is declared outside the labelled block, so after a break it still holds the id that
    // failed; if backButton and coinText are both missing, backButton is reported because it is
    // checked first.
    missingId: {
      id = R.id.statusBarSpace;
      View statusBarSpace = ViewBindings.findChildViewById(rootView, id);
      if (statusBarSpace == null) {
        break missingId;
      }

      id = R.id.backButton;
      TextView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.coinText;
      TextView coinText = ViewBindings.findChildViewById(rootView, id);
      if (coinText == null) {
        break missingId;
      }

      id = R.id.helpButton;
      TextView helpButton = ViewBindings.findChildViewById(rootView, id);
      if (helpButton == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast happens only after all six children are found, and it throws ClassCastException
      // if the root is not a LinearLayout.
      return new ActivityWithdrawalTypeBinding((LinearLayout) rootView, statusBarSpace, backButton,
          titleText, coinText, helpButton, recyclerView);
    }
    // getResourceName gives the full package:type/name form of the id, which becomes the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
