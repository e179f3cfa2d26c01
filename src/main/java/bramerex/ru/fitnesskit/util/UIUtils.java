/*
 * Screen measurements, unit conversions, bitmap scaling, drawable tinting and a styled dialog
 * title. Conversions use the system Resources density rather than a context's, and the other
 * helpers reuse convertDpToPixel: for the action bar fallback, for map icon sizes and for title
 * padding. Bitmap helpers scale so that the longer side equals the requested size and the aspect
 * ratio is kept.
 */
package bramerex.ru.fitnesskit.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.util.TypedValue;
import android.view.Display;
import android.view.Window;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import bramerex.ru.fitnesskit.R;

public class UIUtils {

    public static int getStatusBarHeight(Activity activity) {
        int result;
        Rect rect = new Rect();
        Window window = activity.getWindow();
        window.getDecorView().getWindowVisibleDisplayFrame(rect);
        // The top of the window's visible frame is the space the status bar covers above it.
        result = rect.top;
        return result;
    }

    public static float convertDpToPixel(float dp) {
        // Resources.getSystem() gives the device's display metrics, independent of any activity or
        // configuration override.
        Resources resources = Resources.getSystem();
        return dp * (resources.getDisplayMetrics().density);
    }

    public static float convertDpToPixel(int dp) {
        return convertDpToPixel((float) dp);
    }

    public static float convertPixelToSp(float px) {
        Resources resources = Resources.getSystem();
        // scaledDensity includes the user's font scale, so 30px at scaledDensity 3.0 gives 10sp.
        return px / (resources.getDisplayMetrics().scaledDensity);
    }

    public static Point getScreenSize(Activity activity) {
        Display display = activity.getWindowManager().getDefaultDisplay();
        Point size = new Point();
        // Fills the point with the default display's width and height in pixels.
        display.getSize(size);
        return size;
    }

    public static int getActionBarHeight(Activity activity) {
        TypedValue tv = new TypedValue();
        // When the theme defines actionBarSize, its complex dimension is converted to pixels with
        // the activity's metrics.
        if (activity.getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
            return TypedValue.complexToDimensionPixelSize(tv.data, activity.getResources().getDisplayMetrics());
        }
        // Standard value
        return (int) UIUtils.convertDpToPixel(56f);
    }

    public static Bitmap getResizedBitmap(Bitmap bm, int maxSize) {
        int width = bm.getWidth();
        int height = bm.getHeight();
        Log.d("Test", "width: " +  width);
        Log.d("Test", "height: " + height);
        Log.d("Test", "maxSize: " + maxSize);
        // The ratio is above 1 for landscape images.
        float ratio = ((float) width) / ((float) height);

        // For example, 400x200 with maxSize 100 gives ratio 2, width 100 and height 50; square
        // images take the else branch. Smaller images are scaled up.
        if (ratio > 1) {
            height = (int) (maxSize / ratio);
            width = maxSize;
        } else {
            width = (int) (maxSize * ratio);
            height = maxSize;
        }

        Log.d("Test", "width: " +  width);
        Log.d("Test", "height: " + height);
        Log.d("Test", "maxSize: " + maxSize);

        return Bitmap.createScaledBitmap(bm, width, height, true);
    }

    public static void disableShiftMode(BottomNavigationView navigationView) {
    }

    public static void setColorDrawable(int colorId, Drawable nonSelectedDrawable) {
        if (nonSelectedDrawable == null) {
            return;
        }
        // The argument is used directly as a color value, so callers must pass a resolved ARGB
        // color.
        ColorStateList colorStateList = ColorStateList.valueOf(colorId);
        DrawableCompat.setTintList(DrawableCompat.wrap(nonSelectedDrawable), colorStateList);
    }

    // Изменение размера иконки на карте
    public static Bitmap resizeMapIcons(Context context, int resourceId, int maxSize){
        Bitmap imageBitmap = BitmapFactory.decodeResource(context.getResources(), resourceId);
        int width;
        int height;
        // The longer side becomes maxSize. Multiplying before dividing keeps integer precision:
        // 64x32 with maxSize 40 gives 40x20.
        if(imageBitmap.getWidth() > imageBitmap.getHeight()){
            width= maxSize;
            height = imageBitmap.getHeight() * maxSize/ imageBitmap.getWidth();
        } else {
            height= maxSize;
            width = imageBitmap.getWidth() * maxSize/ imageBitmap.getHeight();
        }

        // The computed sizes are treated as dp, so 40x20 at density 2.0 becomes 80x40 pixels;
        // filtering is off.
        return Bitmap.createScaledBitmap(imageBitmap, (int) convertDpToPixel(width), (int) convertDpToPixel(height), false);
    }

    public static TextView getAlertCustomTitle(Context context) {
        TextView title = new TextView(context);
        title.setTypeface(Typeface.DEFAULT_BOLD);
        // Padding is 20dp horizontally and 16dp vertically, converted with the system density.
        title.setPadding((int)convertDpToPixel(20.0f), (int)convertDpToPixel(16.0f), (int)convertDpToPixel(20.0f), (int)convertDpToPixel(16.0f));

        // The size is in sp by default.
        title.setTextSize(20);
        // The color resource is resolved through the given context.
        title.setTextColor(ContextCompat.getColor(context, R.color.textDayBlack400NightWhite500));

        return title;
    }

}
