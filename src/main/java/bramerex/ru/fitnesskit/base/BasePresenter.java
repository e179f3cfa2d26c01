/*
 * Holds a presenter's view and interactor. The three constructors set neither, only the
 * interactor, or both. setView lets a view be attached after construction.
 */
package bramerex.ru.fitnesskit.base;

public abstract class BasePresenter<V, I> {

    protected V view;
    protected I interactor;

    public BasePresenter() {
    }

    public BasePresenter(I interactor) {
        this.interactor = interactor;
    }

    public BasePresenter(V view, I interactor) {
        this.view = view;
        this.interactor = interactor;
    }

    public V getView() {
        return view;
    }

    public void setView(V view) {
        this.view = view;
    }
}
