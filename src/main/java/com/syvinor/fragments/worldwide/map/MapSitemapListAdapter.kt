/*
 * Shows sitemap menu entries in a RecyclerView, one single-line platform row per entry;
 * ListAdapter diffs each submitted list with Diff, so only changed rows are rebound.
 */
package com.syvinor.fragments.worldwide.map

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.syvinor.uwcore.ktx.database.dao.SitemapContent

/** The places of a sitemap by title; a tap hands the place to onClick. */
class MapSitemapListAdapter(private val onClick: (SitemapContent.Menu) -> Unit) :
    ListAdapter<SitemapContent.Menu, MapSitemapListAdapter.Holder>(Diff) {

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(android.R.id.text1)
    }

    /**
     * The platform's simple_list_item_1 layout holds the text1 view that Holder looks up.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_1, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val menu = getItem(position)
        holder.title.text = menu.title
        // The listener is replaced on every bind, so a recycled row reports the entry it shows
        // now.
        holder.itemView.setOnClickListener { onClick(menu) }
    }

    object Diff : DiffUtil.ItemCallback<SitemapContent.Menu>() {
        /**
         * Entries match by id and are rebound only when the title, type or coordinate differs; for
         * example, the same id with a new title is rebound in place.
         */
        override fun areItemsTheSame(oldItem: SitemapContent.Menu, newItem: SitemapContent.Menu) = oldItem.id == newItem.id
        override fun areContentsTheSame(oldItem: SitemapContent.Menu, newItem: SitemapContent.Menu) =
            oldItem.title == newItem.title && oldItem.type == newItem.type && oldItem.coordinate == newItem.coordinate
    }
}
