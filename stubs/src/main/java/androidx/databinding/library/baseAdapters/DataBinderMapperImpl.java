/* Stand-in for the AndroidX data binding baseAdapters library, which no registry here serves: its mapper, which maps no layouts. */
package androidx.databinding.library.baseAdapters;

import androidx.databinding.DataBinderMapper;

public class DataBinderMapperImpl extends DataBinderMapper {
}
