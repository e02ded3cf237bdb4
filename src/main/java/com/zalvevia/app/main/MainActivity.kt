/*
 * Main screen: a five-page ViewPager driven by a bottom navigation bar, plus a custom toolbar that
 * pages switch between title and search mode through MainMenuView. Tab selection flows one way:
 * the nav listener moves the pager, and the pager's page listener checks the matching menu item.
 * onCreate must look up the pager and the search field before setupActionBar and setupBottomNavBar
 * use them. setupViewPager fills the fragment list that the nav listener indexes.
 */
package com.zalvevia.app.main

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.ActionBar
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.viewpager.widget.ViewPager
import com.zalvevia.app.R
import com.zalvevia.app.main.modules.betforum.ui.BetForumHomeFragment
import com.zalvevia.app.main.modules.commons.extensions.openActivity
import com.zalvevia.app.main.modules.commons.ui.BaseActivity
import com.zalvevia.app.main.modules.commons.view.PostStreamFragment
import com.zalvevia.app.main.modules.gossip.GossipFragment
import com.zalvevia.app.main.modules.hmi.ui.HmiFragment
import com.zalvevia.app.main.modules.home.ui.HomeFragment
import com.zalvevia.app.main.modules.jokes.ui.JokesFragment
import com.zalvevia.app.main.modules.profile.ui.ProfileActivity
import com.zalvevia.app.main.modules.search.ui.SearchPostsActivity
import com.google.android.material.bottomnavigation.BottomNavigationView

class MainActivity : BaseActivity(), MainMenuView {

    private var prevMenuItem: MenuItem? = null
    private lateinit var viewPager: ViewPager
    private lateinit var searchEditText: EditText
    private lateinit var newIcon: ImageView
    private val streamFragmentList = mutableListOf<PostStreamFragment>()
    private lateinit var titleTextView: TextView
    private lateinit var bottomNavigationView: BottomNavigationView

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_main)

        // On API 23 and up, asks for write-storage permission if it is not yet granted.
        if (Build.VERSION.SDK_INT >= 23) {

            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                Log.v("PERMISSION", "Permission is granted")
                ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), 88)
            }
        }

        viewPager = findViewById(R.id.viewpager)
        searchEditText = findViewById(R.id.search_edit_text)

        setupActionBar()

        setupBottomNavBar()

        setupViewPager(viewPager)

        hideKeyboard()
    }

    private fun setupBottomNavBar() {
        bottomNavigationView = findViewById(R.id.nav_view)

        bottomNavigationView
            .setOnNavigationItemSelectedListener(object : BottomNavigationView.OnNavigationItemSelectedListener {
                override fun onNavigationItemSelected(item: MenuItem): Boolean {

                    // Each menu position is a page index: home 0, gossip 1, memes 2, football
                    // predictions 3, hmi 4, matching the order in setupViewPager.
                    when (item.itemId) {
                        R.id.navigation_home -> {

                            // Tapping the tab that is already showing scrolls its stream to the
                            // top as well.
                            if (viewPager.currentItem == 0) {
                                streamFragmentList[0].scrollToTopOfStream()
                            }

                            viewPager.currentItem = 0
                        }

                        R.id.navigation_gossip -> {
                            if (viewPager.currentItem == 1) {
                                streamFragmentList[1].scrollToTopOfStream()
                            }

                            viewPager.currentItem = 1
                        }

                        R.id.navigation_memes -> {

                            if (viewPager.currentItem == 2) {
                                streamFragmentList[2].scrollToTopOfStream()
                            }

                            viewPager.currentItem = 2

                        }

                        R.id.navigation_football_predictions -> {

                            if (viewPager.currentItem == 3) {
                                streamFragmentList[3].scrollToTopOfStream()
                            }

                            viewPager.currentItem = 3
                        }

                        R.id.navigation_hmi -> {

                            // The hmi tab only switches pages; tapping it again does nothing more.
                            viewPager.currentItem = 4
                        }
                    }
                    // Returning false leaves the menu check to onPageSelected, so swipes and taps
                    // mark items the same way.
                    return false
                }

            })

        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {

                // On the first selection prevMenuItem is null, so item 0, which the bar checks by
                // default, is unchecked instead.
                val prev = prevMenuItem

                if (prev != null) {
                    prev.isChecked = false
                } else {
                    bottomNavigationView.menu.getItem(0).isChecked = false
                }

                // getItem(position) assumes menu order equals page order.
                bottomNavigationView.menu.getItem(position).isChecked = true
                prevMenuItem = bottomNavigationView.menu.getItem(position)
            }

        })

    }

    private fun setupViewPager(viewPager: ViewPager) {
        // The order of addFragment calls defines page indices and must stay aligned with the menu
        // and streamFragmentList.
        val adapter = ViewPagerAdapter(supportFragmentManager)

        val home = HomeFragment()
        val gossip = GossipFragment.newInstance()
        val jokes = JokesFragment.newInstance()
        val bet = BetForumHomeFragment()
        val hmi = HmiFragment()

        adapter.addFragment(home)
        adapter.addFragment(gossip)
        adapter.addFragment(jokes)
        adapter.addFragment(bet)
        adapter.addFragment(hmi)

        // Same order as the adapter, so streamFragmentList[i] is the fragment on page i.
        streamFragmentList.add(home)
        streamFragmentList.add(gossip)
        streamFragmentList.add(jokes)
        streamFragmentList.add(bet)
        streamFragmentList.add(hmi)

        viewPager.adapter = adapter
    }

    override fun onBackPressed() {

        // selectedItemId follows the item that onPageSelected checked. Back from any other tab
        // returns home, and back from home closes the activity.
        if (bottomNavigationView.selectedItemId != R.id.navigation_home) {

            // openTab goes through the nav listener, which moves the pager to page 0.
            openTab(R.id.navigation_home)

        } else {
            finish()
        }
    }

    private fun setupActionBar() {
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.setShowHideAnimationEnabled(true)
        // Only the custom view shows, so the title comes from titleTextView and not the ActionBar
        // title.
        supportActionBar?.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM)

        titleTextView = findViewById(R.id.title)
        newIcon = findViewById(R.id.new_icon)

        val searchIcon = findViewById<RelativeLayout>(R.id.click_trapper)

        // Tapping click_trapper opens SearchPostsActivity; enableSearch shows it and
        // setCurrentMenuTitle hides it.
        searchIcon.setOnClickListener {
            openActivity(SearchPostsActivity::class.java)
        }

        val profileIcon = findViewById<ImageView>(R.id.profile_icon)

        profileIcon.setOnClickListener {
            openActivity(ProfileActivity::class.java)
        }

        // Starts in title mode with the search field and the new-item icon hidden.
        titleTextView.visibility = View.VISIBLE
        searchEditText.visibility = View.GONE
        newIcon.visibility = View.GONE
    }


    /**
     * Replaces any earlier click handler; the icon stays until enableSearch or setCurrentMenuTitle
     * hides it.
     */
    override fun enableNewAction(onClick: () -> Unit) {
        newIcon.visibility = View.VISIBLE

        newIcon.setOnClickListener {
            onClick()
        }
    }

    /**
     * Reverses setCurrentMenuTitle for the title, search field, click_trapper and
     * home_search_group; both modes hide the new-item icon.
     */
    override fun enableSearch() {
        titleTextView.visibility = View.GONE
        searchEditText.visibility = View.VISIBLE
        findViewById<RelativeLayout>(R.id.click_trapper).visibility = View.VISIBLE
        findViewById<ConstraintLayout>(R.id.home_search_group).visibility = View.VISIBLE
        newIcon.visibility = View.GONE
    }

    override fun openTab(tabId: Int) {
        // Setting selectedItemId runs the nav listener as a tap would, including the scroll to top
        // when the tab is already current.
        bottomNavigationView.selectedItemId = tabId
    }

    /**
     * Every call also hides the new-item icon, so a page must call enableNewAction after this to
     * keep it.
     */
    override fun setCurrentMenuTitle(title: String) {
        titleTextView.text = title

        titleTextView.visibility = View.VISIBLE
        searchEditText.visibility = View.GONE
        findViewById<RelativeLayout>(R.id.click_trapper).visibility = View.GONE

        findViewById<ConstraintLayout>(R.id.home_search_group).visibility = View.GONE
        newIcon.visibility = View.GONE
    }

}
