/*
 * Supplies a fixed block of application build and endpoint lines, framed by separator rows, under
 * the APPLICATION_INFO tag; only START_AT varies, taken when init runs.
 */
package com.ralmefen.intercom.logger.info

import com.ralmefen.intercom.logger.info.internal.StateInfo
import javax.inject.Inject
import javax.inject.Singleton
import org.joda.time.DateTime

@Singleton
class ApplicationInfo @Inject constructor() : StateInfo {

    override val tag: String = "APPLICATION_INFO"

    override val messages: MutableList<String> = mutableListOf()

    /**
     * init appends to messages without clearing it, so each further call adds another full copy of
     * the block; messages stays empty until the first call.
     */
    override fun init() {
        messages.addAll(
            mutableListOf(
                "----APPLICATION----------------------------------------------",
                "START_AT: ${DateTime.now()}",
                "APPLICATION_ID: com.ralmefen.intercom",
                "BUILD_TYPE: release",
                "FLAVOR: production",
                "VERSION_CODE: 440",
                "VERSION_NAME: 1.2.1",
                "GW_API_ENTRYPOINT: gw.cloud.example",
                "GW_WS_API_ENTRYPOINT: gw.cloud.example",
                "ID_API_ENTRYPOINT: id.cloud.example",
                "RA_API_ENTRYPOINT: https://ra-api.example",
                "SIP_API_ENTRYPOINT: sip.cloud.example",
                "STORAGE_NAME: WKnVm2LmhkyZnsf4xjkzuA",
                "-------------------------------------------------------------"
            )
        )
    }
}
