/*
 * Builds Retrofit service proxies for the app's backend and for the VK and Facebook Graph APIs.
 * Every backend getter calls buildRetrofit, which creates one Retrofit on first use, keeps it in
 * the static field and reuses it, so all backend services share one OkHttp client with logging,
 * cookie and unauthorized-response interceptors plus Gson adapters for dates and Realm string
 * lists. Calling buildNewRetrofit replaces that shared instance for later getters, while proxies
 * already handed out keep the old one. The VK and Facebook getters build a fresh client and
 * Retrofit on every call.
 */
package bramerex.ru.fitnesskit.network;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import io.realm.RealmList;

import java.util.Date;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import bramerex.ru.fitnesskit.app.FitnessKitApp;
import bramerex.ru.fitnesskit.app.analytics.model.backend.AnalyticsApiService;
import bramerex.ru.fitnesskit.app.app_data_parse.model.backend.ApplicationSettingsApiService;
import bramerex.ru.fitnesskit.app.dagger.Settings;
import bramerex.ru.fitnesskit.app.menu.model.backend.MenuApiService;
import bramerex.ru.fitnesskit.fcm.FcmWebDataStore;
import bramerex.ru.fitnesskit.modules.analysis.model.backend.AnalysisWebDataStore;
import bramerex.ru.fitnesskit.modules.chat.chat.model.backend.ChatApiService;
import bramerex.ru.fitnesskit.modules.chat.chat_room.model.backend.ChatRoomApiService;
import bramerex.ru.fitnesskit.modules.chat.chat_room_id.model.backend.ChatRoomIdApiService;
import bramerex.ru.fitnesskit.modules.contacts.model.backend.ContactsApiService;
import bramerex.ru.fitnesskit.modules.form.model.backend.AdminEmailsWebDataStore;
import bramerex.ru.fitnesskit.modules.goods.categories_v2.model.backend.GoodsApiService2;
import bramerex.ru.fitnesskit.modules.goods.goods.model.backend.GoodsApiService;
import bramerex.ru.fitnesskit.modules.messages.model.backend.MessagesWebDataStore;
import bramerex.ru.fitnesskit.modules.news.model.backend.FBService;
import bramerex.ru.fitnesskit.modules.news.model.backend.VKService;
import bramerex.ru.fitnesskit.modules.news_new.model.backend.NewsApiService;
import bramerex.ru.fitnesskit.modules.payment.payment.model.backend.PaymentApiService;
import bramerex.ru.fitnesskit.modules.payment.payment_available.model.backend.PaymentAvailableService;
import bramerex.ru.fitnesskit.modules.payment.pre_payment.model.backend.PrePaymentApiService;
import bramerex.ru.fitnesskit.modules.personal_training.model.backend.PersonalTrainingApiService;
import bramerex.ru.fitnesskit.modules.profile.account.model.backend.AccountApiService;
import bramerex.ru.fitnesskit.modules.profile.club_cards.model.backend.ClubCardsApiService;
import bramerex.ru.fitnesskit.modules.profile.debts.model.backend.DebtsApiService;
import bramerex.ru.fitnesskit.modules.profile.deposit.model.backend.DepositApiService;
import bramerex.ru.fitnesskit.modules.profile.freeze2.model.backend.FreezeApiService;
import bramerex.ru.fitnesskit.modules.profile.inputdata.model.backend.UserDataApiService;
import bramerex.ru.fitnesskit.modules.profile.login.model.backend.SmsLoginApiService;
import bramerex.ru.fitnesskit.modules.profile.membership_details.model.backend.MembershipDetailApiService;
import bramerex.ru.fitnesskit.modules.promotions.model.backend.PromotionsWebDataStore;
import bramerex.ru.fitnesskit.modules.schedule.lesson_description.model.backend.LessonDescriptionApiService;
import bramerex.ru.fitnesskit.modules.schedule.schedule_obsolete.model.backend.ScheduleWebDataStore;
import bramerex.ru.fitnesskit.modules.schedule.timetable.model.backend.TimeTableApiService;
import bramerex.ru.fitnesskit.modules.scheduled_lessons.model.backend.ScheduledLessonsApiService;
import bramerex.ru.fitnesskit.modules.search_client.model.backend.SearchClientApiService;
import bramerex.ru.fitnesskit.modules.team.coach_services.backend.CoachServicesApiService;
import bramerex.ru.fitnesskit.modules.team.team.model.backend.TeamWebDataStore;
import bramerex.ru.fitnesskit.modules.training_history.model.backend.TrainingHistoryApiService;
import bramerex.ru.fitnesskit.modules.verification_passport.model.backend.VerificationApiService;
import bramerex.ru.fitnesskit.network.interceptors.AddCookiesInterceptor;
import bramerex.ru.fitnesskit.network.interceptors.CookieManager;
import bramerex.ru.fitnesskit.network.interceptors.SaveCookieInterceptor;
import bramerex.ru.fitnesskit.network.interceptors.UnauthorizedInterceptor;
import bramerex.ru.fitnesskit.network.jsonconverter.JsonConverterFactory;
import bramerex.ru.fitnesskit.network.typeadapters.DateJsonDeserializer;
import bramerex.ru.fitnesskit.user.UserManager;
import bramerex.ru.fitnesskit.util.db.RealmString;
import bramerex.ru.fitnesskit.util.db.StringRealmListConverter;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ServiceFactory {

    /**
     * Shared backend Retrofit. It stays null until the first buildRetrofit or buildNewRetrofit
     * call, and each buildNewRetrofit call overwrites it.
     */
    static Retrofit retrofit;

    /**
     * Nothing is cached here: each call builds a new OkHttp client and a new Retrofit for the VK
     * API before creating the proxy.
     */
    public static VKService getVKService() {
        Retrofit retrofit = buildVKRetrofit();
        return retrofit.create(VKService.class);
    }

    /**
     * Like the VK getter, each call builds its own client and Retrofit, this time for the Facebook
     * Graph API.
     */
    public static FBService getFBService() {
        Retrofit retrofit = buildFBRetrofit();
        return retrofit.create(FBService.class);
    }

    /**
     * This getter and every getter below it create a proxy from the shared backend Retrofit. Each
     * call returns a new proxy object, but all of them send requests through the same cached
     * client, cookie manager and Gson converters.
     */
    public static ScheduleWebDataStore getScheduleWebDataStore() {
        Retrofit retrofit = buildRetrofit();

        return retrofit.create(ScheduleWebDataStore.class);
    }

    public static MenuApiService getMenuApiService() {
        Retrofit retrofit = buildRetrofit();

        return retrofit.create(MenuApiService.class);
    }

    public static AdminEmailsWebDataStore getAdminEmailsWebDataStore() {
        Retrofit retrofit = buildRetrofit();

        return retrofit.create(AdminEmailsWebDataStore.class);
    }

    public static TeamWebDataStore getTeamWebDataStore() {
        Retrofit retrofit = buildRetrofit();

        return retrofit.create(TeamWebDataStore.class);
    }

    public static MessagesWebDataStore getMessagesWebDataStore() {
        Retrofit retrofit = buildRetrofit();

        return retrofit.create(MessagesWebDataStore.class);
    }

    public static FcmWebDataStore getFcmWebDataStore() {
        Retrofit retrofit = buildRetrofit();

        return retrofit.create(FcmWebDataStore.class);
    }

    public static PromotionsWebDataStore getPromotionsWebDataStore() {
        Retrofit retrofit = buildRetrofit();

        return retrofit.create(PromotionsWebDataStore.class);
    }

    public static AnalysisWebDataStore getAnalysisWebDataStore() {
        Retrofit retrofit = buildRetrofit();

        return retrofit.create(AnalysisWebDataStore.class);
    }

    public static SmsLoginApiService getSmsLoginApiService() {
        Retrofit retrofit = buildRetrofit();

        return retrofit.create(SmsLoginApiService.class);
    }

    public static UserDataApiService getUserDataApiService() {
        Retrofit retrofit = buildRetrofit();

        return retrofit.create(UserDataApiService.class);
    }

    public static ChatApiService getChatApiService() {
        Retrofit retrofit = buildRetrofit();

        return retrofit.create(ChatApiService.class);
    }

    public static GoodsApiService getGoodsApiService() {
        Retrofit retrofit = buildRetrofit();

        return retrofit.create(GoodsApiService.class);
    }

    public static GoodsApiService2 getGoodsApiService2() {
        Retrofit retrofit = buildRetrofit();

        return retrofit.create(GoodsApiService2.class);
    }

    public static ChatRoomApiService getChatRoomApiService() {
        Retrofit retrofit = buildRetrofit();

        return retrofit.create(ChatRoomApiService.class);
    }

    public static AccountApiService getAccountApiService() {
        Retrofit retrofit = buildRetrofit();

        return retrofit.create(AccountApiService.class);
    }

    public static MembershipDetailApiService getMembershipDetailApiService() {
        Retrofit retrofit = buildRetrofit();

        return retrofit.create(MembershipDetailApiService.class);
    }

    public static FreezeApiService getFreezeApiService() {
        Retrofit retrofit = buildRetrofit();

        return retrofit.create(FreezeApiService.class);
    }

    public static DepositApiService getDepositApiService() {
        Retrofit retrofit = buildRetrofit();

        return retrofit.create(DepositApiService.class);
    }

    public static PaymentApiService getPaymentApiService() {
        Retrofit retrofit = buildRetrofit();

        return retrofit.create(PaymentApiService.class);
    }

    public static PaymentAvailableService getPaymentAvailableService() {
        Retrofit retrofit = buildRetrofit();

        return retrofit.create(PaymentAvailableService.class);
    }

    public static LessonDescriptionApiService getLessonDescriptionApiService() {
        Retrofit retrofit = buildRetrofit();

        return retrofit.create(LessonDescriptionApiService.class);
    }

    public static PrePaymentApiService getPrePaymentApiService() {
        Retrofit retrofit = buildRetrofit();

        return retrofit.create(PrePaymentApiService.class);
    }

    public static PersonalTrainingApiService getPersonalTrainingApiService() {
        Retrofit retrofit = buildRetrofit();

        return retrofit.create(PersonalTrainingApiService.class);
    }

    public static NewsApiService getNewsApiService() {
        Retrofit retrofit = buildRetrofit();

        return retrofit.create(NewsApiService.class);
    }

    public static ChatRoomIdApiService getChatRoomIdApiService() {
        Retrofit retrofit = buildRetrofit();

        return retrofit.create(ChatRoomIdApiService.class);
    }

    public static CoachServicesApiService getCoachServicesApiService() {
        Retrofit retrofit = buildRetrofit();

        return retrofit.create(CoachServicesApiService.class);
    }

    public static ScheduledLessonsApiService getScheduledLessonsApiService() {
        Retrofit retrofit = buildRetrofit();

        return retrofit.create(ScheduledLessonsApiService.class);
    }

    public static ContactsApiService getContactsApiService() {
        Retrofit retrofit = buildRetrofit();

        return retrofit.create(ContactsApiService.class);
    }

    public static TrainingHistoryApiService getTrainingHistoryApiService() {
        Retrofit retrofit = buildRetrofit();

        return retrofit.create(TrainingHistoryApiService.class);
    }

    public static AnalyticsApiService getAnalyticsApiService(){
        Retrofit retrofit = buildRetrofit();

        return retrofit.create(AnalyticsApiService.class);
    }

    public static VerificationApiService getVerificationApiService(){
        Retrofit retrofit = buildRetrofit();

        return retrofit.create(VerificationApiService.class);
    }

    /**
     * Same pattern as the getters above, written as one expression: shared Retrofit, new proxy per
     * call.
     */
    public static SearchClientApiService getClientsApi() {
        return buildRetrofit().create(SearchClientApiService.class);
    }

    public static TimeTableApiService getTimeTableApiService() {
        return buildRetrofit().create(TimeTableApiService.class);
    }

    public static DebtsApiService getDebtsApiService() {
        return buildRetrofit().create(DebtsApiService.class);
    }

    public static ApplicationSettingsApiService getSettingsVersionApiService() {
        return buildRetrofit().create(ApplicationSettingsApiService.class);
    }

    public static ClubCardsApiService getClubCardsApiService() {
        return buildRetrofit().create(ClubCardsApiService.class);
    }

    /**
     * Always builds a fresh client and Retrofit and stores it in the static field, so later
     * buildRetrofit calls return this instance. Services created before the call keep their old
     * client and their own CookieManager and interceptor instances.
     */
    public static Retrofit buildNewRetrofit() {
        // The anonymous TypeToken subclass captures the full generic type RealmList<RealmString>.
        // Gson matches adapters registered this way on that exact parameterized type, so
        // RealmList.class alone would not select the converter for such fields.
        Gson gson = new GsonBuilder()
                .registerTypeAdapter(Date.class, new DateJsonDeserializer())
                .registerTypeAdapter(new TypeToken<RealmList<RealmString>>(){}.getType(), new StringRealmListConverter())
                .create();

        // The application context is used here because the CookieManager outlives any single
        // screen.
        Context context = FitnessKitApp.getAppContext();
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        // Backend calls log only headers in debuggable builds, while the VK and Facebook clients
        // log full bodies. Non-debuggable builds log nothing.
        logging.setLevel(isDebuggable() ? HttpLoggingInterceptor.Level.HEADERS : HttpLoggingInterceptor.Level.NONE);
        // One CookieManager instance is passed to both cookie interceptors, so the interceptor
        // that adds cookies and the one that saves them act on the same manager.
        CookieManager cookieManager = new CookieManager(context);
        // Fetched from the app's dependency component when the client is built. That component
        // must therefore be ready before the first backend service is requested.
        UserManager userManager = FitnessKitApp.getComponents().appComponent().userManager();
        // In OkHttp, application interceptors (logging, cookie adding) run once per call, before
        // redirects and retries. Network interceptors run for each request that actually goes over
        // the wire, so the save and unauthorized interceptors see every real response, including
        // redirect hops.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .addInterceptor(logging)
                .addInterceptor(new AddCookiesInterceptor(cookieManager))
                .addNetworkInterceptor(new SaveCookieInterceptor(cookieManager))
                .addNetworkInterceptor(new UnauthorizedInterceptor(userManager))
                .build();

        // Assigning the static field directly is what fills buildRetrofit's cache and lets a
        // rebuild replace it. Retrofit rejects a base URL that does not end with a slash, so
        // Settings.BACKEND_URL must end with one. RxJava2CallAdapterFactory lets service methods
        // return RxJava 2 types such as Observable or Single.
        retrofit = new Retrofit.Builder()
                .baseUrl(Settings.BACKEND_URL)
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();

        return retrofit;
    }

    /**
     * Lazy accessor: the first call delegates to buildNewRetrofit, and every later call returns
     * the cached instance without creating another client, cookie manager or Gson.
     */
    public static Retrofit buildRetrofit() {
        if (retrofit == null) {
            retrofit = buildNewRetrofit();
        }

        return retrofit;
    }

    /**
     * Standalone VK client without cookie or user-manager interceptors. Responses go through
     * JsonConverterFactory rather than the Gson set up for the backend, so the Date and RealmList
     * adapters do not apply.
     */
    private static Retrofit buildVKRetrofit() {
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        // Debuggable builds log full request and response bodies for VK calls.
        logging.setLevel(isDebuggable() ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .addInterceptor(logging)
                .build();

        // The base URL ends with a slash, as Retrofit requires, so relative paths in VKService
        // resolve under the host root.
        return new Retrofit.Builder()
                .baseUrl("https://api.vk.com/")
                .client(okHttpClient)
                .addConverterFactory(JsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }


    /**
     * Facebook Graph client with default Gson from GsonConverterFactory.create(), so none of the
     * backend's custom type adapters or interceptors apply. Body logging follows the same
     * debuggable rule as VK.
     */
    private static Retrofit buildFBRetrofit() {
        Context context = FitnessKitApp.getAppContext();
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(isDebuggable() ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .addInterceptor(logging)
                .build();

        return new Retrofit.Builder()
                .baseUrl("https://graph.facebook.com/")
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    /**
     * True when the installed app carries the debuggable flag, which Android sets from the
     * manifest or build type. It is checked on every client build to choose the logging level.
     */
    private static boolean isDebuggable() {
        Context context = FitnessKitApp.getAppContext();
        // Tests the single FLAG_DEBUGGABLE bit in the flags mask: any nonzero result after the AND
        // means the bit is set, whatever other flags are present.
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
