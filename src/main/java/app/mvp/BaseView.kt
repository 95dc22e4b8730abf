/*
 * Contract a presenter's view meets: access to its activities and a refresh callback.
 */
package app.mvp

import android.app.Activity

interface BaseView {
    fun getActivity(): Activity?
    fun getHostActivity(): Activity?
    fun refreshView()
    fun requireHostActivity(): Activity
}
