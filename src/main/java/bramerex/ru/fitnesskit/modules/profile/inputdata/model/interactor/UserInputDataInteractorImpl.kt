/*
 * Loads and saves the client profile through UserDataApiService on a new thread and answers on the
 * Android main thread through the output held by BaseInteractor. Birth dates are converted from
 * DateFormatterJson to DateFormatter on load and back again on save. A successful save updates the
 * shared User instance and persists it through userManager.
 */
package bramerex.ru.fitnesskit.modules.profile.inputdata.model.interactor

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import bramerex.ru.fitnesskit.base.BaseInteractor
import bramerex.ru.fitnesskit.db.DB
import bramerex.ru.fitnesskit.error.ErrorHandler
import bramerex.ru.fitnesskit.modules.profile.inputdata.presenter.UserData
import bramerex.ru.fitnesskit.network.ServiceFactory
import bramerex.ru.fitnesskit.user.User
import bramerex.ru.fitnesskit.user.UserManager
import bramerex.ru.fitnesskit.util.DateFormatter
import bramerex.ru.fitnesskit.util.DateFormatterJson
import bramerex.ru.fitnesskit.util.changeDateFormat

class UserInputDataInteractorImpl(db: DB, private val userManager: UserManager) :
        BaseInteractor<UserInputDataInteractorOutput>(db), UserInputDataInteractor {

    /** Shows the profile stored on the backend; when not signed in (registration) the form stays empty. */
    override fun requestUserData() {
        // An unsuccessful response or an empty body delivers nothing and reports no error; only
        // thrown errors reach ErrorHandler.
        ServiceFactory.getUserDataApiService().getUserData()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                        onError = { ErrorHandler().handle(it) },
                        onNext = { response ->
                            response.body()?.takeIf { response.isSuccessful }?.let {
                                // Converted here so the form receives DateFormatter's pattern;
                                // submitUser reverses this.
                                it.birthDate = it.birthDate.changeDateFormat(DateFormatterJson, DateFormatter)
                                interactorOutput.receivedUserData(it)
                            }
                        }
                )
    }

    override fun submitUser(user: UserData) {
        val text = MediaType.parse("text/plain")
        // Keys are the part names sent to the backend. Each value becomes a text/plain body, and
        // the birth date is first converted from DateFormatter to DateFormatterJson.
        val fields = mapOf(
                "first_name" to user.name,
                "last_name" to user.lastName,
                "email" to user.email,
                "date_of_birth" to user.birthDate.changeDateFormat(DateFormatter, DateFormatterJson),
                "gender" to user.gender
        ).mapValues { RequestBody.create(text, it.value) }
        // The image goes out only when bytes exist and imageChanged is true; otherwise image is
        // null and no image part is sent.
        val image = user.image?.takeIf { user.imageChanged }?.let {
            // Form-data part named image with the fixed filename avatar.jpg and the image/jpeg
            // type, whatever the bytes are.
            MultipartBody.Part.createFormData("image", "avatar.jpg", RequestBody.create(MediaType.parse("image/jpeg"), it))
        }
        ServiceFactory.getUserDataApiService().updateUserData(fields, image)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                        onError = {
                            ErrorHandler().handle(it)
                            interactorOutput.errorChangeUserData()
                        },
                        onNext = {
                            when {
                                // The local user takes the values that were submitted, not the
                                // server's echo; only the image URL comes from the response body.
                                it.isSuccessful -> {
                                    User.instance.name = user.name
                                    User.instance.lastName = user.lastName
                                    User.instance.email = user.email
                                    User.instance.birthDate = user.birthDate
                                    User.instance.gender = user.gender
                                    // imageURL changes only when the response has a body;
                                    // otherwise the previous URL stays.
                                    it.body()?.let { saved -> User.instance.imageURL = saved.imageUrl }
                                    userManager.persistUser()
                                    interactorOutput.successChangeUserData()
                                }
                                // A 401 goes to authFailed instead of the generic error; any other
                                // unsuccessful code, such as 500, goes to errorChangeUserData.
                                it.code() == 401 -> interactorOutput.authFailed()
                                else -> interactorOutput.errorChangeUserData()
                            }
                        }
                )
    }
}
