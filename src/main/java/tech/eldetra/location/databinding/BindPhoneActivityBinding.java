/*
 * Declares the typed binding for the bind_phone_activity screen. It exposes a bind button, code
 * and phone input fields, the tvDownCount text view and a nested TittleBarBinding, and it holds
 * the BindPhoneViewModel the layout reads. Creation goes through the static inflate overloads or
 * bind(View), each ending in ViewDataBinding with the bind_phone_activity layout id.
 * DataBindingUtil's default component is used unless one is passed, and a subclass implements
 * setViewModel.
 */
package tech.eldetra.location.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tech.eldetra.location.R;
import tech.eldetra.location.ui.login.BindPhoneViewModel;

public abstract class BindPhoneActivityBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatButton btnBind;
    @NonNull
    public final AppCompatEditText etCode;
    @NonNull
    public final AppCompatEditText etPhone;
    @NonNull
    public final TittleBarBinding titleBar;
    @NonNull
    public final AppCompatTextView tvDownCount;
    @Bindable
    protected BindPhoneViewModel mViewModel;

    /**
     * The subclass passes views it has already looked up from the inflated layout, and this
     * constructor only stores them, while _localFieldCount goes to ViewDataBinding for the
     * observable fields it tracks.
     */
    protected BindPhoneActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                       AppCompatButton btnBind, AppCompatEditText etCode,
                                       AppCompatEditText etPhone, TittleBarBinding titleBar,
                                       AppCompatTextView tvDownCount) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnBind = btnBind;
        this.etCode = etCode;
        this.etPhone = etPhone;
        this.titleBar = titleBar;
        this.tvDownCount = tvDownCount;
    }

    @NonNull
    public static BindPhoneActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the component overload, which inflates with no parent and attachToRoot false, so
        // the root view is returned detached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BindPhoneActivityBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static BindPhoneActivityBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Each call inflates a new view tree and returns a new binding for it, so two calls never
        // share views.
        return ViewDataBinding.<BindPhoneActivityBinding>inflateInternal(inflater,
                R.layout.bind_phone_activity, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static BindPhoneActivityBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable Object component) {
        return ViewDataBinding.<BindPhoneActivityBinding>inflateInternal(inflater,
                R.layout.bind_phone_activity, null, false, component);
    }

    public static BindPhoneActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BindPhoneActivityBinding bind(@NonNull View view, @Nullable Object component) {
        return (BindPhoneActivityBinding) bind(component, view, R.layout.bind_phone_activity);
    }

    @Nullable
    public BindPhoneViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(@Nullable BindPhoneViewModel viewModel);
}
