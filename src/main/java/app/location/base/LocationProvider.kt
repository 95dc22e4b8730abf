/*
 * Base for location sources, each started with a context through start.
 */
package app.location.base

import android.content.Context

abstract class LocationProvider {

    lateinit var context: Context

    abstract fun start(context: Context)
}
