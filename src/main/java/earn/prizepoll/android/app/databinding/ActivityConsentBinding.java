/*
 * Gives typed access to the view tree inflated from R.layout.activity_consent: its LinearLayout
 * root, one TextView and two Buttons. Both inflate overloads funnel into bind, the only caller of
 * the private constructor, so no instance exists unless every child was found. A missing child
 * aborts binding with a NullPointerException carrying that child's resource name.
 */
package earn.prizepoll.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import earn.prizepoll.android.app.R;

/**
 * Binds activity_consent.xml: the root and each child the code reads, looked up by id.
 */
public final class ActivityConsentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView d;

  @NonNull
  public final Button b;

  @NonNull
  public final Button c;

  private ActivityConsentBinding(@NonNull LinearLayout rootView, @NonNull TextView d,
      @NonNull Button b, @NonNull Button c) {
    this.rootView = rootView;
    this.d = d;
    this.b = b;
    this.c = c;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConsentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent exists here, so the attach flag is fixed at false and the root comes back
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConsentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false because LayoutInflater would then return the parent, not the
    // layout's own root that bind expects; a non-null parent still shapes the root's layout
    // params.
    View root = inflater.inflate(R.layout.activity_consent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConsentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.d;
      TextView d = ViewBindings.findChildViewById(rootView, id);
      if (d == null) {
        break missingId;
      }

      id = R.id.b;
      Button b = ViewBindings.findChildViewById(rootView, id);
      if (b == null) {
        break missingId;
      }

      id = R.id.c;
      Button c = ViewBindings.findChildViewById(rootView, id);
      if (c == null) {
        break missingId;
      }

      // The root is cast without a check, so a layout whose top element is not a LinearLayout
      // throws ClassCastException here.
      return new ActivityConsentBinding((LinearLayout) rootView, d, b, c);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
