/*
 * Opens a shared-analysis document as a logged-in client under Robolectric and checks its web
 * view. The test waits for the module's list to load two entries from the backend, clicks the
 * first, replays the web view's last URL with its Cookie header through OkHttp, then rebuilds the
 * host from saved state.
 */
package bramerex.ru.fitnesskit.modules.web_view_screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.widget.ListView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import bramerex.ru.fitnesskit.R;
import bramerex.ru.fitnesskit.app.menu.ModuleTypes;
import bramerex.ru.fitnesskit.app.menu.view.BottomNavigationBarActivity;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import ru.zaltabex.kaliningrad.TestApp;

@RunWith(RobolectricTestRunner.class)
public class WebViewScreenTest {

    /**
     * Runs after each test so the next app start, which reads the stored user, begins logged out.
     */
    @After
    public void logout() {
        TestApp.logout();
    }

    @Test
    public void ownDocumentLoadsWithTheLoginCookie() throws Exception {
        TestApp.login("79000000001");
        BottomNavigationBarActivity host = (BottomNavigationBarActivity) TestApp.startFromLauncher();
        host.navigationBar.presenter.menuItemSelected(ModuleTypes.SHARED_ANALYSIS);
        ListView list = TestApp.shown(host).requireView().findViewById(R.id.listView);
        // Polls while idling the main looper, since the backend's answers arrive on other threads.
        TestApp.await(() -> list.getAdapter().getCount() == 2);
        list.performItemClick(null, 0, 0);

        ShadowWebView web = shadowOf((WebView) TestApp.shown(host).requireView().findViewById(R.id.singleWebView));
        String cookie = web.getLastAdditionalHttpHeaders().get("Cookie");
        assertTrue(cookie.startsWith("token="));
        // Replays the load outside the web view to show that the cookie alone is enough for the
        // backend to serve the page.
        Request request = new Request.Builder().url(web.getLastLoadedUrl()).header("Cookie", cookie).build();
        try (Response page = new OkHttpClient().newCall(request).execute()) {
            assertEquals(200, page.code());
            assertTrue(page.body().string().contains("Общий анализ крови"));
        }

        // brought back after the process was killed, the page still hands its links to the app
        WebView again = TestApp.shown(TestApp.restored(host)).requireView().findViewById(R.id.singleWebView);
        // A true result means the client intercepts the link instead of letting the web view load
        // it.
        assertTrue(shadowOf(again).getWebViewClient().shouldOverrideUrlLoading(again, TestApp.backend.url()));
    }
}
