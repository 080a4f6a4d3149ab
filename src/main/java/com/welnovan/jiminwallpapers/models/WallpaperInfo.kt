/*
 * One wallpaper entry; Gson fills id and both URLs from the JSON keys Id, Large_Url and
 * Preview_Url.
 */
package com.welnovan.jiminwallpapers.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class WallpaperInfo : Serializable{
    @SerializedName("Id") var id: String? = null
    @SerializedName("Large_Url") var large_Url: String? = null
    @SerializedName("Preview_Url") var preview_Url: String? = null
    /**
     * These two fields have no key mapping and stay null unless set in code.
     */
    var position: String? = null
    var isRecent: String? = null
}
