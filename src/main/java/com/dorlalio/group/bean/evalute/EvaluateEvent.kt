package com.dorlalio.group.bean.evalute

/**
 * 评价
 *
 */
class EvaluateEvent
