package bramerex.ru.fitnesskit.modules.chat.chat.presenter

/**
 * The phone is kept without its leading "+".
 */
class CompanionInfoData(val name: String = "", val lastName: String = "", val image: String = "", val phone: String = "")
