/*
 * Binds a UserInfoViewModel to the user info screen. The nickname and phone LiveData values fill
 * two text views, and the model's logout and goChangePassword methods become click handlers.
 * Changes are tracked as bits in mDirtyFlags: setViewModel, the two LiveData observers and
 * invalidateAll each set a bit and request a rebind. executeBindings later takes and clears the
 * bits under the lock and refreshes only the views whose inputs changed. The constructor ends with
 * invalidateAll, so the first pass writes every view.
 */
package tech.eldetra.location.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import tech.eldetra.location.R;

public class UserInfoActivityBindingImpl extends UserInfoActivityBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Views that carry an id but no expression get the fixed slots 5 to 8 of the nine-entry
    // bindings array; slots 0 to 4 are filled from the layout's binding tags.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.titleBar, 5);
    sViewsWithIds.put(R.id.tvNicknameTitle, 6);
    sViewsWithIds.put(R.id.tvPhoneTitle, 7);
    sViewsWithIds.put(R.id.tvDelAccount, 8);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  /**
   * Shows the nickname value; mboundView2 shows the phone value, and mboundView4 receives the
   * logout click handler.
   */
  @NonNull
  private final androidx.appcompat.widget.AppCompatTextView mboundView1;
  @NonNull
  private final androidx.appcompat.widget.AppCompatTextView mboundView2;
  @NonNull
  private final androidx.appcompat.widget.AppCompatTextView mboundView4;
  // variables
  private ChangePasswordClickListenerImpl mViewModelGoChangePasswordAndroidViewViewOnClickListener;
  /**
   * Both listener objects are created once, on first need, and then reused; setValue swaps in the
   * current view model on each rebind.
   */
  private LogoutClickListenerImpl mViewModelLogoutAndroidViewViewOnClickListener;

  public UserInfoActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private UserInfoActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The count of 2 reserves local observer slots 0 and 1, which executeBindings uses for the
    // phone and nickname LiveData and onFieldChange dispatches on.
    super(bindingComponent, root, 2
        , (tech.eldetra.location.widget.TitleBar) bindings[5]
        , (cn.wandersnail.widget.textview.RoundTextView) bindings[3]
        , (cn.wandersnail.widget.textview.RoundTextView) bindings[8]
        , (cn.wandersnail.widget.textview.RoundTextView) bindings[6]
        , (cn.wandersnail.widget.textview.RoundTextView) bindings[7]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clearing the tag removes the marker that mapBindings used to locate this view; the same is
    // done for each bound view below.
    this.mboundView0.setTag(null);
    this.mboundView1 = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView4 = (androidx.appcompat.widget.AppCompatTextView) bindings[4];
    this.mboundView4.setTag(null);
    this.changePasswordButton.setTag(null);
    // Stores this binding on the root view so that DataBindingUtil can find it again from that
    // view.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigning rather than OR-ing replaces the initial all-ones value with just the
        // full-refresh bit 0x8, which every mask tested in executeBindings includes.
        mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any set bit counts as pending, including one left by a rebind that has not yet run.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Id 3 is the viewModel variable, the same id passed to notifyPropertyChanged in setViewModel;
    // any other id returns false and leaves the binding unchanged.
    if (3 == variableId) {
      setViewModel((tech.eldetra.location.ui.center.UserInfoViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable tech.eldetra.location.ui.center.UserInfoViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Bit 0x4 lies in all three masks 0xd, 0xe and 0xc, so a new model refreshes both texts,
      // both LiveData registrations and both click handlers.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(3);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot passed to updateLiveDataRegistration: 0 for phone and 1 for
    // nickname; any other slot reports no change.
    switch (localFieldId) {
      case 0 :
        return onChangePhone((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
      case 1 :
        return onChangeNickname((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangePhone(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPhone, int fieldId) {
    // fieldId 0 marks a change of the whole LiveData value; only then is the phone bit 0x1 set,
    // and true is returned so that a rebind follows.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeNickname(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelNickname, int fieldId) {
    // Same test as onChangePhone, but it sets the nickname bit 0x2.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copying and zeroing the flags under the lock means a change that arrives during this pass
    // sets fresh bits and is handled by the next pass rather than lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String viewModelPhoneGetValue = null;
    tech.eldetra.location.ui.center.UserInfoViewModel viewModel = mViewModel;
    java.lang.String viewModelNicknameGetValue = null;
    androidx.lifecycle.LiveData<java.lang.String> viewModelPhone = null;
    LogoutClickListenerImpl android_view_View_OnClickListener_tech_eldetra_location_ui_center_UserInfoViewModel_logout = null;
    androidx.lifecycle.LiveData<java.lang.String> viewModelNickname = null;
    ChangePasswordClickListenerImpl android_view_View_OnClickListener_tech_eldetra_location_ui_center_UserInfoViewModel_goChangePassword = null;

    // 0xf covers all four bits, so any change enters this block; each inner test then selects what
    // to recompute.
    if ((dirtyFlags & 0xfL) != 0) {

        // 0xd is phone 0x1 plus view model 0x4 plus full refresh 0x8. Example: a nickname change
        // alone gives dirtyFlags 0x2, and 0x2 & 0xd is 0, so the phone value is neither reread nor
        // rewritten.
        if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.phone
                        viewModelPhone = viewModel.getPhone();
                    }
                    // Runs even when viewModelPhone is null, which drops any observer left on a
                    // previous model's phone LiveData; a non-null LiveData is observed in slot 0.
                    updateLiveDataRegistration(0, viewModelPhone);


                    if (viewModelPhone != null) {
                        // read viewModel.phone.getValue()
                        viewModelPhoneGetValue = viewModelPhone.getValue();
                    }
        }

        // 0xe is nickname 0x2 plus 0x4 and 0x8; this path mirrors the phone path but uses observer
        // slot 1.
        if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.nickname
                        viewModelNickname = viewModel.getNickname();
                    }
                    updateLiveDataRegistration(1, viewModelNickname);


                    if (viewModelNickname != null) {
                        // read viewModel.nickname.getValue()
                        viewModelNicknameGetValue = viewModelNickname.getValue();
                    }
        }
        // 0xc holds only the view model and full-refresh bits, because the handlers depend on the
        // model object and not on its LiveData values.
        if ((dirtyFlags & 0xcL) != 0) {


                // read (viewModel::logout)
                android_view_View_OnClickListener_tech_eldetra_location_ui_center_UserInfoViewModel_logout = null;
                // With a null model the local stays null, so the setOnClickListener calls below
                // remove the handlers.
                if (viewModel != null) {
                  android_view_View_OnClickListener_tech_eldetra_location_ui_center_UserInfoViewModel_logout = (((mViewModelLogoutAndroidViewViewOnClickListener == null) ? (mViewModelLogoutAndroidViewViewOnClickListener = new LogoutClickListenerImpl()) : mViewModelLogoutAndroidViewViewOnClickListener).setValue(viewModel));
                }


                // read (viewModel::goChangePassword)
                android_view_View_OnClickListener_tech_eldetra_location_ui_center_UserInfoViewModel_goChangePassword = null;
                if (viewModel != null) {
                  android_view_View_OnClickListener_tech_eldetra_location_ui_center_UserInfoViewModel_goChangePassword = (((mViewModelGoChangePasswordAndroidViewViewOnClickListener == null) ? (mViewModelGoChangePasswordAndroidViewViewOnClickListener = new ChangePasswordClickListenerImpl()) : mViewModelGoChangePasswordAndroidViewViewOnClickListener).setValue(viewModel));
                }
        }
    }
    // With a null model or a null LiveData the value stays null, and setText receives null.
    if ((dirtyFlags & 0xeL) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelNicknameGetValue);
    }
    if ((dirtyFlags & 0xdL) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelPhoneGetValue);
    }
    if ((dirtyFlags & 0xcL) != 0) {

      this.mboundView4.setOnClickListener(android_view_View_OnClickListener_tech_eldetra_location_ui_center_UserInfoViewModel_logout);
      // Both handlers share one change test, so a new model replaces both at once.
      this.changePasswordButton.setOnClickListener(android_view_View_OnClickListener_tech_eldetra_location_ui_center_UserInfoViewModel_goChangePassword);
    }
  }
  // Listener Stub Implementations
  public static class ChangePasswordClickListenerImpl implements android.view.View.OnClickListener{
    /**
     * The model that clicks are forwarded to; onClick calls it directly, so the listener is
     * attached to a view only after setValue received a non-null model.
     */
    private tech.eldetra.location.ui.center.UserInfoViewModel value;
    /**
     * Returning null for a null model lets the caller assign the result directly as a view's
     * listener.
     */
    public ChangePasswordClickListenerImpl setValue(tech.eldetra.location.ui.center.UserInfoViewModel value) {
      this.value = value;
      return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
      this.value.goChangePassword(arg0); 
    }
  }
  /**
   * Works like ChangePasswordClickListenerImpl but forwards clicks to the model's logout method.
   */
  public static class LogoutClickListenerImpl implements android.view.View.OnClickListener{
    private tech.eldetra.location.ui.center.UserInfoViewModel value;
    public LogoutClickListenerImpl setValue(tech.eldetra.location.ui.center.UserInfoViewModel value) {
      this.value = value;
      return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
      this.value.logout(arg0); 
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.phone
      flag 1 (0x2L): viewModel.nickname
      flag 2 (0x4L): viewModel
      flag 3 (0x8L): null
  flag mapping end*/
}
