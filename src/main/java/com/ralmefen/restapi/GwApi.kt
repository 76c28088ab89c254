/*
 * Wraps the Retrofit proxy for IGwApi behind the same interface. The constructor passes the
 * builder, base URL and interface class to BaseApi, and each overridden method forwards its
 * arguments to getApi() and returns that Observable. Most results pass through unchanged. Five of
 * the Observable<Any> calls go through nullPointerAsUnit: a NullPointerException becomes a single
 * Unit item, so callers see success instead of an error. The Any type lets that Unit sit beside
 * the proxy's own items.
 */
package com.ralmefen.restapi

import com.ralmefen.cloudcommunication.internal.api.BaseApi
import io.reactivex.Observable
import retrofit2.Retrofit

/**
 * Implementing IGwApi lets callers depend only on the interface, while every request still goes
 * through the proxy that getApi() returns.
 */
class GwApi(builder: Retrofit.Builder, baseUrl: String) :
    BaseApi<IGwApi>(builder, baseUrl, IGwApi::class.java), IGwApi {

    companion object {
        /**
         * Only calls the constructor, so each call builds a new GwApi. There is no caching.
         */
        fun create(builder: Retrofit.Builder, baseUrl: String): GwApi {
            return GwApi(builder, baseUrl)
        }
    }

    override fun getGroups(): Observable<List<Group>> {
        return getApi().getGroups()
    }

    override fun createGroup(createGroupRequest: CreateGroupRequest): Observable<Unit> {
        return getApi().createGroup(createGroupRequest)
    }

    override fun getGroup(groupId: String): Observable<Group> {
        return getApi().getGroup(groupId)
    }

    override fun getInvitations(): Observable<List<Invitation>> {
        return getApi().getInvitations()
    }

    override fun invitationAccept(invitationId: String): Observable<Any> {
        // A NullPointerException becomes one Unit item followed by completion; any other error
        // reaches the subscriber through onError. The return type is Any
        // so Unit fits beside the proxy's items.
        return getApi().invitationAccept(invitationId).nullPointerAsUnit()
    }

    override fun getUserByEmail(email: String): Observable<User> {
        return getApi().getUserByEmail(email)
    }

    /**
     * Differs from getUserByEmail only by the fixed header that IGwApi declares on the proxy
     * method.
     */
    override fun getUserByEmailWithClientToken(email: String): Observable<User> {
        return getApi().getUserByEmailWithClientToken(email)
    }

    override fun getUser(): Observable<User> {
        return getApi().getUser()
    }


    /**
     * Passes the device list straight through. The session id from the emitted ScreenshotSession
     * is what updateScreenshotsSessions and stopScreenshotsSessions take.
     */
    override fun startScreenshotsSessions(devicesIds: ScreenshotDevices): Observable<ScreenshotSession> {
        return getApi().startScreenshotsSessions(devicesIds)
    }

    override fun updateScreenshotsSessions(sessionId: String): Observable<ScreenshotSession> {
        return getApi().updateScreenshotsSessions(sessionId)
    }

    override fun stopScreenshotsSessions(sessionId: String): Observable<Unit> {
        return getApi().stopScreenshotsSessions(sessionId)
    }

    override fun getDevice(deviceId: String): Observable<Device> {
        return getApi().getDevice(deviceId)
    }

    override fun registerDevice(request: RegisterDeviceRequest): Observable<Any> {
        // A NullPointerException from the PUT is emitted as Unit; other failures reach callers
        // through onError.
        return getApi().registerDevice(request).nullPointerAsUnit()
    }

    override fun renameDevice(deviceId: String, renameDeviceRequest: RenameDeviceRequest): Observable<Unit> {
        return getApi().renameDevice(deviceId, renameDeviceRequest)
    }

    override fun removeDeviceFromGroup(groupId: String, deviceId: String): Observable<Unit> {
        return getApi().removeDeviceFromGroup(groupId, deviceId)
    }

    /**
     * Unlike registerDevice, nothing is remapped here. A NullPointerException, like any other
     * error, reaches the subscriber through onError.
     */
    override fun addDeviceToGroup(groupId: String, deviceId: String): Observable<Any> {
        return getApi().addDeviceToGroup(groupId, deviceId)
    }

    override fun registerApplicationForPushMessages(configuration: MessagingConfiguration): Observable<Any> {
        // A NullPointerException is turned into a Unit item and other failures are passed on,
        // the same way as in invitationAccept.
        return getApi().registerApplicationForPushMessages(configuration)
                .nullPointerAsUnit()
    }

    override fun unregisterApplicationFormPushMessages(token: String): Observable<Any> {
        return getApi().unregisterApplicationFormPushMessages(token)
                .onErrorReturn { if (it is NullPointerException) Unit else Unit }
    }

    override fun resetApplicationMessagesCounter(token: String): Observable<Any> {
        return getApi().resetApplicationMessagesCounter(token)
                .onErrorReturn { if (it is NullPointerException) Unit else Unit }
    }

    /**
     * Same NullPointerException-to-Unit mapping as invitationAccept.
     */
    override fun resetPassword(resetPassword: ResetPassword): Observable<Any> {
        return getApi().resetPassword(resetPassword).nullPointerAsUnit()
    }

    override fun registerNewUser(newUser: NewUser): Observable<NewUserRegistered> {
        return getApi().registerNewUser(newUser)
    }

    /**
     * Same mapping as resetPassword. Other errors still reach onError.
     */
    override fun resendVerificationEmail(id: String): Observable<Any> {
        return getApi().resendVerificationEmail(id).nullPointerAsUnit()
    }

    override fun getCurrentAgreementVersion(): Observable<AgreementVersion> {
        return getApi().getCurrentAgreementVersion()
    }

    override fun getCurrentAgreementWithClientToken(): Observable<AgreementVersion> {
        return getApi().getCurrentAgreementWithClientToken()
    }

    /**
     * Errors from this PUT are passed through unchanged, with no Unit substitution.
     */
    override fun sendAgreementVersion(id: String, version: AcceptedAgreementVersion): Observable<Any> {
        return getApi().sendAgreementVersion(id, version)
    }

    /**
     * Same pass-through as sendAgreementVersion. Only the header on the proxy method differs.
     */
    override fun sendAgreementVersionWithClientToken(id: String, version: AcceptedAgreementVersion): Observable<Any> {
        return getApi().sendAgreementVersionWithClientToken(id, version)
    }

    /** A NullPointerException becomes one Unit item followed by completion; any other error passes on. */
    private fun Observable<Any>.nullPointerAsUnit(): Observable<Any> =
            onErrorResumeNext { t: Throwable -> if (t is NullPointerException) Observable.just(Unit) else Observable.error(t) }
}
