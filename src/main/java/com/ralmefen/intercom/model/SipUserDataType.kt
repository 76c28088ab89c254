/*
 * Kinds of SIP user data, with serialized names that match the constant names.
 */
package com.ralmefen.intercom.model

import com.google.gson.annotations.SerializedName

enum class SipUserDataType {
  @SerializedName("REMOTE") REMOTE, @SerializedName("LOCAL") LOCAL, @SerializedName("CLOUD") CLOUD;

  /**
   * Equals the constant name, so REMOTE.key is "REMOTE", the same string Gson writes.
   */
  val key = name
}
