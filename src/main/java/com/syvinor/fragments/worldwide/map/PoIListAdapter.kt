/*
 * Shows points of interest in a RecyclerView by their poi title, one platform single-line row
 * each; ListAdapter diffs submitted lists with Diff.
 */
package com.syvinor.fragments.worldwide.map

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import model.PoIListItem

/** The points of interest by title; a tap hands the row to onClick. */
class PoIListAdapter(private val onClick: (PoIListItem) -> Unit) : ListAdapter<PoIListItem, PoIListAdapter.Holder>(Diff) {

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(android.R.id.text1)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_1, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = getItem(position)
        holder.title.text = item.poi.title
        // The listener is set again on each bind and captures the item, so a recycled row hands
        // onClick the item it now shows.
        holder.itemView.setOnClickListener { onClick(item) }
    }

    object Diff : DiffUtil.ItemCallback<PoIListItem>() {
        /**
         * Rows match by poi id, but rebinding is decided by the item's own equals, so any field
         * that equals compares can trigger it.
         */
        override fun areItemsTheSame(oldItem: PoIListItem, newItem: PoIListItem) = oldItem.poi.id == newItem.poi.id
        override fun areContentsTheSame(oldItem: PoIListItem, newItem: PoIListItem) = oldItem == newItem
    }
}
