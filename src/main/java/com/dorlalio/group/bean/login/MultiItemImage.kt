/*
 * A list entry holding an optional ImageBean. Its itemType defaults to the add constant (2); the
 * other constant, item, is 1.
 */
package com.dorlalio.group.bean.login

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.dorlalio.group.bean.common.ImageBean

class MultiItemImage(override val itemType: Int = add) : MultiItemEntity {

    var item:ImageBean?=null
    var select:Boolean = true

    companion object{
        const  val item  = 1
        const val add = 2
    }
}
