/*
 * Marks a login attempt as either succeeded or failed.
 */
package com.ralmefen.intercom.model

enum class LoginStatusType {
    SUCCESS,
    FAILURE,
}
