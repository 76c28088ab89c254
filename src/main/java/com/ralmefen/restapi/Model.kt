/*
 * Declares a messaging topic constant that is private to this file, so no other file can read it.
 */
package com.ralmefen.restapi

private const val MESSAGING_TOPIC = "com.ralmefen.Intercom"
