/*
 * Copies values from the LocationPathViewModel's LiveData into the location path views and sends
 * taps on the two tab labels back to the view model. Observers on six LiveData slots, and
 * setViewModel, set bits in mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits, reads only the LiveData behind dirty bits, re-registers those observers and
 * updates just the views that depend on them. highlighted chooses between the realtime and path
 * tabs, ready swaps the two map views, active hides the call controls, and message fills dateText.
 */
package tech.eldetra.location.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;

import java.util.List;

import tech.eldetra.location.R;
import tech.eldetra.location.data.entity.LatlngPoint;

/**
 * Both click listeners are IndexedClickListener instances that call back into onItemClick.
 * The source id tells them apart.
 */
public class LocationPathActivityBindingImpl extends LocationPathActivityBinding implements tech.eldetra.location.click.IndexedClickListener.IndexClickCallback {

    /**
     * Null because no included layouts are bound here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps views that have an id but no binding expression to slots 14 to 19 of the bindings
        // array. Slots 0 to 13 hold the views that carry expressions.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.titleView, 14);
        sViewsWithIds.put(R.id.ivBack, 15);
        sViewsWithIds.put(R.id.layoutBottom, 16);
        sViewsWithIds.put(R.id.layoutShare, 17);
        sViewsWithIds.put(R.id.tvPreDay, 18);
        sViewsWithIds.put(R.id.tvNextDay, 19);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.view.View callSeparator;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout pathBottomLayout;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView tencentLabelText;
    /**
     * Shown only when the path tab is selected, loading is false and the path list is non-null but
     * empty.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView emptyPathText;
    // click listeners
    @Nullable
    private final android.view.View.OnClickListener pathClickListener;
    /**
     * Created with source id 1 for realtimeText. pathClickListener uses id 2 for pathText, and
     * onItemClick switches on these ids.
     */
    @Nullable
    private final android.view.View.OnClickListener realtimeClickListener;

    /**
     * mapBindings fills a 20-slot array with the views of root. It finds slots 0 to 13 from the
     * layout's binding tags and slots 14 to 19 from sViewsWithIds.
     */
    public LocationPathActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    /**
     * Passes the public views to the parent constructor by slot index and keeps the rest as
     * private fields. The count 6 matches the LiveData slots 0 to 5 that executeBindings
     * registers.
     */
    private LocationPathActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 6
            , (com.amap.api.maps.TextureMapView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (android.widget.FrameLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[17]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.FrameLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // These views were tagged so that mapBindings could locate them. Once they are found,
        // their tags are reset to null.
        this.mapView.setTag(null);
        this.callLayout.setTag(null);
        this.realtimeBottomLayout.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.callSeparator = (android.view.View) bindings[11];
        this.callSeparator.setTag(null);
        this.pathBottomLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[12];
        this.pathBottomLayout.setTag(null);
        this.tencentLabelText = (androidx.appcompat.widget.AppCompatTextView) bindings[5];
        this.tencentLabelText.setTag(null);
        this.emptyPathText = (androidx.appcompat.widget.AppCompatTextView) bindings[8];
        this.emptyPathText.setTag(null);
        this.tabBackground.setTag(null);
        this.tencentMapView.setTag(null);
        this.dateText.setTag(null);
        this.numberText.setTag(null);
        this.pathText.setTag(null);
        this.realtimeText.setTag(null);
        // Links root to this binding, so a later bind call on the same view can find it.
        setRootTag(root);
        // listeners
        pathClickListener = new tech.eldetra.location.click.IndexedClickListener(this, 2);
        realtimeClickListener = new tech.eldetra.location.click.IndexedClickListener(this, 1);
        invalidateAll();
    }

    /**
     * Assigning 0x80 instead of OR-ing is enough: every mask tested in executeBindings includes
     * 0x80. The next pass therefore recomputes every view and also attaches the click listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    /**
     * Any set bit means executeBindings has not yet run for the latest changes; this includes the
     * 0x80 set during construction.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 9 is accepted, and its value is cast to LocationPathViewModel. Any other id
     * returns false and leaves the binding unchanged.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (9 == variableId) {
            setViewModel((tech.eldetra.location.ui.main.location.LocationPathViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x40 is in every view mask, so a new model, or null, re-reads all LiveData and moves
     * each observer slot to the new model's LiveData. With null, every slot is registered with
     * null, and the views take their defaults: realtime tab, AMap view, call controls shown,
     * dateText empty. notifyPropertyChanged(9) reports the change of this binding's own viewModel
     * property.
     */
    @Override
    public void setViewModel(@Nullable tech.eldetra.location.ui.main.location.LocationPathViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    /**
     * Called by the base class when an observed LiveData changes. Slot n matches the
     * updateLiveDataRegistration(n, …) call in executeBindings and dirty bit 1 << n, so slot 3
     * sets 0x8. Returning true makes the base class schedule a rebind; unknown slots return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onShowPathChange((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onPathPointsChange((androidx.lifecycle.MutableLiveData<java.util.List<tech.eldetra.location.data.entity.LatlngPoint>>) object, fieldId);
            case 2 :
                return onSelfChange((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onSupportTencentMapChange((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onLoadingChange((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onDateStrChange((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, the id a whole LiveData value change is reported with, sets the bit. Any
     * other id returns false and triggers nothing.
     */
    private boolean onShowPathChange(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelShowPath, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * The list is watched as a single value. Only a new value set on the LiveData reaches here,
     * not a change inside the same list instance.
     */
    private boolean onPathPointsChange(androidx.lifecycle.MutableLiveData<java.util.List<tech.eldetra.location.data.entity.LatlngPoint>> ViewModelPathPoints, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onSelfChange(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelSelf, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onSupportTencentMapChange(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelSupportTencentMap, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onLoadingChange(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onDateStrChange(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelDateStr, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * The bits are copied and cleared under the lock first, so bits that observers set during this
     * pass stay for the next pass instead of being lost. Bits from 0x100 upward exist only in the
     * local copy. They record which branch each derived boolean took, so that later steps read
     * only the LiveData they need.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        tech.eldetra.location.ui.main.location.LocationPathViewModel viewModel = this.viewModel;
        Boolean viewModelShowPathValue = null;
        boolean viewModelShowPathNotNull = false;
        boolean viewModelShowPathNull = false;
        int viewModelSelfVisibility = 0;
        int viewModelSupportTencentMapVisibility = 0;
        int viewModelAMapVisibility = 0;
        String viewModelDateStrValue = null;

        // 0xff covers all eight tracked bits. Each inner mask combines 0x80 and 0x40 with the bits
        // of the LiveData that feed one group of views.
        if ((dirtyFlags & 0xffL) != 0) {
            // 0xd3 adds the path (0x2) and loading (0x10) bits to highlighted, because
            // emptyPathText depends on all three. highlighted is read first because every later
            // step in that chain starts from it.
            if ((dirtyFlags & 0xd3L) != 0) {
                LiveData<Boolean> viewModelShowPath = null;
                if (viewModel != null) {
                    viewModelShowPath = viewModel.getHighlighted();
                }
                updateLiveDataRegistration(0, viewModelShowPath);
                if (viewModelShowPath != null) {
                    viewModelShowPathValue = viewModelShowPath.getValue();
                }
                // 0xc1 leaves out path and loading, because the tab colors and bottom layouts
                // depend on highlighted alone.
                if ((dirtyFlags & 0xc1L) != 0) {
                    viewModelShowPathNotNull = viewModelShowPathValue != null;
                    dirtyFlags |= viewModelShowPathNotNull ? 0x20000L : 0x10000L;
                }
                viewModelShowPathNull = viewModelShowPathValue == null;
                dirtyFlags |= viewModelShowPathNull ? 0x8000L : 0x4000L;
            }
            // active true hides callLayout and callSeparator. false or null shows them, since
            // safeUnbox turns null into false.
            if ((dirtyFlags & 0xc4L) != 0) {
                LiveData<Boolean> viewModelSelf = null;
                if (viewModel != null) {
                    viewModelSelf = viewModel.getActive();
                }
                updateLiveDataRegistration(2, viewModelSelf);
                boolean viewModelSelfValue = ViewDataBinding.safeUnbox(viewModelSelf != null ? viewModelSelf.getValue() : null);
                dirtyFlags |= viewModelSelfValue ? 0x8000000L : 0x4000000L;
                viewModelSelfVisibility = viewModelSelfValue ? View.GONE : View.VISIBLE;
            }
            // ready true shows tencentMapView and tencentLabelText and hides mapView and
            // numberText. false or null does the reverse.
            if ((dirtyFlags & 0xc8L) != 0) {
                LiveData<Boolean> viewModelSupportTencentMap = null;
                if (viewModel != null) {
                    viewModelSupportTencentMap = viewModel.getReady();
                }
                updateLiveDataRegistration(3, viewModelSupportTencentMap);
                boolean viewModelSupportTencentMapValue = ViewDataBinding.safeUnbox(viewModelSupportTencentMap != null ? viewModelSupportTencentMap.getValue() : null);
                if (viewModelSupportTencentMapValue) {
                    dirtyFlags |= 0x800000L | 0x800000000L;
                } else {
                    dirtyFlags |= 0x400000L | 0x400000000L;
                }
                viewModelSupportTencentMapVisibility = viewModelSupportTencentMapValue ? View.VISIBLE : View.GONE;
                viewModelAMapVisibility = viewModelSupportTencentMapValue ? View.GONE : View.VISIBLE;
            }
            // The string is passed to dateText unchanged, null included.
            if ((dirtyFlags & 0xe0L) != 0) {
                LiveData<String> viewModelDateStr = null;
                if (viewModel != null) {
                    viewModelDateStr = viewModel.getMessage();
                }
                updateLiveDataRegistration(5, viewModelDateStr);
                if (viewModelDateStr != null) {
                    viewModelDateStrValue = viewModelDateStr.getValue();
                }
            }
        }

        // path tab not selected; a null value is treated the same way
        boolean viewModelShowPathFalse = false;
        // 0x4000 was set above only for a non-null highlighted value, so that value can be negated
        // directly here.
        if ((dirtyFlags & 0x4000L) != 0) {
            viewModelShowPathFalse = !ViewDataBinding.safeUnbox(viewModelShowPathValue);
        }

        Drawable tabBackgroundDrawable = null;
        int pathTextColor = 0;
        int realtimeTextColor = 0;
        // Example: highlighted true gives path_tab_1, a white pathText and a colorPrimary
        // realtimeText. false or null gives path_tab_0 with the two colors swapped.
        if ((dirtyFlags & 0xc1L) != 0) {
            boolean viewModelShowPathChecked = viewModelShowPathNotNull ? viewModelShowPathValue : false;
            if (viewModelShowPathChecked) {
                dirtyFlags |= 0x2000L | 0x20000000L | 0x80000000L;
            } else {
                dirtyFlags |= 0x1000L | 0x10000000L | 0x40000000L;
            }
            realtimeTextColor = viewModelShowPathChecked ? getColorFromResource(realtimeText, R.color.colorPrimary) : getColorFromResource(realtimeText, R.color.white);
            tabBackgroundDrawable = AppCompatResources.getDrawable(tabBackground.getContext(), viewModelShowPathChecked ? R.drawable.path_tab_1 : R.drawable.path_tab_0);
            pathTextColor = viewModelShowPathChecked ? getColorFromResource(pathText, R.color.white) : getColorFromResource(pathText, R.color.colorPrimary);
        }

        int realtimeBottomVisibility = 0;
        int pathBottomVisibility = 0;
        // realtimeBottomLayout shows while the path tab is not selected, and pathBottomLayout
        // shows while it is. 0x200 or 0x100 records which side was taken, for the steps below.
        if ((dirtyFlags & 0xd3L) != 0) {
            if (viewModelShowPathNull) {
                viewModelShowPathFalse = true;
            }
            dirtyFlags |= viewModelShowPathFalse ? 0x200L : 0x100L;
            if ((dirtyFlags & 0xc1L) != 0) {
                if (viewModelShowPathFalse) {
                    dirtyFlags |= 0x800L | 0x2000000L;
                } else {
                    dirtyFlags |= 0x400L | 0x1000000L;
                }
                realtimeBottomVisibility = viewModelShowPathFalse ? View.VISIBLE : View.GONE;
                pathBottomVisibility = viewModelShowPathFalse ? View.GONE : View.VISIBLE;
            }
        } else {
            viewModelShowPathFalse = false;
        }

        boolean viewModelLoadingValue = false;
        // Loading is read and registered only under 0x100, that is, only while highlighted is
        // true. On the realtime tab the outcome is already settled without it.
        if ((dirtyFlags & 0x100L) != 0) {
            LiveData<Boolean> viewModelLoading = null;
            if (viewModel != null) {
                viewModelLoading = viewModel.getLoading();
            }
            updateLiveDataRegistration(4, viewModelLoading);
            viewModelLoadingValue = ViewDataBinding.safeUnbox(viewModelLoading != null ? viewModelLoading.getValue() : null);
        }
        boolean showPathFalseOrLoading = false;
        // When the path tab is off or still loading, 0x100000 stays clear and the path list is not
        // read at all.
        if ((dirtyFlags & 0xd3L) != 0) {
            showPathFalseOrLoading = viewModelShowPathFalse ? true : viewModelLoadingValue;
            dirtyFlags |= showPathFalseOrLoading ? 0x200000L : 0x100000L;
        }

        LiveData<List<LatlngPoint>> viewModelPathPoints = null;
        List<LatlngPoint> viewModelPathPointsValue = null;
        boolean viewModelPathPointsNull = false;
        // 0x100000 means the path tab is selected and loading is false. Only then is the path list
        // fetched and registered in slot 1.
        if ((dirtyFlags & 0x100000L) != 0) {
            if (viewModel != null) {
                viewModelPathPoints = viewModel.getPath();
            }
            updateLiveDataRegistration(1, viewModelPathPoints);
            if (viewModelPathPoints != null) {
                viewModelPathPointsValue = viewModelPathPoints.getValue();
            }
            viewModelPathPointsNull = viewModelPathPointsValue == null;
        }
        boolean pathPointsNullOrSkipped = false;
        if ((dirtyFlags & 0xd3L) != 0) {
            // True when the list was skipped or is null. In either case emptyPathText stays
            // hidden, so the size check below is not needed.
            pathPointsNullOrSkipped = showPathFalseOrLoading ? true : viewModelPathPointsNull;
            dirtyFlags |= pathPointsNullOrSkipped ? 0x200000000L : 0x100000000L;
        }

        boolean viewModelPathPointsNotEmpty = false;
        // Reached only when the list was read and is non-null. It fetches getPath again, falls
        // back to the earlier LiveData when there is no model, and counts the items; a null list
        // counts as size 0.
        if ((dirtyFlags & 0x100000000L) != 0) {
            LiveData<List<LatlngPoint>> pathPointsData = viewModel != null ? viewModel.getPath() : viewModelPathPoints;
            updateLiveDataRegistration(1, pathPointsData);
            if (pathPointsData != null) {
                viewModelPathPointsValue = pathPointsData.getValue();
            }
            viewModelPathPointsNotEmpty = (viewModelPathPointsValue != null ? viewModelPathPointsValue.size() : 0) > 0;
        }
        int emptyPathVisibility = 0;
        if ((dirtyFlags & 0xd3L) != 0) {
            // Worked case: highlighted true, loading false and an empty path list give
            // showPathFalse false, showPathFalseOrLoading false, pathPointsNullOrSkipped false and
            // notEmpty false. So hideEmptyPath is false and emptyPathText becomes VISIBLE; every
            // other combination hides it.
            boolean hideEmptyPath = pathPointsNullOrSkipped ? true : viewModelPathPointsNotEmpty;
            dirtyFlags |= hideEmptyPath ? 0x80000L : 0x40000L;
            emptyPathVisibility = hideEmptyPath ? View.GONE : View.VISIBLE;
        }

        // View writes are grouped by the same masks, so each view is touched only when one of its
        // inputs is dirty.
        if ((dirtyFlags & 0xc8L) != 0) {
            this.mapView.setVisibility(viewModelAMapVisibility);
            this.tencentLabelText.setVisibility(viewModelSupportTencentMapVisibility);
            this.tencentMapView.setVisibility(viewModelSupportTencentMapVisibility);
            this.numberText.setVisibility(viewModelAMapVisibility);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            this.callLayout.setVisibility(viewModelSelfVisibility);
            this.callSeparator.setVisibility(viewModelSelfVisibility);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            this.realtimeBottomLayout.setVisibility(realtimeBottomVisibility);
            this.pathBottomLayout.setVisibility(pathBottomVisibility);
            ViewBindingAdapter.setBackground(this.tabBackground, tabBackgroundDrawable);
            this.pathText.setTextColor(pathTextColor);
            this.realtimeText.setTextColor(realtimeTextColor);
        }
        if ((dirtyFlags & 0xd3L) != 0) {
            this.emptyPathText.setVisibility(emptyPathVisibility);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            TextViewBindingAdapter.setText(this.dateText, viewModelDateStrValue);
        }
        // Listeners are attached only on a full rebind. They stay on the views, so later passes
        // skip this step.
        if ((dirtyFlags & 0x80L) != 0) {
            this.pathText.setOnClickListener(pathClickListener);
            this.realtimeText.setOnClickListener(realtimeClickListener);
        }
    }

    /**
     * Receives taps from both IndexedClickListener instances. Id 2 (pathText) sets highlighted to
     * true and id 1 (realtimeText) sets it to false; other ids do nothing. The model is read once
     * into a local, and with no model a tap has no effect.
     */
    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        tech.eldetra.location.ui.main.location.LocationPathViewModel viewModel = this.viewModel;

        switch(sourceId) {
            case 2: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.setHighlighted(true);
                }
                break;
            }
            case 1: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.setHighlighted(false);
                }
                break;
            }
        }
    }
    // dirty flags: bits 0-5 track the LiveData fields, bit 6 the view model, bit 7 a full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
