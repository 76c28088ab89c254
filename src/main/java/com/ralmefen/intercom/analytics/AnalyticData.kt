/*
 * Marker type for serializable analytic events handled by analytics services.
 */
package com.ralmefen.intercom.analytics

import java.io.Serializable

interface AnalyticData : Serializable
