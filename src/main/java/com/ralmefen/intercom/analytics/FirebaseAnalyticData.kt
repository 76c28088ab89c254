/*
 * Serializable analytic event whose label fields default to String.empty().
 */
package com.ralmefen.intercom.analytics

import com.ralmefen.cloudcommunication.internal.empty

data class FirebaseAnalyticData(val event: String, val label: String = String.empty(), val labelValue: String = String.empty()) : AnalyticData
