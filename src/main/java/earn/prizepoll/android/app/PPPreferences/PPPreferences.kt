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
        val context: Context = ApplicationController.context
        val entityName: String = context.getString(R.string.Preferences)
        // Every accessor below goes through these five fields, so all of them are set here before
        // the object is used.
        preferences = SecureSharedPreferences()
        preferences.b = Entity(entityName)
        preferences.a = Crypto(
            SharedPrefsBackedKeyChain(context, CryptoConfig.KEY_128),
            SystemNativeCryptoLibrary()
        )
        preferences.d = Entity.create(entityName)
        preferences.c = AndroidConceal.get().createDefaultCrypto(
            SharedPrefsBackedKeyChain(context, CryptoConfig.KEY_256)
        )
        // MODE_PRIVATE keeps the file readable only by this app.
        preferences.e = context.getSharedPreferences(file, Context.MODE_PRIVATE)
    }

    /**
     * Key strings are the stored names; renaming one stops reading values already saved under the
     * old name.
     */
    fun getAdId(): String? {
        return preferences.d("AdID")
    }

    fun getAppVersion(): String? {
        return preferences.d("AppVersion")
    }

    fun getDeviceName(): String? {
        return preferences.d("DeviceName")
    }

    fun getDeviceVersion(): String? {
        return preferences.d("DeviceVersion")
    }

    fun getEarningCoin(): String? {
        return preferences.d("EarningCoin")
    }

    fun getFmcToken(): String? {
        return preferences.d("FMCToken")
    }

    fun getHomeData(): String? {
        return preferences.d("HomeData")
    }

    fun getTodayAppOpen(): Int {
        return preferences.c("TodayAppOpen")
    }

    fun getTotalAppOpen(): Int {
        return preferences.c("TotalAppOpen")
    }

    fun getUserData(): String? {
        return preferences.d("UserData")
    }

    fun getUserId(): String? {
        return preferences.d("UserID")
    }

    fun getToken(): String? {
        return preferences.d("Token")
    }

    /**
     * This class only ever writes true for a flag; nothing here clears one.
     */
    fun setFlag(flag: String?) {
        val editor = preferences.Editor()
        editor.putBoolean(flag, true)
        editor.apply()
    }

    fun setEarningCoin(value: String) {
        val editor = preferences.Editor()
        editor.putString("EarningCoin", value)
        editor.apply()
    }

    fun setHistoryPageNumber(value: Int) {
        val editor = preferences.Editor()
        editor.putInt("HistoryPageNumber", value)
        editor.apply()
    }

    fun setLogIn(value: Boolean) {
        val editor = preferences.Editor()
        editor.putBoolean("LogIn", value)
        editor.apply()
    }

    fun setNinjaNotification(value: Boolean) {
        val editor = preferences.Editor()
        editor.putBoolean("NinjaNotification", value)
        editor.apply()
    }

    fun setPrivacyPolicyAgree(value: Boolean) {
        val editor = preferences.Editor()
        editor.putBoolean("PrivacyPolicyAgree", value)
        editor.apply()
    }

    /**
     * Uses the same "Token" key that getToken reads.
     */
    fun setToken(value: String) {
        val editor = preferences.Editor()
        editor.putString("Token", value)
        editor.apply()
    }

    fun setWelcomePoints(value: Boolean) {
        val editor = preferences.Editor()
        editor.putBoolean("WelcomePoints", value)
        editor.apply()
    }


    fun getWelcomePoints(): Boolean {
        return preferences.a("WelcomePoints", true)
    }

    fun isLoggedIn(): Boolean {
        return preferences.a("LogIn", false)
    }

    fun firstEventName(flag: String): Boolean {
        return preferences.a(flag, false)
    }

    fun getHistoryPageNumber(): Int {
        return preferences.c("HistoryPageNumber")
    }

    fun getBooleanValue(key: String): Boolean {
        return preferences.a(key, false)
    }

    fun setBooleanValue(key: String, value: Boolean) {
        preferences.Editor().putBoolean(key, value).apply()
    }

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
        preferences.Editor().putInt("TodayAppOpen", value).apply()
    }

    fun setTotalAppOpen(value: Int) {
        preferences.Editor().putInt("TotalAppOpen", value).apply()
    }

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

    fun setID(value: String?) {
        setString("UserID", value)
    }

    fun setCoinValue(value: String?) {
        setString("CoinValue", value)
    }

    fun setHomePopup(value: Boolean) {
        preferences.Editor().putBoolean("HomePopup", value).apply()
    }

    private fun setString(key: String, value: String?) {
        preferences.Editor().putString(key, value).apply()
    }
}
