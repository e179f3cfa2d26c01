package bramerex.ru.fitnesskit.modules.news.model.backend;

/**
 * Retrofit service for graph.facebook.com; the app makes no Facebook calls yet.
 */
public interface FBService {
}
