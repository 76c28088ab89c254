/*
 * Holds STOMP destination strings; each entry with %s is a template that needs one argument
 * through String.format before use.
 */
package com.ralmefen.stomp

const val RPC_REGISTRATION = "/topic/%s.device.management.registration"
const val RPC_REQUEST = "/topic/%s.fint.rpc.request"
const val RPC_SCREENSHOTS = "/topic/%s.fint.screenshots.new"
const val RPC_RESPONSE = "/user/topic/fint.rpc.response"
const val RPC_SIGNAL = "/topic/%s.fint.rpc.signal"

const val TOPIC_RESPONSE = "/topic/fint.rpc.response"
const val TOPIC_SIGNAL = "fint.rpc.signal"
