package bramerex.ru.fitnesskit.modules.search_client;

import static org.junit.Assert.assertNotNull;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import bramerex.ru.fitnesskit.R;
import bramerex.ru.fitnesskit.app.MainActivity;
import bramerex.ru.fitnesskit.modules.search_string.view.SearchInputView;
import ru.zaltabex.kaliningrad.TestApp;

@RunWith(RobolectricTestRunner.class)
public class SearchClientTest {

    @After
    public void logout() {
        TestApp.logout();
    }

    @Test
    public void typedNameFindsTheClient() {
        TestApp.login("79000000001");
        MainActivity host = (MainActivity) TestApp.startFromLauncher();
        host.getNavigator().openClientSearch();
        android.view.View screen = TestApp.shown(host).requireView();
        screen.<SearchInputView>findViewById(R.id.searchClientEditText).getEditText().setText("Смирн");
        TestApp.await(() -> TestApp.findText(screen, "Анна Смирнова") != null);
        assertNotNull(TestApp.findText(screen, "79000000002"));
    }
}
