/*
 * Maps one character code to another for the per-char secret transform.
 */
package com.ralmefen.intercom.cloud

interface ICloudSecretOperation {
    fun doMath(number: Int): Int
}
