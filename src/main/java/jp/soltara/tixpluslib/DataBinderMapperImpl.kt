/*
 * Data-binding mapper for the library. Each lookup returns null, and getLayoutId returns 0, so no
 * layout id or tag ever resolves to a binding through this mapper.
 */
package jp.soltara.tixpluslib

import android.view.View
import androidx.databinding.DataBinderMapper
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding

/** The library's layout bindings: it binds no layout of its own here. */
class DataBinderMapperImpl : DataBinderMapper() {
    override fun getDataBinder(component: DataBindingComponent?, view: View?, layoutId: Int): ViewDataBinding? = null
    override fun getDataBinder(component: DataBindingComponent?, views: Array<out View>?, layoutId: Int): ViewDataBinding? = null
    /**
     * Zero is returned for every tag, including null.
     */
    override fun getLayoutId(tag: String?): Int = 0
    override fun convertBrIdToString(id: Int): String? = null
}
