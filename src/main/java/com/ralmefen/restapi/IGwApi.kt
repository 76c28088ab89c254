/*
 * Declares REST calls as a Retrofit service interface. Each annotation gives the HTTP verb and
 * path, {name} placeholders are filled from @Path arguments, and @Body arguments are serialized by
 * the converter. Every method returns an RxJava Observable, so the Retrofit instance needs an
 * RxJava 2 call adapter. Three methods repeat another's verb and path and add a fixed
 * ForceClientAuthorization header.
 */
package com.ralmefen.restapi

import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface IGwApi {

    /**
     * Every path here starts with a slash. Retrofit resolves such paths against the host of the
     * base URL and drops any path the base URL has. So a base URL ending in /v1/ still sends this
     * request to /groups at the host root.
     */
    @GET("/groups")
    fun getGroups(): Observable<List<Group>>

    @POST("/groups")
    fun createGroup(@Body createGroupRequest: CreateGroupRequest): Observable<Unit>

    @GET("/groups/{groupId}")
    fun getGroup(@Path("groupId") groupId: String): Observable<Group>

    @GET("/invitations")
    fun getInvitations(): Observable<List<Invitation>>

    @POST("/invitations/{invitationId}/confirmation")
    fun invitationAccept(@Path("invitationId") invitationId: String): Observable<Any>


    /**
     * The trailing slash is part of the request path, so the server sees /emails/ followed by the
     * value and a final slash.
     */
    @GET("/emails/{email}/")
    fun getUserByEmail(@Path("email") email: String): Observable<User>

    /**
     * Same GET as getUserByEmail, plus a static header whose value repeats its name.
     */
    @GET("/emails/{email}/")
    @Headers("ForceClientAuthorization: ForceClientAuthorization")
    fun getUserByEmailWithClientToken(@Path("email") email: String): Observable<User>

    @GET("/user")
    fun getUser(): Observable<User>


    /**
     * Returns the session whose id the PATCH and DELETE below put into their paths.
     */
    @POST("/screenshots/sessions")
    fun startScreenshotsSessions(@Body devicesIds: ScreenshotDevices): Observable<ScreenshotSession>

    @PATCH("/screenshots/sessions/{sessionId}")
    fun updateScreenshotsSessions(@Path("sessionId") sessionId: String): Observable<ScreenshotSession>

    @DELETE("/screenshots/sessions/{sessionId}")
    fun stopScreenshotsSessions(@Path("sessionId") sessionId: String): Observable<Unit>


    @GET("/devices/{deviceId}")
    fun getDevice(@Path("deviceId") deviceId: String): Observable<Device>

    /**
     * A PUT on the collection path with the request as body. GwApi turns a NullPointerException
     * from it into Unit.
     */
    @PUT(value = "/devices")
    fun registerDevice(@Body registerDevice: RegisterDeviceRequest): Observable<Any>

    @PATCH("/devices/{deviceId}")
    fun renameDevice(@Path("deviceId") deviceId: String, @Body renameDeviceRequest: RenameDeviceRequest): Observable<Unit>

    @DELETE("/groups/{groupId}/devices/{deviceId}")
    fun removeDeviceFromGroup(@Path("groupId") groupId: String, @Path("deviceId") deviceId: String): Observable<Unit>

    /**
     * GwApi passes errors from this POST through unchanged.
     */
    @POST("/groups/{groupId}/devices/{deviceId}")
    fun addDeviceToGroup(@Path("groupId") groupId: String, @Path("deviceId") deviceId: String): Observable<Any>


    @POST("/applications")
    fun registerApplicationForPushMessages(@Body configuration: MessagingConfiguration): Observable<Any>

    @DELETE("/applications/{token}")
    fun unregisterApplicationFormPushMessages(@Path("token") token: String): Observable<Any>

    @DELETE("/applications/{token}/notifications")
    fun resetApplicationMessagesCounter(@Path("token") token: String): Observable<Any>


    @POST("/password-reset")
    fun resetPassword(@Body resetPassword: ResetPassword): Observable<Any>


    @POST("/users")
    fun registerNewUser(@Body newUser: NewUser): Observable<NewUserRegistered>

    /**
     * POSTs with no body to the user's verified sub-path.
     */
    @POST("/users/{id}/verified")
    fun resendVerificationEmail(@Path("id") id: String): Observable<Any>


    @GET("/tos")
    fun getCurrentAgreementVersion(): Observable<AgreementVersion>

    /**
     * Same GET /tos as getCurrentAgreementVersion, plus the fixed header.
     */
    @GET("/tos")
    @Headers("ForceClientAuthorization: ForceClientAuthorization")
    fun getCurrentAgreementWithClientToken(): Observable<AgreementVersion>


    @PUT("/users/{id}/tos")
    fun sendAgreementVersion(@Path("id") id: String, @Body version: AcceptedAgreementVersion): Observable<Any>

    /**
     * Annotation order does not matter. This sends the same PUT as sendAgreementVersion plus the
     * fixed header.
     */
    @Headers("ForceClientAuthorization: ForceClientAuthorization")
    @PUT("/users/{id}/tos")
    fun sendAgreementVersionWithClientToken(@Path("id") id: String, @Body version: AcceptedAgreementVersion): Observable<Any>

}
