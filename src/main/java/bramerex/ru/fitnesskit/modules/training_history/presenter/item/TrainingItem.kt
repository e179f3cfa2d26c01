package bramerex.ru.fitnesskit.modules.training_history.presenter.item

class TrainingItem(val name: String, val time: String, val coach: String)
