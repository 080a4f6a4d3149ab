/*
 * Builds view models for a ViewModelProvider by passing its single repository to a new
 * WallpaperViewModel. create never looks at modelClass, so the unchecked cast assumes that type
 * was requested.
 */
package com.welnovan.jiminwallpapers.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.welnovan.jiminwallpapers.repository.WallpaperRepository

class WallpaperViewModelFactory(private val wallpaperRepository: WallpaperRepository) :
    ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return WallpaperViewModel(wallpaperRepository) as T
    }
}
