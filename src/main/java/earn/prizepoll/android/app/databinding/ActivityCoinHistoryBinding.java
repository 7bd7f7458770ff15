/*
 * Holds typed references to the views of activity_coin_history. inflate creates the layout and
 * passes its root to bind. bind looks up seven views by id under that root and builds the binding
 * only when all of them exist; otherwise it throws with the missing id's name.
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
 * Binds activity_coin_history.xml: the root and each child the code reads, looked up by id.
 */
public final class ActivityCoinHistoryBinding implements ViewBinding {
  /**
   * The inflated layout's root, cast to LinearLayout in bind.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View h;

  @NonNull
  public final TextView c;

  @NonNull
  public final TextView b;

  @NonNull
  public final NestedScrollView e;

  @NonNull
  public final RecyclerView g;

  @NonNull
  public final LinearLayout f;

  @NonNull
  public final TextView d;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private ActivityCoinHistoryBinding(@NonNull LinearLayout rootView, @NonNull View h,
      @NonNull TextView c, @NonNull TextView b, @NonNull NestedScrollView e,
      @NonNull RecyclerView g, @NonNull LinearLayout f, @NonNull TextView d) {
    this.rootView = rootView;
    this.h = h;
    this.c = c;
    this.b = b;
    this.e = e;
    this.g = g;
    this.f = f;
    this.d = d;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCoinHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes get no LayoutParams from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCoinHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached and then added by hand, so the parent still supplies
    // its layout params. attachToParent with a null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_coin_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCoinHistoryBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // On success the block returns from inside. Any break skips to the throw below, with id still
    // holding the view that was not found.
    missingId: {
      id = R.id.h;
      View h = ViewBindings.findChildViewById(rootView, id);
      if (h == null) {
        break missingId;
      }

      id = R.id.c;
      TextView c = ViewBindings.findChildViewById(rootView, id);
      if (c == null) {
        break missingId;
      }

      id = R.id.b;
      TextView b = ViewBindings.findChildViewById(rootView, id);
      if (b == null) {
        break missingId;
      }

      id = R.id.e;
      NestedScrollView e = ViewBindings.findChildViewById(rootView, id);
      if (e == null) {
        break missingId;
      }

      id = R.id.g;
      RecyclerView g = ViewBindings.findChildViewById(rootView, id);
      if (g == null) {
        break missingId;
      }

      id = R.id.f;
      LinearLayout f = ViewBindings.findChildViewById(rootView, id);
      if (f == null) {
        break missingId;
      }

      id = R.id.d;
      TextView d = ViewBindings.findChildViewById(rootView, id);
      if (d == null) {
        break missingId;
      }

      // The root itself is cast, so bind throws ClassCastException if the root is not a
      // LinearLayout.
      return new ActivityCoinHistoryBinding((LinearLayout) rootView, h, c, b, e, g, f, d);
    }
    // The name comes in the package:type/entry form, for example earn.prizepoll.android.app:id/g.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
