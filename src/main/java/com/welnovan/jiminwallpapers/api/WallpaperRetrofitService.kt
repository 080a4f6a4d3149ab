/*
 * Declares three GET calls, for recent, popular and random wallpapers, and each decodes a JSON
 * list into WallpaperInfo. One proxy is built lazily and shared. apiRetrofit builds the Retrofit
 * used both here and by CountRetrofitService.
 */
package com.welnovan.jiminwallpapers.api

import android.content.Context
import com.welnovan.jiminwallpapers.models.WallpaperInfo
import com.welnovan.jiminwallpapers.utils.WallpaperApiUrls
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET

interface WallpaperRetrofitService {
    /**
     * Each read of this property returns a new Retrofit Call, and a Call can be executed or
     * enqueued only once.
     */
    @get:GET(WallpaperApiUrls.recentEndPoint)
    val recentWallpapers: Call<List<WallpaperInfo>>

    @get:GET(WallpaperApiUrls.popularEndPoint)
    val popularWallpapers: Call<List<WallpaperInfo>>

    @get:GET(WallpaperApiUrls.randomEndPoint)
    val randomWallpapers: Call<List<WallpaperInfo>>

    companion object {
        private var instance: WallpaperRetrofitService? = null

        // The proxy is created on the first call and returned on every later call.
        fun getInstance(context: Context): WallpaperRetrofitService {
            if (instance == null) instance = apiRetrofit().create(WallpaperRetrofitService::class.java)
            return instance!!
        }
    }
}

/**
 * Retrofit with Gson on the API's base URL, which the system property "wallpaper.api.url" may
 * replace.
 */
internal fun apiRetrofit(): Retrofit = Retrofit.Builder()
    .baseUrl(System.getProperty("wallpaper.api.url", WallpaperApiUrls.baseUrl))
    .addConverterFactory(GsonConverterFactory.create())
    .build()
