/*
 * Collects device build properties, the system locale and GPU details from the hardware info store
 * into messages under the DEVICE_INFO tag, as one block whose closing separator follows the GPU
 * lines.
 */
package com.ralmefen.intercom.logger.info

import android.content.res.Resources
import android.os.Build
import com.ralmefen.intercom.logger.info.internal.StateInfo
import com.ralmefen.intercom.model.HardwareInfo
import com.ralmefen.intercom.storage.dao.HardwareInfoDao
import com.ralmefen.intercom.util.LocaleUtil
import java.util.Locale
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class DeviceInfo @Inject constructor() : StateInfo {

    override val tag: String = "DEVICE_INFO"

    override val messages: MutableList<String> = mutableListOf()

    /**
     * Field-injected; init reads it, so calling init before injection throws for an uninitialized
     * lateinit property.
     */
    @Inject
    internal lateinit var hardwareInfoDao: HardwareInfoDao

    override fun init() {
        messages.addAll(
            mutableListOf(
                "----DEVICE---------------------------------------------------",
                "DEVICE: ${Build.DEVICE}",
                "ID: ${Build.ID}",
                "MODEL: ${Build.MODEL}",
                "CODENAME: ${Build.VERSION.CODENAME}",
                "MANUFACTURER: ${Build.MANUFACTURER}",
                "SDK_LEVEL: ${Build.VERSION.SDK_INT}",
                "SERIAL: ${Build.SERIAL}",
                "LOCALE: ${getCurrentLocale()}"
            )
        )
        // Blocks the calling thread until the stored stream completes, using HardwareInfo.default
        // if it completes without an item.
        hardwareInfoDao.readCurrent()
            .blockingSingle(HardwareInfo.default).apply {
                messages.add("GPU_VENDOR: $vendor")
                messages.add("GPU_VERSION: $version")
                messages.add("GPU_RENDERER: $renderer")
                messages.add("GPU_EXTENSIONS: $extensions")
                messages.add("GPU_OLD_ADRENO_RENDERER: $isOldAdrenoRenderer")
                messages.add("-------------------------------------------------------------")
            }
    }

    /**
     * Reads the locale from the system Resources configuration, not from any application context.
     */
    private fun getCurrentLocale(): Locale =
        LocaleUtil.currentLocale(Resources.getSystem().configuration)
}
