/*
 * Declares the binding type for the feedback_activity layout. Subclasses receive the five mapped
 * views through the constructor and implement setViewModel, while the static inflate and bind
 * methods go through ViewDataBinding, which builds the concrete binding for that layout. The
 * overloads without a component pass DataBindingUtil's default component.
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

/**
 * Base for the feedback layout binding, which both feedback screens use. It exposes the button, the
 * edit box, the title bar, the length counter and the picture list, and has the view model
 * variable of ui/feedback.
 */
public abstract class FeedbackActivityBinding extends ViewDataBinding {

    /**
     * _localFieldCount goes straight to ViewDataBinding and must equal the number of LiveData
     * slots the subclass observes. The et parameter is stored as editText.
     */
    protected FeedbackActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatButton btnOk
        , androidx.appcompat.widget.AppCompatEditText et
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , tech.eldetra.location.widget.TitleBar titleBar
        , androidx.appcompat.widget.AppCompatTextView tvLen
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnOk = btnOk;
        this.editText = et;
        this.recyclerView = recyclerView;
        this.titleBar = titleBar;
        this.tvLen = tvLen;
    }

    @NonNull
    public final androidx.appcompat.widget.AppCompatButton btnOk;

    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText editText;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    @NonNull
    public final tech.eldetra.location.widget.TitleBar titleBar;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvLen;

    /**
     * Read by the subclass in executeBindings and in its listeners; the subclass's setViewModel
     * assigns it and schedules the rebind.
     */
    @Bindable
    protected tech.eldetra.location.ui.feedback.FeedbackViewModel mViewModel;

    public abstract void setViewModel(@Nullable tech.eldetra.location.ui.feedback.FeedbackViewModel viewModel);

    @Nullable
    public tech.eldetra.location.ui.feedback.FeedbackViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FeedbackActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FeedbackActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given and attachToRoot is false, so the root gets no layout params from a
        // container and the caller must add it to a view.
        return ViewDataBinding.<FeedbackActivityBinding>inflateInternal(
                    inflater,
                    tech.eldetra.location.R.layout.feedback_activity,
                    null,
                    false,
                    component);
    }

    @NonNull
    public static FeedbackActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FeedbackActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With a parent, the root takes layout params from it; with attachToRoot true, it is also
        // added to that parent at once.
        return ViewDataBinding.<FeedbackActivityBinding>inflateInternal(
                    inflater,
                    tech.eldetra.location.R.layout.feedback_activity,
                    root,
                    attachToRoot,
                    component);
    }

    public static FeedbackActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FeedbackActivityBinding bind(@NonNull View view, @Nullable Object component) {
        // Maps an existing view tree rather than inflating a new one; the cast holds only for
        // views inflated from feedback_activity.
        return (FeedbackActivityBinding)bind(component, view, tech.eldetra.location.R.layout.feedback_activity);
    }
}
