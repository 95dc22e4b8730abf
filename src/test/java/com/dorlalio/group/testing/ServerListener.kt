package com.dorlalio.group.testing

import org.junit.runner.Description
import org.junit.runner.Result
import org.junit.runner.notification.RunListener
import stubs.server.ShopServer

/**
 * Starts the stand-in shop server (stubs/server) on 127.0.0.1 at the port Maven reserved
 * (system property shop.port) before the tests or the start command run, and stops it after.
 */
class ServerListener : RunListener() {
    private var server: ShopServer? = null

    override fun testRunStarted(description: Description?) {
        // A missing or non-numeric shop.port throws here, so the run stops before any test starts.
        server = ShopServer.start(System.getProperty("shop.port").toInt())
        println("Stand-in shop server: " + server!!.url())
    }

    override fun testRunFinished(result: Result?) {
        // Null if the start above threw; then there is nothing to stop.
        server?.stop()
    }
}
