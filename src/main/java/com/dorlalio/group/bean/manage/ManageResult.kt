/*
 * Wraps a nullable list of GroupPurchase records as one result.
 */
package com.dorlalio.group.bean.manage

class ManageResult {

    var items: List<GroupPurchase>? = null

}
