/*
 * Inflates or wraps the scan screen layout and returns one object with typed references to its
 * LinearLayout root and fifteen children, among them a camera preview, an overlay, a seek bar and
 * a pager. Both inflate overloads end in bind, which looks up each child by id, stops and throws
 * at the first one absent, and otherwise passes all of them to the private constructor. Because
 * bind is the only way to build an instance, every field is non-null once a binding exists, and
 * the fields are final, so they never change afterwards.
 */
package earn.prizepoll.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import earn.prizepoll.android.app.CustomViews.RecyclerViewPager;
import earn.prizepoll.android.app.R;
import earn.prizepoll.android.app.Scanner.CameraSourcePreview;
import earn.prizepoll.android.app.Scanner.GraphicOverlay;

/**
 * Binds activity_scan.xml: the root and each child the code reads, looked up by id.
 */
public final class ActivityScanBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to LinearLayout, and the view getRoot returns.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View statusBarColor;

  @NonNull
  public final TextView backBtn;

  @NonNull
  public final TextView menuBtn;

  @NonNull
  public final TextView gallaryBtn;

  @NonNull
  public final TextView img1;

  @NonNull
  public final CameraSourcePreview cameraSourcePreview;

  @NonNull
  public final GraphicOverlay graphicOverlay;

  @NonNull
  public final LinearLayout cameraPermissionLayout;

  @NonNull
  public final Button cameraPermisionBtn;

  @NonNull
  public final LinearLayout cameraScanOptions;

  @NonNull
  public final ImageView flashIcon;

  @NonNull
  public final TextView cameraPowerBtn;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final ImageView poweredByImage;

  @NonNull
  public final RecyclerViewPager scndSlider;

  /**
   * Private, so bind is its only caller; each view arrives only after bind has checked it is
   * non-null, which is what backs the NonNull markers on the fields.
   */
  private ActivityScanBinding(@NonNull LinearLayout rootView, @NonNull View statusBarColor,
      @NonNull TextView backBtn, @NonNull TextView menuBtn, @NonNull TextView gallaryBtn,
      @NonNull TextView img1, @NonNull CameraSourcePreview cameraSourcePreview,
      @NonNull GraphicOverlay graphicOverlay, @NonNull LinearLayout cameraPermissionLayout,
      @NonNull Button cameraPermisionBtn, @NonNull LinearLayout cameraScanOptions,
      @NonNull ImageView flashIcon, @NonNull TextView cameraPowerBtn, @NonNull SeekBar seekBar,
      @NonNull ImageView poweredByImage, @NonNull RecyclerViewPager scndSlider) {
    this.rootView = rootView;
    this.statusBarColor = statusBarColor;
    this.backBtn = backBtn;
    this.menuBtn = menuBtn;
    this.gallaryBtn = gallaryBtn;
    this.img1 = img1;
    this.cameraSourcePreview = cameraSourcePreview;
    this.graphicOverlay = graphicOverlay;
    this.cameraPermissionLayout = cameraPermissionLayout;
    this.cameraPermisionBtn = cameraPermisionBtn;
    this.cameraScanOptions = cameraScanOptions;
    this.flashIcon = flashIcon;
    this.cameraPowerBtn = cameraPowerBtn;
    this.seekBar = seekBar;
    this.poweredByImage = poweredByImage;
    this.scndSlider = scndSlider;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): with no parent the root gets no parent layout params
   * and is not attached, so the caller must place getRoot() in a hierarchy itself.
   */
  @NonNull
  public static ActivityScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed here so that inflate returns the new layout root rather than the
    // parent, which is what bind needs; a non-null parent still supplies layout params for the
    // root.
    View root = inflater.inflate(R.layout.activity_scan, parent, false);
    // With this flag true the parent is dereferenced, so a null parent is only valid when
    // attachToParent is false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each child under rootView in the fixed order below, so when several are absent the
   * one reported is the first in this order.
   */
  @NonNull
  public static ActivityScanBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // A break out of this labeled block skips the constructor call and lands on the throw, with id
    // still holding the id of the view just found missing; for example, if statusBarColor is found
    // but backBtn is not, the exception names backBtn.
    missingId: {
      id = R.id.statusBarColor;
      View statusBarColor = ViewBindings.findChildViewById(rootView, id);
      if (statusBarColor == null) {
        break missingId;
      }

      id = R.id.backBtn;
      TextView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.menuBtn;
      TextView menuBtn = ViewBindings.findChildViewById(rootView, id);
      if (menuBtn == null) {
        break missingId;
      }

      id = R.id.gallaryBtn;
      TextView gallaryBtn = ViewBindings.findChildViewById(rootView, id);
      if (gallaryBtn == null) {
        break missingId;
      }

      id = R.id.img1;
      TextView img1 = ViewBindings.findChildViewById(rootView, id);
      if (img1 == null) {
        break missingId;
      }

      id = R.id.cameraSourcePreview;
      CameraSourcePreview cameraSourcePreview = ViewBindings.findChildViewById(rootView, id);
      if (cameraSourcePreview == null) {
        break missingId;
      }

      id = R.id.graphicOverlay;
      GraphicOverlay graphicOverlay = ViewBindings.findChildViewById(rootView, id);
      if (graphicOverlay == null) {
        break missingId;
      }

      id = R.id.cameraPermissionLayout;
      LinearLayout cameraPermissionLayout = ViewBindings.findChildViewById(rootView, id);
      if (cameraPermissionLayout == null) {
        break missingId;
      }

      id = R.id.cameraPermisionBtn;
      Button cameraPermisionBtn = ViewBindings.findChildViewById(rootView, id);
      if (cameraPermisionBtn == null) {
        break missingId;
      }

      id = R.id.cameraScanOptions;
      LinearLayout cameraScanOptions = ViewBindings.findChildViewById(rootView, id);
      if (cameraScanOptions == null) {
        break missingId;
      }

      id = R.id.flashIcon;
      ImageView flashIcon = ViewBindings.findChildViewById(rootView, id);
      if (flashIcon == null) {
        break missingId;
      }

      id = R.id.cameraPowerBtn;
      TextView cameraPowerBtn = ViewBindings.findChildViewById(rootView, id);
      if (cameraPowerBtn == null) {
        break missingId;
      }

      id = R.id.seekBar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.poweredByImage;
      ImageView poweredByImage = ViewBindings.findChildViewById(rootView, id);
      if (poweredByImage == null) {
        break missingId;
      }

      id = R.id.scndSlider;
      RecyclerViewPager scndSlider = ViewBindings.findChildViewById(rootView, id);
      if (scndSlider == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned non-null, and the cast to LinearLayout
      // happens only here, so a root of another type fails with ClassCastException only after
      // every child was found.
      return new ActivityScanBinding((LinearLayout) rootView, statusBarColor, backBtn, menuBtn,
          gallaryBtn, img1, cameraSourcePreview, graphicOverlay, cameraPermissionLayout,
          cameraPermisionBtn, cameraScanOptions, flashIcon, cameraPowerBtn, seekBar, poweredByImage,
          scndSlider);
    }
    // getResourceName gives the full package:type/entry name, so the message shows the exact
    // missing id rather than its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
