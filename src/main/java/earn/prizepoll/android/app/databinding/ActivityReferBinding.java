/*
 * Binds the refer layout to final, typed fields, including a Material TabLayout and an AndroidX
 * ViewPager2. Either inflate overload inflates activity_refer, attaches it to a parent only on
 * request and returns bind's result. bind may also be called on an already inflated view. bind
 * looks up eleven children in a fixed order and throws NullPointerException naming the first
 * missing id, so an instance exists only when all eleven were found.
 */
package earn.prizepoll.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import earn.prizepoll.android.app.R;

/**
 * Binds activity_refer.xml: the root and each child the code reads, looked up by id.
 */
public final class ActivityReferBinding implements ViewBinding {
  /**
   * The view handed to bind, cast to LinearLayout; getRoot returns it.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View k;

  @NonNull
  public final TextView f;

  @NonNull
  public final TextView b;

  @NonNull
  public final TextView c;

  @NonNull
  public final TextView i;

  @NonNull
  public final TextView d;

  @NonNull
  public final TextView howItWorks;

  @NonNull
  public final TextView e;

  @NonNull
  public final TextView j;

  @NonNull
  public final TabLayout g;

  @NonNull
  public final ViewPager2 h;

  /**
   * Parameters are positional and mostly TextViews, so reordering arguments in bind's call would
   * compile yet wire fields to the wrong views. Only bind calls this, after every lookup has
   * succeeded.
   */
  private ActivityReferBinding(@NonNull LinearLayout rootView, @NonNull View k, @NonNull TextView f,
      @NonNull TextView b, @NonNull TextView c, @NonNull TextView i, @NonNull TextView d,
      @NonNull TextView howItWorks,
      @NonNull TextView e, @NonNull TextView j, @NonNull TabLayout g, @NonNull ViewPager2 h) {
    this.rootView = rootView;
    this.k = k;
    this.f = f;
    this.b = b;
    this.c = c;
    this.i = i;
    this.d = d;
    this.howItWorks = howItWorks;
    this.e = e;
    this.j = j;
    this.g = g;
    this.h = h;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReferBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout root itself, which bind needs; a given
    // parent only supplies layout params.
    View root = inflater.inflate(R.layout.activity_refer, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReferBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // id is reassigned before each lookup so a break leaves it at the failed id. The ids are
      // tried in the order k, f, b, c, i, d, howItWorks, e, j, g, h, so if both R.id.c and R.id.e
      // are missing only R.id.c is named.
      id = R.id.k;
      View k = ViewBindings.findChildViewById(rootView, id);
      if (k == null) {
        break missingId;
      }

      id = R.id.f;
      TextView f = ViewBindings.findChildViewById(rootView, id);
      if (f == null) {
        break missingId;
      }

      id = R.id.b;
      TextView b = ViewBindings.findChildViewById(rootView, id);
      if (b == null) {
        break missingId;
      }

      id = R.id.c;
      TextView c = ViewBindings.findChildViewById(rootView, id);
      if (c == null) {
        break missingId;
      }

      id = R.id.i;
      TextView i = ViewBindings.findChildViewById(rootView, id);
      if (i == null) {
        break missingId;
      }

      id = R.id.d;
      TextView d = ViewBindings.findChildViewById(rootView, id);
      if (d == null) {
        break missingId;
      }

      id = R.id.howItWorks;
      TextView howItWorks = ViewBindings.findChildViewById(rootView, id);
      if (howItWorks == null) {
        break missingId;
      }

      id = R.id.e;
      TextView e = ViewBindings.findChildViewById(rootView, id);
      if (e == null) {
        break missingId;
      }

      id = R.id.j;
      TextView j = ViewBindings.findChildViewById(rootView, id);
      if (j == null) {
        break missingId;
      }

      id = R.id.g;
      TabLayout g = ViewBindings.findChildViewById(rootView, id);
      if (g == null) {
        break missingId;
      }

      id = R.id.h;
      ViewPager2 h = ViewBindings.findChildViewById(rootView, id);
      if (h == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ActivityReferBinding((LinearLayout) rootView, k, f, b, c, i, d, howItWorks, e, j,
          g, h);
    }
    // An absent howItWorks is reported as earn.prizepoll.android.app:id/howItWorks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
