/*
 * Declares the binding surface for the main_mine_fragment layout: final references to nine views
 * handed in by a subclass constructor, among them six RoundTextView rows, an avatar image with its
 * container and a version text, plus the bindable MineViewModel. Every static inflate and bind
 * overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with layout id
 * main_mine_fragment; overloads taking no component pass DataBindingUtil.getDefaultComponent().
 * setViewModel is abstract, so binding data to these views is left to the subclass.
 */
package tech.priravan.location.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.wandersnail.widget.textview.RoundTextView;

import tech.priravan.location.ui.main.MineViewModel;
import tech.eldetra.location.R;

/**
 * Data binding base class for the layout main_mine_fragment.
 */
public abstract class MainMineFragmentBinding extends ViewDataBinding {

    /**
     * localFieldCount is the number of LiveData observer slots the subclass uses; the views must
     * be passed in exactly this parameter order, since each is stored by position.
     */
    protected MainMineFragmentBinding(Object bindingComponent, View root, int localFieldCount
            , AppCompatImageView avatarImage
            , FrameLayout avatarContainer
            , RoundTextView rtSetting
            , RoundTextView rtAbout
            , RoundTextView rtFeedback
            , RoundTextView rtShare
            , RoundTextView rtRate
            , RoundTextView rtLogout
            , AppCompatTextView versionName
        ) {
        super(bindingComponent, root, localFieldCount);
        this.avatarImage = avatarImage;
        this.avatarContainer = avatarContainer;
        this.rtSetting = rtSetting;
        this.rtAbout = rtAbout;
        this.rtFeedback = rtFeedback;
        this.rtShare = rtShare;
        this.rtRate = rtRate;
        this.rtLogout = rtLogout;
        this.versionName = versionName;
    }


    /**
     * Written only by setViewModel implementations, and null until one runs.
     */
    @Bindable
    protected MineViewModel mViewModel;
    @NonNull
    public final AppCompatImageView avatarImage;
    @NonNull
    public final FrameLayout avatarContainer;
    @NonNull
    public final RoundTextView rtSetting;
    @NonNull
    public final RoundTextView rtAbout;
    @NonNull
    public final RoundTextView rtFeedback;
    @NonNull
    public final RoundTextView rtShare;
    @NonNull
    public final RoundTextView rtRate;
    @NonNull
    public final RoundTextView rtLogout;
    @NonNull
    public final AppCompatTextView versionName;

    @NonNull
    public static MainMineFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated view is added to root; with false, root only
        // supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MainMineFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent view and does not attach.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MainMineFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<MainMineFragmentBinding>inflateInternal(inflater, R.layout.main_mine_fragment, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static MainMineFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<MainMineFragmentBinding>inflateInternal(inflater, R.layout.main_mine_fragment, null, false, component);
    }

    public static MainMineFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MainMineFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view already inflated from main_mine_fragment instead of inflating a new one.
        return (MainMineFragmentBinding)ViewDataBinding.bind(component, view, R.layout.main_mine_fragment);
    }

    /**
     * Implementations store vm in mViewModel so getViewModel returns it.
     */
    public abstract void setViewModel(@Nullable MineViewModel vm);
    @Nullable
    public MineViewModel getViewModel() {
        return mViewModel;
    }

}
