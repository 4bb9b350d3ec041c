/*
 * Counts time in one-second steps posted to the main looper and formats it as HH:MM:SS, with hours
 * wrapping at 24. It calls the listener at each multiple of tickOf milliseconds. start resets the
 * count and begins the loop, and stop cancels it.
 */
package com.global.imac.libdata360.utils

import android.os.Handler
import android.os.Looper

class ChronometerUtil(
    private val tickOf: Int = 0,
    private val tickListener: TickListener? = null
) {

    fun interface TickListener {
        fun tick(time: String, elapsedMillis: Long)
    }

    private val handler = Handler(Looper.getMainLooper())
    private var elapsedTime: Long = 0L
    private var isRunning = false

    fun start() {
        isRunning = true
        elapsedTime = 0
        updateTimer()
    }

    fun stop() {
        isRunning = false
        handler.removeCallbacksAndMessages(null)
    }

    private fun updateTimer() {
        if (!isRunning) return

        elapsedTime += 1000

        val seconds = (elapsedTime / 1000) % 60
        val minutes = (elapsedTime / (1000 * 60)) % 60
        val hours = (elapsedTime / (1000 * 60 * 60)) % 24
        val time = String.format("%02d:%02d:%02d", hours, minutes, seconds)

        // With tickOf = 5000 the listener fires at 5000, 10000 and so on, and a tickOf of zero or
        // below turns it off.
        elapsedTime.takeIf { tickOf > 0 && it > 0 && it % tickOf == 0L }?.also {
            tickListener?.tick(time, it)
        }

        handler.postDelayed({ updateTimer() }, 1000)
    }

}
