/*
 * Gathers the Firebase instance id, a token from getStableToken and the token held in local
 * storage into one framed block under the FIREBASE_INFO tag.
 */
package com.ralmefen.intercom.logger.info

import com.ralmefen.intercom.extension.empty
import com.ralmefen.intercom.firebase.getStableToken
import com.ralmefen.intercom.logger.info.internal.StateInfo
import com.ralmefen.intercom.storage.readCurrentFirebaseToken
import com.ralmefen.snappydb.storage.RxSnappyDbStorage
import com.google.firebase.iid.FirebaseInstanceId
import io.reactivex.Observable
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class FirebaseInfo @Inject constructor(private val storage: RxSnappyDbStorage) :
    StateInfo {

    override val tag: String = "FIREBASE_INFO"

    override val messages: MutableList<String> = mutableListOf()

    /**
     * init blocks while reading the stored token; a read error becomes an empty CURRENT_TOKEN and
     * a null instance id an empty ID, so the block is still written.
     */
    override fun init() {
        messages.addAll(
            mutableListOf(
                "----FIREBASE-------------------------------------------------",
                "ID: ${FirebaseInstanceId.getInstance().id ?: String.empty()}",
                "TOKEN: ${FirebaseInstanceId.getInstance().getStableToken()}",
                "CURRENT_TOKEN: ${storage.readCurrentFirebaseToken()
                    .onErrorResumeNext(Observable.just(String.empty()))
                    .blockingSingle()}",
                "-------------------------------------------------------------"
            )
        )
    }
}
