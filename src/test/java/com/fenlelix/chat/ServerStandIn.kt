package com.fenlelix.chat

import java.io.BufferedReader
import java.io.File
import java.io.InputStreamReader
import java.net.ServerSocket
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * Starts the chat server's stand-in (stubs/server, Node) once for the test JVM on a free port of this
 * machine, unless the JVM property fenlelix.server already names a running one, and points the app at it
 * through that property. Its console lines (the SMS codes among them) are kept for the tests to read.
 */
object ServerStandIn {
    val console: MutableList<String> = java.util.Collections.synchronizedList(mutableListOf<String>())
    private var process: Process? = null

    /** The console's lines so far (a copy taken while no line is added). */
    fun lines(): List<String> = synchronized(console) { console.toList() }

    @Synchronized
    fun start(): String {
        System.getProperty("fenlelix.server")?.let { return it }
        val port = ServerSocket(0).use { it.localPort }
        val dir = File("stubs/server").absoluteFile
        val started = ProcessBuilder("node", "server.js").directory(dir).redirectErrorStream(true)
            .also { it.environment()["PORT"] = port.toString() }.start()
        val listening = CountDownLatch(1)
        Thread {
            BufferedReader(InputStreamReader(started.inputStream)).forEachLine {
                console.add(it)
                if (it.contains("listening on")) listening.countDown()
            }
        }.apply { isDaemon = true }.start()
        check(listening.await(20, TimeUnit.SECONDS)) { "the server stand-in did not start: $console" }
        Runtime.getRuntime().addShutdownHook(Thread { started.destroy() })
        process = started
        return "http://127.0.0.1:$port".also { System.setProperty("fenlelix.server", it) }
    }

    /** The last verification code the server "sent by SMS" to countryid-phoneno. */
    fun lastSmsCode(countryId: String, phoneNo: String): String? =
        lines().lastOrNull { it.contains("[sms] to $countryId-$phoneNo:") }
            ?.let { Regex("code is (\\d+)").find(it)?.groupValues?.get(1) }
}
