/*
 * Static helpers for a content-management layer: they classify the active network, format and
 * compare timestamps in the "yyyy-MM-dd HH:mm:ss" pattern, format byte counts, hash strings to hex
 * MD5, and load JSON through Gson from local detail files or an app asset. The lookup helpers walk
 * a Details tree from artist items to marker infos to content file data. They match by artist id,
 * by marker code, or by file name together with id, and return the first match or null. The nested
 * lists must be non-null, because they are dereferenced with !!. Each date helper builds its own
 * SimpleDateFormat on every call, so no formatter state is shared between calls.
 */
package studio.gallatec.kudanar.helper.management

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri

import java.io.BufferedReader
import java.io.FileReader
import java.io.IOException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import kotlin.math.log10
import kotlin.math.pow

import com.google.gson.Gson

import studio.gallatec.kudanar.helper.data.artist.ArtistDataItem
import studio.gallatec.kudanar.helper.data.artist.ContentFileData
import studio.gallatec.kudanar.helper.data.artist.Details
import studio.gallatec.kudanar.helper.data.artist.MarkersInfoItem
import studio.gallatec.kudanar.helper.data.artist.ThumbnailFileData
import studio.gallatec.kudanar.helper.data.config.ARLibConfig

object CMSUtilityFunctions {

  @JvmStatic
  fun getConnectionType(context: Context): ConnectionType {
    // The result stays none when there is no connectivity service, when there is no active network
    // (capabilities are null), or when the transport is neither Wi-Fi nor cellular.
    var result = ConnectionType.none
    val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
    if (cm != null) {
      val activeNetwork = cm.activeNetwork
      cm.getNetworkCapabilities(activeNetwork)?.let { networkCapabilities ->
        when {
          // Wi-Fi is tested first, so a network that reports both transports is classified as
          // wifi.
          networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> {
            result = ConnectionType.wifi
          }
          networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> {
            result = ConnectionType.mobile
          }
        }
      }
    }
    return result
  }

  /**
   * ネットワーク接続有無を取得
   *
   * @param context
   * @return ネットワーク接続有無
   */
  @JvmStatic
  fun isNetworkAvailable(context: Context): Boolean {
    val manager = context
        .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    // Returns false when there is no active network; otherwise it reports that network's connected
    // state.
    return manager.activeNetworkInfo != null && manager.activeNetworkInfo!!.isConnected
  }

  @JvmStatic
  fun toStringDate(date: Date?): String {
    val str: String
    val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH)
    str = format.format(date)
    return str
  }

  @JvmStatic
  fun toTimeStampStringDate(date: Date?): String {
    val str: String
    val format = SimpleDateFormat("yyyy.MM.dd", Locale.ENGLISH)
    str = format.format(date)
    return str
  }

  @JvmStatic
  fun isDateInBetween(stringStartDate: String?, stringEndDate: String?, nowDate: Date): Boolean {
    return if (stringStartDate != null && stringEndDate != null) {
      val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH)
      val startDate = format.parse(stringStartDate)
      val endDate = format.parse(stringEndDate)
      // Both bounds are inclusive: a time exactly equal to the start or the end counts as inside.
      // A ParseException from either string is not caught here, unlike in the other date helpers.
      !nowDate.before(startDate) && !nowDate.after(endDate)
    } else {
      false
    }
  }

  @JvmStatic
  fun expiryDate(stringDate: String?): Boolean {
    val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH)
    try {
      val endDate = format.parse(stringDate!!)
      // Returns true only when the end time is strictly earlier than now. Null or unparsable input
      // is swallowed by the catch, so it yields false rather than expired.
      if (endDate.before(Date())) {
        return true
      }
    } catch (e: Exception) {
    }
    return false
  }

  @JvmStatic
  fun compareDates(local: String?, downloaded: String?): Boolean {
    val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH)
    try {
      val localDate = format.parse(local!!)
      val downloadedDate = format.parse(downloaded!!)
      // True means the downloaded timestamp is strictly newer than the local one. Equal
      // timestamps, null input or unparsable input all give false.
      if (localDate.before(downloadedDate)) {
        return true // local が downloaded より前の場合
      }
    } catch (e: Exception) {
    }
    return false
  }

  @JvmStatic
  fun compareChecksum(localChecksum: String, downloadedChecksum: String): Boolean {
    // Returns true when the checksums differ. As in compareDates, true signals that the downloaded
    // copy differs from the local one.
    return localChecksum != downloadedChecksum
  }

  @JvmStatic
  fun toStringDateFormat(stringDate: String?): String {
    try {
      val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH)
      // Drops the seconds and switches the date separators to slashes. On null or unparsable input
      // the method returns an empty string.
      val date = format.parse(stringDate!!)
      val feedFormat = SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.ENGLISH)
      return feedFormat.format(date)
    } catch (e: Exception) {
    }
    return ""
  }

  @JvmStatic
  fun getFileSize(size: Long): String {
    // Zero or negative sizes return a bare "0" with no unit.
    if (size <= 0) return "0"
    val units = arrayOf("B", "KB", "MB", "GB", "TB")
    // The unit index is floor(log base 1024 of size). For 1536: log10(1536)/log10(1024) ≈ 1.058,
    // which gives 1; then 1536/1024 = 1.5, so the result is "1.5 KB". Any size below 1024 gives
    // index 0 and bytes.
    val digitGroups = (log10(size.toDouble()) / log10(1024.0)).toInt()
    return DecimalFormat("#,##0.##").format(
        size / 1024.0.pow(digitGroups.toDouble())
    ) + " " + units[digitGroups]
  }

  @JvmStatic
  fun md5(s: String): String {
    val MD5 = "MD5"
    try {
      // Create MD5 Hash
      val digest = MessageDigest
          .getInstance(MD5)
      // Kotlin's toByteArray encodes with UTF-8 by default, so the hash depends on the UTF-8 bytes
      // of the string.
      digest.update(s.toByteArray())
      val messageDigest = digest.digest()
      // Create Hex String
      val hexString = StringBuilder()
      for (aMessageDigest in messageDigest) {
        // Masking with 0xFF turns the signed byte into 0..255, and padding makes two characters
        // per byte. For example, byte -1 becomes "ff" and byte 10 becomes "0a", which gives 32
        // lowercase hex characters for the 16-byte digest.
        var h = Integer.toHexString(0xFF and aMessageDigest.toInt())
        while (h.length < 2) h = "0$h"
        hexString.append(h)
      }
      return hexString.toString()
    } catch (e: NoSuchAlgorithmException) {
    }
    return ""
  }

  @JvmStatic
  private fun shareImage(context: Context, uri: Uri) {
    val intent = Intent(Intent.ACTION_SEND)
    intent.type = "image/jpeg"
    intent.putExtra(Intent.EXTRA_STREAM, uri)
    // The read grant lets the receiving app open the content URI, and the chooser makes the user
    // pick a target.
    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    context.startActivity(Intent.createChooser(intent, "Share Image"))
  }

  @Throws(IOException::class)
  private fun readFile(filePath: String): String {
    BufferedReader(FileReader(filePath)).use { reader ->
      var line: String?
      val stringBuilder = StringBuilder()

      // readLine strips line terminators, so the lines are joined with no separator between them.
      // For JSON this only removes whitespace between tokens.
      while (reader.readLine().also { line = it } != null) {
        stringBuilder.append(line)
      }
      return stringBuilder.toString()
    }
  }

  @JvmStatic
  val localMarkerDetail: Details?
    get() {
      // Returns null when the file is missing, when reading it fails, or when Gson throws while
      // parsing.
      val fDetail = CMSFileManager.fileLocalMarkerJsonDetail
      if (fDetail.exists()) {
        try {
          val gson = Gson()
          val localJSON: String = readFile(fDetail.path)
          return gson.fromJson(localJSON, Details::class.java)
        } catch (e: Exception) {
          return null
        }
      }
      return null
    }

  @JvmStatic
  val localMarkerlessDetail: Details?
    get() {
      // Same flow as localMarkerDetail, but reads the markerless detail file.
      val fDetail = CMSFileManager.fileLocalMarkerlessJsonDetail
      if (fDetail.exists()) {
        try {
          val gson = Gson()
          val localJSON: String = readFile(fDetail.path)
          return gson.fromJson(localJSON, Details::class.java)
        } catch (e: Exception) {
          return null
        }
      }
      return null
    }

  @JvmStatic
  fun loadARLibConfigJSONFromAsset(context: Context): ARLibConfig {
    val json: String
    // The asset must exist. An IOException from open or a Gson parse error propagates to the
    // caller.
    val inputStream = context.assets.open("ARLibConfig.json")
    json = inputStream.bufferedReader().use { it.readText() }
    return Gson().fromJson(json, ARLibConfig::class.java)
  }

  @JvmStatic
  fun loadArtistDataItemFromDetail(details: Details?): ArrayList<ArtistDataItem> {
    val artistDataItems: ArrayList<ArtistDataItem> = ArrayList<ArtistDataItem>()
    if (details != null) {
      // Copies into a new list, so callers can change the result without touching details. A
      // non-null details must have non-null artistDatas.
      for (artistDataItem in details.artistDatas!!) {
        artistDataItems.add(artistDataItem)
      }
    }
    return artistDataItems
  }

  @JvmStatic
  fun getMarkerInfoFromName(artistDataItem: ArtistDataItem, name: String): MarkersInfoItem? {
    // Returns the first marker whose code equals name, or null when none matches.
    return artistDataItem.markersInfo!!.filter { m -> m.code == name }.let { if (it.isNotEmpty()) it[0] else null }
  }

  @JvmStatic
  fun getLocalArtistDataItemFromArtistId(localDetail: Details?, artistId: Int): ArtistDataItem? {
    // A null localDetail yields null, and so does an artist id with no match.
    return localDetail?.let { detail -> detail.artistDatas!!.filter { artistDataItem -> artistDataItem.artistId == artistId }.let { if (it.isNotEmpty()) it[0] else null } }
  }

  @JvmStatic
  fun getLocalMarkersInfoItemInLocalArtistDataItem(localArtistDataItem: ArtistDataItem?, markersInfoItem: MarkersInfoItem): MarkersInfoItem? {
    return localArtistDataItem?.let { item -> item.markersInfo!!.filter { m -> m.code == markersInfoItem.code }.let { if (it.isNotEmpty()) it[0] else null } }
  }

  @JvmStatic
  fun getLocalThumbnailInMarkersInfoItemFromArtistId(localArtistDataItem: ArtistDataItem?, artistId: Int, markersInfoItem: MarkersInfoItem): ThumbnailFileData? {
    // Matches by marker code only, then returns that marker's thumbnail data.
    return localArtistDataItem?.let { item -> item.markersInfo!!.filter { m -> m.code == markersInfoItem.code }.let { if (it.isNotEmpty()) it[0]?.thumbnailFiledata else null } }
  }

  fun getLocalMarkersInfoItemFromArtistId(localArtistDataItem: ArtistDataItem?, artistId: Int, markersInfoItem: MarkersInfoItem): ThumbnailFileData? {
    // Uses the same code match as the thumbnail lookup but returns markerFiledata, typed as
    // ThumbnailFileData.
    return localArtistDataItem?.let { item -> item.markersInfo!!.filter { m -> m.code == markersInfoItem.code }.let { if (it.isNotEmpty()) it[0]?.markerFiledata else null } }
  }

  @JvmStatic
  fun getLocalContentFileDataInLocalMarkersInfoItem(localMarkersInfoItem: MarkersInfoItem, contentFileData: ContentFileData): ContentFileData? {
    // A match needs both the fileName and the id to be equal, so two entries that share a name but
    // have different ids stay distinct.
    return localMarkersInfoItem.contentInfo?.contentFileDatas!!.filter { c -> c.fileName == contentFileData.fileName && c.id == contentFileData.id }.let { if (it.isNotEmpty()) it[0] else null }
  }
}
