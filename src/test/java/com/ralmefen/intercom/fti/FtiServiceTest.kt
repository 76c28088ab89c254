/*
 * Drives FtiService through its login and Ethernet network steps against a Bluetooth device built
 * from reflection proxies. The device's RPC characteristic answers each written JSON-RPC request
 * on the next read. device records every method it receives in the shared methods list and builds
 * each reply; ftiService assembles the service from in-memory storage and working collaborators.
 * The Faster handler shortens RxJava's computation timers for the one test, and tearDown removes
 * it again. The test then compares the recorded methods, progress and dialogs with one login
 * followed by four identical network attempts.
 */
package com.ralmefen.intercom.fti

import android.app.Application
import android.provider.Settings
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.polidea.rxandroidble2.RxBleConnection.LongWriteOperationBuilder
import com.polidea.rxandroidble2.RxBleConnection
import com.polidea.rxandroidble2.RxBleDevice
import com.polidea.rxandroidble2.scan.ScanCallbackType
import com.polidea.rxandroidble2.scan.ScanResult
import com.ralmefen.bluetooth.PolideaBluetoothClient
import com.ralmefen.intercom.R
import com.ralmefen.intercom.cloud.SnappyDbOAuthRepository
import com.ralmefen.intercom.connection.ConnectionManager
import com.ralmefen.intercom.firebase.messaging.FirebaseTokenHelper
import com.ralmefen.intercom.fti.devices.BluetoothDevicesService
import com.ralmefen.intercom.manage.UserHelper
import com.ralmefen.intercom.manage.user.UserManager
import com.ralmefen.intercom.ui.fti.FtiFlowModel
import com.ralmefen.restapi.GwApi
import com.ralmefen.restapi.di.ApiModule
import com.ralmefen.snappydb.storage.di.InMemoryStorageModule
import com.ralmefen.stomp.RxStomp
import com.ralmefen.stomp.Stomp
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.lang.reflect.Proxy
import java.util.Collections
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.objenesis.ObjenesisStd
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.Retrofit

/**
 * The installation's steps, run by FtiService over the Bluetooth RPC client against a device whose
 * Ethernet has no cable: the interface never comes up, so the network step is tried four times
 * and finish fails before anything is registered.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FtiServiceTest {

    /** The methods the device received, in order. */
    private val methods: MutableList<String> = Collections.synchronizedList(mutableListOf())

    /**
     * RxJavaPlugins handlers are global to the JVM, so Faster would otherwise stay in force for
     * later tests.
     */
    @After
    fun tearDown() = RxJavaPlugins.setComputationSchedulerHandler(null)

    @Test
    fun finishFailsAfterFourNetworkAttemptsWhenTheInterfaceStaysUnavailable() {
        // RxJava's timers run 5 times faster: the steps' two-minute timeout still outlasts four attempts on a loaded machine
        RxJavaPlugins.setComputationSchedulerHandler { Faster(it) }
        val service = ftiService()
        // Synchronized because the subjects may emit on RxJava threads while the test thread reads
        // the lists after blockingFirst.
        val progress = Collections.synchronizedList(mutableListOf<SummaryProgressType>())
        val dialogs = Collections.synchronizedList(mutableListOf<Int>())
        // Subscribed before setup and finish, so every emission of the run is recorded.
        service.progressSubject.subscribe { progress.add(it) }
        service.dialogSubject.subscribe { dialogs.add(it) }
        // 20 is NetworkManager's "unavailable": an Ethernet port without a cable
        service.setup(device(answerEthernet = 20))

        // The scan result wraps the device that setup stored, with signal -50 and timestamp 0;
        // ETHERNET_AUTO selects the DHCP path, which is why each attempt begins with setDhcpIPv4.
        val result = service.finish(FtiData(device = ScanResult(service.device, -50, 0L, ScanCallbackType.CALLBACK_TYPE_ALL_MATCHES, null),
                networkSettings = NetworkSettings(ConnectionType.ETHERNET_AUTO)))
            .map { "finished" }.onErrorReturn { "failed" }.timeout(60, TimeUnit.SECONDS, Schedulers.single()).blockingFirst()

        // finish's error is turned into "failed" so it can be compared as a value; the timeout
        // runs on Schedulers.single(), which the computation handler does not speed up, so it
        // stays a real 60 seconds.
        assertEquals("failed", result)
        // One attempt is three calls; four attempts after the single login make 13 recorded
        // methods.
        val attempt = listOf("network.eth.setDhcpIPv4", "network.eth.applyConfig", "network.eth.getState")
        assertEquals(listOf("account.login") + attempt + attempt + attempt + attempt, methods)
        // The run still reports FINISHED after the failure, following LOGGED_IN.
        assertEquals(listOf(SummaryProgressType.LOGGED_IN, SummaryProgressType.FINISHED), progress)
        assertEquals(listOf(R.string.configuring_network_error), dialogs)
    }

    private fun ftiService(): FtiService {
        val context = RuntimeEnvironment.getApplication()
        // A device has an id; the storage keys its encryption on it
        Settings.Secure.putString(context.contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718")
        val gson = ApiModule().provideGson()
        // The storage chain wraps an in-memory store, then the fuzzy storage, then the Rx storage
        // that the repository and user manager share.
        val storage = InMemoryStorageModule("fti", "test".toCharArray()).let {
            it.provideRxSnappyDbStorage(it.provideFuzzyStorage(context, it.provideInMemoryStorage()))
        }
        val repository = SnappyDbOAuthRepository.create(storage)
        // The API points at the loopback address; the asserted method list holds only the device's
        // RPC calls.
        val gwApi = GwApi(Retrofit.Builder(), "https://127.0.0.1/")
        // The last collaborator is never constructed, because the network step fails first.
        val userManager = UserManager(storage, repository, FirebaseTokenHelper(storage, { gwApi }, false), unused())
        // The network step fails before the user's groups or connections are asked for
        val userHelper = UserHelper(userManager, unused<ConnectionManager>(), FtiFlowModel(), gwApi, PublishSubject.create())
        // The device itself is not given here; setup supplies it later.
        return FtiService(BluetoothDevicesService(PolideaBluetoothClient.create(context, false)), repository, userHelper, RxStomp(Stomp(), gson), gwApi, gson, PublishSubject.create())
    }

    /**
     * The device's end of the RPC characteristic: each request written is answered by the next
     * read, zero-terminated; getState of the Ethernet reports [answerEthernet].
     */
    private fun device(answerEthernet: Int): RxBleDevice {
        // A lone zero byte is the empty, zero-terminated reply that a read gets when no request is
        // pending.
        var reply = byteArrayOf(0)
        fun answer(request: ByteArray) {
            // Requests arrive zero-terminated, so the trailing zeros are removed before parsing.
            val json = JsonParser().parse(String(request).trimEnd('\u0000')).asJsonObject
            // The prefix is removed so that the recorded names match the asserted list.
            val method = json["method"].asString.removePrefix("com.ralmefen.intercom.")
            methods.add(method)
            // login gets a token object, getState gets the state under test, and every other
            // method gets 0.
            val result: Any = when (method) {
                "account.login" -> JsonObject().apply { addProperty("token", "session") }
                "network.eth.getState" -> JsonObject().apply { addProperty("state", answerEthernet) }
                else -> 0
            }
            val response = JsonObject().apply {
                addProperty("jsonrpc", "2.0")
                // The request's id is copied back so the client can pair the response with its
                // request.
                add("id", json["id"])
                if (result is JsonObject) add("result", result) else addProperty("result", result as Int)
            }
            // With 0 appended, a response such as {"jsonrpc":"2.0","id":3,"result":0} is
            // zero-terminated like the requests.
            reply = response.toString().toByteArray() + 0
        }
        lateinit var connection: RxBleConnection
        connection = proxy { name, args ->
            when (name) {
                "createNewLongWriteBuilder" -> {
                    // Each builder keeps its own bytes; build answers them on subscription, so the
                    // reply is ready before the client reads the characteristic.
                    var bytes = ByteArray(0)
                    // lateinit lets the builder's handler return the builder itself, which keeps
                    // its fluent calls chained.
                    lateinit var builder: LongWriteOperationBuilder
                    builder = proxy { call, values ->
                        when (call) {
                            "setBytes" -> builder.also { bytes = values[0] as ByteArray }
                            "build" -> Observable.fromCallable { answer(bytes); bytes }
                            else -> builder
                        }
                    }
                    // readCharacteristic hands out the reply once and resets it; any method not
                    // handled throws, so an unexpected call fails the test.
                    builder
                }
                "readCharacteristic" -> Single.fromCallable { reply.also { reply = byteArrayOf(0) } }
                else -> throw UnsupportedOperationException(name)
            }
        }
        // establishConnection emits the connection and never completes, so the connection stays
        // open for the whole run.
        return proxy { name, _ ->
            when (name) {
                "establishConnection" -> Observable.just(connection).concatWith(Observable.never())
                "getConnectionState" -> RxBleConnection.RxBleConnectionState.CONNECTED
                "getMacAddress" -> "C0:FF:EE:00:00:01"
                "getName" -> "FGIC-1"
                else -> throw UnsupportedOperationException(name)
            }
        }
    }

    /**
     * Object's methods are answered by identity so the proxies behave in logs and collections;
     * other calls go to answer, with no-argument calls getting an empty array in place of Java's
     * null.
     */
    private inline fun <reified T> proxy(crossinline answer: (String, Array<Any?>) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { self, method, args ->
            when (method.name) {
                "toString" -> T::class.java.simpleName
                "hashCode" -> System.identityHashCode(self)
                "equals" -> self === args[0]
                else -> answer(method.name, args ?: emptyArray())
            }
        } as T

    /** A collaborator that the failing step never reaches, made without running its constructor. */
    private inline fun <reified T> unused(): T = ObjenesisStd().newInstance(T::class.java)

    /**
     * Wraps each worker of the computation scheduler and divides every delay by five.
     */
    private class Faster(private val scheduler: Scheduler) : Scheduler() {
        override fun createWorker() = object : Worker() {
            private val worker = scheduler.createWorker()
            // For example, the two-minute step timeout becomes 120 s / 5 = 24 s, and a 10 ms delay
            // becomes 2,000,000 ns.
            override fun schedule(run: Runnable, delay: Long, unit: TimeUnit) = worker.schedule(run, unit.toNanos(delay) / 5, TimeUnit.NANOSECONDS)
            override fun dispose() = worker.dispose()
            override fun isDisposed() = worker.isDisposed
        }
    }
}
