package bramerex.ru.fitnesskit.network.glide;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

/**
 * Makes Glide's annotation processor generate {@code GlideApp}, through which the screens load images.
 */
@GlideModule
public final class FitnessKitGlideModule extends AppGlideModule {
}
