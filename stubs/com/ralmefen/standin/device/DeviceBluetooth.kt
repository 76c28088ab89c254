// Stand-in for the intercom device's Bluetooth LE side, which is hardware: it advertises (its name,
// and "FTI" in its manufacturer data while in installation mode) and serves one GATT service with
// the RPC characteristic 731B41AB-...: JSON-RPC requests written in batches, the response read back
// in chunks up to the end mark 0x00 (a read with nothing pending gives the end mark alone), and,
// once notifications are on, the access points notified one by one.
// It plugs into the host's Bluetooth stack, Robolectric's shadows, through their public hooks: the
// scan callbacks of ShadowBluetoothLeScanner, ShadowBluetoothDevice's GATT connection interceptor
// and ShadowBluetoothGatt's services and callback. RxAndroidBle and the app run unchanged above it.
package com.ralmefen.standin.device

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothGattService
import android.bluetooth.BluetoothProfile
import android.bluetooth.le.ScanRecord
import android.bluetooth.le.ScanResult
import android.bluetooth.le.ScanSettings
import android.os.SystemClock
import com.google.gson.Gson
import com.google.gson.JsonObject
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBluetoothDevice
import org.robolectric.shadows.ShadowBluetoothGatt
import org.robolectric.shadows.ShadowBluetoothLeScanner
import java.io.ByteArrayOutputStream
import java.util.ArrayDeque
import java.util.UUID

internal class DeviceRadio(private val device: IntercomDevice) {

    private var attached: BluetoothDevice? = null

    /** One advertising round: shows the device to every scan running on the host. */
    fun advertise() {
        val adapter = BluetoothAdapter.getDefaultAdapter() ?: return
        // Robolectric keeps one BluetoothDevice per address until a test resets it; the app's
        // RxAndroidBle gets the same one
        val remote = adapter.getRemoteDevice(device.mac)
        if (remote !== attached) {
            val shadow = Shadow.extract<ShadowBluetoothDevice>(remote)
            shadow.setName(device.name)
            shadow.setType(BluetoothDevice.DEVICE_TYPE_LE)
            shadow.setGattConnectionInterceptor { gatt -> GattLink(device, gatt) }
            attached = remote
        }
        val scanner = adapter.bluetoothLeScanner ?: return
        val result = ScanResult(remote, ScanRecord.parseFromBytes(advertisement()), RSSI, SystemClock.elapsedRealtimeNanos())
        Shadow.extract<ShadowBluetoothLeScanner>(scanner).activeScans.toList().forEach { scan ->
            val filters = scan.scanFilters()
            if (filters.isNullOrEmpty() || filters.any { it.matches(result) }) {
                scan.scanCallback()?.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, result)
            }
        }
    }

    private fun advertisement(): ByteArray {
        val name = device.name.toByteArray()
        val mode = (if (device.installationMode) "FTI" else "RUN").toByteArray()
        return byteArrayOf(2, 0x01, 0x06) +
            byteArrayOf((name.size + 1).toByte(), 0x09) + name +
            byteArrayOf((mode.size + 3).toByte(), 0xFF.toByte(), 0xFF.toByte(), 0xFF.toByte()) + mode
    }

    private companion object {
        const val RSSI = -52
    }
}

/** One GATT connection of the app to the device: the device's end of it, between the stack and the app's callback. */
internal class GattLink(private val device: IntercomDevice, private val gatt: BluetoothGatt) : BluetoothGattCallback() {

    private val shadow = Shadow.extract<ShadowBluetoothGatt>(gatt)
    private val app: BluetoothGattCallback = shadow.gattCallback
    private val characteristic = BluetoothGattCharacteristic(CHARACTERISTIC,
        BluetoothGattCharacteristic.PROPERTY_READ or BluetoothGattCharacteristic.PROPERTY_WRITE or BluetoothGattCharacteristic.PROPERTY_NOTIFY,
        BluetoothGattCharacteristic.PERMISSION_READ or BluetoothGattCharacteristic.PERMISSION_WRITE)
    private val request = ByteArrayOutputStream()
    private var response = ByteArray(0)
    private var notifying = false
    private val notifications = ArrayDeque<ByteArray>()
    private val gson = Gson()

    init {
        characteristic.addDescriptor(BluetoothGattDescriptor(CCCD,
            BluetoothGattDescriptor.PERMISSION_READ or BluetoothGattDescriptor.PERMISSION_WRITE))
        characteristic.value = END
        shadow.addDiscoverableService(BluetoothGattService(SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY)
            .apply { addCharacteristic(characteristic) })
        shadow.allowCharacteristicNotification(characteristic)
        shadow.setGattCallback(this)
        device.later(CONNECT_MS) { shadow.notifyConnection(device.mac) }
    }

    override fun onConnectionStateChange(gatt: BluetoothGatt, status: Int, newState: Int) {
        if (newState == BluetoothProfile.STATE_DISCONNECTED) synchronized(this) {
            request.reset()
            response = ByteArray(0)
            notifying = false
            notifications.clear()
        }
        app.onConnectionStateChange(gatt, status, newState)
    }

    override fun onServicesDiscovered(gatt: BluetoothGatt, status: Int) = app.onServicesDiscovered(gatt, status)

    override fun onCharacteristicWrite(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic, status: Int) {
        if (characteristic.uuid == CHARACTERISTIC) received(characteristic.value)
        app.onCharacteristicWrite(gatt, characteristic, status)
    }

    override fun onCharacteristicRead(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic, value: ByteArray, status: Int) {
        val chunk = if (characteristic.uuid == CHARACTERISTIC) nextChunk() else value
        characteristic.value = chunk
        app.onCharacteristicRead(gatt, characteristic, chunk, status)
    }

    @Deprecated("before API 33")
    override fun onCharacteristicRead(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic, status: Int) {
        if (characteristic.uuid == CHARACTERISTIC) characteristic.value = nextChunk()
        app.onCharacteristicRead(gatt, characteristic, status)
    }

    override fun onDescriptorWrite(gatt: BluetoothGatt, descriptor: BluetoothGattDescriptor, status: Int) {
        if (descriptor.uuid == CCCD) {
            synchronized(this) { notifying = descriptor.value?.firstOrNull()?.toInt() == 1 }
            device.later(NOTIFY_MS) { notifyNext() }
        }
        app.onDescriptorWrite(gatt, descriptor, status)
    }

    override fun onDescriptorRead(gatt: BluetoothGatt, descriptor: BluetoothGattDescriptor, status: Int, value: ByteArray) =
        app.onDescriptorRead(gatt, descriptor, status, value)

    override fun onMtuChanged(gatt: BluetoothGatt, mtu: Int, status: Int) = app.onMtuChanged(gatt, mtu, status)

    override fun onReadRemoteRssi(gatt: BluetoothGatt, rssi: Int, status: Int) = app.onReadRemoteRssi(gatt, rssi, status)

    override fun onReliableWriteCompleted(gatt: BluetoothGatt, status: Int) = app.onReliableWriteCompleted(gatt, status)

    override fun onPhyUpdate(gatt: BluetoothGatt, txPhy: Int, rxPhy: Int, status: Int) = app.onPhyUpdate(gatt, txPhy, rxPhy, status)

    override fun onPhyRead(gatt: BluetoothGatt, txPhy: Int, rxPhy: Int, status: Int) = app.onPhyRead(gatt, txPhy, rxPhy, status)

    override fun onServiceChanged(gatt: BluetoothGatt) = app.onServiceChanged(gatt)

    /** Gathers the written batches; each complete JSON object is one request (bytes around it, such as end marks, are skipped). */
    private fun received(bytes: ByteArray?) {
        val requests = mutableListOf<String>()
        synchronized(this) {
            request.write(bytes ?: return)
            var data = request.toByteArray()
            while (true) {
                val start = data.indexOf('{'.code.toByte())
                val end = if (start < 0) -1 else objectEnd(data, start)
                if (end < 0) {
                    request.reset()
                    if (start >= 0) request.write(data, start, data.size - start)
                    break
                }
                requests.add(String(data, start, end + 1 - start))
                data = data.copyOfRange(end + 1, data.size)
            }
        }
        requests.forEach(::answer)
    }

    private fun answer(text: String) {
        val request = try {
            gson.fromJson(text, JsonObject::class.java)
        } catch (e: RuntimeException) {
            return
        }
        val answer = device.handle(request) ?: return
        synchronized(this) {
            response = answer.toString().toByteArray() + END
            val method = request.get("method")?.takeIf { it.isJsonPrimitive }?.asString
            if (method == IntercomDevice.GET_ACCESS_POINTS && answer.has("result")) {
                // the device notifies each access point as its own object, written "{ "ssid": ..."
                answer.getAsJsonArray("result").forEach {
                    notifications.add(("{ " + it.toString().substring(1)).toByteArray())
                }
            }
        }
        device.later(NOTIFY_MS) { notifyNext() }
    }

    private fun nextChunk(): ByteArray = synchronized(this) {
        if (response.isEmpty()) return END
        val chunk = response.copyOf(minOf(MAX_READ, response.size))
        response = response.copyOfRange(chunk.size, response.size)
        chunk
    }

    private fun notifyNext() {
        val next = synchronized(this) { if (notifying) notifications.poll() else null } ?: return
        characteristic.value = next
        app.onCharacteristicChanged(gatt, characteristic, next)
        device.later(NOTIFY_MS) { notifyNext() }
    }

    /** Index of the brace that closes the object opening at start, or -1 while it is incomplete. */
    private fun objectEnd(data: ByteArray, start: Int): Int {
        var depth = 0
        var inString = false
        var escaped = false
        for (i in start until data.size) {
            val c = data[i].toInt().toChar()
            when {
                escaped -> escaped = false
                inString && c == '\\' -> escaped = true
                c == '"' -> inString = !inString
                inString -> Unit
                c == '{' -> depth++
                c == '}' -> if (--depth == 0) return i
            }
        }
        return -1
    }

    companion object {
        val SERVICE: UUID = UUID.fromString("731B0001-9B10-4B9C-84BF-8FD39839D0AB")
        val CHARACTERISTIC: UUID = UUID.fromString("731B41AB-9B10-4B9C-84BF-8FD39839D0AB")
        val CCCD: UUID = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb")
        val END = byteArrayOf(0)
        /** The longest attribute value a read gives (ATT's limit). */
        const val MAX_READ = 512
        const val CONNECT_MS = 20L
        const val NOTIFY_MS = 100L
    }
}
