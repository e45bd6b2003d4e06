// Stand-in for Groupie's data-binding module (not on Maven Central): items bound through a
// ViewDataBinding of their layout.
package com.xwray.groupie.databinding

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.xwray.groupie.Item

open class GroupieViewHolder<T : ViewDataBinding>(val binding: T) : com.xwray.groupie.GroupieViewHolder(binding.root)

abstract class BindableItem<T : ViewDataBinding> : Item<GroupieViewHolder<T>>() {
    abstract fun bind(viewBinding: T, position: Int)

    override fun bind(viewHolder: GroupieViewHolder<T>, position: Int) = bind(viewHolder.binding, position)

    override fun createViewHolder(itemView: View): GroupieViewHolder<T> = GroupieViewHolder(DataBindingUtil.bind<T>(itemView)!!)
}
