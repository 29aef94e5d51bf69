/*
 * Binds a path screen's views to a PathViewModel. Four LiveData values (selected tab index,
 * hide-mask flag, mask action text and the notMyself flag) drive visibility, text colors, a
 * background drawable and text. Each change sets a bit in mDirtyFlags under the object's lock and
 * requests a rebind. executeBindings later snapshots and clears those bits and updates only the
 * views whose inputs changed. Bits 0x1 to 0x8 belong to the four LiveData fields, 0x10 to the view
 * model itself and 0x20 to a full refresh, and taps on the two tab labels come back through
 * onItemClick, which calls selectTab on the current view model.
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

import tech.eldetra.location.R;
import tech.eldetra.location.click.IndexedClickListener;

/**
 * Implements IndexClickCallback so the two tab listeners built in the constructor, each holding
 * this object and an id, can route their clicks to onItemClick.
 */
public class PathActivityBindingImpl extends PathActivityBinding implements IndexedClickListener.IndexClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps layout ids of views that carry no binding expression to their slots in the array
        // mapBindings fills; slots 21 to 26 are then handed to the superclass by index in the
        // private constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.titleBar, 21);
        sViewsWithIds.put(R.id.verticalCenterGuideline, 22);
        sViewsWithIds.put(R.id.mapView, 23);
        sViewsWithIds.put(R.id.tvNumber, 24);
        sViewsWithIds.put(R.id.bottom, 25);
        sViewsWithIds.put(R.id.ivCareForLocation, 26);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView tvLocationLabel;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView tvDistanceLabel;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView tvStatusLabel;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView tvTimeLabel;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView tvTabLeft;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView tvMaskAction;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView tvTabRight;
    @NonNull
    private final android.view.View viewDivider;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView ivShareIcon;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener tabRightClickListener;
    @Nullable
    private final android.view.View.OnClickListener tabLeftClickListener;
    /**
     * Created on the first pass that has a non-null view model and reused afterwards, so later
     * passes only swap the model it forwards to.
     */
    private tech.eldetra.location.databinding.PathActivityBindingImpl.GoSelectVipListener goSelectVipListener;

    public PathActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns 27 views, indices 0 to 26, which the
        // private constructor hands out by fixed index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private PathActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of LiveData fields this binding observes, matching local ids 0 to 3
        // used by updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 4
            , (android.view.View) bindings[25]
            , (tech.eldetra.location.widget.label.SpeedRecyclerView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[26]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[18]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (com.amap.api.maps.MapView) bindings[23]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (tech.eldetra.location.widget.TitleBar) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[22]
            );
        // Clearing each view's tag removes the marker tag mapBindings used to locate the view.
        this.dateRecyclerView.setTag(null);
        this.locateButton.setTag(null);
        this.zoomInButton.setTag(null);
        this.zoomOutButton.setTag(null);
        this.satelliteButton.setTag(null);
        this.trafficButton.setTag(null);
        this.recenterButton.setTag(null);
        this.compassButton.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvLocationLabel = (androidx.appcompat.widget.AppCompatTextView) bindings[13];
        this.tvLocationLabel.setTag(null);
        this.tvDistanceLabel = (androidx.appcompat.widget.AppCompatTextView) bindings[15];
        this.tvDistanceLabel.setTag(null);
        this.tvStatusLabel = (androidx.appcompat.widget.AppCompatTextView) bindings[17];
        this.tvStatusLabel.setTag(null);
        this.tvTimeLabel = (androidx.appcompat.widget.AppCompatTextView) bindings[19];
        this.tvTimeLabel.setTag(null);
        this.tvTabLeft = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.tvTabLeft.setTag(null);
        this.tvMaskAction = (androidx.appcompat.widget.AppCompatTextView) bindings[20];
        this.tvMaskAction.setTag(null);
        this.tvTabRight = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.tvTabRight.setTag(null);
        this.viewDivider = (android.view.View) bindings[4];
        this.viewDivider.setTag(null);
        this.ivShareIcon = (androidx.appcompat.widget.AppCompatImageView) bindings[9];
        this.ivShareIcon.setTag(null);
        this.layerButton.setTag(null);
        this.speedText.setTag(null);
        this.timeText.setTag(null);
        // setRootTag ties this binding to the root view so a later lookup or bind on the same root
        // finds it.
        setRootTag(root);
        // listeners
        tabRightClickListener = new IndexedClickListener(this, 2);
        tabLeftClickListener = new IndexedClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of ORing is enough because 0x20 is inside every group mask
                // executeBindings tests (0x3f, 0x39, 0x31, 0x30, 0x32, 0x34, 0x20), so every view
                // is recomputed.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit, including the full-refresh bit the constructor sets, still waits
            // for executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 5 is the variable id of pathViewModel. Any other id returns false so the caller can
        // report an unknown variable.
        if (5 == variableId) {
            setPathViewModel((tech.eldetra.location.ui.path.PathViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPathViewModel(@Nullable tech.eldetra.location.ui.path.PathViewModel PathViewModel) {
        this.mPathViewModel = PathViewModel;
        synchronized(this) {
            // Bit 0x10 is part of every group mask except 0x20 alone, so the next pass re-reads
            // each value from the new model and moves each LiveData registration to it;
            // notifyPropertyChanged(5) informs observers of the bindable pathViewModel property.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration in executeBindings: 0
        // selectedTabIndex, 1 hideMask, 2 maskActionText, 3 notMyself. Returning true tells the
        // base class a rebind is needed; an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeSelectedTabIndex((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeHideMask((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeMaskActionText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeNotMyself((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSelectedTabIndex(androidx.lifecycle.MutableLiveData<java.lang.Integer> PathViewModelSelectedTabIndex, int fieldId) {
        // A LiveData field reports a value change with fieldId 0; any other id returns false. The
        // other three handlers follow the same rule with bits 0x2, 0x4 and 0x8.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHideMask(androidx.lifecycle.MutableLiveData<java.lang.Boolean> PathViewModelHideMask, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMaskActionText(androidx.lifecycle.MutableLiveData<java.lang.String> PathViewModelMaskActionText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNotMyself(androidx.lifecycle.MutableLiveData<java.lang.Boolean> PathViewModelNotMyself, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags under the lock means a change that arrives while views
            // are being updated sets fresh bits and gets its own rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        tech.eldetra.location.ui.path.PathViewModel pathViewModel = mPathViewModel;
        boolean pathViewModelSelectedTabIndexTab0 = false;
        Drawable tabBackground = null;
        int tvTabLeftTextColor = 0;
        int tvTabRightTextColor = 0;
        int tab0Visibility = 0;
        int tab1Visibility = 0;
        int hideMaskVisibility = 0;
        java.lang.String pathViewModelMaskActionText1 = null;
        GoSelectVipListener pathViewModelGoSelectVip = null;
        boolean pathViewModelNotMyselfBoolean = false;
        int notMyselfVisibility = 0;

        // 0x3f covers the six input bits. Later masks: 0x39 is tab index, notMyself, view model or
        // full refresh; 0x31 drops notMyself; 0x30 is view model or full refresh only.
        if ((dirtyFlags & 0x3fL) != 0) {
            if ((dirtyFlags & 0x39L) != 0) {
                LiveData<java.lang.Integer> pathViewModelSelectedTabIndex = null;
                if (pathViewModel != null) {
                    // read pathViewModel.selectedTabIndex
                    pathViewModelSelectedTabIndex = pathViewModel.getSelectedTabIndex();
                }
                // Registering on every pass moves the observer to whatever LiveData the current
                // model returns, or drops it when the model or LiveData is null.
                updateLiveDataRegistration(0, pathViewModelSelectedTabIndex);

                // safeUnbox turns a missing model, a missing LiveData or a null value into 0, so
                // tab 0 counts as selected by default.
                int selectedTabIndex = ViewDataBinding.safeUnbox(pathViewModelSelectedTabIndex != null
                        ? pathViewModelSelectedTabIndex.getValue() : null);
                pathViewModelSelectedTabIndexTab0 = selectedTabIndex == 0;
                if ((dirtyFlags & 0x31L) != 0) {
                    if (pathViewModelSelectedTabIndexTab0) {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x80000L;
                        dirtyFlags |= 0x200000L;
                    } else {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x40000L;
                        dirtyFlags |= 0x100000L;
                    }
                }
                if ((dirtyFlags & 0x39L) != 0) {
                    if (pathViewModelSelectedTabIndexTab0) {
                        // 0x20000 records in the local flags that tab 0 is selected; it alone
                        // decides below whether notMyself is read and observed this pass.
                        dirtyFlags |= 0x20000L;
                    } else {
                        dirtyFlags |= 0x10000L;
                    }
                }
                if ((dirtyFlags & 0x31L) != 0) {
                    // Example: index 1 gives tab0Visibility GONE, the path_tab_1 background, the
                    // unselected color on the left label, then the right label white and
                    // tab1Visibility VISIBLE. An index such as 2 leaves both visibilities GONE and
                    // both labels in the unselected color.
                    tab0Visibility = pathViewModelSelectedTabIndexTab0 ? View.VISIBLE : View.GONE;
                    // The drawable is resolved with recenterButton's context and applied to
                    // recenterButton as its background.
                    tabBackground = AppCompatResources.getDrawable(this.recenterButton.getContext(),
                            pathViewModelSelectedTabIndexTab0 ? R.drawable.path_tab_0 : R.drawable.path_tab_1);
                    tvTabLeftTextColor = pathViewModelSelectedTabIndexTab0
                            ? ViewDataBinding.getColorFromResource(tvTabLeft, R.color.white)
                            : ViewDataBinding.getColorFromResource(tvTabLeft, R.color.pathTabUnselectedTextColor);

                    boolean pathViewModelSelectedTabIndexTab1 = selectedTabIndex == 1;
                    if (pathViewModelSelectedTabIndexTab1) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x8000L;
                    } else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x4000L;
                    }
                    tvTabRightTextColor = pathViewModelSelectedTabIndexTab1
                            ? ViewDataBinding.getColorFromResource(tvTabRight, R.color.white)
                            : ViewDataBinding.getColorFromResource(tvTabRight, R.color.pathTabUnselectedTextColor);
                    tab1Visibility = pathViewModelSelectedTabIndexTab1 ? View.VISIBLE : View.GONE;
                }
            }
            if ((dirtyFlags & 0x30L) != 0) {
                    if (pathViewModel != null) {
                        // read (pathViewModel::goSelectVip)
                        pathViewModelGoSelectVip = (((goSelectVipListener == null) ? (goSelectVipListener = new tech.eldetra.location.databinding.PathActivityBindingImpl.GoSelectVipListener()) : goSelectVipListener).setValue(pathViewModel));
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {
                LiveData<java.lang.Boolean> pathViewModelHideMask = null;
                if (pathViewModel != null) {
                    // read pathViewModel.hideMask
                    pathViewModelHideMask = pathViewModel.getHideMask();
                }
                updateLiveDataRegistration(1, pathViewModelHideMask);

                // A null value counts as false, so the controls and labels stay visible unless
                // hideMask is true.
                boolean hideMask = ViewDataBinding.safeUnbox(pathViewModelHideMask != null
                        ? pathViewModelHideMask.getValue() : null);
                if (hideMask) {
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x1000L;
                }
                hideMaskVisibility = hideMask ? View.GONE : View.VISIBLE;
            }
            if ((dirtyFlags & 0x34L) != 0) {
                LiveData<java.lang.String> pathViewModelMaskActionText = null;
                if (pathViewModel != null) {
                    // read pathViewModel.maskActionText
                    pathViewModelMaskActionText = pathViewModel.getMaskActionText();
                }
                updateLiveDataRegistration(2, pathViewModelMaskActionText);

                // A missing LiveData or a null value leaves the text null, and that null is what
                // setText applies to tvMaskAction.
                if (pathViewModelMaskActionText != null) {
                    // read pathViewModel.maskActionText.getValue()
                    pathViewModelMaskActionText1 = pathViewModelMaskActionText.getValue();
                }
            }
        }
        // notMyself is only observed while the first tab is selected
        if ((dirtyFlags & 0x20000L) != 0) {
            LiveData<java.lang.Boolean> pathViewModelNotMyself = null;
            if (pathViewModel != null) {
                // read pathViewModel.notMyself
                pathViewModelNotMyself = pathViewModel.getNotMyself();
            }
            updateLiveDataRegistration(3, pathViewModelNotMyself);

            // A null value counts as false, which hides speedText.
            pathViewModelNotMyselfBoolean = ViewDataBinding.safeUnbox(pathViewModelNotMyself != null
                    ? pathViewModelNotMyself.getValue() : null);
        }
        if ((dirtyFlags & 0x39L) != 0) {
            // Forcing false outside tab 0 hides speedText there whatever notMyself holds; for
            // example, tab 1 selected with notMyself true still gives GONE.
            if (!pathViewModelSelectedTabIndexTab0) {
                pathViewModelNotMyselfBoolean = false;
            }
            if (pathViewModelNotMyselfBoolean) {
                dirtyFlags |= 0x200L;
            } else {
                dirtyFlags |= 0x100L;
            }
            notMyselfVisibility = pathViewModelNotMyselfBoolean ? View.VISIBLE : View.GONE;
        }

        // View writes use the same masks as the reads, so a pass triggered only by maskActionText
        // (0x4) changes tvMaskAction's text and nothing else.
        if ((dirtyFlags & 0x31L) != 0) {
            this.dateRecyclerView.setVisibility(tab1Visibility);
            this.locateButton.setVisibility(tab0Visibility);
            ViewBindingAdapter.setBackground(this.recenterButton, tabBackground);
            this.tvTabLeft.setTextColor(tvTabLeftTextColor);
            this.tvTabRight.setTextColor(tvTabRightTextColor);
            this.viewDivider.setVisibility(tab1Visibility);
            this.timeText.setVisibility(tab0Visibility);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // One value drives the zoom, satellite, traffic, compass and layer buttons, the four
            // labels, tvMaskAction and ivShareIcon, so the whole group shows or hides together.
            this.zoomInButton.setVisibility(hideMaskVisibility);
            this.zoomOutButton.setVisibility(hideMaskVisibility);
            this.satelliteButton.setVisibility(hideMaskVisibility);
            this.trafficButton.setVisibility(hideMaskVisibility);
            this.compassButton.setVisibility(hideMaskVisibility);
            this.tvLocationLabel.setVisibility(hideMaskVisibility);
            this.tvDistanceLabel.setVisibility(hideMaskVisibility);
            this.tvStatusLabel.setVisibility(hideMaskVisibility);
            this.tvTimeLabel.setVisibility(hideMaskVisibility);
            this.tvMaskAction.setVisibility(hideMaskVisibility);
            this.ivShareIcon.setVisibility(hideMaskVisibility);
            this.layerButton.setVisibility(hideMaskVisibility);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // The tab listeners are final and never change, so they are attached only on a full
            // refresh (bit 0x20).
            this.tvTabLeft.setOnClickListener(tabLeftClickListener);
            this.tvTabRight.setOnClickListener(tabRightClickListener);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // Runs when the model changes or on full refresh, so the listener always forwards to
            // the model that is current.
            this.tvMaskAction.setOnClickListener(pathViewModelGoSelectVip);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            TextViewBindingAdapter.setText(this.tvMaskAction, pathViewModelMaskActionText1);
        }
        if ((dirtyFlags & 0x39L) != 0) {
            // speedText depends on both the tab index and notMyself, hence the 0x39 mask.
            this.speedText.setVisibility(notMyselfVisibility);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int __internalId, android.view.View view) {
        // localize variables for thread safety
        tech.eldetra.location.ui.path.PathViewModel pathViewModel = mPathViewModel;
        // The model is read once into a local so one click works with a single model; with no
        // model the click does nothing, and ids other than 1 and 2 are ignored.
        boolean pathViewModelJavaLangObjectNull = (pathViewModel) != (null);
        switch(__internalId) {
            case 2: {
                if (pathViewModelJavaLangObjectNull) {
                    pathViewModel.selectTab(1);
                }
                break;
            }
            case 1: {
                if (pathViewModelJavaLangObjectNull) {
                    pathViewModel.selectTab(0);
                }
                break;
            }
        }
    }
    /**
     * Click listener that forwards to goSelectVip on the model last given to setValue;
     * executeBindings keeps one instance and swaps the model on each pass.
     */
    public static class GoSelectVipListener implements android.view.View.OnClickListener {
        private tech.eldetra.location.ui.path.PathViewModel value;
        public GoSelectVipListener setValue(tech.eldetra.location.ui.path.PathViewModel value) {
            this.value = value;
            // Returning null for a null model lets the caller hand the result straight to
            // setOnClickListener to clear it.
            return(value == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.goSelectVip(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
