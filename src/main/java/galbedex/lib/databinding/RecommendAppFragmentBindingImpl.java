/*
 * Binds the recommend-app fragment layout to a RecommendAppViewModel and shows at most one of
 * views d and e, based on the view model's visible and single LiveData. All state lives in
 * mDirtyFlags. setViewModel, onFieldChange and invalidateAll set bits and request a rebind.
 * executeBindings clears the bits, re-registers both LiveData observers and recomputes both
 * visibilities.
 */
package galbedex.lib.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.youth.banner.Banner;

import galbedex.lib.BR;
import galbedex.lib.R;
import galbedex.lib.ui.recommendapp.RecommendAppViewModel;

public class RecommendAppFragmentBindingImpl extends RecommendAppFragmentBinding {

    /**
     * Views found by id rather than by binding tag; ivClose goes into slot 3 of the bindings array
     * that mapBindings fills.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivClose, 3);
    }

    @NonNull
    private final ConstraintLayout mboundView0;

    /**
     * Bits: 0x1 visible changed, 0x2 single changed, 0x4 view model set, 0x8 full rebind; -1 marks
     * everything dirty until the constructor's invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    public RecommendAppFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private RecommendAppFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed fields: viewModel.visible (0) and viewModel.single (1).
        super(bindingComponent, root, 2
                , (Banner) bindings[1]
                , (AppCompatImageView) bindings[2]
                , (AppCompatImageView) bindings[3]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.d.setTag(null);
        this.e.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because executeBindings recomputes everything whichever bit
            // is set.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        if (BR.viewModel == variableId) {
            setViewModel((RecommendAppViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable RecommendAppViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only whole-value changes of the two registered LiveData count; localFieldId 1 sets 1L <<
        // 1 = 0x2, and returning true lets the framework schedule the rebind.
        if (fieldId == BR._all && (localFieldId == 0 || localFieldId == 1)) {
            synchronized (this) {
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Cleared before the view model is read, so a change arriving during this pass sets a
            // bit again and gets another pass.
            mDirtyFlags = 0;
        }
        RecommendAppViewModel viewModel = mViewModel;
        MutableLiveData<Boolean> visible = viewModel != null ? viewModel.getVisible() : null;
        MutableLiveData<Boolean> single = viewModel != null ? viewModel.getSingle() : null;
        // Observers are re-pointed on each pass, and a null view model drops both registrations;
        // LiveData changes only arrive while the binding has a lifecycle owner.
        updateLiveDataRegistration(0, visible);
        updateLiveDataRegistration(1, single);
        // safeUnbox turns null into false, so with no view model or unset values both views end up
        // GONE. Example: visible true and single false give d VISIBLE and e GONE; visible false
        // hides both.
        boolean shown = ViewDataBinding.safeUnbox(visible != null ? visible.getValue() : null);
        boolean isSingle = ViewDataBinding.safeUnbox(single != null ? single.getValue() : null);
        // viewModel.visible && !viewModel.single: the banner; viewModel.visible && viewModel.single: the image
        this.d.setVisibility(shown && !isSingle ? View.VISIBLE : View.GONE);
        this.e.setVisibility(shown && isSingle ? View.VISIBLE : View.GONE);
    }
}
