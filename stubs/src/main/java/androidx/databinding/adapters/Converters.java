/* Stand-in for the AndroidX data binding adapters, which no registry here serves: turns a colour int into a drawable. */
package androidx.databinding.adapters;

import android.graphics.drawable.ColorDrawable;

public class Converters {
    public static ColorDrawable convertColorToDrawable(int color) {
        return new ColorDrawable(color);
    }
}
