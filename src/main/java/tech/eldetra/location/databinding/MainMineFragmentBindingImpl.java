/*
 * Binds a MineViewModel to the profile screen. Five LiveData values control view visibility and
 * two text views, and seven click listeners forward taps to the view model's go… methods.
 * setViewModel, invalidateAll and the onChangeViewModel… callbacks record changes as bits in
 * mDirtyFlags, then requestRebind schedules executeBindings. executeBindings takes and clears
 * those bits under a lock and touches only the views whose inputs changed. No LiveData is observed
 * until a view model arrives through setViewModel or setVariable. With a null view model every
 * read gives null or false, and all click handlers are removed.
 */
package tech.eldetra.location.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import tech.eldetra.location.R;
import tech.eldetra.location.ui.main.MineViewModel;

public class MainMineFragmentBindingImpl extends MainMineFragmentBinding  {

    /**
     * Passed to mapBindings as null because this layout binds no included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views that are looked up only by id get the fixed slots 14 to 16. mapBindings is told
        // the array has 17 slots, so indices 0 through 16 are all in range.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivAvatar, 14);
        sViewsWithIds.put(R.id.layoutItems, 15);
        sViewsWithIds.put(R.id.tvInviteFriend, 16);
    }
    // views
    @NonNull
    private final ScrollView mboundView0;
    /**
     * mboundView2 and mboundView8 take the user-center and select-vip click listeners. mboundView4
     * to mboundView7 follow the vip flag, and mboundView6 also shows the vip-left-days text.
     */
    @NonNull
    private final View mboundView2;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView4;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView5;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView6;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView7;
    @NonNull
    private final View mboundView8;
    // listeners
    private UserCenterListener mViewModelGoUserCenterListener;
    /**
     * Each listener field is created the first time executeBindings sees a non-null view model.
     * Later passes reuse it and swap in the current view model through setValue, so no new
     * listener objects are made per pass.
     */
    private FeedbackListener mViewModelGoFeedbackListener;
    private AboutListener mViewModelGoAboutListener;
    private CustomerServiceListener mViewModelGoCustomerServiceListener;
    private LocationOptimizeListener mViewModelGoLocationOptimizeListener;
    private MyAuthListener mViewModelGoMyAuthListener;
    private SelectVipListener mViewModelGoSelectVipListener;

    /**
     * mapBindings walks the root's view tree and collects the bound views into a 17-slot array
     * indexed as in sViewsWithIds, then hands the array to the private constructor.
     */
    public MainMineFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private MainMineFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of LiveData slots this binding watches, matching localFieldId 0 to 4
        // in onFieldChange. Each array slot is cast to the type its base-class field declares, so
        // moving a view to another slot or type in the layout breaks these casts.
        super(bindingComponent, root, 5
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[15]
            , (cn.wandersnail.widget.textview.RoundTextView) bindings[13]
            , (cn.wandersnail.widget.textview.RoundTextView) bindings[10]
            , (cn.wandersnail.widget.textview.RoundTextView) bindings[12]
            , (cn.wandersnail.widget.textview.RoundTextView) bindings[16]
            , (cn.wandersnail.widget.textview.RoundTextView) bindings[11]
            , (cn.wandersnail.widget.textview.RoundTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        // Tags are cleared once mapBindings has found the views, so the views no longer carry the
        // markers used to locate them.
        this.frameLayout.setTag(null);
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (View) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (androidx.appcompat.widget.AppCompatImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (androidx.appcompat.widget.AppCompatImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (androidx.appcompat.widget.AppCompatTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (androidx.appcompat.widget.AppCompatTextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (View) bindings[8];
        this.mboundView8.setTag(null);
        this.roundTextViewOne.setTag(null);
        this.roundTextViewTwo.setTag(null);
        this.roundTextViewThree.setTag(null);
        this.roundTextViewFive.setTag(null);
        this.roundTextViewSix.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // Starts the first pass with the invalidate-all bit set, so every LiveData is read and
        // every listener is wired before the screen is first shown.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x40 on its own matches every mask executeBindings
                // tests (0x7f, 0x60, 0x61, 0x62, 0x6c, 0x70), so no other bit is needed.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a recorded change has not yet been applied; executeBindings zeroes
            // the field when it takes the bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 3 is the only one accepted, the same id setViewModel passes to
        // notifyPropertyChanged. Any other id returns false and changes nothing, and a value of
        // another type fails the cast.
        if (3 == variableId) {
            setViewModel((tech.eldetra.location.ui.main.MineViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable tech.eldetra.location.ui.main.MineViewModel ViewModel) {
        // The field is written before the bit is set, so the pass the bit triggers reads the new
        // view model. Bit 0x20 matches every mask in executeBindings, so all five LiveData are
        // re-registered against the new view model and all seven listeners are rebound.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot index given to updateLiveDataRegistration in executeBindings: 0
        // vipLeftDays, 1 vip, 2 charge, 3 loggedIn, 4 nickname. Any other index returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelVipLeftDays((MutableLiveData<String>) object, fieldId);
            case 1 :
                return onChangeViewModelVip((MutableLiveData<Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelCharge((MutableLiveData<Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelLoggedIn((MutableLiveData<Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelNickname((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 means the LiveData value as a whole changed, and bit 0x1 then makes the next pass
     * reread vipLeftDays and reset the mboundView6 text. Returning true makes the base class
     * request a rebind; other field ids are ignored. The four methods below follow the same
     * pattern with their own bit.
     */
    private boolean onChangeViewModelVipLeftDays(MutableLiveData<String> ViewModelVipLeftDays, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCharge(MutableLiveData<Boolean> ViewModelCharge, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 falls inside mask 0x6c, so a loggedIn change recomputes the combined
     * charge-and-loggedIn visibility. loggedIn itself is reread only if charge is currently true.
     */
    private boolean onChangeViewModelLoggedIn(MutableLiveData<Boolean> ViewModelLoggedIn, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNickname(MutableLiveData<String> ViewModelNickname, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVip(MutableLiveData<Boolean> ViewModelVip, int fieldId) {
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
        synchronized(this) {
            // The flags are copied and zeroed in one locked step, so a change arriving during this
            // pass sets a fresh bit and causes another pass instead of being lost. Bits above 0x40
            // are set only on this local copy and record which branch a boolean took.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<String> viewModelVipLeftDays = null;
        java.lang.String viewModelVipLeftDaysGet = null;
        boolean viewModelChargeGet = false;
        LiveData<Boolean> viewModelLoggedIn = null;
        LiveData<Boolean> viewModelCharge = null;
        java.lang.String viewModelNicknameGet = null;
        // The view model is read once into a local, so every step of this pass works against the
        // same instance.
        MineViewModel viewModel = this.viewModel;
        LiveData<String> viewModelNickname = null;
        LiveData<Boolean> viewModelVip = null;
        CustomerServiceListener viewModelGoCustomerService = null;
        FeedbackListener viewModelGoFeedback = null;
        MyAuthListener viewModelGoMyAuth = null;
        LocationOptimizeListener viewModelGoLocationOptimize = null;
        UserCenterListener viewModelGoUserCenter = null;
        SelectVipListener viewModelGoSelectVip = null;
        boolean viewModelChargeGetViewModelLoggedInGetFalse = false;
        int viewModelChargeLoggedInViewVISIBLEViewGONE = 0;
        int viewModelVipGetViewVISIBLEViewGONE = 0;
        boolean viewModelLoggedInGet = false;
        int viewModelVipGetViewGONEViewVISIBLE = 0;
        AboutListener viewModelGoAbout = null;
        boolean viewModelVipGet = false;

        // Each block below reads only what its own mask names. For example, a vip change alone
        // (0x2) passes 0x62 but fails 0x60, 0x61, 0x6c and 0x70, so only the four vip-dependent
        // views are touched.
        if ((dirtyFlags & 0x7fL) != 0) {


            // Listeners depend only on the view model object, not on any LiveData value, so they
            // are rebuilt only for a new view model or a full invalidate. With a null view model
            // the locals stay null, and the setOnClickListener calls further down remove every
            // handler.
            if ((dirtyFlags & 0x60L) != 0) {
                if (viewModel != null) {
                        // read viewModel::goUserCenter
                        viewModelGoUserCenter = (((mViewModelGoUserCenterListener == null) ? (mViewModelGoUserCenterListener = new UserCenterListener()) : mViewModelGoUserCenterListener).setValue(viewModel));
                        // read viewModel::goFeedback
                        viewModelGoFeedback = (((mViewModelGoFeedbackListener == null) ? (mViewModelGoFeedbackListener = new FeedbackListener()) : mViewModelGoFeedbackListener).setValue(viewModel));
                        // read viewModel::goAbout
                        viewModelGoAbout = (((mViewModelGoAboutListener == null) ? (mViewModelGoAboutListener = new AboutListener()) : mViewModelGoAboutListener).setValue(viewModel));
                        // read viewModel::goCustomerService
                        viewModelGoCustomerService = (((mViewModelGoCustomerServiceListener == null) ? (mViewModelGoCustomerServiceListener = new CustomerServiceListener()) : mViewModelGoCustomerServiceListener).setValue(viewModel));
                        // read viewModel::goLocationOptimize
                        viewModelGoLocationOptimize = (((mViewModelGoLocationOptimizeListener == null) ? (mViewModelGoLocationOptimizeListener = new LocationOptimizeListener()) : mViewModelGoLocationOptimizeListener).setValue(viewModel));
                        // read viewModel::goMyAuth
                        viewModelGoMyAuth = (((mViewModelGoMyAuthListener == null) ? (mViewModelGoMyAuthListener = new MyAuthListener()) : mViewModelGoMyAuthListener).setValue(viewModel));
                        // read viewModel::goSelectVip
                        viewModelGoSelectVip = (((mViewModelGoSelectVipListener == null) ? (mViewModelGoSelectVipListener = new SelectVipListener()) : mViewModelGoSelectVipListener).setValue(viewModel));
                }
            }
            if ((dirtyFlags & 0x61L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.vipLeftDays
                        viewModelVipLeftDays = viewModel.getVipLeftDays();
                    }
                    // Replaces whatever LiveData slot 0 observed with the one just read, so later
                    // value changes reach onFieldChange with localFieldId 0. Passing null stops
                    // observation of that slot.
                    updateLiveDataRegistration(0, viewModelVipLeftDays);


                    if (viewModelVipLeftDays != null) {
                        // read viewModel.vipLeftDays.getValue()
                        viewModelVipLeftDaysGet = viewModelVipLeftDays.getValue();
                    }
            }
            // safeUnbox turns a null LiveData or a null value into false. A missing vip flag
            // therefore shows the non-vip state: mboundView4 visible, and mboundView5 to
            // mboundView7 gone.
            if ((dirtyFlags & 0x62L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.vip
                        viewModelVip = viewModel.getVip();
                    }
                    updateLiveDataRegistration(1, viewModelVip);


                    // read viewModel.vip.getValue()
                    viewModelVipGet = ViewDataBinding.safeUnbox(viewModelVip != null ? viewModelVip.getValue() : null);


                    if ((dirtyFlags & 0x62L) != 0) {
                        if(viewModelVipGet) {
                                dirtyFlags |= 0x100L;
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                                dirtyFlags |= 0x200L;
                        }
                    }


                    // read viewModel.vip.getValue() ? View.VISIBLE : View.GONE
                    viewModelVipGetViewVISIBLEViewGONE = viewModelVipGet ? android.view.View.VISIBLE : android.view.View.GONE;
                    // read viewModel.vip.getValue() ? View.GONE : View.VISIBLE
                    viewModelVipGetViewGONEViewVISIBLE = viewModelVipGet ? android.view.View.GONE : android.view.View.VISIBLE;
            }
            // charge is reread when either charge or loggedIn changes (mask 0x6c), because the
            // combined visibility needs both values. A true charge sets bit 0x4000 on the local
            // copy so that the loggedIn block below runs.
            if ((dirtyFlags & 0x6cL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.charge
                        viewModelCharge = viewModel.getCharge();
                    }
                    updateLiveDataRegistration(2, viewModelCharge);


                    // read viewModel.charge.getValue()
                    viewModelChargeGet = ViewDataBinding.safeUnbox(viewModelCharge != null ? viewModelCharge.getValue() : null);


                    if ((dirtyFlags & 0x6cL) != 0) {
                        if(viewModelChargeGet) {
                                dirtyFlags |= 0x4000L;
                        }
                        else {
                                dirtyFlags |= 0x2000L;
                        }
                    }
            }
            if ((dirtyFlags & 0x70L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.nickname
                        viewModelNickname = viewModel.getNickname();
                    }
                    updateLiveDataRegistration(4, viewModelNickname);


                    if (viewModelNickname != null) {
                        // read viewModel.nickname.getValue()
                        viewModelNicknameGet = viewModelNickname.getValue();
                    }
            }
        }
        // loggedIn is only read while charge is true
        if ((dirtyFlags & 0x4000L) != 0) {
                if (viewModel != null) {
                    // read viewModel.loggedIn
                    viewModelLoggedIn = viewModel.getLoggedIn();
                }
                // This block is skipped when charge is false, which leaves viewModelLoggedInGet
                // false and the slot 3 registration as it was.
                updateLiveDataRegistration(3, viewModelLoggedIn);


                // read viewModel.loggedIn.getValue()
                viewModelLoggedInGet = ViewDataBinding.safeUnbox(viewModelLoggedIn != null ? viewModelLoggedIn.getValue() : null);
        }

        // Worked cases: charge true and loggedIn true gives VISIBLE. Charge false gives GONE
        // without reading loggedIn. Charge true with a null loggedIn value gives GONE through
        // safeUnbox.
        if ((dirtyFlags & 0x6cL) != 0) {
                // read viewModel.charge.getValue() ? viewModel.loggedIn.getValue() : false
                viewModelChargeGetViewModelLoggedInGetFalse = viewModelChargeGet ? viewModelLoggedInGet : false;
                if ((dirtyFlags & 0x6cL) != 0) {
                    if(viewModelChargeGetViewModelLoggedInGetFalse) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }


                viewModelChargeLoggedInViewVISIBLEViewGONE = viewModelChargeGetViewModelLoggedInGetFalse ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // frameLayout and roundTextViewTwo share one visibility value, so roundTextViewTwo, which
        // carries the customer-service listener, is hidden whenever the frame is.
        if ((dirtyFlags & 0x6cL) != 0) {
                this.frameLayout.setVisibility(viewModelChargeLoggedInViewVISIBLEViewGONE);
                this.roundTextViewTwo.setVisibility(viewModelChargeLoggedInViewVISIBLEViewGONE);
        }
        // A true vip hides mboundView4 and shows mboundView5 to mboundView7; a false vip does the
        // reverse.
        if ((dirtyFlags & 0x62L) != 0) {
                this.mboundView4.setVisibility(viewModelVipGetViewGONEViewVISIBLE);
                this.mboundView5.setVisibility(viewModelVipGetViewVISIBLEViewGONE);
                this.mboundView6.setVisibility(viewModelVipGetViewVISIBLEViewGONE);
                this.mboundView7.setVisibility(viewModelVipGetViewVISIBLEViewGONE);
        }
        // Each view gets the listener for one view model method. A null listener, from a null view
        // model, clears that view's click handling.
        if ((dirtyFlags & 0x60L) != 0) {
            this.mboundView2.setOnClickListener(viewModelGoUserCenter);
            this.mboundView8.setOnClickListener(viewModelGoSelectVip);
            this.roundTextViewOne.setOnClickListener(viewModelGoAbout);
            this.roundTextViewTwo.setOnClickListener(viewModelGoCustomerService);
            this.roundTextViewThree.setOnClickListener(viewModelGoFeedback);
            this.roundTextViewFive.setOnClickListener(viewModelGoLocationOptimize);
            this.roundTextViewSix.setOnClickListener(viewModelGoMyAuth);
        }
        if ((dirtyFlags & 0x70L) != 0) {
                // The nickname and vip-left-days values read above are set as they are, so a null
                // value from a null view model or an unset LiveData reaches setText unchanged.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, viewModelNicknameGet);
        }
        if ((dirtyFlags & 0x61L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewModelVipLeftDaysGet);
        }
    }
    // Listener Stub Implementations
    public static class UserCenterListener implements android.view.View.OnClickListener{
        /**
         * Holds the view model whose goUserCenter runs on a click. The six listener classes below
         * have the same shape, each for its own method.
         */
        private tech.eldetra.location.ui.main.MineViewModel value;
        public UserCenterListener setValue(tech.eldetra.location.ui.main.MineViewModel value) {
            this.value = value;
            // Returns null for a null view model, so no listener is ever installed that would
            // dereference null in onClick.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) { 
            // value is always set through setValue before the listener reaches a view, and is
            // replaced whenever a new view model is bound, since the same instance is reused.
            this.value.goUserCenter(view); 
        }
    }
    public static class FeedbackListener implements android.view.View.OnClickListener{
        private tech.eldetra.location.ui.main.MineViewModel value;
        public FeedbackListener setValue(tech.eldetra.location.ui.main.MineViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) { 
            this.value.goFeedback(view); 
        }
    }
    public static class AboutListener implements android.view.View.OnClickListener{
        private tech.eldetra.location.ui.main.MineViewModel value;
        public AboutListener setValue(tech.eldetra.location.ui.main.MineViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) { 
            this.value.goAbout(view); 
        }
    }
    public static class CustomerServiceListener implements android.view.View.OnClickListener{
        private tech.eldetra.location.ui.main.MineViewModel value;
        public CustomerServiceListener setValue(tech.eldetra.location.ui.main.MineViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) { 
            this.value.goCustomerService(view); 
        }
    }
    public static class LocationOptimizeListener implements android.view.View.OnClickListener{
        private tech.eldetra.location.ui.main.MineViewModel value;
        public LocationOptimizeListener setValue(tech.eldetra.location.ui.main.MineViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) { 
            this.value.goLocationOptimize(view); 
        }
    }
    public static class MyAuthListener implements android.view.View.OnClickListener{
        private tech.eldetra.location.ui.main.MineViewModel value;
        public MyAuthListener setValue(tech.eldetra.location.ui.main.MineViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) { 
            this.value.goMyAuth(view); 
        }
    }
    public static class SelectVipListener implements android.view.View.OnClickListener{
        private tech.eldetra.location.ui.main.MineViewModel value;
        public SelectVipListener setValue(tech.eldetra.location.ui.main.MineViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) { 
            // Runs on taps of mboundView8, which executeBindings wires only while a view model is
            // set.
            this.value.goSelectVip(view); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: viewModel.vipLeftDays
        0x2L: viewModel.vip
        0x4L: viewModel.charge
        0x8L: viewModel.loggedIn
        0x10L: viewModel.nickname
        0x20L: viewModel
        0x40L: invalidate all
        0x80L, 0x200L: viewModel.vip is false
        0x100L, 0x400L: viewModel.vip is true
        0x800L / 0x1000L: charge and loggedIn false / true
        0x2000L / 0x4000L: viewModel.charge false / true
    flag mapping end*/
}
