/*
 * Serializable holder that Gson maps from JSON, keeping marker history entries and markerless area
 * saves in two separate HistoryItem lists.
 */
package studio.gallatec.kudanar.helper.data.history

import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.ArrayList

class HistoryData : Serializable {
    /**
     * Both lists start empty, so a newly built instance holds no items.
     */
    @SerializedName("history_items")
    var markerHistoryItems: ArrayList<HistoryItem> = arrayListOf()
    @SerializedName("markerless_history_items")
    var markerlessAreaSaveItems: ArrayList<HistoryItem> = arrayListOf()
}
