/*
 * Implements doMath as the identity, so mixing returns the plain sum of number and offset.
 */
package com.ralmefen.intercom.logger

import com.ralmefen.intercom.cloud.ICloudSecretOperation

internal class Operator : ICloudSecretOperation {
    override fun doMath(number: Int): Int {
        return number
    }

    fun mixing(number: Int, offset: Int) = doMath(number + offset)
}
