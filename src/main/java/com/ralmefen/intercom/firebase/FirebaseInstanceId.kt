package com.ralmefen.intercom.firebase

import com.ralmefen.intercom.extension.empty
import com.google.firebase.iid.FirebaseInstanceId

/**
 * The current push token, or an empty string while Firebase has none yet.
 */
fun FirebaseInstanceId.getStableToken(): String = token ?: String.empty()
