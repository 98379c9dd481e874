package com.quasavel.modmcpemaster.model

import com.google.gson.annotations.SerializedName

/**
 * How ads are served: [interval] clicks between interstitials, and the network (an [AdType] name)
 * that takes over when a Google native or interstitial ad fails.
 */
data class AdRule(
    @SerializedName("interval") val interval: Int = 10,
    @SerializedName("native_backup") val nativeBackup: String? = null,
    @SerializedName("interstitial_backup") val interstitialBackup: String? = null
)
