/*
 * Sets up the process at start: Firebase first, then Koin with appModule, which builds each shared
 * service once, on first request. Then the stored ad units are handed to AdManager and an app-open
 * ad is loaded.
 */
package com.quasavel.modmcpemaster

import ads.AdManager
import android.app.Application
import app.api.ApiService
import app.api.ServerConfig
import app.db.AdDao
import app.db.AppDatabase
import app.db.ResourceDao
import app.repository.DataRepository
import app.repository.PagePrefs
import app.resource.viewmodel.ResourceViewModel
import com.google.firebase.FirebaseApp
import com.quasavel.modmcpemaster.adskoss.AppOpenAds
import com.quasavel.modmcpemaster.mcpeaddons.R
import e.a.a.shared.ConfigPrefs
import e.a.a.shared.ProviderAuthority
import e.a.a.shared.storage.ExternalCacheLocation
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.koin.android.ext.android.get
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.startKoin
import org.koin.dsl.module

val appModule = module {
    single { ConfigPrefs(androidContext()) }
    single { PagePrefs(androidContext()) }
    single { ExternalCacheLocation(androidContext()) }
    single { ProviderAuthority(androidContext()) }
    single { ServerConfig(androidContext().getString(R.string.base_url)) }
    // The backend address is read from the base_url string resource, so that resource is where it
    // is changed.
    single { ApiService(get<ServerConfig>().baseUrl) }
    single { AppDatabase(androidContext()) }
    single { ResourceDao(get()) }
    single { AdDao(get()) }
    single { DataRepository(get(), get(), get(), get(), get()) }
    single { AdManager(androidContext(), get()) }
    single { AppOpenAds(androidApplication(), get()) }
    // viewModel gives each screen its own ResourceViewModel, while the singles are shared.
    viewModel { ResourceViewModel(get(), get(), get(), get()) }
}

class ModApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        FirebaseApp.initializeApp(this)
        startKoin {
            androidContext(this@ModApplication)
            modules(appModule)
        }
        // Getting AppOpenAds here runs its init, which registers the lifecycle callbacks before
        // any activity starts. Resolved later, they would miss the first foreground.
        val appOpenAds: AppOpenAds = get()
        // The ads stored by an earlier run serve until the start screen's refresh stores new ones.
        MainScope().launch {
            // setAds runs first because loadAppOpenAd reads the stored AdMob unit and returns at
            // once without it.
            get<AdManager>().setAds(get<DataRepository>().getAds())
            appOpenAds.loadAppOpenAd()
        }
    }
}
