/*
 * Sorts log tag strings into named categories, each made from the simple class names of logging
 * components plus a few literal names. The companion Util flattens any chosen set of categories
 * into one set of tag strings. While doing so it cuts any tag longer than 23 characters down to
 * its first 23. getAllTags applies this to every category, so it yields the full tag list. Equal
 * strings from different categories, or names that become equal after cutting, collapse into one
 * entry because the result is a set.
 */
package com.ralmefen.intercom.logger

import com.ralmefen.cloudcommunication.OAuthAuthenticator
import com.ralmefen.cloudcommunication.OAuthService
import com.ralmefen.intercom.call.IncomingCallNotificationService
import com.ralmefen.intercom.connection.base.IGroupConnection
import com.ralmefen.intercom.connection.local.LocalDeviceConnection
import com.ralmefen.intercom.connection.remote.RemoteDeviceConnection
import com.ralmefen.intercom.connection.remote.RemoteGroupConnection
import com.ralmefen.intercom.firebase.messaging.MessagingService
import com.ralmefen.intercom.image.ImageLoader
import com.ralmefen.intercom.logger.cases.screenshot.LoadCaseLog
import com.ralmefen.intercom.logger.cases.screenshot.ReceiveCaseLog
import com.ralmefen.intercom.sip.SipCallManager
import com.ralmefen.intercom.sip.SipEventBus
import com.ralmefen.intercom.sip.SipHelper
import com.ralmefen.intercom.sip.resolver.SipUserDataResolver
import com.ralmefen.intercom.ui.call_preview.CallPreviewActivity
import com.ralmefen.intercom.ui.call_preview.CallPreviewPresenter
import com.ralmefen.intercom.ui.main.MainActivity
import com.ralmefen.intercom.watchdog.AuthenticationRequestWatchdog
import com.ralmefen.intercom.watchdog.CloudUserWatchdog
import com.ralmefen.intercom.watchdog.ConnectionManagerWatchdog
import com.ralmefen.intercom.watchdog.ConnectionStatusWatchdog
import com.ralmefen.intercom.watchdog.LocalConnectionWatchdog
import com.ralmefen.intercom.watchdog.LocalMasterWatchdog
import com.ralmefen.intercom.watchdog.LongRunningWatchdogManager
import com.ralmefen.intercom.watchdog.RemoteMasterWatchdog
import com.ralmefen.intercom.watchdog.ScreenshotsSessionWatchdog
import com.ralmefen.intercom.watchdog.SipConnectionWatchdog
import com.ralmefen.intercom.watchdog.TokenWatchdog
import com.ralmefen.rpc.api.bluetooth.BaseBluetoothRpcClient
import com.ralmefen.sip.LinphoneManager
import com.ralmefen.sip.SipClient
import com.ralmefen.sip.service.LinphoneService
import com.ralmefen.stomp.RxStomp
import com.ralmefen.stomp.Stomp
import com.ralmefen.websocket.RxWebSocket

/**
 * tags defaults to an empty set, so a constant declared without an argument, such as ANALYTIC,
 * CORE, STORAGE or USER, adds nothing to getTags.
 */
internal enum class LogTagType(val tags: Set<String> = emptySet()) {
  ANALYTIC,
  BLUETOOTH(setOf(BaseBluetoothRpcClient::class.java.simpleName)),

  /**
   * Literal strings sit beside class names here and pass through getTags exactly like them, so
   * each must match the logged tag text.
   */
  CONNECTION(
      setOf(
          IGroupConnection::class.java.simpleName,
          LocalDeviceConnection::class.java.simpleName,
          RemoteDeviceConnection::class.java.simpleName,
          RemoteGroupConnection::class.java.simpleName,
          Stomp::class.java.simpleName,
          RxStomp::class.java.simpleName,
          RxWebSocket::class.java.simpleName,
          "WebSocket",
          "WebSocketHandshake",
          "WebSocketReceiver",
          OAuthService::class.java.simpleName,
          OAuthAuthenticator::class.java.simpleName
      )
  ),

  CORE,

  IMAGE_LOAD(
      setOf(
          ImageLoader::class.java.simpleName,
          LoadCaseLog::class.java.simpleName,
          ReceiveCaseLog::class.java.simpleName
      )
  ),

  MESSAGING(setOf(MessagingService::class.java.simpleName)),

  /**
   * The literal "Linphone" is kept alongside LinphoneService and LinphoneManager, so all three
   * strings appear in the SIP tag set.
   */
  SIP(
      setOf(
          SipEventBus::class.java.simpleName,
          SipUserDataResolver::class.java.simpleName,
          SipClient::class.java.simpleName,
          SipCallManager::class.java.simpleName,
          SipHelper::class.java.simpleName,
          IncomingCallNotificationService::class.java.simpleName,
          LinphoneService::class.java.simpleName,
          LinphoneManager::class.java.simpleName,
          "Linphone"
      )
  ),

  STORAGE,

  UI(
      setOf(
          MainActivity::class.java.simpleName,
          CallPreviewActivity::class.java.simpleName,
          CallPreviewPresenter::class.java.simpleName
      )
  ),

  USER,

  /**
   * Several names here exceed the limit. For example, ConnectionManagerWatchdog (25 characters)
   * becomes ConnectionManagerWatchd, and AuthenticationRequestWatchdog (29 characters) is also
   * cut.
   */
  WATCHDOG(
      setOf(
          AuthenticationRequestWatchdog::class.java.simpleName,
          CloudUserWatchdog::class.java.simpleName,
          ConnectionManagerWatchdog::class.java.simpleName,
          ConnectionStatusWatchdog::class.java.simpleName,
          LocalConnectionWatchdog::class.java.simpleName,
          LocalMasterWatchdog::class.java.simpleName,
          LongRunningWatchdogManager::class.java.simpleName,
          RemoteMasterWatchdog::class.java.simpleName,
          SipConnectionWatchdog::class.java.simpleName,
          TokenWatchdog::class.java.simpleName,
          ScreenshotsSessionWatchdog::class.java.simpleName
      )
  );

  internal companion object Util {
    /**
     * A tag of this length or shorter is kept whole. WebSocketHandshake, at 18 characters, passes
     * through unchanged.
     */
    private const val TAG_MAX_LENGTH = 23
    /**
     * The IntRange is inclusive at both ends, so 0..22 makes substring return exactly 23
     * characters.
     */
    private val TAG_MAX_RANGE = (0..TAG_MAX_LENGTH - 1)

    // Log tags longer than the maximum length are truncated.
    fun getTags(tags: Set<LogTagType>): Set<String> =
        tags
            .flatMap { tag ->
              tag.tags.map { momTag ->
                if (momTag.length > TAG_MAX_LENGTH) momTag.substring(TAG_MAX_RANGE) else momTag
              }
            }
            .toSet()
    /**
     * values() lists every constant, so the result is the union of all categories, after cutting
     * and with duplicates removed.
     */
    fun getAllTags() = getTags(LogTagType.values().toSet())
  }
}
