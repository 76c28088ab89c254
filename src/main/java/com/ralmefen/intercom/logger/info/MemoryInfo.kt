/*
 * Records the process memory usage, in kilobytes, as log lines. init fills a Debug.MemoryInfo,
 * formats the Dalvik, native, other and total figures plus the memory stats map, and appends them
 * to messages. reload just runs init again.
 */
package com.ralmefen.intercom.logger.info

import android.os.Build
import android.os.Debug
import com.ralmefen.intercom.logger.info.internal.StateInfo
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class MemoryInfo
@Inject constructor() : StateInfo {

    override val tag: String = "MEMORY_INFO"
    override val messages: MutableList<String> = mutableListOf()

    override fun init() {
        val memoryInfo = Debug.MemoryInfo()
        Debug.getMemoryInfo(memoryInfo)
        // getMemoryStats exists only from API 23, so older devices log an empty map.
        val stats = if (Build.VERSION.SDK_INT >= 23) memoryInfo.memoryStats else emptyMap<String, String>()

        // Lines are appended, never replaced, so each reload adds a new block after the earlier
        // ones.
        messages.addAll(
            mutableListOf(
                "----MEMORY (KB)----------------------------------------------",
                "DALVIK: Pss=${memoryInfo.dalvikPss}, PrivateDirty=${memoryInfo.dalvikPrivateDirty}, SharedDirty=${memoryInfo.dalvikSharedDirty}",
                "NATIVE: Pss=${memoryInfo.nativePss}, PrivateDirty=${memoryInfo.nativePrivateDirty}, SharedDirty=${memoryInfo.nativeSharedDirty}",
                "OTHER: Pss=${memoryInfo.otherPss}, PrivateDirty=${memoryInfo.otherPrivateDirty}, SharedDirty=${memoryInfo.otherSharedDirty}",
                "TOTAL: Pss=${memoryInfo.totalPss}, PrivateDirty=${memoryInfo.totalPrivateDirty}, SharedDirty=${memoryInfo.totalSharedDirty}",
                "TOTAL: SwappablePss=${memoryInfo.totalSwappablePss}, PrivateClean=${memoryInfo.totalPrivateClean}, SharedClean=${memoryInfo.totalSharedClean}",
                "MEMORY_STATS: $stats",
                "-------------------------------------------------------------"
            )
        )
    }

    // Takes a fresh reading, but the old lines stay in messages.
    fun reload() {
        init()
    }
}
