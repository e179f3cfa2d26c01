/*
 * List adapter that draws message rows straight from the presenter, with no copy of its own. Count
 * and items are read from the presenter on every call, so notifyDataSetChanged is enough to show
 * new data. Each row shows the title, description and date. Read messages use grey text and hide
 * the indicator image; unread ones use the primary text color and show it.
 */
package bramerex.ru.fitnesskit.modules.messages.view;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import bramerex.ru.fitnesskit.R;
import bramerex.ru.fitnesskit.modules.messages.presenter.MessageData;
import bramerex.ru.fitnesskit.modules.messages.presenter.MessagesPresenter;

public class MessagesAdapter extends BaseAdapter {

    protected Context context;

    protected LayoutInflater lInflater;

    protected MessagesPresenter presenter;

    private Typeface mediumTypeface = Typeface.create("sans-serif-medium", Typeface.NORMAL);

    MessagesAdapter(Context context, MessagesPresenter presenter) {
        this.context = context;
        this.presenter = presenter;
        lInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return presenter.getMessagesCount();
    }

    @Override
    public MessageData getItem(int position) {
        return presenter.getMessageData(position);
    }

    /**
     * Ids are just positions, so they stay the same only while the list's order and size do.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            view = lInflater.inflate(R.layout.message_list_item, parent, false);
        }

        TextView titleTextView = (TextView) view.findViewById(R.id.title);
        // getItem is called several times per row, and each call is a fresh presenter lookup for
        // the same position.
        titleTextView.setText(getItem(position).title);
        ImageView notification_image = (ImageView) view.findViewById(R.id.notificationImage);
        TextView bodyTextView = (TextView) view.findViewById(R.id.body);
        bodyTextView.setText(getItem(position).description);
        TextView dateTextView = (TextView) view.findViewById(R.id.date);
        dateTextView.setText(getItem(position).date);

        if (getItem(position).isRead) {
            // INVISIBLE rather than GONE keeps the indicator's space, so read and unread rows line
            // up the same way.
            notification_image.setVisibility(View.INVISIBLE);
            titleTextView.setTextColor(ContextCompat.getColor(context, R.color.textDayGrey500NightGrey400));
            bodyTextView.setTextColor(ContextCompat.getColor(context, R.color.textDayGrey500NightGrey400));
            dateTextView.setTextColor(ContextCompat.getColor(context, R.color.textDayGrey500NightGrey400));
        } else {
            notification_image.setVisibility(View.VISIBLE);
            titleTextView.setTextColor(ContextCompat.getColor(context, R.color.textDayBlack400NightWhite500));
            bodyTextView.setTextColor(ContextCompat.getColor(context, R.color.textDayBlack400NightWhite500));
            dateTextView.setTextColor(ContextCompat.getColor(context, R.color.textDayBlack400NightWhite500));
        }

        return view;
    }

}
