/*
 * Base for interactors. It holds the DB and the output that results go to.
 */
package bramerex.ru.fitnesskit.base;

import bramerex.ru.fitnesskit.db.DB;

public abstract class BaseInteractor<Output> {

    protected DB db;
    /**
     * Null until setOutput is called, as SideMenuPresenterModule does, so result handlers depend
     * on that wiring.
     */
    protected Output interactorOutput;

    public BaseInteractor(DB db) {
        this.db = db;
    }

    public Output getOutput() {
        return interactorOutput;
    }

    public void setOutput(Output output) {
        this.interactorOutput = output;
    }
}
