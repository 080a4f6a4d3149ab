/*
 * Groups two wallpapers, either of which may be null.
 */
package com.welnovan.jiminwallpapers.models

class WallpaperRowInfo {
    var wallpaper1: WallpaperInfo? = null
    var wallpaper2: WallpaperInfo? = null
}
