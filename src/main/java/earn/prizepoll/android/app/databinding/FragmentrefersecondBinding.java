/*
 * Wraps a fragmentrefersecond tree in typed fields: a LinearLayout root and six children. inflate
 * builds the tree from the resource and delegates to bind. bind checks the children in the order
 * b, f, g, c, e, d and builds the instance only if all are found. Fields are set once, through the
 * private constructor.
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
 * Binds fragmentrefersecond.xml: the root and each child the code reads, looked up by id.
 */
public final class FragmentrefersecondBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView b;

  @NonNull
  public final TextView f;

  @NonNull
  public final TextView g;

  @NonNull
  public final TextView c;

  @NonNull
  public final LinearLayout e;

  @NonNull
  public final RecyclerView d;

  /**
   * Called only by bind; parameters follow the lookup order, and b, f, g and c share a type.
   */
  private FragmentrefersecondBinding(@NonNull LinearLayout rootView, @NonNull TextView b,
      @NonNull TextView f, @NonNull TextView g, @NonNull TextView c, @NonNull LinearLayout e,
      @NonNull RecyclerView d) {
    this.rootView = rootView;
    this.b = b;
    this.f = f;
    this.g = g;
    this.c = c;
    this.e = e;
    this.d = d;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentrefersecondBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the root stays detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentrefersecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate must not attach, or it would return the parent instead of the root. When
    // attachToParent is true, addView attaches the root and the parent must be non-null.
    View root = inflater.inflate(R.layout.fragmentrefersecond, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentrefersecondBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // The first lookup to fail breaks out with its id kept; if f and d are both missing, only f is
    // reported.
    missingId: {
      id = R.id.b;
      TextView b = ViewBindings.findChildViewById(rootView, id);
      if (b == null) {
        break missingId;
      }

      id = R.id.f;
      TextView f = ViewBindings.findChildViewById(rootView, id);
      if (f == null) {
        break missingId;
      }

      id = R.id.g;
      TextView g = ViewBindings.findChildViewById(rootView, id);
      if (g == null) {
        break missingId;
      }

      id = R.id.c;
      TextView c = ViewBindings.findChildViewById(rootView, id);
      if (c == null) {
        break missingId;
      }

      id = R.id.e;
      LinearLayout e = ViewBindings.findChildViewById(rootView, id);
      if (e == null) {
        break missingId;
      }

      id = R.id.d;
      RecyclerView d = ViewBindings.findChildViewById(rootView, id);
      if (d == null) {
        break missingId;
      }

      // The root is cast, not looked up. A root that is not a LinearLayout throws
      // ClassCastException even after every child is found.
      return new FragmentrefersecondBinding((LinearLayout) rootView, b, f, g, c, e, d);
    }
    // getResourceName maps the failed id to package:type/name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
