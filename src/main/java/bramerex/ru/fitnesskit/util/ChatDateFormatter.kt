package bramerex.ru.fitnesskit.util

import com.github.bassaer.chatmessageview.util.ITimeFormatter
import java.util.Calendar

object ChatDateFormatter : ITimeFormatter {
    override fun getFormattedTimeText(createdAt: Calendar): String = TimeFormatter.format(createdAt.time)
}
