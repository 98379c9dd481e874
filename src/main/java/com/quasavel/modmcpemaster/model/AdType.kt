package com.quasavel.modmcpemaster.model

/** The ad networks; a stored AdModel's name is one of these names. */
enum class AdType { AdMob, Fan, MoPub, StartApp, Unity }
