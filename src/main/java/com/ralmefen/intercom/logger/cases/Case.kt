/*
 * Marks loggable cases as Serializable and gives them an empty Factory companion that extension
 * functions can target.
 */
package com.ralmefen.intercom.logger.cases

import java.io.Serializable

interface Case : Serializable {
  companion object Factory
}
