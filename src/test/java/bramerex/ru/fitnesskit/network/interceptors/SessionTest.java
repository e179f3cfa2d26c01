/*
 * Tests the session cookie end to end. SMS login leaves a "token=" cookie in CookieManager, and a
 * training history request then succeeds with it. After the backend closes that session, the next
 * request must fail and the user must end up unauthenticated.
 */
package bramerex.ru.fitnesskit.network.interceptors;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import bramerex.ru.fitnesskit.network.ServiceFactory;
import bramerex.ru.fitnesskit.user.User;
import ru.zaltabex.kaliningrad.TestApp;

@RunWith(RobolectricTestRunner.class)
public class SessionTest {

    @After
    public void logout() {
        TestApp.logout();
    }

    @Test
    public void loginCookieIsKeptAndSentAndA401LogsOut() {
        TestApp.login("79000000001");
        String cookie = new CookieManager(RuntimeEnvironment.getApplication()).loadToken();
        assertTrue(cookie.startsWith("token="));
        assertFalse(ServiceFactory.getTrainingHistoryApiService().getTrainingHistory().blockingFirst().isEmpty());

        // The session id is the text between the six-character "token=" prefix and the first ';',
        // so "token=abc; Path=/" gives "abc". This relies on a ';' following the value.
        TestApp.backend.state.closeSession(cookie.substring(6, cookie.indexOf(';')));
        try {
            ServiceFactory.getTrainingHistoryApiService().getTrainingHistory().blockingFirst();
            fail("a closed session must be refused");
        } catch (RuntimeException expected) {
        }
        // The test clears nothing itself before this check, so the refused request alone must have
        // reset the authenticated flag.
        assertFalse(User.getInstance().isAuthenticated());
    }
}
