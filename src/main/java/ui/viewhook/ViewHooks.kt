package ui.viewhook

import android.view.View
import curtains.internal.RootViewsSpy
import curtains.internal.ViewListSwap
import curtains.internal.WindowManagerSpy
import java.lang.reflect.Field
import java.util.ArrayList

internal object ViewHooks {

    /**
     * Built once on first read, with no locking, so the first read must not race across threads.
     */
    val hook: RootViewsSpy by lazy(LazyThreadSafetyMode.NONE, ReplaceViewListAction)

    private object ReplaceViewListAction : () -> RootViewsSpy
    {
        // Replaces the window manager's view list with the one returned by the swap.
        override fun invoke(): RootViewsSpy = RootViewsSpy()
            .apply {
                val swapViews = ViewListSwap(this)
                // A null window manager or field skips the swap, and any reflection or cast failure is
                // swallowed, leaving the list as it was.
                runCatching {
                    val windowManager = WindowManagerSpy.windowManagerInstance.value ?: return@runCatching
                    val field = WindowManagerSpy.mViewsField.value as Field? ?: return@runCatching
                    val list = field[windowManager] as ArrayList<View>
                    @Suppress("UNCHECKED_CAST")
                    field.set(windowManager, swapViews.invoke(list))
                }
            }
    }
}
