/*
 * Static keys, region and service name that TimberModule hands to an AwsInterceptor for request
 * signing.
 */
package com.ralmefen.timber

data class SignatureVersion4LogAuthentication(val accessKey: String,
                                              val secretKey: String,
                                              val region: String,
                                              val serviceName: String) : LogAuthentication()
