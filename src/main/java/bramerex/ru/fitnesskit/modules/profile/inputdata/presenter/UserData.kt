package bramerex.ru.fitnesskit.modules.profile.inputdata.presenter

/** Profile fields as the profile form and the account screens show them (birthDate dd.MM.yyyy). */
class UserData(
        var name: String = "",
        var lastName: String = "",
        var email: String = "",
        var birthDate: String = "",
        var imageUrl: String = "",
        var clubName: String = "",
        var gender: String = "",
        var image: ByteArray? = null,
        var imageChanged: Boolean = false
) {
    /**
     * Trimmed so that an empty part leaves no stray space: "Ann" and "" give "Ann".
     */
    val fullName: String
        get() = "$name $lastName".trim()
}
