/*
 * Models a state report read with Gson, where the SerializedName annotations map hyphenated JSON
 * keys to camel-case properties. It can turn its device list into group devices, flagging which
 * one is the master.
 */
package com.ralmefen.restapi

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class MsState(
        val name: String,
        val state: StateType,
        val master: String,
        @SerializedName("fti-state")
        val ftiState: String,
        @SerializedName("group-id")
        val groupId: String,
        @SerializedName("group-name")
        val groupName: String,
        @SerializedName("group-version")
        val groupVersion: Int,
        @SerializedName("group-completed")
        val groupCompleted: Boolean,
        @SerializedName("sw-version")
        val swVersion: String,
        @SerializedName("db-version")
        val dbVersion: Int,
        @SerializedName("active-map")
        val active: List<MsStateDevice>
)  : Serializable {

  /**
   * Maps each entry of active in order, passing true only when the entry's name equals master
   * exactly. If no name matches, every device gets false.
   */
  fun createGroupDevices(): List<GroupDevice> = active.map {
      GroupDevice.valueOf(it, it.name == master)
  }
}
