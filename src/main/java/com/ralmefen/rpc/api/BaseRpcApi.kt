/*
 * Turns each device operation into one outgoing request: the method arguments become a payload
 * object, which is paired with an id from nextId() and passed to send along with a class naming
 * the kind of reply. The interface extends both RpcApi and RpcClient, so an implementing class
 * only has to supply the RpcClient side, send and nextId, to get every RpcApi call. Every method
 * returns Observable<Response<Serializable>>, so the specific reply class reaches send only as a
 * KClass argument and never shows in the static return type. Calls that only confirm an action
 * pass RpcClient.Util.simpleResponseKClass, while calls that fetch data pass their own response
 * class. Login is the only call without a token parameter; every other call takes the token as its
 * last argument and puts it into the payload.
 */
package com.ralmefen.rpc.api

import com.ralmefen.rpc.core.Response
import com.ralmefen.rpc.core.RpcClient

import io.reactivex.Observable

import java.io.Serializable

/**
 * Default implementations of the device RPC calls.
 * Each call wraps its parameters in a request with the next id and sends it.
 */
interface BaseRpcApi: RpcApi, RpcClient {

    /**
     * User name and password travel together in one Login payload, and the reply is typed by
     * LoginResponse rather than the simple response class.
     */
    override fun login(userName: String, userPassword: String): Observable<Response<Serializable>> {
        // Kotlin evaluates constructor arguments left to right, so nextId() runs before the
        // payload is built and before send is called; every method here draws exactly one id this
        // way.
        return send(LoginRequest(
                nextId(),
                Login(userName, userPassword)),
            LoginResponse::class)
    }

    /**
     * The token is wrapped in the bare Token payload, the same wrapper used by getCredentials,
     * getLocalSipAccountCredentials and getSipAccount, so only the request class tells these calls
     * apart.
     */
    override fun refreshToken(token: String): Observable<Response<Serializable>> {
        return send(RefreshTokenRequest(
                nextId(),
                Token(token)),
            RefreshTokenResponse::class)
    }

    override fun getCredentials(token: String): Observable<Response<Serializable>> {
        return send(GetCredentialsRequest(
                nextId(),
                Token(token)),
            GetCredentialsResponse::class)
    }

    /**
     * bluetoothId and token go into a single GetRssi payload instead of a Token wrapper, so the
     * device selector and the token travel in one object.
     */
    override fun getRssi(bluetoothId: String, token: String): Observable<Response<Serializable>> {
        return send(GetRssiRequest(
                nextId(),
                GetRssi(bluetoothId, token)),
            GetRssiResponse::class)
    }

    /**
     * getStateEth and getStateWlan build the same GetState payload and expect the same
     * GetStateResponse; the only difference is the request class, GetStateEthRequest versus
     * GetStateWlanRequest.
     */
    override fun getStateEth(token: String): Observable<Response<Serializable>> {
        return send(GetStateEthRequest(
                nextId(),
                GetState(token)),
            GetStateResponse::class)
    }

    override fun getStateWlan(token: String): Observable<Response<Serializable>> {
        return send(GetStateWlanRequest(
                nextId(),
                GetState(token)),
            GetStateResponse::class)
    }

    override fun getAccessPoints(token: String): Observable<Response<Serializable>> {
        return send(GetAccessPointsRequest(
                nextId(),
                GetAccessPoints(token)),
            GetAccessPointsResponse::class)
    }

    /**
     * timeout is passed through as a raw Int with no range check here; applyConfigWlan builds an
     * identical ApplyConfig payload and differs only in its request class.
     */
    override fun applyConfigEth(timeout: Int, token: String): Observable<Response<Serializable>> {
        // Like the other command-style calls, this one passes RpcClient.Util.simpleResponseKClass
        // instead of a dedicated response class.
        return send(ApplyConfigEthRequest(
                nextId(),
                ApplyConfig(
                            timeout,
                            token
                    )),
            RpcClient.Util.simpleResponseKClass)
    }

    override fun applyConfigWlan(timeout: Int, token: String): Observable<Response<Serializable>> {
        return send(ApplyConfigWlanRequest(
                nextId(),
                ApplyConfig(
                            timeout,
                            token
                    )),
            RpcClient.Util.simpleResponseKClass)
    }

    /**
     * The arguments go into SetStaticIPv4 in declaration order, and dns goes in as the array
     * received; nothing here checks the address strings or the number of DNS entries.
     */
    override fun setStaticIpV4(address: String, mask: String, gateway: String, dns: Array<String>, token: String): Observable<Response<Serializable>> {
        return send(SetStaticIPv4Request(
                nextId(),
                SetStaticIPv4(
                            address,
                            mask,
                            gateway,
                            dns,
                            token
                    )),
            RpcClient.Util.simpleResponseKClass)
    }

    /**
     * The payload carries only the token, unlike setStaticIpV4, whose payload carries address,
     * mask, gateway and DNS as well.
     */
    override fun setDhcpIPv4(token: String): Observable<Response<Serializable>> {
        return send(SetDhcpIPv4Request(
                nextId(),
                SetDhcpIPv4(token)),
            RpcClient.Util.simpleResponseKClass)
    }

    override fun provideCode(code: String, token: String): Observable<Response<Serializable>> {
        return send(ProvideCodeRequest(
                nextId(),
                ProvideCode(
                            code,
                            token
                    )),
            RpcClient.Util.simpleResponseKClass)
    }

    /**
     * The WlanConfig object is placed in the payload next to the ssid as received, and its
     * contents are not inspected in this method.
     */
    override fun setActiveAccessPoint(ssid: String, config: WlanConfig, token: String): Observable<Response<Serializable>> {
        return send(SetActiveAccessPointRequest(
                nextId(),
                SetActiveAccessPoint(
                            ssid,
                            config,
                            token
                    )),
            RpcClient.Util.simpleResponseKClass)
    }

    override fun setDeviceName(name: String, token: String): Observable<Response<Serializable>> {
        return send(SetDeviceNameRequest(
                nextId(),
                SetDeviceName(
                            name,
                            token
                    )),
            RpcClient.Util.simpleResponseKClass)
    }

    override fun setDeviceId(id: String, token: String): Observable<Response<Serializable>> {
        return send(SetDeviceIdRequest(
                nextId(),
                SetDeviceId(
                            id,
                            token
                    )),
            RpcClient.Util.simpleResponseKClass)
    }

    override fun registerDevice(uuid: String, token: String): Observable<Response<Serializable>> {
        return send(RegisterDeviceRequest(
                nextId(),
                RegisterDevice(
                            uuid,
                            token
                    )),
            RpcClient.Util.simpleResponseKClass)
    }

    /**
     * hdr, dewarping and framerate always go out together in one SetVideoOptions payload, so each
     * call sends all three values rather than any single one.
     */
    override fun setVideoOptions(hdr: Boolean, dewarping: Boolean, framerate: Int, token: String): Observable<Response<Serializable>> {
        return send(SetVideoOptionsRequest(
                nextId(),
                SetVideoOptions(
                            hdr,
                            dewarping,
                            framerate,
                            token
                    )),
            RpcClient.Util.simpleResponseKClass)
    }

    /**
     * addAddress and modifyAddress build payloads of the same shape: identifier, ringPosition,
     * userName, token. The identifier is named id here and addressId in modifyAddress, while
     * removeAddress and getAddressById send only the identifier with the token.
     */
    override fun addAddress(id: String, ringPosition: Int, userName: String, token: String): Observable<Response<Serializable>> {
        return send(AddAddressRequest(
                nextId(),
                AddAddress(
                            id,
                            ringPosition,
                            userName,
                            token
                    )),
            RpcClient.Util.simpleResponseKClass)
    }

    override fun removeAddress(addressId: String, token: String): Observable<Response<Serializable>> {
        return send(RemoveAddressRequest(
                nextId(),
                RemoveAddress(
                            addressId,
                            token
                    )),
            RpcClient.Util.simpleResponseKClass)
    }

    override fun modifyAddress(addressId: String, ringPosition: Int, userName: String, token: String): Observable<Response<Serializable>> {
        return send(ModifyAddressRequest(
                nextId(),
                ModifyAddress(
                            addressId,
                            ringPosition,
                            userName,
                            token
                    )),
            RpcClient.Util.simpleResponseKClass)
    }

    /**
     * Unlike the other address calls, this one passes a dedicated GetAddressByIdResponse class
     * instead of the simple response class.
     */
    override fun getAddressById(addressId: String, token: String): Observable<Response<Serializable>> {
        return send(GetAddressByIdRequest(
                nextId(),
                GetAddressById(
                            addressId,
                            token
                    )),
            GetAddressByIdResponse::class)
    }

    /**
     * relay and timeout are both raw Ints, passed into OpenRelay in that order without any bounds
     * check here.
     */
    override fun openRelay(relay: Int, timeout: Int, token: String): Observable<Response<Serializable>> {
        return send(OpenRelayRequest(
                nextId(),
                OpenRelay(
                            relay,
                            timeout,
                            token
                    )),
            RpcClient.Util.simpleResponseKClass)
    }

    override fun exitRecoveryMode(token: String): Observable<Response<Serializable>> {
        return send(ExitRecoveryModeRequest(
                nextId(),
                ExitRecoveryMode(token)),
            RpcClient.Util.simpleResponseKClass)
    }

    /**
     * disconnectWlan and disconnectEth send the same Disconnect payload; only
     * DisconnectWlanRequest versus DisconnectEthRequest separates them.
     */
    override fun disconnectWlan(token: String): Observable<Response<Serializable>> {
        return send(DisconnectWlanRequest(
                nextId(),
                Disconnect(token)),
            RpcClient.Util.simpleResponseKClass)
    }

    override fun disconnectEth(token: String): Observable<Response<Serializable>> {
        return send(DisconnectEthRequest(
                nextId(),
                Disconnect(token)),
            RpcClient.Util.simpleResponseKClass)
    }

    /**
     * startScan carries a timeout while stopScan carries only the token. Nothing here tracks
     * whether a scan is running, so stopScan is sent even without an earlier startScan.
     */
    override fun startScan(timeout: Int, token: String): Observable<Response<Serializable>> {
        return send(StartScanRequest(
                nextId(),
                StartScan(
                            timeout,
                            token
                    )),
            RpcClient.Util.simpleResponseKClass)
    }

    override fun stopScan(token: String): Observable<Response<Serializable>> {
        return send(StopScanRequest(
                nextId(),
                StopScan(token)),
            RpcClient.Util.simpleResponseKClass)
    }

    /**
     * pairDevice and unpairDevice take the same bluetoothId and token pair, and both expect the
     * simple response class.
     */
    override fun pairDevice(bluetoothId: String, token: String): Observable<Response<Serializable>> {
        return send(PairDeviceRequest(
                nextId(),
                PairDevice(
                            bluetoothId,
                            token
                    )),
            RpcClient.Util.simpleResponseKClass)
    }

    override fun unpairDevice(bluetoothId: String, token: String): Observable<Response<Serializable>> {
        return send(UnpairDeviceRequest(
                nextId(),
                UnpairDevice(
                        bluetoothId,
                        token
                )),
            RpcClient.Util.simpleResponseKClass)
    }

    /**
     * getDevices sends only the token while getDevice adds a bluetoothId, and each passes its own
     * response class.
     */
    override fun getDevices(token: String): Observable<Response<Serializable>> {
        return send(GetDevicesRequest(
            nextId(),
            GetDevices(token)),
            GetDevicesResponse::class)
    }

    override fun getDevice(bluetoothId: String, token: String): Observable<Response<Serializable>> {
        return send(GetDeviceRequest(
            nextId(),
            GetDevice(bluetoothId, token)),
            GetDeviceResponse::class)
    }

    /**
     * Though it carries the same bluetoothId and token pair as pairDevice, this call passes a
     * dedicated ProximityCalibrateResponse class instead of the simple response class.
     */
    override fun proximityCalibrate(bluetoothId: String, token: String): Observable<Response<Serializable>> {
        return send(ProximityCalibrateRequest(
                nextId(),
                ProximityCalibrate(
                            bluetoothId,
                            token
                    )),
            ProximityCalibrateResponse::class)
    }

    override fun getLocalSipAccountCredentials(token: String): Observable<Response<Serializable>> {
        return send(GetLocalSipAccountCredentialsRequest(
                nextId(),
                Token(token)),
            GetLocalSipAccountCredentialsResponse::class)
    }

    /**
     * As with getLocalSipAccountCredentials just above, the payload is a bare Token and only the
     * request and response classes differ.
     */
    override fun getSipAccount(token: String): Observable<Response<Serializable>> {
        return send(GetSipAccountRequest(
                nextId(),
                Token(token)),
            GetSipAccountResponse::class)
    }

    override fun getUserByName(userName: String, token: String): Observable<Response<Serializable>> {
        return send(GetUserByNameRequest(
                nextId(),
                GetUserByName(
                            userName,
                            token
                    )),
            GetUserByNameResponse::class)
    }

    /**
     * addUser and updateUser build an identical DeviceUser payload from the same six arguments, so
     * the request class alone separates the two operations; a change to DeviceUser's parameters
     * affects both.
     */
    override fun addUser(userName: String, localPassword: String, pin: String, isAdmin: Boolean, uuid: String, token: String): Observable<Response<Serializable>> {
        return send(AddUserRequest(
                nextId(),
                DeviceUser(
                            userName,
                            localPassword,
                            pin,
                            isAdmin,
                            uuid,
                            token
                    )),
            RpcClient.Util.simpleResponseKClass)
    }

    /**
     * Arguments map to DeviceUser by position: userName, localPassword, pin, isAdmin, uuid, token.
     * Swapping two String parameters here would still compile and would send the values in the
     * wrong fields.
     */
    override fun updateUser(userName: String, localPassword: String, pin: String, isAdmin: Boolean, uuid: String, token: String): Observable<Response<Serializable>> {
        return send(UpdateUserRequest(
                nextId(),
                DeviceUser(
                            userName,
                            localPassword,
                            pin,
                            isAdmin,
                            uuid,
                            token
                    )),
            RpcClient.Util.simpleResponseKClass)
    }

    /**
     * sortBy and pattern reach the GetAllAddresses payload as free strings, with no value checked
     * or defaulted in this method.
     */
    override fun getAllAddresses(sortBy: String, pattern: String, token: String): Observable<Response<Serializable>> {
        // The reply is typed by GetAllAddressesResponse, one of the data-returning calls, unlike
        // the command calls that use the simple response class.
        return send(GetAllAddressesRequest(
                nextId(),
                GetAllAddresses(
                            sortBy,
                            pattern,
                            token
                    )),
            GetAllAddressesResponse::class)
    }
}
