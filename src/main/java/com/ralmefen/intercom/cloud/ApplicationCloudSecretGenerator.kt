/*
 * Supplies the client identifier and secret to the cloud-communication layer. The client comes
 * straight from BuildConfig. The secret is rebuilt on every call: each char of the injected array
 * passes through the operation, and BuildConfig.SECRET_2 is then appended.
 */
package com.ralmefen.intercom.cloud

import com.ralmefen.cloudcommunication.CloudSecretGenerator
import com.ralmefen.intercom.BuildConfig

class ApplicationCloudSecretGenerator private constructor(
    private val operation: ICloudSecretOperation,
    private val secret1: CharArray
) : CloudSecretGenerator {

    companion object Factory {
        fun create(operation: ICloudSecretOperation, secret1: CharArray): ApplicationCloudSecretGenerator {
            return ApplicationCloudSecretGenerator(operation, secret1)
        }

        /**
         * Copies tab1 and then tab2 into a new array; for example, sizes 3 and 2 give 5, with tab2
         * starting at index 3.
         */
        private fun mergeChars(tab1: CharArray, tab2: CharArray): CharArray {
            val result = CharArray(tab1.size + tab2.size)

            for (i in tab1.indices) {
                result[i] = tab1[i]
            }

            for (i in tab2.indices) {
                result[tab1.size + i] = tab2[i]
            }

            return result
        }

        /**
         * Each char goes through doMath by its code; with CloudSecretOperation a code of 70
         * becomes 65. The input array is left unmodified.
         */
        private fun applyOperation(chars: CharArray, operation: ICloudSecretOperation): CharArray {
            val result = CharArray(chars.size)
            for (i in chars.indices) {
                result[i] = operation.doMath(chars[i].toInt()).toChar()
            }
            return result
        }
    }

    override fun provideClient(): String {
        return BuildConfig.CLIENT_SECRET
    }

    override fun provideSecret(): String {
        // The transformed part comes first and SECRET_2 is left as is, so the order is fixed.
        val caps = Factory.applyOperation(secret1, operation)
        val arr = Factory.mergeChars(caps, BuildConfig.SECRET_2)
        return String(arr)
    }
}
