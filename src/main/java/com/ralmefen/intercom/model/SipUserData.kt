/*
 * Serializable SIP account settings, built either from an RPC SipAccount or from a REST Group plus
 * connection settings.
 */
package com.ralmefen.intercom.model

import com.ralmefen.intercom.extension.empty
import com.ralmefen.restapi.Group
import com.ralmefen.restapi.GroupDevice
import com.ralmefen.rpc.api.SipAccount
import java.io.Serializable

data class SipUserData(
  val displayName: String,
  val sipUser: String,
  val authUser: String,
  val password: String,
  val uuid: String,
  val server: String,
  val proxy: String,
  val transport: String,
  val autoAnswer: Boolean
): Serializable {

  companion object Factory {
    /**
     * Copies every field from the account one to one, adding only the given uuid.
     */
    fun create(uuid: String, sipAccount: SipAccount) = SipUserData(
      sipAccount.displayName,
      sipAccount.sipUser,
      sipAccount.authUser,
      sipAccount.password,
      uuid,
      sipAccount.server,
      sipAccount.proxy,
      sipAccount.transport,
      sipAccount.autoAnswer
    )

    /**
     * The group supplies the identity and password; server, proxy, transport and autoAnswer come
     * from the caller.
     */
    fun create(
      uuid: String,
      group: Group,
      server: String,
      proxy: String,
      transport: String,
      autoAnswer: Boolean
    ): SipUserData {

      // Display name and SIP user are both the id of the first device with isMaster set. For
      // devices [A not master, B master], both are "B". With no master, both fall back to
      // String.empty().
      val displayName = group.devices.find(GroupDevice::isMaster)?.id ?: String.empty()
      val sipUser = group.devices.find(GroupDevice::isMaster)?.id ?: String.empty()
      val authUser = group.id
      // A group without sipData gets String.empty() as its password.
      val password = group.sipData?.password ?: String.empty()

      return SipUserData(
        displayName,
        sipUser,
        authUser,
        password,
        uuid,
        server,
        proxy,
        transport,
        autoAnswer
      )
    }
  }
}
