/*
 * Builds a Koin ViewModelOwner that uses the activity as both its ViewModelStore owner and its
 * saved-state registry owner.
 */
package com.quasavel.modmcpemaster.viewkoss

import androidx.activity.ComponentActivity
import org.koin.androidx.viewmodel.ViewModelOwner

class StoreFactoryProvider(
    private val activity: ComponentActivity
): () -> ViewModelOwner {
    override fun invoke(): ViewModelOwner = ViewModelOwner.from(activity, activity)
}
