package earn.prizepoll.android.app.PPResponse.HomeResponse

import com.google.gson.annotations.SerializedName

import earn.prizepoll.android.app.PPResponse.AdsResponse.BottomAds
import earn.prizepoll.android.app.PPResponse.AdsResponse.TopAds

/**
 * The home reply (ROMIKNAROLA), cached whole as "HomeData" and read again by the other screens.
 * The SDK switches are var so that logout can carry them over.
 */
data class HomeResponse(
    @SerializedName("active")
    val active: String,
    @SerializedName("information")
    val information: String,
    @SerializedName("BtnName")
    val btnName: String,
    @SerializedName("useridtoken")
    val useridtoken: String,
    @SerializedName("consoleGmailId")
    val consoleGmailId: String,
    @SerializedName("earningPoint")
    val earningPoint: String,
    @SerializedName("coinPointValue")
    val coinPointValue: String,
    @SerializedName("isSubmitEvent")
    val isSubmitEvent: String,
    @SerializedName("firstEventName")
    val firstEventName: String,
    @SerializedName("currencyName")
    val currencyName: String,
    @SerializedName("revenue")
    val revenue: String,
    @SerializedName("topAds")
    val topAds: TopAds,
    @SerializedName("bottomAds")
    val bottomAds: BottomAds,
    @SerializedName("walletTopAds")
    val walletTopAds: TopAds,
    @SerializedName("walletBottomAds")
    val walletBottomAds: BottomAds,
    @SerializedName("profileTopAds")
    val profileTopAds: TopAds,
    @SerializedName("profileBottomAds")
    val profileBottomAds: BottomAds,
    @SerializedName("wallettop")
    val wallettop: String,
    @SerializedName("poweredByImageDisplay")
    val poweredByImageDisplay: String,
    @SerializedName("finalDataList")
    val finalDataList: ArrayList<FinalData?>,
    @SerializedName("hotOffersVisible")
    val hotOffersVisible: String,
    @SerializedName("homeOffersTitle")
    val homeOffersTitle: String,
    @SerializedName("hotOffersTitle")
    val hotOffersTitle: String,
    @SerializedName("hotOfferIconOrLottie")
    val hotOfferIconOrLottie: String,
    @SerializedName("hotOffersScreenNumber")
    val hotOffersScreenNumber: String,
    @SerializedName("hotOffersofferId")
    val hotOffersofferId: String,
    @SerializedName("hotOfferssliderURL")
    val hotOfferssliderURL: String,
    @SerializedName("hotOffersphotos")
    val hotOffersphotos: String,
    @SerializedName("hotOffersEventName")
    val hotOffersEventName: String,
    @SerializedName("hotOffersId")
    val hotOffersId: String,
    @SerializedName("scanAndPayVisible")
    val scanAndPayVisible: String,
    @SerializedName("scanAndPayImage")
    val scanAndPayImage: String,
    @SerializedName("scanAndPayDisplayNumber")
    val scanAndPayDisplayNumber: String,
    @SerializedName("scanAndPayofferId")
    val scanAndPayofferId: String,
    @SerializedName("scanAndPaysliderURL")
    val scanAndPaysliderURL: String,
    @SerializedName("scanAndPayphotos")
    val scanAndPayphotos: String,
    @SerializedName("scanAndPayEventName")
    val scanAndPayEventName: String,
    @SerializedName("scanAndPayTitle")
    val scanAndPayTitle: String,
    @SerializedName("scanAndPayId")
    val scanAndPayId: String,
    @SerializedName("scanPointsValue")
    val scanPointsValue: String,
    @SerializedName("scanAndPaySlider")
    val scanAndPaySlider: ArrayList<ScanAndPaySlider>,
    @SerializedName("displayWelcomeBonusPopup")
    val displayWelcomeBonusPopup: String,
    @SerializedName("welcomeBonusHome")
    val welcomeBonusHome: String,
    @SerializedName("homeDialog")
    val homeDialog: HomeDialog?,
    @SerializedName("showUpEveryTime")
    val showUpEveryTime: String,
    @SerializedName("bottomSheetVisibility")
    val bottomSheetVisibility: String,
    @SerializedName("homebottomGrid")
    val homebottomGrid: ArrayList<HomebottomGrid>,
    @SerializedName("homebottomGridTitle")
    val homebottomGridTitle: String,
    @SerializedName("homebottomGridDesc")
    val homebottomGridDesc: String,
    @SerializedName("homebottomGridSpan")
    val homebottomGridSpan: String,
    @SerializedName("applicationNewName")
    val applicationNewName: String?,
    @SerializedName("forceUpdateEnabled")
    val forceUpdateEnabled: String,
    @SerializedName("applicationUrlHome")
    val applicationUrlHome: String,
    @SerializedName("updateMessageHome")
    val updateMessageHome: String,
    @SerializedName("playtimeSDKDisplay")
    var playtimeSDKDisplay: String?,
    @SerializedName("alvaRelDisplay")
    var alvaRelDisplay: String?,
    @SerializedName("melraFenDisplay")
    var melraFenDisplay: String?,
    @SerializedName("appPrizeDisplay")
    var appPrizeDisplay: String?,
    @SerializedName("appPrizeCountryLocale")
    var appPrizeCountryLocale: String?,
    @SerializedName("offerToroDisplay")
    var offerToroDisplay: String?,
    @SerializedName("offerToroAppId")
    var offerToroAppId: String?,
    @SerializedName("offerToroSecretKey")
    var offerToroSecretKey: String?,
    @SerializedName("leaderboarddisplayNo")
    val leaderboarddisplayNo: String,
    @SerializedName("leaderboardofferId")
    val leaderboardofferId: String,
    @SerializedName("leaderboardsliderURL")
    val leaderboardsliderURL: String,
    @SerializedName("leaderboardphotos")
    val leaderboardphotos: String,
    @SerializedName("leaderboardEventName")
    val leaderboardEventName: String,
    @SerializedName("leaderboardTitle")
    val leaderboardTitle: String,
    @SerializedName("leaderboardId")
    val leaderboardId: String,
    @SerializedName("earnpointText")
    val earnpointText: String,
    @SerializedName("earnpointBtnName")
    val earnpointBtnName: String,
    @SerializedName("earnpointscreennumber")
    val earnpointscreennumber: String,
    @SerializedName("earnpointOfferID")
    val earnpointOfferID: String,
    @SerializedName("earnpointUrl")
    val earnpointUrl: String,
    @SerializedName("earnpointPhotos")
    val earnpointPhotos: String,
    @SerializedName("earnpointEventName")
    val earnpointEventName: String,
    @SerializedName("earnpointtitle")
    val earnpointtitle: String,
    @SerializedName("earnpointId")
    val earnpointId: String,
    @SerializedName("earnMoreCoins")
    val earnMoreCoins: ArrayList<EarnMoreCoins>,
    @SerializedName("earnMoreCoinsGridSpan")
    val earnMoreCoinsGridSpan: String,
    @SerializedName("privacyPolicyUrlHome")
    val privacyPolicyUrlHome: String
)
