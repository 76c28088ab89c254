/*
 * Declares the root Dagger component, which joins the app's own modules with library modules and
 * fills MainApplication's injected members.
 */
package com.ralmefen.intercom.di.application

import com.ralmefen.bluetooth.di.BluetoothModule
import com.ralmefen.bonjurbrowser.di.BonjurBrowserModule
import com.ralmefen.cloudcommunication.di.CloudCommunicationModule
import com.ralmefen.ralmefen_id.di.RalmefenIdModule
import com.ralmefen.intercom.MainApplication
import com.ralmefen.intercom.di.activity.ActivityBindingModule
import com.ralmefen.intercom.di.application.configuration.ApplicationCommonModule
import com.ralmefen.intercom.di.application.configuration.ApplicationConnectionModule
import com.ralmefen.intercom.di.application.configuration.ApplicationSipModule
import com.ralmefen.intercom.di.application.configuration.ApplicationTimberModule
import com.ralmefen.intercom.di.fragment.FragmentBindingModule
import com.ralmefen.restapi.di.ApiModule
import com.ralmefen.sipintegration.di.SipModule
import com.ralmefen.snappydb.storage.di.SnappyDbStorageModule
import com.ralmefen.timber.di.TimberModule
import com.ralmefen.translation.di.TranslationModule
import com.ralmefen.websocket.di.WebSocketModule
import dagger.Component
import dagger.android.AndroidInjectionModule
import javax.inject.Singleton

@Singleton
@Component(modules = [
    AndroidInjectionModule::class,
    ActivityBindingModule::class,
    FragmentBindingModule::class,
    ApplicationModule::class,
    ApplicationCommonModule::class,
    ApplicationConnectionModule::class,
    ApplicationTimberModule::class,
    ApplicationSipModule::class,
    RalmefenIdModule::class,
    ApiModule::class,
    WebSocketModule::class,
    BonjurBrowserModule::class,
    SnappyDbStorageModule::class,
    TranslationModule::class,
    SipModule::class,
    CloudCommunicationModule::class,
    TimberModule::class,
    BluetoothModule::class
])
/**
 * ApplicationModule takes a Context in its constructor, so Dagger cannot create it itself, and an
 * instance must be handed to the component builder.
 */
internal interface ApplicationComponent {

    fun inject(application: MainApplication)
}
