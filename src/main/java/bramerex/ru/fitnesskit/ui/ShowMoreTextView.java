package bramerex.ru.fitnesskit.ui;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** Text cut to a number of lines with a "show more" tail while collapsed; a tap toggles it. */
public class ShowMoreTextView extends AppCompatTextView {

    public interface CollapseChangeListener {
        void collapseStateChanged(boolean collapsed);
    }

    private CharSequence mainText = "";
    private BufferType bufferType = BufferType.NORMAL;
    private String showMoreText = "";
    private int showMoreColor = Color.BLUE;
    private int showingLine = Integer.MAX_VALUE;
    private boolean collapsed = false;
    private CollapseChangeListener listener;

    public ShowMoreTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(v -> {
            setCollapsed(!collapsed);
            if (listener != null) listener.collapseStateChanged(collapsed);
        });
    }

    public void setCollapsed(boolean collapsed) {
        this.collapsed = collapsed;
        update();
    }

    public void setCollapseChangeListener(CollapseChangeListener listener) {
        this.listener = listener;
    }

    public void setMainText(CharSequence text, BufferType type) {
        mainText = text;
        bufferType = type;
        update();
    }

    public void addShowMoreText(String text) {
        showMoreText = text;
        update();
    }

    public void setShowMoreColor(int color) {
        showMoreColor = color;
        update();
    }

    public void setShowingLine(int lines) {
        showingLine = lines;
        update();
    }

    private void update() {
        setText(mainText, bufferType);
        if (!collapsed) return;
        post(() -> {
            if (getLayout() == null || getLineCount() <= showingLine) return;
            int end = Math.max(getLayout().getLineEnd(showingLine - 1) - showMoreText.length() - 4, 0);
            SpannableStringBuilder cut = new SpannableStringBuilder(TextUtils.concat(mainText.subSequence(0, end), "... "));
            int start = cut.length();
            cut.append(showMoreText);
            cut.setSpan(new ForegroundColorSpan(showMoreColor), start, cut.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            setText(cut, bufferType);
        });
    }
}
