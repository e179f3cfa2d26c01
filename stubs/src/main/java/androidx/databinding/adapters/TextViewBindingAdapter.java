/* Stand-in for the AndroidX data binding adapters, which no registry here serves: sets a TextView's text only when it changed. */
package androidx.databinding.adapters;

import android.text.Spanned;
import android.text.TextUtils;
import android.widget.TextView;

public class TextViewBindingAdapter {
    public static void setText(TextView view, CharSequence text) {
        CharSequence old = view.getText();
        if (text instanceof Spanned ? !text.equals(old) : !TextUtils.equals(text == null ? "" : text, old)) {
            view.setText(text);
        }
    }
}
