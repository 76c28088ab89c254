/*
 * Runs the first-time installation of an intercom device reached over Bluetooth LE. setup() binds
 * an RPC client to the chosen device, login() stores a token in currentToken, and finish() then
 * runs network setup, cloud and local registration, group creation, naming, ring position, address
 * book entry and user creation, strictly one after another. Each step starts only after the
 * previous one emits, and each completed step is announced as a SummaryProgressType on
 * progressSubject. The api, device and currentToken fields are shared by every RPC step, so
 * setup() and a login must come before them. stop() tears down STOMP, the RPC link and scanning
 * once finish emits or completes.
 */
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
import com.ralmefen.rpc.api.NetworkDeviceState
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
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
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

/**
 * Used as both user name and password for the RPC login.
 */
private const val ADMIN = "admin"

/**
 * One shared instance, so calling setup() for a new device discards the RPC client and STOMP
 * session of the previous one.
 */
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
        private const val APPLY_CONFIG_TIMEOUT = 30000
        /**
         * Seconds that getStateUntilReady delays each polled state before passing it on.
         */
        private const val REQUEST_DELAY = 1L
    }

    /**
     * RPC client for the current BLE device; null before setup() and after closeApi().
     */
    private var api: BluetoothRpcApi? = null
    /**
     * Assigned through Service.setup from setup(); its MAC address is what renewConnection scans
     * for.
     */
    override var device: RxBleDevice? = null

    /**
     * PublishSubject, so a subscriber sees only the steps emitted after it subscribes.
     */
    internal val progressSubject: Subject<SummaryProgressType> = PublishSubject.create<SummaryProgressType>()
    /**
     * String resource ids for error dialogs; the only one emitted here is the network error from
     * showNetworkErrorAfterFailure.
     */
    internal val dialogSubject: Subject<Int> = PublishSubject.create<Int>()

    /**
     * Starts as an empty token and is replaced on each successful login(); every later RPC call
     * sends currentToken.token, so calls made before a login send the empty value.
     */
    private var currentToken: Token = Token(String.empty())

    /**
     * The old RPC client and STOMP session are closed, blocking, before the new client is created,
     * so two clients never exist for one service at the same time.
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
        // Blocks until disconnect finishes. Errors are only logged, so a failed disconnect never
        // aborts setup or stop.
        api?.disconnect()?.blockingSubscribeBy(onError = CloseApiErrorLogger, onNext = CloseApiStatusLogger)
        // Cleared so that a second call does nothing; stop() can run twice when finish emits and
        // then completes.
        api = null
    }

    private fun closeStomp() {
        // close() is only subscribed when isConnected emits true, otherwise DEFAULT_OBSERVABLE
        // stands in. The caller blocks until this finishes, and errors are only logged.
        stomp.isConnected()
            .switchMap { if (it) stomp.close() else DEFAULT_OBSERVABLE }
            .subscribeOn(ApplicationSchedulers.cached())
            .blockingSubscribeBy(onError = CloseStompErrorLogger, onNext = CloseStompStatusLogger)
    }

    /**
     * Keeps only scan results that pass MacAddressFilter for this address.
     */
    private fun listenToChanges(macAddress: String): Observable<ScanResult> {
        return listenToChanges()
            .filter(MacAddressFilter(macAddress))
    }

    private fun listenToChanges(): Observable<ScanResult> {
        return devicesService.listenToChanges()
    }

    /**
     * Scan stream narrowed by IsInFtiFilter.
     */
    fun listenToChangesForFti(): Observable<ScanResult> {
        return listenToChanges()
            .filter(IsInFtiFilter)
    }

    /**
     * The close error is replaced with false so a failed close does not stop the reconnect.
     */
    fun listenToRegistration(): Observable<com.ralmefen.restapi.Device> =
        stomp.close()
            .onErrorReturnItem(false)
            .flatMap { repository.readOrDefault() }
            .map(CloudUrlTokenMapper)
            .flatMap { stomp.connect(it.first, it.second) }
            .flatMap { stomp.subscribeToRpcResponse() }
            .flatMap { stomp.subscribeToRpcSignals() }
            .flatMap { stomp.listenToRegistration() }
            .map(DeviceFromPairMapper)


    /**
     * fromCallable defers devicesService.start() until subscription and emits its Unit result
     * once.
     */
    override fun startDevicesSearch(): Observable<Unit> = Observable.fromCallable {
        return@fromCallable devicesService.start()
    }

    override fun stopDevicesSearch(): Observable<Unit> = Observable.fromCallable {
        return@fromCallable devicesService.stop()
    }

    /**
     * zip pairs the first scan result for the current device's MAC with the single emission of
     * startDevicesSearch(). Because that source emits once, at most one pair is produced, so
     * setup() runs at most once, on the freshly scanned bleDevice.
     */
    override fun renewConnection(): Observable<Unit> {
        return Observable.zip(
            listenToChanges(deviceMacAddress()),
            startDevicesSearch(),
            ConnectionRenewer
        )
            .flatMap { scanResult ->
                Observable.fromCallable {
                    setup(scanResult.bleDevice)
                }
            }
    }

    /**
     * Empty when no device is set, in which case MacAddressFilter is given an empty address.
     */
    private fun deviceMacAddress() = device?.macAddress ?: String.empty()

    /**
     * The reply is cast to LoginResponse, turned into a Token by TokenMapper and stored in
     * currentToken. retry() resubscribes without limit on any error, including a failed cast;
     * finish() bounds this with a two-minute timeout.
     */
    override fun login(): Observable<Token> {
        return errorOnNull()
            .flatMap {
                api?.login(ADMIN, ADMIN)
            }
            .cast(LoginResponse::class.java)
            .map(TokenMapper)
            .doOnNext(LoginSuccessLogger)
            .doOnError(LoginErrorLogger)
            .doOnNext { currentToken = it }
            .retry()
    }

    private fun errorOnNull(): Observable<Unit> = errorOnNull(device)

    /**
     * Needs a prior login() so that currentToken holds a real token. Errors are logged and retried
     * without limit.
     */
    override fun accessPoints(): Observable<AccessPoint> =
        errorOnNull()
            .flatMap { api?.getAccessPointsWithoutWaiting(currentToken.token) }
            .doOnError(AccessPointsErrorLogger)
            .retry()

    /**
     * Chain: login within two minutes, then LOGGED_IN, then the user email, then configure() with
     * that email, then analytics, then stop(). stop() runs for each emitted item and again on
     * completion, but not on error, which is only logged. CLEAN_UP (95) is therefore emitted after
     * configure's FINISHED (100), and it can be emitted twice.
     */
    fun finish(data: FtiData): Observable<Boolean> {
        return login()
            .timeout(2, TimeUnit.MINUTES)
            .doOnNext { progressSubject.onNext(SummaryProgressType.LOGGED_IN) }
            .flatMap { getUserEmail() }
            .doOnNext(FinishEmailLogger)
            .flatMap { configure(data, it) }
            .doOnNext(FinishConfigureLogger)
            .doOnNext {
                Timber.d("Fti finish, status: $it")
                sendNetworkAnalytics(data)
            }
            .doOnError(FinishErrorLogger)
            .doOnNext { stop() }
            .doOnComplete { stop() }
    }

    /**
     * Closes STOMP first, then the RPC client, then scanning. Each close blocks, so CLEAN_UP is
     * emitted only after all three calls return.
     */
    private fun stop() {
        Timber.d("Fti service clean up")
        closeStomp()
        closeApi()
        devicesService.stop()
        progressSubject.onNext(SummaryProgressType.CLEAN_UP)

    }

    /**
     * The when covers all four ConnectionType values; for Wi-Fi the encryption event is sent
     * before FTI_NETWORK_WIFI.
     */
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

    /**
     * The checks run in order: WPA_PSK wins, otherwise any non-empty password counts as WEP,
     * otherwise open. For example, type NONE with password "abc" is reported as WEP.
     */
    private fun sendWifiEncryptionAnalytics(data: FtiData) {
        analyticSubject.onNext(
            when {
                data.networkSettings.wlanConfig.type == SecurityType.WPA_PSK -> FTI_NETWORK_ENCRYPTION_WPA_PSK
                data.networkSettings.wlanConfig.password.isNotEmpty() -> FTI_NETWORK_ENCRYPTION_WEP
                else -> FTI_NETWORK_ENCRYPTION_OPEN
            }
        )
    }

    private fun getUserEmail(): Observable<String> = userHelper.getUserEmail().map(LowercaseEmailMapper)

    /**
     * Each step is wrapped in addTimeoutPolicy and starts only after the previous step emits, with
     * its progress event sent on emission. userName is the email passed in by finish();
     * data.userName is used only for the address book entry.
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
                // Only a TimeoutException from the steps above is reported to analytics, and the
                // error still propagates. Errors from the final scan step are not counted here.
                if (it is TimeoutException)
                    analyticSubject.onNext(FTI_REGISTRATION_TIMEOUT)
            }
            .flatMap { listenToFinishWitStartDeviceSearch(data.deviceMacAddress()).compose(addTimeoutPolicy()) }
            .map(ConfigureResultFilter)
            .doOnNext { progressSubject.onNext(FINISHED) }

    /**
     * ConnectionTypeProvider builds the item from networkSettings, and switchMap picks the flow
     * for it: both Wi-Fi types share configureWiFi. Failures reach the caller as errors, because
     * showNetworkErrorAfterFailure retries and then rethrows.
     */
    private fun setNetwork(networkSettings: NetworkSettings): Observable<Boolean> {
        return errorOnNull()
            .map(ConnectionTypeProvider(networkSettings))
            .doOnNext(SetNetworkStartedLogger)
            .switchMap {
                when (it) {
                    ETHERNET_AUTO -> configureEthernetAuto()
                    ETHERNET_MANUAL -> configureEthernetManual(networkSettings)
                    WIFI_AUTO, WIFI_MANUAL -> configureWiFi(networkSettings)
                }
            }
            .doOnNext(SetNetworkFinishedLogger)
            .map(AlwaysTrueBooleanMapper)
    }

    /**
     * Steps: set DHCP, apply the Ethernet config, poll Ethernet until ready, then check Wi-Fi and
     * disconnect it unless it is already down. The retry from showNetworkErrorAfterFailure covers
     * the whole chain above it, so the DHCP and apply requests are sent again on each attempt.
     */
    private fun configureEthernetAuto(): Observable<Boolean>? {
        return api?.setDhcpIPv4(currentToken.token)
            ?.extractResult()
            ?.doOnNext(ConfigureEthernetAutoDhcpLogger)
            ?.flatMap { api?.applyConfigEth(APPLY_CONFIG_TIMEOUT, currentToken.token) }
            ?.extractResult()
            ?.doOnNext(ConfigureEthernetAutoApplyLogger)
            ?.flatMap { getStateUntilReady(api?.getStateEth(currentToken.token)) }
            ?.showNetworkErrorAfterFailure()
            ?.flatMap { getStateAndDisconnect(api?.getStateWlan(currentToken.token), api?.disconnectWlan(currentToken.token)) }
    }

    /**
     * A reply value of 0 maps to true and any other value to false. A false result does not stop
     * the chain, since the next flatMap ignores its input.
     */
    private fun Observable<Response<Serializable>>?.extractResult(): Observable<Boolean>? {
        return this?.cast(SimpleResponse::class.java)?.map(ExtractResultFilter)
    }

    /**
     * retry(3) resubscribes the whole upstream chain, giving up to four attempts. Only the last
     * failure reaches doOnError, which sends FINISHED and the error dialog id; the error then
     * continues to finish().
     */
    private fun Observable<Boolean>?.showNetworkErrorAfterFailure(): Observable<Boolean>? {
        return this?.retry(3)?.doOnError {
            Timber.e(it, "Applying network settings error")
            progressSubject.onNext(FINISHED)
            dialogSubject.onNext(R.string.configuring_network_error) }
    }

    // Polls the interface state, retrying while it is still temporary.
    private fun getStateUntilReady(getStateByInterface: Observable<Response<Serializable>>?): Observable<Boolean> {
        // The provider returns the same request observable for every item, so each retry()
        // resubscribes that same getState request. retry() has no limit, so polling goes on until
        // a state passes NetworkStateReadyMapper.
        return errorOnNull(getStateByInterface)
            .flatMap(GetStateUntilReadyObservableProvider(getStateByInterface))
            .cast(GetStateResponse::class.java)
            .map(GetStateUntilReadyStateMapper)
            .doOnNext(GetStateUntilReadyStateLogger)
            .switchMap(NetworkStateReadyMapper)
            .delay(REQUEST_DELAY, TimeUnit.SECONDS)
            .retry()
            // Reached only once the state is no longer temporary; UNAVAILABLE and DISCONNECTED
            // count as failures so that showNetworkErrorAfterFailure can retry the whole network
            // setup.
            .switchMap(ConfigResultMapper)
    }

    /**
     * Runs after the chosen interface is ready. The other interface is disconnected unless it
     * reports DISCONNECTED or UNAVAILABLE; those pass the state on, and both paths map to true.
     */
    private fun getStateAndDisconnect(getStateByInterface: Observable<Response<Serializable>>?, disconnectByInterface: Observable<Response<Serializable>>?): Observable<Boolean> {
        // Both observables are built by the caller before this runs; the disconnect one is
        // subscribed only when the other interface is neither DISCONNECTED nor UNAVAILABLE.
        // Nothing retries here, so a failure goes straight to finish's error path.
        return errorOnNull(getStateByInterface)
            .flatMap(GetStateAndDisconnectObservableProvider(getStateByInterface))
            .cast(GetStateResponse::class.java)
            .map(GetStateAndDisconnectStateMapper)
            .doOnNext(GetStateAndDisconnectStateLogger)
            .switchMap(GetStateAndDisconnectSwitcher(disconnectByInterface))
            .map(GetStateAndDisconnectTrueFilter)
            .doOnNext(InterfaceDisconnectedLogger)
    }



    /**
     * Same shape as configureEthernetAuto, except that a static address, mask, gateway and cleaned
     * DNS are sent first.
     */
    private fun configureEthernetManual(networkSettings: NetworkSettings): Observable<Boolean>? {
        return api?.setStaticIpV4(
            address = networkSettings.ethernetSettings.ipAddress,
            mask = networkSettings.ethernetSettings.subnetMask,
            gateway = networkSettings.ethernetSettings.gateway,
            dns = networkSettings.ethernetSettings.cleanDns(),
            token = currentToken.token
        )
            ?.extractResult()
            ?.doOnNext(ConfigureEthernetManualStaticLogger)
            ?.flatMap { api?.applyConfigEth(APPLY_CONFIG_TIMEOUT, currentToken.token) }
            ?.extractResult()
            ?.doOnNext(ConfigureEthernetManualApplyLogger)
            ?.flatMap { getStateUntilReady(api?.getStateEth(currentToken.token)) }
            ?.showNetworkErrorAfterFailure()
            ?.flatMap { getStateAndDisconnect(api?.getStateWlan(currentToken.token), api?.disconnectWlan(currentToken.token)) }
    }

    /**
     * Mirror of the Ethernet flows: it sets the access point SSID and wlanConfig, applies the
     * Wi-Fi config, polls Wi-Fi until ready, and then disconnects Ethernet.
     */
    private fun configureWiFi(networkSettings: NetworkSettings): Observable<Boolean>? {
        return api?.setActiveAccessPoint(
            ssid = networkSettings.accessPoint.ssid,
            config = networkSettings.wlanConfig,
            token = currentToken.token
        )
            ?.extractResult()
            ?.doOnNext(ConfigureWiFiAccessPointLogger)
            ?.flatMap { api?.applyConfigWlan(APPLY_CONFIG_TIMEOUT, currentToken.token) }
            ?.extractResult()
            ?.doOnNext(ConfigureWiFiApplyLogger)
            ?.flatMap { getStateUntilReady(api?.getStateWlan(currentToken.token)) }
            ?.showNetworkErrorAfterFailure()
            ?.flatMap { getStateAndDisconnect(api?.getStateEth(currentToken.token), api?.disconnectEth(currentToken.token)) }
    }

    /**
     * The three registrations run together. zip emits once the first item of each has arrived: the
     * STOMP registration event, the cloud PUT reply and the local RPC reply.
     */
    private fun registerDevice(data: FtiData): Observable<Boolean> {
        return Observable.zip(
            listenToRegistration(data.deviceName()),
            registerDeviceCloud(data.deviceName()),
            registerDeviceLocal(),
            AllTrueCombiner)
    }

    /**
     * listenToRegistration() closes and reconnects STOMP, so retry() with no limit rebuilds the
     * whole connection on any error. Only events whose device passes DeviceIdFilter for deviceId
     * get through.
     */
    private fun listenToRegistration(deviceId: String) = listenToRegistration()
        .filter(DeviceIdFilter(deviceId))
        .map(AlwaysTrueDeviceMapper)
        .doOnNext(RegistrationReceivedLogger)
        .doOnError(RegistrationErrorLogger)
        .retry()

    /**
     * Any reply counts as true; a failed PUT is retried a second later.
     */
    private fun registerDeviceCloud(deviceId: String): Observable<Boolean> =
        gwApi.registerDevice(RegisterDeviceRequest(deviceId))
            .map(AnyToTrueMapper)
            .doOnNext(RegisteredCloudLogger)
            .doOnError(RegisterCloudErrorLogger)
            .retryWhen { errors -> errors.delay(1, TimeUnit.SECONDS) }

    private fun getUserId(): Observable<String> = userHelper.getUserId()

    /**
     * Registers the app user's id on the device over RPC. Any error, including a reply that is not
     * a SimpleResponse, is retried without limit.
     */
    private fun registerDeviceLocal() =
        errorOnNull()
            .flatMap { getUserId() }
            .flatMap { api?.registerDevice(it, currentToken.token) }
            .cast(SimpleResponse::class.java)
            .map(RegisterLocalSuccessMapper)
            .doOnNext(RegisteredLocalLogger)
            .doOnError(RegisterLocalErrorLogger)
            .retry()

    /**
     * CreateGroupResultFilter maps any reply to true, so only an error counts as failure; errors
     * are retried immediately and without limit.
     */
    private fun createGroup(deviceId: String, name: String): Observable<Boolean> =
        gwApi.createGroup(CreateGroupRequest(deviceId, name))
            .map(CreateGroupResultFilter)
            .doOnNext(CreateGroupLogger)
            .doOnError(CreateGroupErrorLogger)
            .retry()

    private fun setDeviceName(name: String): Observable<Boolean> =
        errorOnNull()
            .flatMap { api?.setDeviceName(name, currentToken.token) }
            .cast(SimpleResponse::class.java)
            .map(SetNameSuccessMapper)
            .doOnNext(SetNameResultLogger)
            .doOnError(SetNameErrorLogger)
            .retry()

    /**
     * Sends the first value of the computed RingPosition as the device id. For example, existing
     * ring positions 3 and 7 give RingPosition(8, 9), so "8" is sent.
     */
    private fun setRingPosition(): Observable<Boolean> =
        getRingPosition()
            .flatMap { api?.setDeviceId(it.first.toString(), currentToken.token) }
            .cast(SimpleResponse::class.java)
            .map(SetRingPositionSuccessMapper)
            .doOnNext(SetRingPositionResultLogger)
            .doOnError(SetRingPositionErrorLogger)
            .retry()

    /**
     * Queries all addresses with two empty string arguments and derives the next free positions
     * through RingPositionMapper. Errors are retried without limit.
     */
    private fun getRingPosition(): Observable<RingPosition> =
        errorOnNull()
            .flatMap { api?.getAllAddresses(String.empty(), String.empty(), currentToken.token) }
            .cast(GetAllAddressesResponse::class.java)
            .map(RingPositionMapper)
            .doOnError(GetRingPositionErrorLogger)
            .retry()

    /**
     * Reads the addresses again and adds an entry under ringPositions.first with the given name.
     * retry() reruns both the address query and the add.
     */
    private fun addToAddressBook(name: String): Observable<Boolean> =
        getRingPosition()
            .flatMap { ringPositions ->
                getUserId()
                    .flatMap { userId -> api?.addAddress(userId, ringPositions.first, name, currentToken.token) }
                    .cast(SimpleResponse::class.java)
                    .map(AddToAddressBookResultFilter)
            }
            .doOnNext(AddToAddressBookLogger)
            .doOnError(AddToAddressBookErrorLogger)
            .retry()

    /**
     * Creates the user on the device with admin rights, using the user id as uuid together with
     * the email, local password and pin.
     */
    private fun setUserInfo(userName: String, password: String, pin: String): Observable<Boolean> =
        errorOnNull()
            .flatMap { getUserId() }
            .flatMap { api?.addUser(userName = userName, localPassword = password, pin = pin, isAdmin = true, uuid = it, token = currentToken.token) }
            .cast(SimpleResponse::class.java)
            .map(SetUserInfoSuccessMapper)
            .doOnNext(SetUserInfoSuccessLogger)
            .doOnError(SetUserInfoErrorLogger)
            .retry()

    /**
     * Starts scanning and waits for the first result for macAddress that passes FinishFilter. Any
     * error becomes Unit, so a scan failure also counts as finished, and take(1) ends the stream
     * after one item.
     */
    private fun listenToFinishWitStartDeviceSearch(macAddress: String): Observable<Unit> {
        return startDevicesSearch()
            .flatMap { listenToFinish(macAddress).map(ScanToUnitMapper) }
            .onErrorReturnItem(Unit)
            .doOnNext(FinishReceivedLogger)
            .take(1)
    }


    private fun listenToFinish(macAddress: String): Observable<ScanResult> {
        return listenToChanges(macAddress)
            .filter(FinishFilter)
    }
}

private object AccessPointsErrorLogger : Consumer<Throwable> {

    override fun accept(e: Throwable) {
        Timber.d("Error loading wifi list: $e")
    }

}

private object AddToAddressBookErrorLogger : Consumer<Throwable> {

    override fun accept(e: Throwable) {
        Timber.e(e, "Add to address book error")
    }

}

private object AddToAddressBookLogger : Consumer<Boolean> {

    override fun accept(b: Boolean) {
        Timber.d("Added to address book, success: $b")
    }

}

/**
 * A reply value of 0 means success; any other code gives false.
 */
private object AddToAddressBookResultFilter : Function<SimpleResponse, Boolean> {

    override fun apply(it: SimpleResponse): Boolean {
        val result = it.value.toInt() == 0
        return result
    }

}

private object CloseApiErrorLogger : (Throwable) -> Unit {

    override fun invoke(it: Throwable) {
        Timber.e(it, "Api close error")
    }

}

private object CloseApiStatusLogger : (Boolean) -> Unit {

    override fun invoke(b: Boolean) {
        Timber.d("Api close status=$b")
    }

}

private object CloseStompErrorLogger : (Throwable) -> Unit {

    override fun invoke(it: Throwable) {
        Timber.e(it, "Stomp disconnection error")
    }

}

private object CloseStompStatusLogger : (Boolean?) -> Unit {

    override fun invoke(b: Boolean?) {
        Timber.d("Stomp disconnection status=$b")
    }

}

private object ConfigureEthernetAutoApplyLogger : Consumer<Boolean> {

    override fun accept(b: Boolean) {
        Timber.d("Apply config eth, success: $b")
    }

}

private object ConfigureEthernetAutoDhcpLogger : Consumer<Boolean> {

    override fun accept(b: Boolean) {
        Timber.d("Set dhcp ipv4, success: $b")
    }

}

private object ConfigureEthernetManualApplyLogger : Consumer<Boolean> {

    override fun accept(b: Boolean) {
        Timber.d("Apply config eth, success: $b")
    }

}

private object ConfigureEthernetManualStaticLogger : Consumer<Boolean> {

    override fun accept(b: Boolean) {
        Timber.d("Set static ipv4, success: $b")
    }

}

/**
 * Any item from the final scan step becomes true, so configure() either emits true or errors.
 */
private object ConfigureResultFilter : Function<Unit, Boolean> {

    override fun apply(it: Unit): Boolean {
        return true
    }

}

private object ConfigureWiFiAccessPointLogger : Consumer<Boolean> {

    override fun accept(b: Boolean) {
        Timber.d("Set active access point, success: $b")
    }

}

private object ConfigureWiFiApplyLogger : Consumer<Boolean> {

    override fun accept(b: Boolean) {
        Timber.d("Apply config wlan, success: $b")
    }

}

private object CreateGroupErrorLogger : Consumer<Throwable> {

    override fun accept(e: Throwable) {
        Timber.e(e, "Create group error")
    }

}

private object CreateGroupLogger : Consumer<Boolean> {

    override fun accept(b: Boolean) {
        Timber.d("Group created")
    }

}

/**
 * Any Unit reply counts as success.
 */
private object CreateGroupResultFilter : Function<Unit, Boolean> {

    override fun apply(it: Unit): Boolean {
        return true
    }

}

/**
 * Example: value 0 gives true, and 1 gives false.
 */
private object ExtractResultFilter : Function<SimpleResponse, Boolean> {

    override fun apply(it: SimpleResponse): Boolean {
        val result = it.value.toInt() == 0
        return result
    }

}

private object FinishConfigureLogger : Consumer<Boolean> {

    override fun accept(b: Boolean) {
        Timber.d("Fti configure: $b")
    }

}

private object FinishEmailLogger : Consumer<String> {

    override fun accept(s: String) {
        Timber.d("Fti getUserEmail: $s")
    }

}

private object FinishErrorLogger : Consumer<Throwable> {

    override fun accept(e: Throwable) {
        Timber.e(e, "Fti flow finish error")
    }

}

private object GetRingPositionErrorLogger : Consumer<Throwable> {

    override fun accept(e: Throwable) {
        Timber.e(e, "Get ring position error")
    }

}

/**
 * Returns the same observable instance for every Unit, so each resubscription repeats that
 * request.
 */
private class GetStateAndDisconnectObservableProvider(private val observable: Observable<Response<Serializable>>?) : Function<Unit, Observable<Response<Serializable>>?> {

    override fun apply(it: Unit): Observable<Response<Serializable>>? {
        return observable
    }
}

private object GetStateAndDisconnectStateLogger : Consumer<NetworkDeviceState> {

    override fun accept(state: NetworkDeviceState) {
        Timber.d("Get state and disconnect, state: $state ")
    }

}

private object GetStateAndDisconnectStateMapper : Function<GetStateResponse, NetworkDeviceState> {

    override fun apply(it: GetStateResponse): NetworkDeviceState {
        val state = it.value.state
        return state
    }

}

/**
 * DISCONNECTED and UNAVAILABLE pass the state through unchanged; any other state subscribes to the
 * disconnect request.
 */
private class GetStateAndDisconnectSwitcher(private val observable: Observable<Response<Serializable>>?) : Function<NetworkDeviceState, Observable<out Serializable>> {

    override fun apply(it: NetworkDeviceState): Observable<out Serializable> {
        when (it) {
            NetworkDeviceState.NM_DEVICE_STATE_DISCONNECTED -> return Observable.just(it)
            NetworkDeviceState.NM_DEVICE_STATE_UNAVAILABLE -> return Observable.just(it)
            else -> return errorOnNull(observable)
                .flatMap { observable }
        }
    }
}

/**
 * Whatever arrives, whether a passed-through state or a disconnect reply, becomes true.
 */
private object GetStateAndDisconnectTrueFilter : Function<Serializable, Boolean> {

    override fun apply(it: Serializable): Boolean {
        return true
    }

}

private class GetStateUntilReadyObservableProvider(private val observable: Observable<Response<Serializable>>?) :
    Function<Unit, Observable<Response<Serializable>>?> {

    override fun apply(it: Unit): Observable<Response<Serializable>>? {
        return observable
    }
}

private object GetStateUntilReadyStateLogger : Consumer<NetworkDeviceState> {

    override fun accept(state: NetworkDeviceState) {
        Timber.d("Get state until ready, state: $state ")
    }

}

private object GetStateUntilReadyStateMapper : Function<GetStateResponse, NetworkDeviceState> {

    override fun apply(it: GetStateResponse): NetworkDeviceState {
        val state = it.value.state
        return state
    }

}

private object InterfaceDisconnectedLogger : Consumer<Boolean> {

    override fun accept(b: Boolean) {
        Timber.d("Interface disconnected")
    }

}

/**
 * Delegates to RingPosition.Factory.create with the response value.
 */
private object RingPositionMapper : Function<GetAllAddressesResponse, RingPosition> {

    override fun apply(response: GetAllAddressesResponse): RingPosition {
        val ringPosition: RingPosition = RingPosition.Factory.create(response.value)
        return ringPosition
    }

}
