/*
 * Keeps any class in SharedPreferences as JSON for rx-preferences. set writes gson.toJson(value)
 * under the key, and get parses that string back as clazz. clazz is needed because T is erased at
 * runtime.
 */
package pronto.sdk.data.persistence

import android.content.SharedPreferences
import com.f2prateek.rx.preferences.Preference
import com.google.gson.Gson

/** Stores an object as its JSON string. */
class PreferenceAdapter<T : Any>(private val gson: Gson, private val clazz: Class<T>) : Preference.Adapter<T> {
    override fun get(key: String, preferences: SharedPreferences): T =
        gson.fromJson(preferences.getString(key, null), clazz)

    override fun set(key: String, value: T, editor: SharedPreferences.Editor) {
        editor.putString(key, gson.toJson(value))
    }
}
