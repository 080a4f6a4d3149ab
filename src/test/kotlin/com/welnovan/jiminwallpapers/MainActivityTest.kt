package com.welnovan.jiminwallpapers

import android.widget.TextView
import androidx.core.content.ContextCompat
import com.google.android.material.tabs.TabLayout
import com.welnovan.jiminwallpapers.views.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @Before
    fun setUp() = TestApi.reset()

    @Test
    fun startsWithItsThreeTabs() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val tabs = activity.findViewById<TabLayout>(R.id.main_tabs)
        val labels = (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.customView!!.findViewById<TextView>(R.id.nav_label) }
        assertEquals(listOf("Recent", "Popular", "Random"), labels.map { it.text.toString() })
        assertEquals(ContextCompat.getColor(activity, R.color.color_primary), labels[0].currentTextColor)
        assertEquals(ContextCompat.getColor(activity, R.color.color_accent), labels[1].currentTextColor)
    }
}
