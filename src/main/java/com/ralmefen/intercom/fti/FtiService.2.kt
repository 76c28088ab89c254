package com.ralmefen.intercom.fti

import com.ralmefen.cloudcommunication.internal.OAuthRepository
import com.ralmefen.intercom.R
import com.ralmefen.intercom.analytics.AnalyticData
import com.ralmefen.intercom.analytics.firebase.FTI_NETWORK_ENCRYPTION_OPEN
import com.ralmefen.intercom.analytics.firebase.FTI_NETWORK_ENCRYPTION_WEP
import com.ralmefen.intercom.analytics.firebase.FTI_NETWORK_ENCRYPTION_WPA_PSK
import com.ralmefen.intercom.analytics.firebase.FTI_NETWORK_ETH_AUTO
import com.ralmefen.intercom.analytics.firebase.FTI_NETWORK_ETH_MANUAL
import com.ralmefen.intercom.analytics.firebase.FTI_NETWORK_WIFI
import com.ralmefen.intercom.analytics.firebase.FTI_REGISTRATION_TIMEOUT
import com.ralmefen.intercom.fti.ConnectionType.*
import com.ralmefen.intercom.fti.SummaryProgressType.*
import com.ralmefen.intercom.fti.devices.BluetoothDevicesService
import com.ralmefen.intercom.manage.UserHelper
import com.ralmefen.intercom.rx.ApplicationSchedulers
import com.ralmefen.intercom.rx.DEFAULT_OBSERVABLE
import com.ralmefen.intercom.rx.addTimeoutPolicy
import com.ralmefen.intercom.rx.errorOnNull
import com.ralmefen.restapi.CreateGroupRequest
import com.ralmefen.restapi.GwApi
import com.ralmefen.restapi.RegisterDeviceRequest
import com.ralmefen.rpc.api.AccessPoint
import com.ralmefen.rpc.api.GetAllAddressesResponse
import com.ralmefen.rpc.api.GetStateResponse
import com.ralmefen.rpc.api.LoginResponse
import com.ralmefen.rpc.api.SecurityType
import com.ralmefen.rpc.api.Token
import com.ralmefen.rpc.api.bluetooth.BluetoothRpcApi
import com.ralmefen.rpc.core.Response
import com.ralmefen.rpc.core.SimpleResponse
import com.ralmefen.rpc.core.empty
import com.ralmefen.stomp.RxStomp
import com.google.gson.Gson
import com.polidea.rxandroidble2.RxBleDevice
import com.polidea.rxandroidble2.scan.ScanResult
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function3
import io.reactivex.rxkotlin.blockingSubscribeBy
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import java.io.Serializable
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton
import timber.log.Timber

@Singleton
class FtiService @Inject constructor(
    private val devicesService: BluetoothDevicesService,
    private val repository: OAuthRepository,
    private val userHelper: UserHelper,
    private val stomp: RxStomp,
    private val gwApi: GwApi,
    private val gson: Gson,
    @Named("analyticSubject") private val analyticSubject: Subject<AnalyticData>
) : Service<RxBleDevice> {
    private companion object Util {
        /**
         * Passed as the timeout argument to applyConfigEth and applyConfigWlan.
         */
        private const val APPLY_CONFIG_TIMEOUT = 30000
        /**
         * Seconds; each settled state is delayed by this much before it is judged.
         */
        private const val REQUEST_DELAY = 1L
    }

    private var api: BluetoothRpcApi? = null
    override var device: RxBleDevice? = null

    internal val progressSubject: Subject<SummaryProgressType> = PublishSubject.create<SummaryProgressType>()
    internal val dialogSubject: Subject<Int> = PublishSubject.create<Int>()

    /**
     * Placeholder until login() replaces it.
     */
    private var currentToken: Token = Token(String.empty())

    /**
     * Tears down the previous BLE api and stomp session before creating the api for the new
     * device.
     */
    override fun setup(device: RxBleDevice) {
        this.device = null
        super.setup(device)
        closeApi()
        closeStomp()
        api = BluetoothRpcApi.create(device, gson)
        stomp.setSuppressErrorEmission(true)
    }

    private fun closeApi() {
        // Blocks until disconnect finishes. Errors are only printed, so a failed disconnect never
        // aborts setup or stop.
        api?.disconnect()?.blockingSubscribeBy(onError = { it.printStackTrace() }, onNext = {})
        api = null
    }

    private fun closeStomp() {
        stomp.isConnected()
            .switchMap { if (it) stomp.close() else DEFAULT_OBSERVABLE }
            .subscribeOn(ApplicationSchedulers.cached())
            .blockingSubscribeBy(onError = { it.printStackTrace() }, onNext = {})
    }

    /**
     * Keeps only scan results for the given MAC address.
     */
    private fun listenToChanges(macAddress: String): Observable<ScanResult> {
        return listenToChanges()
            .filter {
                it.bleDevice.macAddress == macAddress
            }
    }

    private fun listenToChanges(): Observable<ScanResult> {
        return devicesService.listenToChanges()
    }

    fun listenToChangesForFti(): Observable<ScanResult> {
        return listenToChanges()
            .filter { it.isInFti() }
    }

    /**
     * The close error is replaced with false so a failed close does not stop the reconnect. The
     * `!!` throws if no cloud configuration is stored.
     */
    fun listenToRegistration(): Observable<com.ralmefen.restapi.Device> =
        stomp.close()
            .onErrorReturnItem(false)
            .flatMap { repository.readOrDefault() }
            .map { Pair(it.cloudConfiguration!!, it.cloudSettings) }
            .flatMap { stomp.connect(it.first, it.second) }
            .flatMap { stomp.subscribeToRpcResponse() }
            .flatMap { stomp.subscribeToRpcSignals() }
            .flatMap { stomp.listenToRegistration() }
            .map { it.second }


    /**
     * fromCallable defers starting the scan until subscription.
     */
    override fun startDevicesSearch(): Observable<Unit> = Observable.fromCallable {
        return@fromCallable devicesService.start()
    }

    override fun stopDevicesSearch(): Observable<Unit> = Observable.fromCallable {
        return@fromCallable devicesService.stop()
    }

    /**
     * Emits once a scan result for the stored MAC arrives and the search has started. Each match
     * rebuilds the api for the freshly scanned device.
     */
    override fun renewConnection(): Observable<Unit> {
        return Observable.zip(
            listenToChanges(deviceMacAddress()),
            startDevicesSearch(),
            BiFunction<ScanResult, Unit, ScanResult> { scanResult, _ -> return@BiFunction scanResult }
        )
            .flatMap { scanResult ->
                Observable.fromCallable {
                    setup(scanResult.bleDevice)
                }
            }
    }

    private fun deviceMacAddress() = device?.macAddress ?: String.empty()

    /**
     * Retries without limit; finish() bounds it with a two-minute timeout. The stored token is
     * used by every later device call, so login must succeed first.
     */
    override fun login(): Observable<Token> {
        return errorOnNull()
            .flatMap {
                api?.login("admin", "admin")
            }
            .cast(LoginResponse::class.java)
            .map { Token(token = it.sessionId, timeout = it.sessionTimeout) }
            .doOnNext { Timber.d("Logged in: $it") }
            .doOnError { Timber.e(it, "login error") }
            .doOnNext { currentToken = it }
            .retry()
    }

    private fun errorOnNull(): Observable<Unit> = errorOnNull(device)

    override fun accessPoints(): Observable<AccessPoint> =
        errorOnNull()
            .flatMap { api?.getAccessPointsWithoutWaiting(currentToken.token) }
            .doOnError { Timber.e(it, "Get access point") }
            .retry()

    /**
     * stop() runs after the first result and again on completion, so it must tolerate a second
     * call. On error the failure is only logged here.
     */
    fun finish(data: FtiData): Observable<Boolean> {
        return login()
            .timeout(2, TimeUnit.MINUTES)
            .doOnNext { progressSubject.onNext(SummaryProgressType.LOGGED_IN) }
            .flatMap { getUserEmail() }
            .doOnNext { Timber.d("Logged in email: $it") }
            .flatMap { configure(data, it) }
            .doOnNext { Timber.d("Fti configured, status: $it") }
            .doOnNext {
                Timber.d("Fti finish, status: $it")
                sendNetworkAnalytics(data)
            }
            .doOnError { Timber.e(it, "Error during configuration") }
            .doOnNext { stop() }
            .doOnComplete { stop() }
    }

    /**
     * Closes stomp and api, stops scanning, then reports CLEAN_UP.
     */
    private fun stop() {
        Timber.d("Fti service clean up")
        closeStomp()
        closeApi()
        devicesService.stop()
        progressSubject.onNext(SummaryProgressType.CLEAN_UP)

    }

    private fun sendNetworkAnalytics(data: FtiData) {
        val analyticData = when (data.networkSettings.connectionType) {
            ConnectionType.ETHERNET_AUTO -> FTI_NETWORK_ETH_AUTO
            ConnectionType.ETHERNET_MANUAL -> FTI_NETWORK_ETH_MANUAL
            ConnectionType.WIFI_AUTO, ConnectionType.WIFI_MANUAL -> {
                sendWifiEncryptionAnalytics(data)
                FTI_NETWORK_WIFI
            }
        }
        analyticSubject.onNext(analyticData)
    }

    private fun sendWifiEncryptionAnalytics(data: FtiData) {
        analyticSubject.onNext(
            when {
                data.networkSettings.wlanConfig.type == SecurityType.WPA_PSK -> FTI_NETWORK_ENCRYPTION_WPA_PSK
                // Any non-WPA_PSK network with a password is counted as WEP; an empty password
                // counts as open.
                data.networkSettings.wlanConfig.password.isNotEmpty() -> FTI_NETWORK_ENCRYPTION_WEP
                else -> FTI_NETWORK_ENCRYPTION_OPEN
            }
        )
    }

    /**
     * Lowercased before it becomes the user name in setUserInfo.
     */
    private fun getUserEmail(): Observable<String> = userHelper.getUserEmail().map { it.toLowerCase() }

    /**
     * Steps run strictly in order, each under its own timeout policy, and a progress event follows
     * each one. userName is the lowercased email, while data.userName goes to the address book.
     */
    private fun configure(data: FtiData, userName: String): Observable<Boolean> =
        setNetwork(data.networkSettings)
            .compose(addTimeoutPolicy())
            .doOnNext { progressSubject.onNext(NETWORK_SETTINGS_APPLIED) }
            .flatMap { registerDevice(data).compose(addTimeoutPolicy()) }
            .doOnNext { progressSubject.onNext(DEVICE_REGISTERED) }
            .flatMap { createGroup(data.deviceName(), data.groupName).compose(addTimeoutPolicy()) }
            .doOnNext { progressSubject.onNext(GROUP_CREATED) }
            .flatMap { setDeviceName(data.deviceName()).compose(addTimeoutPolicy()) }
            .doOnNext { progressSubject.onNext(DEVICE_NAME_SET) }
            .flatMap { setRingPosition().compose(addTimeoutPolicy()) }
            .doOnNext { progressSubject.onNext(RING_POSITION_SET) }
            .flatMap { addToAddressBook(data.userName).compose(addTimeoutPolicy()) }
            .doOnNext { progressSubject.onNext(ADDED_TO_ADDRESS_BOOK) }
            .flatMap { setUserInfo(userName, data.localPassword, data.pin).compose(addTimeoutPolicy()) }
            .doOnNext { progressSubject.onNext(USER_INFO_SET) }
            .doOnError {
                // Placed before the finish step, so only timeouts from network setup through user
                // info are reported as a registration timeout.
                if (it is TimeoutException)
                    analyticSubject.onNext(FTI_REGISTRATION_TIMEOUT)
            }
            .flatMap { listenToFinishWitStartDeviceSearch(data.deviceMacAddress()).compose(addTimeoutPolicy()) }
            .map { true }
            .doOnNext { progressSubject.onNext(FINISHED) }

    private fun setNetwork(networkSettings: NetworkSettings): Observable<Boolean> {
        return errorOnNull()
            .map { networkSettings.connectionType }
            .doOnNext { Timber.d("Set network: $it") }
            .switchMap {
                when (it) {
                    ETHERNET_AUTO -> configureEthernetAuto()
                    ETHERNET_MANUAL -> configureEthernetManual(networkSettings)
                    WIFI_AUTO, WIFI_MANUAL -> configureWiFi(networkSettings)
                }
            }
            .doOnNext { Timber.d("Set network response: $it") }
            .map { true }
    }

    private fun configureEthernetAuto(): Observable<Boolean>? {
        return api?.setDhcpIPv4(currentToken.token)
            ?.extractResult()
            ?.doOnNext { Timber.d("Set dhcp ipv4 response: $it") }
            ?.flatMap { api?.applyConfigEth(APPLY_CONFIG_TIMEOUT, currentToken.token) }
            ?.extractResult()
            ?.doOnNext { Timber.d("apply config eth response: $it") }
            ?.flatMap { getStateUntilReady(api?.getStateEth(currentToken.token)) }
            ?.showNetworkErrorAfterFailure()
            ?.flatMap { getStateAndDisconnect(api?.getStateWlan(currentToken.token), api?.disconnectWlan(currentToken.token)) }
    }

    /**
     * A response that is not a SimpleResponse fails with ClassCastException.
     */
    private fun Observable<Response<Serializable>>?.extractResult(): Observable<Boolean>? {
        return this?.cast(SimpleResponse::class.java)?.map { it.result }
    }

    private fun Observable<Boolean>?.showNetworkErrorAfterFailure(): Observable<Boolean>? {
        // retry(3) resubscribes everything upstream, so the set and apply calls are sent again, up
        // to four attempts in all. Only the final failure emits FINISHED and the network error
        // dialog.
        return this?.retry(3)?.doOnError {
            Timber.e(it, "Applying network settings error")
            progressSubject.onNext(FINISHED)
            dialogSubject.onNext(R.string.configuring_network_error) }
    }

    // Polls the interface state, retrying while it is still temporary.
    private fun getStateUntilReady(getStateByInterface: Observable<Response<Serializable>>?): Observable<Boolean> {
        // Temporary states are turned into errors so the unbounded retry() polls again until a
        // settled state arrives.
        return errorOnNull(getStateByInterface)
            .flatMap { getStateByInterface }
            .cast(GetStateResponse::class.java)
            .map { it.networkState.state }
            .doOnNext { Timber.d("State response: $it") }
            .switchMap { state ->
                if (GwStates.isTemporaryState(state)) Observable.error(TemporaryStateException(state))
                else Observable.just(state)
            }
            .delay(REQUEST_DELAY, TimeUnit.SECONDS)
            .retry()
            .switchMap { state ->
                when (state) {
                    // Reached only once the state is no longer temporary; CONFIGURED and
                    // DHCP_FAILED count as failures so that showNetworkErrorAfterFailure can retry
                    // the whole network setup.
                    GwStates.CONFIGURED, GwStates.DHCP_FAILED -> Observable.error(GetReadyWithError())
                    else -> Observable.just(true)
                }
            }
    }

    /**
     * Runs after the chosen interface is ready. The other interface is disconnected only if it
     * reports WORKING; any other state passes an empty response and still maps to true.
     */
    private fun getStateAndDisconnect(getStateByInterface: Observable<Response<Serializable>>?, disconnectByInterface: Observable<Response<Serializable>>?): Observable<Boolean> {
        return errorOnNull(getStateByInterface)
            .flatMap { getStateByInterface }
            .cast(GetStateResponse::class.java)
            .map { it.networkState.state }
            .doOnNext { Timber.d("State response: $it") }
            .switchMap { if (it == GwStates.WORKING) disconnectByInterface else Observable.just(Response.empty()) }
            .map { true }
            .doOnNext { Timber.d("Interface disconnected") }
    }



    private fun configureEthernetManual(networkSettings: NetworkSettings): Observable<Boolean>? {
        return api?.setStaticIpV4(
            ip = networkSettings.ethernetSettings.ipAddress,
            netMask = networkSettings.ethernetSettings.subnetMask,
            gateway = networkSettings.ethernetSettings.gateway,
            dns = networkSettings.ethernetSettings.cleanDns(),
            token = currentToken.token
        )
            ?.extractResult()
            ?.doOnNext { Timber.d("Set static ipv4 response: $it") }
            ?.flatMap { api?.applyConfigEth(APPLY_CONFIG_TIMEOUT, currentToken.token) }
            ?.extractResult()
            ?.doOnNext { Timber.d("apply config eth response: $it") }
            ?.flatMap { getStateUntilReady(api?.getStateEth(currentToken.token)) }
            ?.showNetworkErrorAfterFailure()
            ?.flatMap { getStateAndDisconnect(api?.getStateWlan(currentToken.token), api?.disconnectWlan(currentToken.token)) }
    }

    private fun configureWiFi(networkSettings: NetworkSettings): Observable<Boolean>? {
        return api?.setActiveAccessPoint(
            ssId = networkSettings.accessPoint.ssid,
            wlan = networkSettings.wlanConfig,
            token = currentToken.token
        )
            ?.extractResult()
            ?.doOnNext { Timber.d("set active access point response: $it") }
            ?.flatMap { api?.applyConfigWlan(APPLY_CONFIG_TIMEOUT, currentToken.token) }
            ?.extractResult()
            ?.doOnNext { Timber.d("apply config eth response: $it") }
            ?.flatMap { getStateUntilReady(api?.getStateWlan(currentToken.token)) }
            ?.showNetworkErrorAfterFailure()
            ?.flatMap { getStateAndDisconnect(api?.getStateEth(currentToken.token), api?.disconnectEth(currentToken.token)) }
    }

    /**
     * zip subscribes to the registration listener before the two register calls and emits only
     * when all three have emitted, so the stomp signal for this device is awaited alongside the
     * calls. The result is true only if all three are true.
     */
    private fun registerDevice(data: FtiData): Observable<Boolean> {
        return Observable.zip(
            listenToRegistration(data.deviceName()),
            registerDeviceCloud(data.deviceName()),
            registerDeviceLocal(),
            Function3<Boolean, Boolean, Boolean, Boolean> { a, b, c ->
                return@Function3 a && b && c
            })
    }

    /**
     * On a stomp error the whole chain is resubscribed, which closes and reconnects stomp.
     */
    private fun listenToRegistration(name: String) = listenToRegistration()
        .filter { it.name == name }
        .map { true }
        .doOnNext { Timber.d("Received $it") }
        .doOnError { Timber.e(it, "listen to registration") }
        .retry()

    /**
     * Only errors are retried; a response with isSuccess false is passed through as false.
     */
    private fun registerDeviceCloud(deviceId: String): Observable<Boolean> =
        gwApi.registerDevice(RegisterDeviceRequest(deviceId))
            .map { it.isSuccess }
            .doOnNext { Timber.d("Registered in cloud: $it") }
            .doOnError { Timber.e(it, "registerDeviceCloud") }
            .retry()

    private fun getUserId(): Observable<String> = userHelper.getUserId()

    private fun registerDeviceLocal() =
        errorOnNull()
            .flatMap { getUserId() }
            .flatMap { api?.registerDevice(it, currentToken.token) }
            .cast(SimpleResponse::class.java)
            .map { it.result }
            .doOnNext { Timber.d("Registered locally: $it") }
            .doOnError { Timber.e(it, "registerDeviceLocal") }
            .retry()

    private fun createGroup(deviceId: String, name: String): Observable<Boolean> =
        gwApi.createGroup(request = CreateGroupRequest(deviceId, name))
            .map { it.isSuccess }
            .doOnNext { Timber.d("Created group: $it") }
            .doOnError { Timber.e(it, "createGroup") }
            .retry()

    private fun setDeviceName(name: String): Observable<Boolean> =
        errorOnNull()
            .flatMap { api?.setDeviceName(name, currentToken.token) }
            .cast(SimpleResponse::class.java)
            .map { it.result }
            .doOnNext { Timber.d("device name: $it") }
            .doOnError { Timber.e(it, "setDeviceName") }
            .retry()

    /**
     * The device id is set to the next ring position as a string.
     */
    private fun setRingPosition(): Observable<Boolean> =
        getRingPosition()
            .flatMap { api?.setDeviceId(it.first.toString(), currentToken.token) }
            .cast(SimpleResponse::class.java)
            .map { it.result }
            .doOnNext { Timber.d("ring position: $it") }
            .doOnError { Timber.e(it, "setRingPosition") }
            .retry()

    private fun getRingPosition(): Observable<RingPosition> =
        errorOnNull()
            .flatMap { api?.getAllAddresses(String.empty(), String.empty(), currentToken.token) }
            .cast(GetAllAddressesResponse::class.java)
            .map { response ->
                val ringAddresses = response.addresses.filter { it.type == AddressType.RING }
                // With no RING entries the fallback key "9" makes the first position 10; otherwise
                // the highest key plus one is used, so keys 10, 11 and 14 give 15. Every RING key
                // must parse as an Int.
                val lastAddress = if (ringAddresses.any()) ringAddresses.maxBy { it.key.toInt() }!! else Address(key = "9")
                RingPosition((lastAddress.key.toInt() + 1), lastAddress.name)
            }
            .doOnError { Timber.e(it, "getRingPosition") }
            .retry()

    /**
     * The position is recomputed from the device's current address list rather than reused from
     * setRingPosition.
     */
    private fun addToAddressBook(name: String): Observable<Boolean> =
        getRingPosition()
            .flatMap { ringPositions ->
                getUserId()
                    .flatMap { userId -> api?.addAddress(userId, ringPositions.first, name, currentToken.token) }
                    .cast(SimpleResponse::class.java)
                    .map { it.result }
            }
            .doOnNext { Timber.d("add to address book: $it") }
            .doOnError { Timber.e(it, "addToAddressBook") }
            .retry()

    private fun setUserInfo(userName: String, password: String, pin: String): Observable<Boolean> =
        errorOnNull()
            .flatMap { getUserId() }
            .flatMap { api?.addUser(name = userName, webPassword = password, fiPlayPinCode = pin, isOfflineUser = true, id = it, token = currentToken.token) }
            .cast(SimpleResponse::class.java)
            .map { it.result }
            .doOnNext { Timber.d("add user: $it") }
            .doOnError { Timber.e(it, "setUserInfo") }
            .retry()

    /**
     * The device leaving FTI mode, as seen in its scan result, counts as finished. Any error is
     * also turned into a finish, and take(1) ends the stream after the first emission.
     */
    private fun listenToFinishWitStartDeviceSearch(macAddress: String): Observable<Unit> {
        return startDevicesSearch()
            .flatMap { listenToFinish(macAddress).map { } }
            .onErrorReturnItem(Unit)
            .doOnNext { Timber.d("System finished called: $it") }
            .take(1)
    }


    private fun listenToFinish(macAddress: String): Observable<ScanResult> {
        return listenToChanges(macAddress)
            .filter { !it.isInFti() }
    }
}
