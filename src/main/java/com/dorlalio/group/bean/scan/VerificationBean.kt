/*
 * Holds an integer status and a message string for a verification result.
 */
package com.dorlalio.group.bean.scan

data class VerificationBean(
    var status: Int,
    var msg: String
)
