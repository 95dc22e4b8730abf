/*
 * Wraps a response list of evaluation records, which may be null.
 */
package com.dorlalio.group.bean.evalute

class EvaluateOutBean {
    var data: List<EvaluateBean>? = null
}
