/*
 * Feeds a ViewPager from a list of fragments kept in the order addFragment appends them, which
 * getCount and getItem read directly.
 */
package com.zalvevia.app.main

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class ViewPagerAdapter(manager: FragmentManager) :
    FragmentPagerAdapter(manager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    private val mFragmentList: MutableList<Fragment> = ArrayList()

    override fun getCount(): Int {
        return mFragmentList.size
    }

    /**
     * A position not yet added throws IndexOutOfBoundsException, so fragments must be added before
     * the pager asks for pages.
     */
    override fun getItem(position: Int): Fragment {
        return mFragmentList[position]
    }

    fun addFragment(fragment: Fragment) {
        mFragmentList.add(fragment)
    }
}
