/*
 * View binding for the more_func_dialog layout: a LinearLayout root with a close image and three
 * LinearLayout children. inflate always inflates without attaching and, when asked, adds the root
 * to the parent itself. bind then looks up each child by id and builds the binding. If a child is
 * absent, bind throws NullPointerException naming the resource of the first missing id.
 */
package tech.eldetra.location.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.eldetra.location.R;

public final class MoreFuncDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final LinearLayout layoutCall;

  @NonNull
  public final LinearLayout layoutHelp;

  @NonNull
  public final LinearLayout layoutWarn;

  private MoreFuncDialogBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivClose, @NonNull LinearLayout layoutCall,
      @NonNull LinearLayout layoutHelp, @NonNull LinearLayout layoutWarn) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.layoutCall = layoutCall;
    this.layoutHelp = layoutHelp;
    this.layoutWarn = layoutWarn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoreFuncDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root element's layout parameters are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoreFuncDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then calling addView lets bind receive the inflated root, since
    // inflating with attachToRoot true would return the parent instead; parent must not be null
    // when attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.more_func_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoreFuncDialogBinding bind(@NonNull View rootView) {
    // Look up each child view in turn; the first one missing is reported.
    int id;
    // id is assigned before each lookup, so after a break it still holds the id that failed.
    missingId: {
      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.layoutCall;
      LinearLayout layoutCall = ViewBindings.findChildViewById(rootView, id);
      if (layoutCall == null) {
        break missingId;
      }

      id = R.id.layoutHelp;
      LinearLayout layoutHelp = ViewBindings.findChildViewById(rootView, id);
      if (layoutHelp == null) {
        break missingId;
      }

      id = R.id.layoutWarn;
      LinearLayout layoutWarn = ViewBindings.findChildViewById(rootView, id);
      if (layoutWarn == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout, or it throws ClassCastException.
      return new MoreFuncDialogBinding((LinearLayout) rootView, ivClose, layoutCall, layoutHelp,
          layoutWarn);
    }
    // getResourceName gives the full package, type and entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
