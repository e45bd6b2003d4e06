/*
 * Binds one music list row to a YLMusicCell: the cell's index string and title go into two
 * TextViews, both texts take the design config's title colour, the row root takes its background
 * colour, and a tap on the row is passed back to the cell. setCell raises dirty bit 0x1 and
 * invalidateAll sets bit 0x2. Both then ask for a rebind, and the base class later calls
 * executeBindings. That method takes and clears the bits under the lock and reapplies only the
 * parts whose bits were set. The only state is mCell and the dirty bits.
 */
package li.yapp.sdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import li.yapp.sdk.BR;
import li.yapp.sdk.features.music.domain.model.YLMusicCell;

/**
 * Shows a track's number and title in the cell's colours; a tap on the row selects the track.
 */
public class CellMusicListBindingImpl extends CellMusicListBinding implements li.yapp.sdk.generated.callback.OnClickListener.Listener {

    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback1;

    public CellMusicListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the layout and fills 3 slots by binding tag: 0 is the root
        // LinearLayout, 1 the index label and 2 the title. The null table means no views are found
        // by id alone.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }
    private CellMusicListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Clearing the tags that mapBindings read leaves the views' tags free once the views are
        // held in fields.
        this.indexLabel.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new li.yapp.sdk.generated.callback.OnClickListener(this, 1);
        // Schedules the first bind, so the row gets its click listener even if no cell is ever
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so only bit 0x2 is set. executeBindings tests mask
                // 0x3 for texts and colours, and 0x2 & 0x3 = 2 is nonzero, so a full rebind still
                // happens.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while any bit is waiting for executeBindings; 0 means the views match
            // the last applied values.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the cell variable is accepted; any other id returns false and changes nothing. A
        // non-YLMusicCell object fails the cast.
        if (BR.cell == variableId) {
            setCell((YLMusicCell) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCell(@Nullable YLMusicCell Cell) {
        this.mCell = Cell;
        synchronized(this) {
            // OR keeps a pending 0x2 from invalidateAll, so a setCell right after construction
            // still leads to the listener being attached.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.cell);
        // Views are not touched here; they change on the next executeBindings pass.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is 0), so this never marks
        // anything dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the bits under the lock means a setCell that runs during binding
            // raises bits for the next pass instead of being lost.
            mDirtyFlags = 0;
        }
        YLMusicCell cell = mCell;
        java.lang.String cellIndexString = null;
        java.lang.String cellTitle = null;
        int cellDesignConfigTitleColor = 0;
        int cellDesignConfigBackgroundColor = 0;

        if ((dirtyFlags & 0x3L) != 0) {
            // With a null cell, both texts are set to null and both colours stay 0. A colour of 0
            // is fully transparent, so the row's text and background vanish.
            if (cell != null) {
                // read cell.indexString, cell.title, cell.designConfig
                cellIndexString = cell.getIndexString();
                cellTitle = cell.getTitle();
                // With a non-null cell, the design config must also be non-null, because it is
                // read twice with no check.
                cellDesignConfigTitleColor = cell.getDesignConfig().getTitleColor();
                cellDesignConfigBackgroundColor = cell.getDesignConfig().getBackgroundColor();
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.indexLabel, cellIndexString);
            this.indexLabel.setTextColor(cellDesignConfigTitleColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, cellTitle);
            this.title.setTextColor(cellDesignConfigTitleColor);
            this.mboundView0.setBackgroundColor(cellDesignConfigBackgroundColor);
        }
        // Only bit 0x2 reattaches the listener. After setCell alone the flags are 0x1, and 0x1 &
        // 0x2 = 0, so this step is skipped.
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView0.setOnClickListener(mCallback1);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // cell.onClick()
        YLMusicCell cell = mCell;
        // mCell is read at tap time, so the tap goes to the current cell. A tap while no cell is
        // set does nothing.
        if (cell != null) {
            cell.onClick();
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): cell
        flag 1 (0x2L): null
    flag mapping end*/
}
