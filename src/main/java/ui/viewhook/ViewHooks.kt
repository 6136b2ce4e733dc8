package ui.viewhook

import android.view.View
import k9.b_2
import k9.c_2
import k9.e_2
import java.lang.reflect.Field
import java.util.ArrayList

internal object ViewHooks {

    /**
     * Built once on first read, with no locking, so the first read must not race across threads.
     */
    val hook: c_2 by lazy(LazyThreadSafetyMode.NONE, ReplaceViewListAction)

    private object ReplaceViewListAction : () -> c_2
    {
        // Replaces the view list held through e_2's field with the one returned by b_2.
        override fun invoke(): c_2 = c_2()
            .apply {
                val swapViews = b_2(this)
                // A null view or field skips the swap, and any reflection or cast failure is
                // swallowed, leaving the list as it was.
                runCatching {
                    val view = e_2.b_4.value ?: return@runCatching
                    val field = e_2.c_4.value as Field? ?: return@runCatching
                    val list = field[view] as ArrayList<View>
                    @Suppress("UNCHECKED_CAST")
                    field.set(view, swapViews.invoke(list))
                }
            }
    }
}
