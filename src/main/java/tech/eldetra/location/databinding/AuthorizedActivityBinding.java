/*
 * Declares the typed binding for the authorized_activity screen, exposing its RecyclerView, a
 * nested TittleBarBinding for the title bar and a tip text view, and holding the
 * AuthorizedViewModel the layout reads. The static inflate and bind overloads all reach
 * ViewDataBinding with the authorized_activity layout id. They use DataBindingUtil's default
 * component when the caller gives none, and a subclass supplies setViewModel.
 */
package tech.eldetra.location.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import tech.eldetra.location.R;
import tech.eldetra.location.ui.main.mine.AuthorizedViewModel;

public abstract class AuthorizedActivityBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TittleBarBinding titleBar;
    @NonNull
    public final AppCompatTextView tvTip;
    @Bindable
    protected AuthorizedViewModel mViewModel;

    protected AuthorizedActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                        RecyclerView recyclerView, TittleBarBinding titleBar, AppCompatTextView tvTip) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.titleBar = titleBar;
        this.tvTip = tvTip;
    }

    @NonNull
    public static AuthorizedActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AuthorizedActivityBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false the parent only supplies layout parameters and the caller adds
        // the view, while with true the inflated view is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AuthorizedActivityBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<AuthorizedActivityBinding>inflateInternal(inflater,
                R.layout.authorized_activity, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static AuthorizedActivityBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable Object component) {
        return ViewDataBinding.<AuthorizedActivityBinding>inflateInternal(inflater,
                R.layout.authorized_activity, null, false, component);
    }

    public static AuthorizedActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AuthorizedActivityBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when the view was inflated from authorized_activity, since the
        // library chooses the binding class from that layout id.
        return (AuthorizedActivityBinding) bind(component, view, R.layout.authorized_activity);
    }

    @Nullable
    public AuthorizedViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(@Nullable AuthorizedViewModel viewModel);
}
