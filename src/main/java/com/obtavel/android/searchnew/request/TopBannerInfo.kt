/*
 * Pairs a mutable default banner with a list of related banners.
 */
package com.obtavel.android.searchnew.request

data class TopBannerInfo(var defaultBanner: Banner, val subRelBanner: List<Banner>)
