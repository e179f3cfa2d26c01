package bramerex.ru.fitnesskit.ui.components.items

class ProfileItem(val name: String, val card: String, val imageUrl: String)
