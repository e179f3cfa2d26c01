/*
 * Profile form view: fills its fields from UserData and supplies a phone string.
 */
package bramerex.ru.fitnesskit.modules.profile.inputdata.view;

import bramerex.ru.fitnesskit.base.BaseView;
import bramerex.ru.fitnesskit.modules.profile.inputdata.presenter.UserData;

public interface UserInputDataView extends BaseView {

    void updateView(UserData user);

    String getPhone();
}
