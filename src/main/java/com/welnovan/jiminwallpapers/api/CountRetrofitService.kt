/*
 * Declares two POST calls that send a wallpaper id as the "id" query parameter, one to count a
 * click and one to count a download; each returns a ResponseMsg. A single instance is built lazily
 * through apiRetrofit.
 */
package com.welnovan.jiminwallpapers.api

import com.welnovan.jiminwallpapers.models.ResponseMsg
import com.welnovan.jiminwallpapers.utils.WallpaperApiUrls
import retrofit2.Call
import retrofit2.http.POST
import retrofit2.http.Query

interface CountRetrofitService {
    @POST(WallpaperApiUrls.countClickEndPoint)
    fun countClicks(@Query("id") id: Int): Call<ResponseMsg>

    @POST(WallpaperApiUrls.countDownloadEndPoint)
    fun countDownloads(@Query("id") id: Int): Call<ResponseMsg>

    companion object {
        private var instance: CountRetrofitService? = null

        fun getInstance(): CountRetrofitService {
            // The first call creates the Retrofit proxy, and later calls return that same proxy.
            if (instance == null) instance = apiRetrofit().create(CountRetrofitService::class.java)
            return instance!!
        }
    }
}
