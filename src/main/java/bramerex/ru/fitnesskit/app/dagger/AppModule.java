/*
 * Dagger module behind AppComponent. It provides one DB, one UserManager and one FcmTokenManager
 * per component, each @Singleton. Both managers receive the module's DB instance, so they work on
 * the same object. The constructor's Context is passed only to FcmTokenManager.
 */
package bramerex.ru.fitnesskit.app.dagger;

import android.content.Context;

import javax.inject.Singleton;

import bramerex.ru.fitnesskit.db.DB;
import bramerex.ru.fitnesskit.error.ErrorHandler;
import bramerex.ru.fitnesskit.fcm.FcmTokenManager;
import bramerex.ru.fitnesskit.user.UserManager;
import dagger.Module;
import dagger.Provides;

@Module
public class AppModule {

    private final Context context;

    public AppModule(Context context) {
        this.context = context;
    }

    @Provides
    @Singleton
    DB provideDB() {
        // Each provider creates its own ErrorHandler; none is shared.
        return new DB(new ErrorHandler());
    }

    @Provides
    @Singleton
    UserManager provideUserManager(DB db) {
        return new UserManager(db);
    }

    @Provides
    @Singleton
    FcmTokenManager provideFcmTokenManager(DB db) {
        return new FcmTokenManager(db, new ErrorHandler(), context);
    }
}
