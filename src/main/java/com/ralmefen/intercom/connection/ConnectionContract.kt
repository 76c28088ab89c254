/*
 * Defines WebSocket and image endpoints; local ones fill host and token placeholders.
 */
package com.ralmefen.intercom.connection

const val REMOTE_ENDPOINT = "wss://gateway.intercom-cloud.example:8443/ws/devices"
const val LOCAL_ENDPOINT = "wss://%s:8081/wsock"
const val LOCAL_IMAGE_URL = "https://%s:8081/live/image.jpg?token=%s"
