package li.yapp.sdk.features.form2.presentation.view.item.input

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item
import li.yapp.sdk.R
import li.yapp.sdk.features.form2.domain.entity.appearance.BottomSheetAppearance

/** One page of the bottom sheet: a group's choices in a list. */
internal class BottomSheetGroupItem(
    private val adapter: RecyclerView.Adapter<out RecyclerView.ViewHolder>,
    appearance: BottomSheetAppearance,
    private val itemAnimator: RecyclerView.ItemAnimator?
) : Item<GroupieViewHolder>() {
    private val mutableNeedExpandable = MutableLiveData<Boolean>()

    /** Whether the list is longer than the collapsed sheet, known once it is laid out. */
    val needExpandable: LiveData<Boolean> = mutableNeedExpandable

    override fun getLayout(): Int = R.layout.item_form2_bottom_sheet_group

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        val recyclerView = viewHolder.itemView as RecyclerView
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.itemAnimator = itemAnimator
        recyclerView.adapter = adapter
        recyclerView.post { mutableNeedExpandable.value = recyclerView.canScrollVertically(1) }
    }
}
