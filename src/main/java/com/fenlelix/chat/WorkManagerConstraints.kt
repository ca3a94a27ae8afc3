/*
 * Builds WorkManager constraints that require a connected network, anew on each invoke.
 */
package com.fenlelix.chat

import androidx.work.Constraints
import androidx.work.NetworkType

internal object WorkManagerConstraints : () -> Constraints {
    override fun invoke(): Constraints {
        return Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()
    }
}
