package bramerex.ru.fitnesskit.modules.selectclub.presenter

/** A row of the club list (binding variable item of select_club_item). */
class ClubItem(val id: Int, val name: String, val address: String, val isSelected: Boolean)
