package bramerex.ru.fitnesskit.modules.news.model.entity;

public class Image extends Media {
    public String url;
    public int width;
    public int height;

    public Image(String url, int width, int height) {
        this.url = url;
        this.width = width;
        this.height = height;
    }

    public String getUrl() {
        return url;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    /**
     * An image can be shown only when it has a link and both sizes.
     */
    public boolean isImageAppropriate() {
        // Fails for VKPost's fallback image, whose sizes are 0. A null link or negative sizes fail
        // as well.
        return url != null && !url.isEmpty() && width > 0 && height > 0;
    }
}
