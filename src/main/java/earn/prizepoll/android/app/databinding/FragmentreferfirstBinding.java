/*
 * Holds typed references to a fragmentreferfirst tree: a LinearLayout root and nine children of
 * fixed types. The inflate methods build the tree from the resource and hand its root to bind.
 * bind looks the children up in the order h, f, g, e, b, c, j, i, d, and passes them to the
 * private constructor in that same order. All nine must be present, or bind throws before any
 * instance exists.
 */
package earn.prizepoll.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import earn.prizepoll.android.app.R;

/**
 * Binds fragmentreferfirst.xml: the root and each child the code reads, looked up by id.
 */
public final class FragmentreferfirstBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ProgressBar h;

  @NonNull
  public final ImageView f;

  @NonNull
  public final LottieAnimationView g;

  @NonNull
  public final TextView e;

  @NonNull
  public final Button b;

  @NonNull
  public final Button c;

  @NonNull
  public final Button j;

  @NonNull
  public final Button i;

  @NonNull
  public final Button d;

  /**
   * Parameter order matches the lookup order in bind rather than alphabetical order. A maintainer
   * adding a view must keep both in step, since several parameters share a type and a swap would
   * still compile.
   */
  private FragmentreferfirstBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar h,
      @NonNull ImageView f, @NonNull LottieAnimationView g, @NonNull TextView e, @NonNull Button b,
      @NonNull Button c, @NonNull Button j, @NonNull Button i, @NonNull Button d) {
    this.rootView = rootView;
    this.h = h;
    this.f = f;
    this.g = g;
    this.e = e;
    this.b = b;
    this.c = c;
    this.j = j;
    this.i = i;
    this.d = d;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentreferfirstBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentreferfirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the new root, which bind requires.
    // attachToParent true attaches it afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragmentreferfirst, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentreferfirstBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // id outlives the labelled block, so after any break it names the lookup that failed.
    missingId: {
      id = R.id.h;
      ProgressBar h = ViewBindings.findChildViewById(rootView, id);
      if (h == null) {
        break missingId;
      }

      id = R.id.f;
      ImageView f = ViewBindings.findChildViewById(rootView, id);
      if (f == null) {
        break missingId;
      }

      id = R.id.g;
      LottieAnimationView g = ViewBindings.findChildViewById(rootView, id);
      if (g == null) {
        break missingId;
      }

      id = R.id.e;
      TextView e = ViewBindings.findChildViewById(rootView, id);
      if (e == null) {
        break missingId;
      }

      // b, c, j, i and d share one type, so the compiler will not flag two of them passed in
      // swapped positions to the constructor. Only the ids used here tie each field to its view.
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

      id = R.id.j;
      Button j = ViewBindings.findChildViewById(rootView, id);
      if (j == null) {
        break missingId;
      }

      id = R.id.i;
      Button i = ViewBindings.findChildViewById(rootView, id);
      if (i == null) {
        break missingId;
      }

      id = R.id.d;
      Button d = ViewBindings.findChildViewById(rootView, id);
      if (d == null) {
        break missingId;
      }

      // The LinearLayout cast comes last and throws ClassCastException if the root has another
      // type.
      return new FragmentreferfirstBinding((LinearLayout) rootView, h, f, g, e, b, c, j, i, d);
    }
    // The failed id is turned into its package:type/name string for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
