/*
 * Holds the server base address and the endpoint paths that are joined onto it; the three listing
 * paths carry their query string inline.
 */
package com.welnovan.jiminwallpapers.utils

object WallpaperApiUrls {
    const val baseUrl = "https://wallpapers.example/"
    const val popularEndPoint = "api/AppWallpaperApi/getPopularWallpapersByApp?appId=16"
    const val recentEndPoint = "api/AppWallpaperApi/getRecentWallpapersByApp?appId=16"
    const val randomEndPoint = "api/AppWallpaperApi/getRandomWallpapersByApp?appId=16"
    /**
     * These two paths carry no query string.
     */
    const val countClickEndPoint = "api/AppWallpaperApi/AddClicksCount"
    const val countDownloadEndPoint = "api/AppWallpaperApi/AddDownloadsCount"

    const val privacyEndPoint = "BTSWallpapers/JiminPrivacyPolicy"
}
