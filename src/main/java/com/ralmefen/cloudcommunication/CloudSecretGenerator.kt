/*
 * Supplies the client and secret values that Authorization joins into the Basic header.
 */
package com.ralmefen.cloudcommunication

import java.io.Serializable

interface CloudSecretGenerator : Serializable {

    fun provideClient(): String
    fun provideSecret(): String
}
