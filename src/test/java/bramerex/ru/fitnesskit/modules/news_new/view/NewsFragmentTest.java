/*
 * Drives the news screen end to end against the in-process test backend: it rewrites one post's
 * text with two bracketed mentions, opens the NEWS module, waits for the feed, then uses a post's
 * popup menu to share and to open it, and finally taps a phone span. keepSeed and restoreSeed
 * bracket the test so the edit to the shared backend "news" list does not reach other tests. The
 * menuItem helper is the only way into the popup items. The share and dial checks each take the
 * next started activity, so they depend on running in that order.
 */
package bramerex.ru.fitnesskit.modules.news_new.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.MenuItem;
import android.text.Spanned;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import bramerex.ru.fitnesskit.R;
import bramerex.ru.fitnesskit.app.menu.ModuleTypes;
import bramerex.ru.fitnesskit.app.menu.view.BottomNavigationBarActivity;
import bramerex.ru.fitnesskit.ui.span.PhoneClickableSpan;
import ru.zaltabex.kaliningrad.TestApp;

/** The club's news from the backend, and a post's menu (open, share). */
@RunWith(RobolectricTestRunner.class)
public class NewsFragmentTest {

    /**
     * Deep copy of the backend's news list, taken before the test edits a post in the live list.
     */
    private JsonArray news;

    @Before
    public void keepSeed() {
        // deepCopy matters here: a plain reference would share the post objects edited in the
        // test, and restoreSeed would put the edited text back.
        news = TestApp.backend.state.list("news").deepCopy();
    }

    @After
    public void restoreSeed() {
        // JsonObject.add replaces the existing "news" member, so the unedited copy becomes the
        // list that later tests see.
        TestApp.backend.state.data.add("news", news);
    }

    @Test
    public void newsFeedAndPostMenu() {
        // Index 1 is the second post. It is edited before the app starts, so the feed's first load
        // already carries the two mentions checked below.
        TestApp.backend.state.list("news").get(1).getAsJsonObject().addProperty("text", "Открылся зал единоборств. Ведут [id5|Олег] и [club7|Тренерский штаб].");
        BottomNavigationBarActivity host = (BottomNavigationBarActivity) TestApp.startFromLauncher();
        host.getNavigationBar().presenter.menuItemSelected(ModuleTypes.NEWS);
        NewsFragment screen = TestApp.shown(host, NewsFragment.class);
        RecyclerView list = screen.getView().findViewById(R.id.rvNews);
        // Feed items arrive asynchronously from the backend, so the row lookups below wait for a
        // non-empty adapter first.
        TestApp.await(() -> list.getAdapter().getItemCount() > 0);
        // the first post has no title: the club's post header stands in
        View row = TestApp.rowWithText(list, "Новости клуба");
        // row holds the header row whose menu is used for share and open; this only checks that
        // the second post's title is listed too.
        assertNotNull(TestApp.rowWithText(list, "Новый зал единоборств"));
        // each of two mentions in a line becomes its name
        TestApp.await(() -> TestApp.findText(list, "Ведут Олег и Тренерский штаб.") != null);
        // the post's picture comes from the backend
        ImageView picture = list.findViewById(R.id.image);
        // findViewById on the RecyclerView returns the first matching image among its rows; the
        // wait passes once a drawable has been set on it.
        TestApp.await(() -> picture.getDrawable() != null);

        // getNextStartedActivity pops the intent that the share item started, leaving the dial
        // intent for later.
        menuItem(host, row, R.id.share_item);
        Intent share = shadowOf(host).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // Only the tail of the shared text is checked: it must end with the post's path.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("news/1/"));

        menuItem(host, row, R.id.open_item);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // The open item shows a dialog whose content view's first child is the post's picture.
        ImageView link = (ImageView) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        // The picture loads asynchronously, so the test waits for a drawable instead of reading it
        // at once.
        TestApp.await(() -> link.getDrawable() != null);

        // a phone number in a post dials
        TextView text = (TextView) TestApp.findText(list, "Вопросы по телефону");
        ((Spanned) text.getText()).getSpans(0, text.length(), PhoneClickableSpan.class)[0].onClick(text);
        // Because the share intent was already taken off the queue, the next started activity is
        // the one the span's onClick fired.
        Intent dial = shadowOf(host).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The tel: URI keeps the number in the form the post writes it, with spaces, brackets and
        // dashes.
        assertEquals("tel:+7 (900) 000-00-01", dial.getData().toString());
    }

    /** Taps the post's menu button, then the item in the popup list it shows. */
    private static void menuItem(BottomNavigationBarActivity host, View row, int id) {
        row.findViewById(R.id.ivMenu).performClick();
        // The condition is always true, so the call returns at its first check; it sits between
        // the click and the popup lookup.
        TestApp.await(() -> true);
        // The latest popup's content is a ListView whose adapter items are MenuItems, so the
        // entries are matched by id, not by position or title.
        ListView items = (ListView) shadowOf(host.getApplication()).getLatestPopupWindow().getContentView();
        for (int i = 0; i < items.getAdapter().getCount(); i++) {
            if (((MenuItem) items.getAdapter().getItem(i)).getItemId() == id) {
                // A null view with the index as both position and id is enough to fire the list's
                // item-click listener for that entry.
                items.performItemClick(null, i, i);
                TestApp.await(() -> true);
                return;
            }
        }
        // Reached only when no popup item has the requested id; the test fails here.
        throw new AssertionError("no menu item");
    }
}
