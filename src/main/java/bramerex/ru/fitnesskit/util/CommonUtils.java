/*
 * Static helpers with no shared state beyond one lookup table. They map between a Monday-first day
 * index and Calendar day constants, build inclusive integer or string ranges, send text through a
 * share intent, check email format, strip phone formatting and convert dp to pixels with a given
 * context's density.
 */
package bramerex.ru.fitnesskit.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Patterns;

import java.util.Calendar;
import java.util.Date;

public class CommonUtils {

    /**
     * Maps a Monday-first index 0..6 to Calendar DAY_OF_WEEK constants, so 0 gives MONDAY (2) and
     * 6 gives SUNDAY (1).
     */
    private static int[] weekDayInts = {2, 3, 4, 5, 6, 7, 1};

    public static int getWeekDayIndex() {
        Calendar c = Calendar.getInstance();
        // Calendar counts SUNDAY as 1 and MONDAY as 2, so Monday becomes 0 and Sunday becomes -1,
        // which is moved to 6 below.
        int index = c.get(Calendar.DAY_OF_WEEK) - 2;
        if (index < 0) {
            index = 6;
        }
        return index;
    }

    public static int getWeekDay(int index) {
        // The index must be 0..6, as returned by getWeekDayIndex(), or the array access throws.
        return weekDayInts[index];
    }

    public static int getWeekDayIndex(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        c.setFirstDayOfWeek(Calendar.MONDAY);
        // Returns the raw Calendar constant 1 (Sunday) to 7 (Saturday), not the 0..6 index that
        // the no-argument overload returns.
        return c.get(Calendar.DAY_OF_WEEK);
    }

    public static int[] makeSequence(int begin, int end) {
        if (begin > end) {
            throw new IllegalArgumentException("end index lower than begin");
        }

        // Both ends are included: makeSequence(3, 5) gives {3, 4, 5}, and begin == end gives one
        // element.
        int[] seq = new int[end - begin + 1];

        for (int i = begin; i <= end; i++) {
            seq[i - begin] = i;
        }

        return seq;
    }

    public static String[] makeStringSequence(int begin, int end) {
        // Shares the range check, so begin > end throws here too; (1, 3) gives {"1", "2", "3"}.
        int[] seq = makeSequence(begin, end);

        String[] res = new String[seq.length];

        for (int i = 0; i < seq.length; i++) {
            res[i] = String.valueOf(seq[i]);
        }

        return res;
    }

    public static void share(String text, Activity activity) {
        // An implicit ACTION_SEND intent with a text/plain type lets the system offer any app that
        // accepts plain text.
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_TEXT, text);
        sendIntent.setType("text/plain");
        activity.startActivity(sendIntent);
    }

    /*
     * Email
     */

    public static boolean isEmailValid(String email) {
        return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /*
     Strips formatting characters from a phone number
    */

    public static String filterPhone(String phone) {
        // Each replace removes every occurrence: "+7 (912) 345-67-89" becomes "79123456789", while
        // other characters such as dots are kept.
        String filteredPhone = phone.replace("+", "");
        filteredPhone = filteredPhone.replace("(", "");
        filteredPhone = filteredPhone.replace(")", "");
        filteredPhone = filteredPhone.replace(" ", "");
        filteredPhone = filteredPhone.replace("-", "");

        return filteredPhone;
    }

    public static float pxFromDp(final Context context, final float dp) {
        // For example, 10dp at density 2.0 gives 20px.
        return dp * context.getResources().getDisplayMetrics().density;
    }

}
