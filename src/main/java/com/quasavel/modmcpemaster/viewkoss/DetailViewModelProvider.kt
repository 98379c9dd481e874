/*
 * Obtains the ResourceViewModel through Koin for the given activity, calling storeFactory to
 * choose the ViewModelOwner whose store holds the instance.
 */
package com.quasavel.modmcpemaster.viewkoss

import androidx.activity.ComponentActivity
import app.resource.viewmodel.ResourceViewModel
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel

class DetailViewModelProvider(
    private val activity: ComponentActivity,
    private val storeFactory: () -> ViewModelOwner
): () -> ResourceViewModel {
    override fun invoke(): ResourceViewModel = activity.getViewModel(owner = storeFactory, clazz = ResourceViewModel::class)
}
