/*
 * Dagger module that provides one singleton WebSocket built from named bindings (address,
 * certificate asset path, accept-all-certificates flag) plus the AssetManager.
 */
package com.ralmefen.intercom.websocket_legacy.di

import android.content.res.AssetManager

import com.ralmefen.intercom.websocket_legacy.WebSocket

import dagger.Module
import dagger.Provides

import java.net.URI

import javax.inject.Named
import javax.inject.Singleton

@Module
class WebSocketModule {
    @Provides
    @Singleton
    fun provideWebSocket(@Named("wsIp") wsIp: String, assets: AssetManager, @Named("certificateLocationInAssets") certificateLocationInAssets: String, @Named("wsAcceptAllCertificates") acceptAllCertificates: Boolean): WebSocket {
        // URI.create throws IllegalArgumentException when wsIp isn't a valid URI string.
        return WebSocket(URI.create(wsIp), assets, certificateLocationInAssets, acceptAllCertificates)
    }
}
