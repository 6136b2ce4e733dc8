/*
 * Lazily resolves a leak-detection installer by reflection. If the LeakCanary internal class
 * loads, its INSTANCE becomes the installer; any failure falls back to an object that does
 * nothing.
 */
package app.obrenix

import android.app.Application
import leakcanary.OnObjectRetainedListener

internal object LeakCanarySetup {
    // Uses LeakCanary's installer when it is on the classpath, a no-op installer otherwise.
    val installer: (Application) -> Unit by lazy {
        try {
            val leakCanaryClass = Class.forName("leakcanary.internal.InternalLeakCanary")
            val instanceField = leakCanaryClass.getDeclaredField("INSTANCE")
            // Throwable is caught below, so a missing class, a missing field or a failed cast all
            // fall back.
            instanceField.get(null) as (Application) -> Unit
        } catch (ignored: Throwable) {
            NoOpLeakInstaller
        }
    }

    private object NoOpLeakInstaller : (Application) -> Unit, OnObjectRetainedListener {
        override fun invoke(application: Application) = Unit
        override fun onObjectRetained() = Unit
    }
}
