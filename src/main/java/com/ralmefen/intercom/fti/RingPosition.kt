/*
 * Derives the next two ring positions from existing addresses: it takes the highest ringPosition,
 * or 0 for none, and adds 1 and 2. Positions 2 and 5 give (6, 7); an empty array gives (1, 2).
 */
package com.ralmefen.intercom.fti

import com.ralmefen.rpc.api.Address
import java.io.Serializable

data class RingPosition(
        val first: Int = 0,
        val second: Int = 0
) : Serializable {

    companion object Factory {

        fun create(value: Int) = RingPosition(value + 1, value + 2)

        fun create(values: Array<Address>) = create(calculatePosition(values.map { it.ringPosition }))

        private fun calculatePosition(values: Iterable<Int>) = values.maxByOrNull { it } ?: 0

    }

}
