/*
 * Fetches a wallpaper list through the repository's Retrofit call and posts the outcome to
 * observers: a response body goes to wallpapersData, and a network failure's message goes to
 * errorMessage.
 */
package com.welnovan.jiminwallpapers.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.welnovan.jiminwallpapers.models.WallpaperInfo
import com.welnovan.jiminwallpapers.repository.WallpaperRepository
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class WallpaperViewModel(private val wallpaperRepository: WallpaperRepository) : ViewModel() {
    val wallpapersData = MutableLiveData<List<WallpaperInfo>>()
    val errorMessage = MutableLiveData<String>()

    fun getWallpapers(param: String) {
        val call = wallpaperRepository.getWallpapers(param)

        call!!.enqueue(object : Callback<List<WallpaperInfo>> {
            override fun onResponse(
                call: Call<List<WallpaperInfo>>,
                response: Response<List<WallpaperInfo>>
            ) {
                // This runs for any HTTP response, so a non-success status posts a null body here
                // rather than setting errorMessage.
                wallpapersData.postValue(response.body())
            }

            override fun onFailure(call: Call<List<WallpaperInfo>>, t: Throwable) {
                errorMessage.postValue(t.message)
            }
        })
    }
}
