/*
 * Holds one text in three languages and reads or writes the entry picked by the app's current
 * language code. Gson turns the object into JSON under the keys zh_cn, en_us and km_kh, and
 * format(), toSimpleMap() and toString() all reuse that JSON. The Parcel constructor and
 * writeToParcel() move the same three fields in the same order, so a change to one must be matched
 * in the other.
 */
package com.dorlalio.group.bean.common

import android.os.Parcel
import android.os.Parcelable
import app.ui.ext.LanguageUtils
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import org.json.JSONException
import org.json.JSONObject

open class MultiStringBean() : Parcelable{
    @SerializedName("zh_cn")
    var zhCN: String = ""
    @SerializedName("en_us")
    var enUS: String = ""
    @SerializedName("km_kh")
    var kmKH: String = ""

    constructor(parcel: Parcel) : this() {
        zhCN = parcel.readString() ?: ""
        enUS = parcel.readString() ?: ""
        kmKH = parcel.readString() ?: ""
    }

    @Throws(JSONException::class)
    open fun format(): JSONObject {
        val json = Gson().toJson(this)
        return JSONObject(json)
    }

    // Property form of getCurrentText(), as the views read it.
    @get:JvmName("currentTextValue") val currentText: String? get() = getCurrentText()

    fun getCurrentText(): String? {
        return getCurrentText(LanguageUtils.getCurrentLanguage())
    }

    /**
     * Maps a language code to one field: "cn" gives zhCN, "ca" gives kmKH and "en" gives enUS. Any
     * other code, null included, gives null rather than falling back to another language.
     */
    fun getCurrentText(language : String?): String? {
        return when(language) {
            "cn" -> zhCN
            "ca" -> kmKH
            "en" -> enUS
            else -> null
        }
    }
    // Only the non-empty language entries are kept
    fun toSimpleMap(): HashMap<String, Any> {
        val newMap = HashMap<String, Any>()
        // Gson serializes the runtime class, so fields that a subclass adds also show up as keys
        // here.
        val json = Gson().toJson(this)
        try {
            val jsonObject = JSONObject(json)
            val keys = jsonObject.keys()
            while (keys.hasNext()) {
                val key = keys.next()
                val value = jsonObject.get(key) as String
                // For example, with zhCN set to "Hi" and the other two fields empty, the map holds
                // only zh_cn -> "Hi".
                if (value.isNotEmpty()) {
                    newMap[key] = value
                }
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return newMap
    }

    override fun toString(): String {
        return Gson().toJson(this)
    }

    fun updateText(s: String?) {
        // A language code other than cn, ca or en leaves every field unchanged, and a null s is
        // stored as an empty string.
        when(LanguageUtils.getCurrentLanguage()) {
            "cn" -> zhCN = s ?: ""
            "ca" -> kmKH = s ?: ""
            "en" -> enUS = s ?: ""
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(zhCN)
        parcel.writeString(enUS)
        parcel.writeString(kmKH)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MultiStringBean> {
        override fun createFromParcel(parcel: Parcel): MultiStringBean {
            return MultiStringBean(parcel)
        }

        override fun newArray(size: Int): Array<MultiStringBean?> {
            return arrayOfNulls(size)
        }
    }
}
