// Stand-in for Realm (io.realm), whose native library cannot load on this host: a plain list (Gson fills it too).
package io.realm;

import java.util.ArrayList;

public class RealmList<E> extends ArrayList<E> {
}
