package com.welnovan.jiminwallpapers.models

import java.io.Serializable

/**
 * Implements Serializable; all fields, including position and isRecent, are held as nullable
 * strings.
 */
class WallpaperInfo : Serializable{
    var Id: String? = null
    var Large_Url: String? = null
    var Preview_Url: String? = null
    var position: String? = null
    var isRecent: String? = null
}
