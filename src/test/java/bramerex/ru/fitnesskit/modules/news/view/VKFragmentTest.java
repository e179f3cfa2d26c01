/*
 * Robolectric test that the VK news screen shows its no-connection message. Before the test the
 * default ProxySelector is saved and replaced. The new one sends every host ending in "vk.com" to
 * a local port that nothing listens on, and all other hosts go direct. The test opens VK_NEWS and
 * waits for the error label, which must show the news_no_connection string. Afterwards the saved
 * selector is put back.
 */
package bramerex.ru.fitnesskit.modules.news.view;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.ServerSocket;
import java.net.SocketAddress;
import java.net.URI;
import java.util.Collections;
import java.util.List;

import bramerex.ru.fitnesskit.R;
import bramerex.ru.fitnesskit.app.menu.ModuleTypes;
import bramerex.ru.fitnesskit.app.menu.view.BottomNavigationBarActivity;
import ru.zaltabex.kaliningrad.TestApp;

/** The VK feed (its keys are blank) fails and says so; VK is routed to a closed local port. */
@RunWith(RobolectricTestRunner.class)
public class VKFragmentTest {

    /**
     * Default ProxySelector at setup, restored after the test so other tests connect normally.
     */
    private ProxySelector saved;

    @Before
    public void noVk() throws IOException {
        saved = ProxySelector.getDefault();
        int port;
        // Port 0 lets the system choose a free port; the socket closes when the try block ends,
        // leaving that port unbound.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        Proxy closed = new Proxy(Proxy.Type.HTTP, new InetSocketAddress("127.0.0.1", port));
        ProxySelector.setDefault(new ProxySelector() {
            @Override
            public List<Proxy> select(URI uri) {
                // Only VK hosts go through the unbound proxy, so their requests fail to connect;
                // every other host keeps a direct connection.
                return Collections.singletonList(uri.getHost().endsWith("vk.com") ? closed : Proxy.NO_PROXY);
            }

            @Override
            public void connectFailed(URI uri, SocketAddress address, IOException e) {
            }
        });
    }

    @After
    public void restore() {
        ProxySelector.setDefault(saved);
    }

    @Test
    public void vkFeedShowsNoConnection() {
        BottomNavigationBarActivity host = (BottomNavigationBarActivity) TestApp.startFromLauncher();
        host.getNavigationBar().presenter.menuItemSelected(ModuleTypes.VK_NEWS);
        VKFragment screen = TestApp.shown(host, VKFragment.class);
        TextView error = screen.getView().findViewById(R.id.error_label);
        // The label becomes visible once the feed's request fails; its text must be the
        // no-connection string.
        TestApp.await(() -> error.getVisibility() == View.VISIBLE);
        assertEquals(host.getString(R.string.news_no_connection), error.getText().toString());
    }
}
