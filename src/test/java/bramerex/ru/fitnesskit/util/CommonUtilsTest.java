/*
 * Pins down CommonUtils helpers that login and schedules rely on: stripping a formatted phone to
 * its digits, email validation, inclusive number-string ranges and a Monday-first weekday index.
 */
package bramerex.ru.fitnesskit.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CommonUtilsTest {

    @Test
    public void phoneAndEmailRulesThatLoginRestsOn() {
        assertEquals("79001234567", CommonUtils.filterPhone("+7 (900) 123-45-67"));
        assertTrue(CommonUtils.isEmailValid("client@club.ru"));
        assertFalse(CommonUtils.isEmailValid("client@"));
    }

    @Test
    public void sequencesAndWeekDays() {
        // Both ends are included, so 3 to 5 yields three strings.
        assertArrayEquals(new String[]{"3", "4", "5"}, CommonUtils.makeStringSequence(3, 5));
        // Index 0 maps to Monday and 6 to Sunday, unlike Calendar's own Sunday-first order.
        assertEquals(java.util.Calendar.MONDAY, CommonUtils.getWeekDay(0));
        assertEquals(java.util.Calendar.SUNDAY, CommonUtils.getWeekDay(6));
    }
}
