package ui

import android.content.Context
import android.net.ConnectivityManager

/** Creates PreviewActivity's check whether a network is connected, when it is first used. */
class ConnectivityInitializer(private val context: Context) : () -> ConnectivityInitializer.Checker {
    fun interface Checker {
        fun isConnected(): Boolean
    }

    @Suppress("DEPRECATION")
    override fun invoke() = Checker {
        context.getSystemService(ConnectivityManager::class.java)?.activeNetworkInfo?.isConnected == true
    }
}
