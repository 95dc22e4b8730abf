/*
 * Holds a single isDevEnvironment flag, false until set.
 */
package com.dorlalio.group.bean.common

class DevConfig {
  var isDevEnvironment = false
}
