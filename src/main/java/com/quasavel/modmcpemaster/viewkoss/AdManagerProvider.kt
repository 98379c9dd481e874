/*
 * Supplies an AdManager on demand by resolving it from Koin through the wrapped Android component.
 */
package com.quasavel.modmcpemaster.viewkoss

import ads.AdManager
import android.content.ComponentCallbacks
import org.koin.android.ext.android.get

class AdManagerProvider(
    private val callbacks: ComponentCallbacks
): () -> AdManager {
    override fun invoke(): AdManager = callbacks.get()
}
