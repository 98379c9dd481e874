/*
 * Forwards each call unchanged to the matching UiUtilsKt helper, adding no logic of its own.
 */
package app.shared

import android.app.Activity
import app.model.Resource
import app.model.ResourceProperties
import e.a.a.shared.UiUtilsKt

// The helpers of e.a.a.shared.UiUtilsKt as top-level values and extensions for the Kotlin callers.

val addonExtensions: List<String> = UiUtilsKt.ADDON_EXTENSIONS.asList()

/**
 * asList wraps the array without copying, so the list reflects the array.
 */
val archiveExtensions: List<String> = UiUtilsKt.ARCHIVE_EXTENSIONS.asList()

fun Resource.getFileExtension(): String = UiUtilsKt.getFileExtension(this)

fun Resource.toResourceProperty(): ResourceProperties = UiUtilsKt.toResourceProperty(this)

fun Any.getClassTag(): String = UiUtilsKt.getClassTag(this)

fun Activity.showToast(text: String) = UiUtilsKt.showToast(this, text)

fun visibilityFor(isVisible: Boolean?): Int = UiUtilsKt.visibilityFor(isVisible)
