/*
 * Picks the matching listing call from the Retrofit service by name and returns it without
 * executing it.
 */
package com.welnovan.jiminwallpapers.repository

import com.welnovan.jiminwallpapers.api.WallpaperRetrofitService
import com.welnovan.jiminwallpapers.models.WallpaperInfo
import retrofit2.Call

class WallpaperRepository(private val retrofitService: WallpaperRetrofitService) {
    fun getWallpapers(param : String): Call<List<WallpaperInfo>>? {
        var call: Call<List<WallpaperInfo>>? = null
        if(param == "random")
            call = retrofitService.randomWallpapers
        else if(param == "recent")
            call = retrofitService.recentWallpapers
        else if(param == "popular")
            call = retrofitService.popularWallpapers
        // Any other name, including a different letter case, returns null, so callers must handle
        // it.
        return call
    }
}
