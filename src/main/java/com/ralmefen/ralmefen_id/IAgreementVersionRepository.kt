/*
 * Storage contract for agreement versions that adds a synchronous emptiness check.
 */
package com.ralmefen.ralmefen_id

import com.ralmefen.cloudcommunication.internal.Repository
import com.ralmefen.restapi.AgreementVersion

interface IAgreementVersionRepository : Repository<AgreementVersion> {
	fun isEmpty(): Boolean
}
