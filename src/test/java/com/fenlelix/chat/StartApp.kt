package com.fenlelix.chat

import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The README's start command (build/start.sh): the app from its launcher, under Robolectric as its host,
 * against the chat server's stand-in, printing each screen it reaches with its texts. It lets the app run
 * for -Dstart.seconds (20 by default). Left out of the test suite (pom.xml); the start tests check the same
 * path.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    companion object {
        @BeforeClass
        @JvmStatic
        fun server() {
            println("[start] chat server stand-in at ${ServerStandIn.start()}")
        }
    }

    @Test
    fun start() {
        val host = AppHost { println("[screen] $it") }
        host.launch()
        host.runUntil(System.getProperty("start.seconds", "20").toLong()) { false }
        println("[start] the app is showing ${host.current?.javaClass?.simpleName}")
    }
}
