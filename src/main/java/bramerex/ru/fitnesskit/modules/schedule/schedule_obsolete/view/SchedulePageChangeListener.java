/*
 * Animates a toolbar day title with the ViewPager, using two TextViews: title1 for page i and
 * title2 for page i+1. During a drag both shift left by the scroll fraction. When the pager
 * settles, one of them is hidden and currentPosition is updated. setCurrentPosition lets the
 * fragment resync title1 directly, and clearToolbar undoes what the constructor added.
 */
package bramerex.ru.fitnesskit.modules.schedule.schedule_obsolete.view;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import java.util.List;

import bramerex.ru.fitnesskit.R;
import bramerex.ru.fitnesskit.util.UIUtils;

public class SchedulePageChangeListener implements ViewPager.OnPageChangeListener {
    private float prevPositionOffset = 0;
    private int currentPosition;
    private TextView title1, title2;
    private List<String> titles;
    private Toolbar toolbar;

    public SchedulePageChangeListener(int position, LayoutInflater inflater, Toolbar toolbar, int textColor, List<String> titles) {
        currentPosition = position;
        this.toolbar = toolbar;
        this.titles = titles;
        title1 = (TextView) inflater.inflate(R.layout.schedule_toolbar_textview, null);
        title2 = (TextView) inflater.inflate(R.layout.schedule_toolbar_textview, null);
        title1.setTextColor(textColor);
        title2.setTextColor(textColor);
        title1.setText(titles.get(position));
        title2.setVisibility(View.INVISIBLE);
        // The toolbar's own title stays hidden while these two are attached; clearToolbar shows it
        // again.
        toolbar.findViewById(R.id.title).setVisibility(View.GONE);
        toolbar.addView(title1);
        toolbar.addView(title2);

        ViewGroup.LayoutParams titleLayoutParams = title1.getLayoutParams();
        // Both titles get a fixed 200dp width, and the drag shift is measured in title1's width.
        titleLayoutParams.width = (int) (UIUtils.convertDpToPixel(200));
        title1.setLayoutParams(titleLayoutParams);

        titleLayoutParams = title2.getLayoutParams();
        titleLayoutParams.width = (int) (UIUtils.convertDpToPixel(200));
        title2.setLayoutParams(titleLayoutParams);
    }

    public void setCurrentPosition(int i) {
        Log.w("listener", "setCurrentPosition " + i);
        currentPosition = i;
        title1.setText(titles.get(i));
        title1.setVisibility(View.VISIBLE);
        title1.setTranslationX(0);
    }

    @Override
    public void onPageScrolled(int i, float positionOffset, int offsetPixelsInt) {
        // While no offset is recorded (still 0), a call only stores the offset; a repeat of the
        // same offset is ignored.
        if (prevPositionOffset == 0) {
            prevPositionOffset = positionOffset;
            return;
        }
        if (prevPositionOffset == positionOffset) {
            return;
        }
        // Offset 0 means the pager settled on page i: moving forward hides title1, moving back
        // hides title2, and staying on i hides title1 only if the last offset was above 0.9,
        // otherwise title2.
        if (positionOffset == 0) {
            if (currentPosition < i) {
                title1.setVisibility(View.INVISIBLE);
            } else if (currentPosition == i) {
                if (prevPositionOffset > 0.9) {
                    title1.setVisibility(View.INVISIBLE);
                } else {
                    title2.setVisibility(View.INVISIBLE);
                }
            } else {
                title2.setVisibility(View.INVISIBLE);
            }
            currentPosition = i;
        } else {
            prevPositionOffset = positionOffset;
            if (currentPosition >= i) {
                title1.setVisibility(View.VISIBLE);
                title2.setVisibility(View.VISIBLE);
                title1.setText(titles.get(i));
                // ViewPager reports the left page as i and gives a nonzero offset only while page
                // i+1 is partly shown, so i+1 is in range; e.g. offset 0.25 with a 400px title
                // moves both by -100px.
                title2.setText(titles.get(i + 1));
                title1.setTranslationX(-positionOffset * (title1.getWidth()));
                title2.setTranslationX(-positionOffset * (title1.getWidth()));
            } else {
                // A drag starting beyond currentPosition only moves currentPosition up to i,
                // leaving the titles untouched.
                currentPosition = i;
            }
        }
    }

    public void clearToolbar() {
        toolbar.removeView(title1);
        toolbar.removeView(title2);
        toolbar.findViewById(R.id.title).setVisibility(View.VISIBLE);
    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }

    @Override
    public void onPageSelected(int i) {
    }
}
