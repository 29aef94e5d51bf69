/*
 * Binding type for the friend_help_msg layout. It carries ten view references passed in by its
 * subclass, a Msg item slot exposed through setItem and getItem, and static inflate and bind
 * factories that route through ViewDataBinding with that layout id. Callers inflate or bind
 * through these factories and then read the public view fields or set the item.
 */
package tech.eldetra.location.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import galbedex.lib.entity.Msg;

public abstract class FriendHelpMsgBinding extends ViewDataBinding {

    /**
     * Parameters arrive in the subclass's order and are stored under other names: ivHead becomes
     * headImage, ivLocation becomes locationImage, layout becomes contentLayout, layoutAddress
     * becomes addressLayout, and each tvX parameter becomes its matching xText field.
     */
    protected FriendHelpMsgBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView ivHead
        , androidx.appcompat.widget.AppCompatImageView ivLocation
        , androidx.constraintlayout.widget.ConstraintLayout layout
        , androidx.constraintlayout.widget.ConstraintLayout layoutAddress
        , androidx.appcompat.widget.AppCompatTextView tvAddress
        , androidx.appcompat.widget.AppCompatTextView tvCall
        , androidx.appcompat.widget.AppCompatTextView tvMarkAsRead
        , androidx.appcompat.widget.AppCompatTextView tvName
        , androidx.appcompat.widget.AppCompatTextView tvTime
        , androidx.appcompat.widget.AppCompatTextView tvViewLocation
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headImage = ivHead;
        this.locationImage = ivLocation;
        this.contentLayout = layout;
        this.addressLayout = layoutAddress;
        this.addressText = tvAddress;
        this.callText = tvCall;
        this.markAsReadText = tvMarkAsRead;
        this.nameText = tvName;
        this.timeText = tvTime;
        this.viewLocationText = tvViewLocation;
    }

    /**
     * Holds the item last given to setItem; the subclass decides whether storing it changes any
     * view.
     */
    @Bindable
    protected Msg mItem;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView headImage;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView locationImage;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout addressLayout;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView addressText;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView callText;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView markAsReadText;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView nameText;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView timeText;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView viewLocationText;

    /**
     * Implemented by the subclass; getItem returns whatever was last stored, and null until then.
     */
    public abstract void setItem(@Nullable Msg item);

    @Nullable
    public Msg getItem() {
        return mItem;
    }

    @NonNull
    public static FriendHelpMsgBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FriendHelpMsgBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must place the root view.
        return ViewDataBinding.<FriendHelpMsgBinding>inflateInternal(
                    inflater,
                    tech.eldetra.location.R.layout.friend_help_msg,
                    null,
                    false,
                    component);
    }

    @NonNull
    public static FriendHelpMsgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FriendHelpMsgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot true adds the inflated root to root at once; false only uses root for
        // layout params.
        return ViewDataBinding.<FriendHelpMsgBinding>inflateInternal(
                    inflater,
                    tech.eldetra.location.R.layout.friend_help_msg,
                    root,
                    attachToRoot,
                    component);
    }

    public static FriendHelpMsgBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FriendHelpMsgBinding bind(@NonNull View view, @Nullable Object component) {
        // Maps an already inflated friend_help_msg tree; the cast fails for views of another
        // layout.
        return (FriendHelpMsgBinding)bind(component, view, tech.eldetra.location.R.layout.friend_help_msg);
    }
}
