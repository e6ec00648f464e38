/*
 * Pager adapter for the carousel. setMessage keeps the indexes of the layouts that match the type,
 * or of all layouts when the type is null or empty. Each page is built from the layout index, not
 * the page position. With layouts of types image, text, image and the type image, the indexes are
 * 0 and 2, so page 1 shows layout 2.
 */
package com.zoho.desk.conversation.carousel

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.PagerAdapter
import com.zoho.desk.conversation.pojo.Message

/**
 * One page per layout of the message, or per layout of the given type when one is given.
 */
class CarouselAdapter(fragmentManager: FragmentManager, private val clickable: Boolean) :
    FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    private var layoutIndexes: List<Int> = emptyList()

    fun setMessage(message: Message, type: String?) {
        layoutIndexes = message.layouts.indices.filter { type.isNullOrEmpty() || message.layouts[it].type == type }
        notifyDataSetChanged()
    }

    override fun getCount(): Int = layoutIndexes.size

    override fun getItem(position: Int): Fragment = CarouselPageFragment.newInstance(layoutIndexes[position], clickable)

    /**
     * POSITION_NONE makes the pager rebuild its pages after notifyDataSetChanged, so a new filter
     * takes effect.
     */
    override fun getItemPosition(item: Any): Int = PagerAdapter.POSITION_NONE
}
