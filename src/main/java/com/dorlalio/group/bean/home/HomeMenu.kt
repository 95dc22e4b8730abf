/*
 * Holds three integer fields for one home menu entry, each zero until set.
 */
package com.dorlalio.group.bean.home

/**
 * 首页里面的数据
 */
class HomeMenu{
    var titleRes = 0
    var iconRes = 0
    var backgroundRes = 0
}
