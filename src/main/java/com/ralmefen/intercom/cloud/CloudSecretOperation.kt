/*
 * Subtracts a fixed five from each value, so 70 becomes 65.
 */
package com.ralmefen.intercom.cloud

class CloudSecretOperation : ICloudSecretOperation {

    override fun doMath(number: Int): Int {
        return number - SUBTRACTED_FROM_CHAR_FOR_CLIENT_SECRET
    }

    private companion object Util {

         const val SUBTRACTED_FROM_CHAR_FOR_CLIENT_SECRET = 5
     }
}
