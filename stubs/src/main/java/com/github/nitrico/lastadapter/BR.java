/* Stand-in for LastAdapter (com.github.nitrico:lastadapter), which no registry here serves: its copy of the binding variable ids. */
package com.github.nitrico.lastadapter;

/** Must equal the app's BR.item, which its generated bindings compare against. */
public class BR {
    public static final int item = 1;
}
