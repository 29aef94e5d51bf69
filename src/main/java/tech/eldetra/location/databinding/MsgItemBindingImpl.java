package tech.eldetra.location.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import tech.eldetra.location.R;

/**
 * Binds one msg_item row to its Msg: the content and time texts, and the agree (titleText) and
 * refuse (timeText) buttons, which are shown only for a pending request, that is a message with
 * an observerId. Msg is a plain class, so nothing is observed; the row is rebound through setMsg.
 */
public class MsgItemBindingImpl extends MsgItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivAvatar, 5);
        sViewsWithIds.put(R.id.divider, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView1;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView2;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    // Dirty Flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    public MsgItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private MsgItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (android.view.View) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.timeText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * The dirty bits are: 0x1 msg and 0x2 "everything".
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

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
     * Variable id 2 is the msg variable; any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            setMsg((tech.eldetra.location.entity.Msg) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMsg(@Nullable tech.eldetra.location.entity.Msg Msg) {
        this.msg = Msg;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String msgContent = null;
        java.lang.String msgTime = null;
        java.lang.String msgObserverId = null;
        boolean msgObserverIdJavaLangObjectNull = false;
        int msgObserverIdJavaLangObjectNullViewVISIBLEViewGONE = 0;
        tech.eldetra.location.entity.Msg msg = this.msg;

        if ((dirtyFlags & 0x3L) != 0) {



                if (msg != null) {
                    // read msg.content
                    msgContent = msg.getContent();
                    // read msg.time
                    msgTime = msg.getTime();
                    // read msg.observerId
                    msgObserverId = msg.getObserverId();
                }


                // read msg.observerId != null
                msgObserverIdJavaLangObjectNull = (msgObserverId) != (null);
            if((dirtyFlags & 0x3L) != 0) {
                if(msgObserverIdJavaLangObjectNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read msg.observerId != null ? View.VISIBLE : View.GONE
                msgObserverIdJavaLangObjectNullViewVISIBLEViewGONE = ((msgObserverIdJavaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, msgContent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, msgTime);
            this.timeText.setVisibility(msgObserverIdJavaLangObjectNullViewVISIBLEViewGONE);
            this.titleText.setVisibility(msgObserverIdJavaLangObjectNullViewVISIBLEViewGONE);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): msg
        flag 1 (0x2L): null
        flag 2 (0x4L): msg.observerId != null ? View.VISIBLE : View.GONE
        flag 3 (0x8L): msg.observerId != null ? View.VISIBLE : View.GONE
    flag mapping end*/
    //end
}
