package com.dorlalio.group.bean.common

/**
 * 单一列表界面的数据
 * @param title 标题
 * @param stringList 单一文本列表
 */
class CommonListBean(var title: String?, var stringList: Array<String>?)
