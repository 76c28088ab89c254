/*
 * Dagger module supplying one scoped BluetoothClient, built by PolideaBluetoothClient's factory
 * from the injected context.
 */
package com.ralmefen.bluetooth.di

import android.content.Context

import com.ralmefen.bluetooth.BluetoothClient
import com.ralmefen.bluetooth.PolideaBluetoothClient

import dagger.Module
import dagger.Provides

import javax.inject.Named
import javax.inject.Singleton

@Module
class BluetoothModule {

    @Provides
    @Singleton
    fun provideBluetoothClient(
        context: Context,
        @Named("debug") debug: Boolean
    ): BluetoothClient {
        return PolideaBluetoothClient.Factory.create(context, debug)
    }

}
