/*
 * Robolectric test of the shared analyses screen without a session. It logs out, opens
 * SHARED_ANALYSIS from the bottom navigation, and waits for exactly one AnalysisData item with the
 * expected title. Tapping it must show AnalysisDescriptionFragment, whose WebView loads the URL of
 * document 1.
 */
package bramerex.ru.fitnesskit.modules.analysis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import bramerex.ru.fitnesskit.R;
import bramerex.ru.fitnesskit.app.menu.ModuleTypes;
import bramerex.ru.fitnesskit.app.menu.view.BottomNavigationBarActivity;
import bramerex.ru.fitnesskit.modules.analysis.presenter.AnalysisData;
import bramerex.ru.fitnesskit.modules.analysis.view.AnalysisDescriptionFragment;
import ru.zaltabex.kaliningrad.TestApp;

@RunWith(RobolectricTestRunner.class)
public class AnalysisTest {

    @Test
    public void sharedAnalysesListOpensTheDocument() {
        // Logged out first, so the test shows that the shared list needs no session.
        TestApp.logout();
        BottomNavigationBarActivity host = (BottomNavigationBarActivity) TestApp.startFromLauncher();
        host.navigationBar.presenter.menuItemSelected(ModuleTypes.SHARED_ANALYSIS);
        ListView list = TestApp.shown(host).requireView().findViewById(R.id.listView);
        TestApp.await(() -> list.getAdapter().getCount() == 1);
        assertEquals("Общие рекомендации перед сдачей анализов", ((AnalysisData) list.getAdapter().getItem(0)).getTitle());

        // The item click passes no row view, only position 0, which the screen is expected to
        // handle.
        list.performItemClick(null, 0, 0);
        assertTrue(TestApp.shown(host) instanceof AnalysisDescriptionFragment);
        WebView web = TestApp.shown(host).requireView().findViewById(R.id.singleWebView);
        // Only the URL's ending is checked, so the test holds whatever base address the app uses.
        assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("/analysis/document/1/"));
    }
}
