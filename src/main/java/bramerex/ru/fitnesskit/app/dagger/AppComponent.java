/*
 * Root Dagger component built from AppModule. It exposes the single DB, UserManager and
 * FcmTokenManager to code that does not use injection; SideMenuInteractorImpl, for example, reads
 * the FCM device id through it.
 */
package bramerex.ru.fitnesskit.app.dagger;

import javax.inject.Singleton;

import bramerex.ru.fitnesskit.db.DB;
import bramerex.ru.fitnesskit.fcm.FcmTokenManager;
import bramerex.ru.fitnesskit.user.UserManager;
import dagger.Component;

@Singleton
@Component(modules = AppModule.class)
public interface AppComponent {
    DB db();

    UserManager userManager();

    FcmTokenManager fcmTokenManager();
}
