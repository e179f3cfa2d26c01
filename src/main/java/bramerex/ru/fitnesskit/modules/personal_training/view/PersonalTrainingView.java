/*
 * View contract for personal training: it supplies the coach id, the chosen time and the current
 * rows, and it shows the service picker, the date picker or new rows.
 */
package bramerex.ru.fitnesskit.modules.personal_training.view;

import java.util.List;

import bramerex.ru.fitnesskit.base.BaseView;
import bramerex.ru.fitnesskit.modules.profile.account.model.entity.Service;

public interface PersonalTrainingView extends BaseView {
    String getCoachId();

    String getSelectedTime();

    List<Object> getData();

    void showServicesPicker(List<Service> services);

    void showInfo(List<Object> data);

    void showDatePicker();
}
