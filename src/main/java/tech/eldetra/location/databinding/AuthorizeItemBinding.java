/*
 * Declares the typed binding for the authorize_item layout, exposing the row container, the delete
 * view and the nickname text as public fields and holding the bound LocationAuthorized item. Every
 * static inflate and bind overload funnels into one that takes a binding component, passing
 * DataBindingUtil's default when none is given. The library then builds a concrete subclass that
 * implements setItem.
 */
package tech.eldetra.location.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.wandersnail.widget.textview.RoundTextView;

import galbedex.lib.entity.LocationAuthorized;

import tech.eldetra.location.R;

public abstract class AuthorizeItemBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout layout;
    @NonNull
    public final RoundTextView tvDelete;
    @NonNull
    public final AppCompatTextView tvNickname;
    @Bindable
    protected LocationAuthorized mItem;

    protected AuthorizeItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   ConstraintLayout layout, RoundTextView tvDelete,
                                   AppCompatTextView tvNickname) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layout = layout;
        this.tvDelete = tvDelete;
        this.tvNickname = tvNickname;
    }

    @NonNull
    public static AuthorizeItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the component overload, which inflates with no parent and attachToRoot
        // false, so the caller must add the returned root view itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AuthorizeItemBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AuthorizeItemBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<AuthorizeItemBinding>inflateInternal(inflater,
                R.layout.authorize_item, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static AuthorizeItemBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable Object component) {
        return ViewDataBinding.<AuthorizeItemBinding>inflateInternal(inflater,
                R.layout.authorize_item, null, false, component);
    }

    public static AuthorizeItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AuthorizeItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from authorize_item, because the library picks
        // the binding class from that layout id.
        return (AuthorizeItemBinding) bind(component, view, R.layout.authorize_item);
    }

    @Nullable
    public LocationAuthorized getItem() {
        return mItem;
    }

    public abstract void setItem(@Nullable LocationAuthorized item);
}
