/*
 * Presenter base that keeps its items in a mutable list for subclasses to fill. Adapters read the
 * list by index.
 */
package bramerex.ru.fitnesskit.base;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseListPresenter<V, I, T> extends BasePresenter<V, I> {

    protected List<T> data = new ArrayList<>();

    public BaseListPresenter(I interactor) {
        super(interactor);
    }

    public int getCount() {
        return data.size();
    }

    public T getData(int index) {
        // Throws IndexOutOfBoundsException for an index outside 0 to getCount() - 1.
        return data.get(index);
    }
}
