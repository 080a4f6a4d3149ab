/*
 * Holds a status, message, exception details and data, all nullable strings.
 */
package com.welnovan.jiminwallpapers.models

class ResponseMsg {
    var Status: String? = null
    var Message: String? = null
    var ExceptionDetails: String? = null
    var Data: String? = null
}
