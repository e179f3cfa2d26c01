/* Stand-in for the AndroidX data binding runtime, which no registry here serves: marks bindable fields of the generated bindings. */
package androidx.databinding;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target({ElementType.FIELD, ElementType.METHOD})
public @interface Bindable {
}
