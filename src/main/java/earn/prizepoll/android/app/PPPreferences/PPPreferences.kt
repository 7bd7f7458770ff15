/*
 * Keeps app state such as the login flag, tokens, ids, counters and cached text in one
 * SecureSharedPreferences instance, exposed as typed getters and setters under fixed key strings.
 * The init block sets up that instance before any accessor can run. Each setter opens a fresh
 * editor, puts one value and applies it. A getter and a setter meet only when their key strings
 * match exactly, whatever the method names say. Boolean reads supply their own defaults: true for
 * WelcomePoints and false for every other boolean read here.
 */
package earn.prizepoll.android.app.PPPreferences

import android.content.Context
import com.facebook.android.crypto.keychain.AndroidConceal
import com.facebook.android.crypto.keychain.SharedPrefsBackedKeyChain
import com.facebook.crypto.Crypto
import com.facebook.crypto.CryptoConfig
import com.facebook.crypto.Entity
import com.facebook.crypto.util.SystemNativeCryptoLibrary
import com.github.rtoshiro.secure.SecureSharedPreferences
import earn.prizepoll.android.app.ApplicationController.ApplicationController
import earn.prizepoll.android.app.R

class PPPreferences {
    @JvmField val preferences: SecureSharedPreferences

    init {
        // The string resource's text names both the preference file and the entity
        val file: String = ApplicationController.context.getString(R.string.Preferences)
        // Both the file name and the entity name come from ApplicationController.context, so that
        // context has to be set before this class is constructed.
        val context: Context = ApplicationController.context
        val entityName: String = context.getString(R.string.Preferences)
        // Built with the no-argument constructor, so the one-letter fields below are assigned by
        // hand before first use.
        preferences = SecureSharedPreferences()
        preferences.b = Entity(entityName)
        // Crypto over a SharedPrefsBackedKeyChain using CryptoConfig.KEY_128, paired with the
        // system native crypto library.
        preferences.a = Crypto(
            SharedPrefsBackedKeyChain(context, CryptoConfig.KEY_128),
            SystemNativeCryptoLibrary()
        )
        // Same entity name as above, but made through the factory method instead of the
        // constructor.
        preferences.d = Entity.create(entityName)
        // A second crypto, the AndroidConceal default, over its own key chain using
        // CryptoConfig.KEY_256.
        preferences.c = AndroidConceal.get().createDefaultCrypto(
            SharedPrefsBackedKeyChain(context, CryptoConfig.KEY_256)
        )
        // MODE_PRIVATE keeps the file readable only by this app.
        preferences.e = context.getSharedPreferences(file, Context.MODE_PRIVATE)
    }

    /**
     * String getters pass only the key to getString, so the result for an absent key is whatever
     * that one-argument overload yields.
     */
    fun getAdId(): String? {
        return preferences.getString("AdID")
    }

    fun getAppVersion(): String? {
        return preferences.getString("AppVersion")
    }

    fun getDeviceName(): String? {
        return preferences.getString("DeviceName")
    }

    fun getDeviceVersion(): String? {
        return preferences.getString("DeviceVersion")
    }

    fun getEarningCoin(): String? {
        return preferences.getString("EarningCoin")
    }

    fun getFmcToken(): String? {
        return preferences.getString("FMCToken")
    }

    fun getHomeData(): String? {
        return preferences.getString("HomeData")
    }

    /**
     * Counter read with the one-argument getInt, under the same key that setTodayAppOpen writes.
     */
    fun getTodayAppOpen(): Int {
        return preferences.getInt("TodayAppOpen")
    }

    fun getTotalAppOpen(): Int {
        return preferences.getInt("TotalAppOpen")
    }

    fun getUserData(): String? {
        return preferences.getString("UserData")
    }

    fun getUserId(): String? {
        return preferences.getString("UserID")
    }

    fun getToken(): String? {
        return preferences.getString("Token")
    }

    /**
     * Stores true under a caller-chosen key, and isFlagSet reads it back with false as the
     * default. For example, after setFlag("X"), isFlagSet("X") is true while an unset key reads
     * false.
     */
    fun setFlag(flag: String?) {
        val editor = preferences.edit()
        editor.putBoolean(flag, true)
        editor.apply()
    }

    fun setEarningCoin(value: String) {
        val editor = preferences.edit()
        editor.putString("EarningCoin", value)
        editor.apply()
    }

    fun setHistoryPageNumber(value: Int) {
        val editor = preferences.edit()
        editor.putInt("HistoryPageNumber", value)
        editor.apply()
    }

    /**
     * isLoggedIn reads this key and treats an absent value as logged out.
     */
    fun setLogIn(value: Boolean) {
        val editor = preferences.edit()
        editor.putBoolean("LogIn", value)
        editor.apply()
    }

    fun setNinjaNotification(value: Boolean) {
        val editor = preferences.edit()
        editor.putBoolean("NinjaNotification", value)
        editor.apply()
    }

    fun setPrivacyPolicyAgree(value: Boolean) {
        val editor = preferences.edit()
        editor.putBoolean("PrivacyPolicyAgree", value)
        editor.apply()
    }

    fun setToken(value: String) {
        val editor = preferences.edit()
        editor.putString("Token", value)
        editor.apply()
    }

    /**
     * getWelcomePoints defaults to true, so this reads true until it is written false here.
     */
    fun setWelcomePoints(value: Boolean) {
        val editor = preferences.edit()
        editor.putBoolean("WelcomePoints", value)
        editor.apply()
    }


    fun getWelcomePoints(): Boolean {
        return preferences.getBoolean("WelcomePoints", true)
    }

    fun isLoggedIn(): Boolean {
        return preferences.getBoolean("LogIn", false)
    }

    fun isFlagSet(flag: String): Boolean {
        return preferences.getBoolean(flag, false)
    }

    fun getHistoryPageNumber(): Int {
        return preferences.getInt("HistoryPageNumber")
    }

    /**
     * Makes the same read as isFlagSet, with false when absent, and setBooleanValue is its writer.
     */
    fun getBooleanValue(key: String): Boolean {
        return preferences.getBoolean(key, false)
    }

    fun setBooleanValue(key: String, value: Boolean) {
        preferences.edit().putBoolean(key, value).apply()
    }

    /**
     * This and the String setters after it go through setString, which takes a nullable value.
     */
    fun setHomeData(value: String?) {
        setString("HomeData", value)
    }

    fun setAdId(value: String?) {
        setString("AdID", value)
    }

    fun setFmcToken(value: String?) {
        setString("FMCToken", value)
    }

    fun setApplicationInstanceID(value: String?) {
        setString("ApplicationInstanceID", value)
    }

    fun setConsoleGmailId(value: String?) {
        setString("ConsoleGmailId", value)
    }

    fun setNinjaNotificationData(value: String?) {
        setString("NinjaNotificationData", value)
    }

    fun setReferCode(value: String?) {
        setString("ReferCode", value)
    }

    fun setReferUTM(value: String?) {
        setString("ReferUTM", value)
    }

    fun setAppOpenDate(value: String?) {
        setString("AppOpenDate", value)
    }

    fun setTodayAppOpen(value: Int) {
        preferences.edit().putInt("TodayAppOpen", value).apply()
    }

    fun setTotalAppOpen(value: Int) {
        preferences.edit().putInt("TotalAppOpen", value).apply()
    }

    /**
     * Writes the key Name, and setL_Name writes LName.
     */
    fun setP_Name(value: String?) {
        setString("Name", value)
    }

    fun setL_Name(value: String?) {
        setString("LName", value)
    }

    fun setProfilePic(value: String?) {
        setString("ProfilePic", value)
    }

    fun setGmail(value: String?) {
        setString("Gmail", value)
    }

    /**
     * Writes UserID, the same key getUserId reads, so the two method names differ but share
     * storage.
     */
    fun setID(value: String?) {
        setString("UserID", value)
    }

    fun setCoinValue(value: String?) {
        setString("CoinValue", value)
    }

    fun setHomePopup(value: Boolean) {
        preferences.edit().putBoolean("HomePopup", value).apply()
    }

    /**
     * Single-put helper: a fresh editor, one putString, then apply, the same as the inline setters
     * above.
     */
    private fun setString(key: String, value: String?) {
        preferences.edit().putString(key, value).apply()
    }
}
