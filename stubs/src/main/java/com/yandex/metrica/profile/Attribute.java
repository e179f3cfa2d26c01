// Stand-in for Yandex AppMetrica, which no registry here serves: a custom user profile attribute, Attribute.customString(key).withValue(value).
package com.yandex.metrica.profile;

public final class Attribute {

    public final String key;
    public final String value;

    private Attribute(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public static Attribute customString(String key) {
        return new Attribute(key, null);
    }

    public Attribute withValue(String value) {
        return new Attribute(key, value);
    }
}
