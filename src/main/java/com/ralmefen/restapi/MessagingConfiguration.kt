package com.ralmefen.restapi

import java.io.Serializable

/**
 * Model class represents messaging configuration.
 */
data class MessagingConfiguration(
    val token: String = "",
    val service: ServiceType = ServiceType.FCM,
    val environment: EnvironmentType = EnvironmentType.PRODUCTION,
    val notificationTypes: List<NotificationType> = listOf(NotificationType.NORMAL, NotificationType.VOIP),
    val topic: String = "com.ralmefen.Intercom"
) : Serializable
