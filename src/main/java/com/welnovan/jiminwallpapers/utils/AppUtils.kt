package com.welnovan.jiminwallpapers.utils

import android.content.Context
import java.util.Date

class AppUtils {
    companion object {
        const val folderName = "Jimin Wallpapers"
        const val adDisplayDelay = 60000L
        const val adDefaultDelay = 10000L;

        var showAds = true
        fun isShowAds() = showAds
        var isSubscribe = false

        //region =========================Reached Ad Display Time
        fun isAdDisplayReached(context: Context): Boolean {

            // No saved timestamp reads as 0, so ads count as due on first run.
            val sharedPreferences =
                context.getSharedPreferences("AdHiddenTime", Context.MODE_PRIVATE)
            val currentDate = Date()

            //current date and time in milliseconds
            val currentTimestamp = currentDate.time

            //previous saved date and time in milliseconds
            val previousTimestamp = sharedPreferences.getLong("timestamp", 0)

            //return true if current time is equal to or greater than previous time
            return currentTimestamp >= previousTimestamp
        }
        //endregion

        //region ========================Update Ad Display Time
        fun setAdDelay(context: Context) {
            val currentTime = Date()

            //current date and time in milliseconds
            val currentTimestamp = currentTime.time

            //add a minute to the current time
            val timeAfterOneMinute = Date(currentTimestamp + adDisplayDelay)

            //save minute added time to the preferences
            val sharedPreferences =
                context.getSharedPreferences("AdHiddenTime", Context.MODE_PRIVATE)
            val sharedPreferencesEdit = sharedPreferences.edit()
            // Stores the earliest time the next ad may show: at 1,000,000 ms now this saves
            // 1,060,000.
            sharedPreferencesEdit.putLong("timestamp", timeAfterOneMinute.time)
            // apply writes to disk in the background, but the new value is visible to the next
            // read at once.
            sharedPreferencesEdit.apply()
        }
        //endregion

    }
}
